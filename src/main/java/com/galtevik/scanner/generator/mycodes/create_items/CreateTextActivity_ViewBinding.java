/*
 * Wires CreateTextActivity's views to its handlers: clicks on the create button go to create() and
 * every focus change on the message field goes to changeFocous(). Views are looked up once in the
 * constructor and kept in fields so unbind can detach the same listeners.
 */
package com.galtevik.scanner.generator.mycodes.create_items;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.BaseActivity_ViewBinding;
import com.galtevik.scanner.generator.R;

public class CreateTextActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateTextActivity target;

  private View tvCreate;

  private View etMsg;

  public CreateTextActivity_ViewBinding(CreateTextActivity target) {
    // The one-argument form searches the whole window, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CreateTextActivity_ViewBinding(final CreateTextActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'create'");
    tvCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.create();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_msg, "method 'changeFocous'");
    etMsg = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // The gained-or-lost flag is dropped, so losing focus also calls changeFocous.
        target.changeFocous(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind call throws here, before any view field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvCreate.setOnClickListener(null);
    tvCreate = null;
    etMsg.setOnFocusChangeListener(null);
    etMsg = null;

    super.unbind();
  }
}
