/*
 * Connects a CreateWhatsappActivity's views to its methods: clicks on the back and create views
 * call back() and create(), and focus changes on the URL field call changeFocous with that field.
 * Each view is found by id under the source view and kept in a field, so unbind can detach its
 * listener and drop the reference before the base binding clears its own.
 */
package com.galtevik.scanner.generator.mycodes.create_items;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.BaseActivity_ViewBinding;
import com.galtevik.scanner.generator.R;

public class CreateWhatsappActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateWhatsappActivity target;

  private View ivBack;

  private View tvCreate;

  private View etUrl;

  public CreateWhatsappActivity_ViewBinding(CreateWhatsappActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public CreateWhatsappActivity_ViewBinding(final CreateWhatsappActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so the layout must hold all three views.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBack = view;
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
    view = Utils.findRequiredView(source, R.id.et_url, "method 'changeFocous'");
    etUrl = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // The gain/loss flag is ignored, so changeFocous runs both when the field gains focus and
        // when it loses it.
        target.changeFocous(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
    tvCreate.setOnClickListener(null);
    tvCreate = null;
    etUrl.setOnFocusChangeListener(null);
    etUrl = null;

    super.unbind();
  }
}
