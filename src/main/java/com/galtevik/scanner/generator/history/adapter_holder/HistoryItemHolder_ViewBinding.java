/*
 * Connects HistoryItemHolder's fevImage field to the iv_fev view. It fails at construction if that
 * view is missing or is not an ImageView. unbind clears the reference, and a second unbind throws
 * IllegalStateException.
 */
package com.galtevik.scanner.generator.history.adapter_holder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.R;

public class HistoryItemHolder_ViewBinding implements Unbinder {
  private HistoryItemHolder target;

  public HistoryItemHolder_ViewBinding(HistoryItemHolder target, View source) {
    this.target = target;

    target.fevImage = Utils.findRequiredViewAsType(source, R.id.iv_fev, "field 'fevImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    HistoryItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fevImage = null;
  }
}
