/*
 * Binds CreatedFavHolder's fevImage: the constructor finds iv_fev in the source view and assigns
 * it, and unbind clears both the target reference and that field.
 */
package com.galtevik.scanner.generator.favorite.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.R;

public class CreatedFavHolder_ViewBinding implements Unbinder {
  private CreatedFavHolder target;

  public CreatedFavHolder_ViewBinding(CreatedFavHolder target, View source) {
    this.target = target;

    target.fevImage = Utils.findRequiredViewAsType(source, R.id.iv_fev, "field 'fevImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    CreatedFavHolder target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fevImage = null;
  }
}
