/*
 * Wires a DialogAfterSplash's views and click handlers to the inflated hierarchy, on top of the
 * fields the BaseActivity binding already sets. The constructor finds each view by id, stores the
 * back image and text view on the target, and routes clicks on the back, restore and get-started
 * views to backClick, restoreClick and load. unbind reverses this once: it clears the target's
 * fields and the three listeners, then lets the base binding clear its own.
 */
package com.galtevik.scanner.generator.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.BaseActivity_ViewBinding;
import com.galtevik.scanner.generator.R;

public class DialogAfterSplash_ViewBinding extends BaseActivity_ViewBinding {
  private DialogAfterSplash target;

  private View backIv;

  private View tvRestore;

  private View getStartedBtn;

  public DialogAfterSplash_ViewBinding(DialogAfterSplash target) {
    // With no source view given, views are searched under the window's decor view, so the target's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DialogAfterSplash_ViewBinding(final DialogAfterSplash target, View source) {
    // The base binding runs first, so its fields are bound before the ones below.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the quoted text only appears in that error
    // message.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'btnColse' and method 'backClick'");
    target.btnColse = Utils.castView(view, R.id.back_iv, "field 'btnColse'", ImageView.class);
    backIv = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap calls backClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    target.termsTxt = Utils.findRequiredViewAsType(source, R.id.tv_btn_txt, "field 'termsTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_restore, "method 'restoreClick'");
    tvRestore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.restoreClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_started_btn, "method 'load'");
    getStartedBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.load();
      }
    });
  }

  @Override
  public void unbind() {
    DialogAfterSplash target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnColse = null;
    target.termsTxt = null;

    backIv.setOnClickListener(null);
    backIv = null;
    tvRestore.setOnClickListener(null);
    tvRestore = null;
    getStartedBtn.setOnClickListener(null);
    getStartedBtn = null;

    // Base fields are cleared last, after this class's own.
    super.unbind();
  }
}
