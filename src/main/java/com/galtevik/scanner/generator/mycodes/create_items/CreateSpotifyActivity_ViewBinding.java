/*
 * Wires the Spotify form's views to its activity. The back and create buttons call back and
 * createUrl through debouncing click listeners, and the URL field reports focus changes to
 * changeFocous. unbind detaches each listener, clears the references and then unbinds the parent.
 * With the one-argument constructor, views are looked up under the window's decor view, which
 * holds them only after setContentView.
 */
package com.galtevik.scanner.generator.mycodes.create_items;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.BaseActivity_ViewBinding;
import com.galtevik.scanner.generator.R;

public class CreateSpotifyActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateSpotifyActivity target;

  private View ivBack;

  private View tvCreate;

  private View etUrl;

  public CreateSpotifyActivity_ViewBinding(CreateSpotifyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateSpotifyActivity_ViewBinding(final CreateSpotifyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing view makes findRequiredView fail with an error that names the method it was bound
    // for.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'createUrl'");
    tvCreate = view;
    // Debouncing drops a click that arrives while the previous one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_url, "method 'changeFocous'");
    etUrl = view;
    // Both gaining and losing focus reach changeFocous, since the flag is not passed on.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.changeFocous(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second call, once the target is gone.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivBack.setOnClickListener(null);
    ivBack = null;
    tvCreate.setOnClickListener(null);
    tvCreate = null;
    etUrl.setOnFocusChangeListener(null);
    etUrl = null;

    super.unbind();
  }
}
