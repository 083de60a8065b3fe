/*
 * Binds FevAlertDialog's two choice views and sends a click on either to perform with the tapped
 * view, which is how perform tells cancel from confirm by id. The views carrying listeners are
 * kept so unbind can detach those listeners and null the target's fields, which it allows only
 * once.
 */
package com.galtevik.scanner.generator.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.R;

public class FevAlertDialog_ViewBinding implements Unbinder {
  private FevAlertDialog target;

  private View tvCancel;

  private View tvDontCancel;

  public FevAlertDialog_ViewBinding(final FevAlertDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks this id; the quoted text is used only in that error message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvNo' and method 'perform'");
    target.tvNo = Utils.castView(view, R.id.tv_cancel, "field 'tvNo'", TextView.class);
    tvCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets one handler serve both ids.
        target.perform(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dont_cancel, "field 'tvYes' and method 'perform'");
    target.tvYes = Utils.castView(view, R.id.tv_dont_cancel, "field 'tvYes'", TextView.class);
    tvDontCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.perform(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FevAlertDialog target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNo = null;
    target.tvYes = null;

    tvCancel.setOnClickListener(null);
    tvCancel = null;
    tvDontCancel.setOnClickListener(null);
    tvDontCancel = null;
  }
}
