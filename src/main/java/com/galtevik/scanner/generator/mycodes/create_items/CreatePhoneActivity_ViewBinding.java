/*
 * Connects the phone form's views to its activity. The constructor looks up the back button, the
 * create button and the phone field, and forwards their clicks or focus changes to back, create
 * and changeFocous. unbind detaches those listeners and drops the references. The one-argument
 * constructor binds against the window's decor view, so the layout must already be set. The parent
 * binding is set up first and torn down last.
 */
package com.galtevik.scanner.generator.mycodes.create_items;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.BaseActivity_ViewBinding;
import com.galtevik.scanner.generator.R;

public class CreatePhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreatePhoneActivity target;

  private View ivBack;

  private View tvCreate;

  private View etPhone;

  public CreatePhoneActivity_ViewBinding(CreatePhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreatePhoneActivity_ViewBinding(final CreatePhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an error naming the bound method when the view is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBack = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'create'");
    tvCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.create();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_phone, "method 'changeFocous'");
    etPhone = view;
    // The focus flag is not passed on, so changeFocous runs on focus loss as well as on gain.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.changeFocous(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws, because the target was already cleared by the first.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
    tvCreate.setOnClickListener(null);
    tvCreate = null;
    etPhone.setOnFocusChangeListener(null);
    etPhone = null;

    super.unbind();
  }
}
