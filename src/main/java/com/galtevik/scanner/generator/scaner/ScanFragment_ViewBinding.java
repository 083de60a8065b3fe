/*
 * Connects ScanFragment to its layout: the banner AdView goes into mAdView, and the flash and
 * choose-image icons are wired to setFlashLight and chooseImageFromGallery through debouncing
 * click listeners, all of which unbind reverses.
 */
package com.galtevik.scanner.generator.scaner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.galtevik.scanner.generator.R;

public class ScanFragment_ViewBinding implements Unbinder {
  private ScanFragment target;

  private View ivFlash;

  private View ivChooseImage;

  public ScanFragment_ViewBinding(final ScanFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout; the string names the field
    // or method it is for in that error.
    target.mAdView = Utils.findRequiredViewAsType(source, R.id.adView, "field 'mAdView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.iv_flash, "method 'setFlashLight'");
    ivFlash = view;
    // The debouncing listener drops rapid repeat taps, so one tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setFlashLight(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_choose_image, "method 'chooseImageFromGallery'");
    ivChooseImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseImageFromGallery();
      }
    });
  }

  @Override
  public void unbind() {
    ScanFragment target = this.target;
    // Unbinding twice is refused, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAdView = null;

    // Listeners and references are cleared so the views stop calling into the fragment after
    // unbinding.
    ivFlash.setOnClickListener(null);
    ivFlash = null;
    ivChooseImage.setOnClickListener(null);
    ivChooseImage = null;
  }
}
