/*
 * Binds ShowBarQrCodeDialog's code image and makes a tap on the root layout call dissmissDialog.
 * unbind nulls the image field and removes the root's click listener, and it throws if it is
 * called a second time.
 */
package com.galtevik.scanner.generator.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.R;

public class ShowBarQrCodeDialog_ViewBinding implements Unbinder {
  private ShowBarQrCodeDialog target;

  private View rlParent;

  public ShowBarQrCodeDialog_ViewBinding(final ShowBarQrCodeDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or if that view is not an ImageView.
    target.ivBarCode = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'ivBarCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_parent, "method 'dissmissDialog'");
    // The root view is kept only so unbind can remove its listener.
    rlParent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dissmissDialog();
      }
    });
  }

  @Override
  public void unbind() {
    ShowBarQrCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBarCode = null;

    rlParent.setOnClickListener(null);
    rlParent = null;
  }
}
