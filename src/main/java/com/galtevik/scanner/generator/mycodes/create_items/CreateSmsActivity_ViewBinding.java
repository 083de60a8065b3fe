/*
 * Wires the SMS form's views to its activity. The create button calls create through a debouncing
 * click listener, and both the recipient and message fields report focus changes to changeFocable.
 * unbind removes those listeners, nulls the view references and then lets the parent binding
 * unbind. The one-argument constructor looks views up under the window's decor view, so the
 * content view must be set first. No back button is bound here.
 */
package com.galtevik.scanner.generator.mycodes.create_items;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.BaseActivity_ViewBinding;
import com.galtevik.scanner.generator.R;

public class CreateSmsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateSmsActivity target;

  private View tvCreate;

  private View etTo;

  private View etMsg;

  public CreateSmsActivity_ViewBinding(CreateSmsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateSmsActivity_ViewBinding(final CreateSmsActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails with an error naming the bound method if the view is not in the
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'create'");
    tvCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.create();
      }
    });
    // Both fields share one handler, which works out which card to select from the view passed in.
    view = Utils.findRequiredView(source, R.id.et_to, "method 'changeFocable'");
    etTo = view;
    // The hasFocus flag is dropped, so both gaining and losing focus rerun the selection.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.changeFocable(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_msg, "method 'changeFocable'");
    etMsg = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.changeFocable(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, since the target was already cleared.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvCreate.setOnClickListener(null);
    tvCreate = null;
    etTo.setOnFocusChangeListener(null);
    etTo = null;
    etMsg.setOnFocusChangeListener(null);
    etMsg = null;

    super.unbind();
  }
}
