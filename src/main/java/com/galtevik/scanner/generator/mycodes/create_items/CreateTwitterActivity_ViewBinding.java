/*
 * Connects CreateTwitterActivity's back button, create button and address field to back(),
 * createUrl() and changeFocous() in turn. Each view is found once, kept in a field and released in
 * unbind, which may run at most once per binding.
 */
package com.galtevik.scanner.generator.mycodes.create_items;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.BaseActivity_ViewBinding;
import com.galtevik.scanner.generator.R;

public class CreateTwitterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateTwitterActivity target;

  private View tvCreate;

  private View ivBack;

  private View etUrl;

  public CreateTwitterActivity_ViewBinding(CreateTwitterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateTwitterActivity_ViewBinding(final CreateTwitterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an error naming the described method when the layout lacks this
    // id, so every bound id must exist in the layout.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBack = view;
    // The debouncing listener ignores a tap that arrives while the previous one is still being
    // debounced, which limits repeated calls to createUrl.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'createUrl'");
    tvCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_url, "method 'changeFocous'");
    etUrl = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.changeFocous(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Listeners are removed before the fields are cleared, and super.unbind runs last so the base
    // class releases its own bindings afterwards.
    ivBack.setOnClickListener(null);
    ivBack = null;
    tvCreate.setOnClickListener(null);
    tvCreate = null;
    etUrl.setOnFocusChangeListener(null);
    etUrl = null;

    super.unbind();
  }
}
