package com.galtevik.scanner.generator.scaner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.BaseActivity_ViewBinding;
import com.galtevik.scanner.generator.R;

/**
 * Wires this screen's clickable views to MyQrCodeDetailsActivity's handlers and keeps each view so
 * unbind() can detach its listener. The base class binds the rest.
 */
public class MyQrCodeDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This is null once unbind() has run. It is how a second unbind() is detected.
   */
  private MyQrCodeDetailsActivity target;

  private View view7f0a0124;

  private View view7f0a00af;

  private View view7f0a00b9;

  private View view7f0a00b3;

  private View view7f0a00bb;

  private View view7f0a00b1;

  private View view7f0a00b5;

  private View view7f0a00be;

  private View view7f0a0111;

  private View view7f0a00c4;

  private View view7f0a00a7;

  private View view7f0a00b7;

  private View view7f0a00a9;

  private View view7f0a00ab;

  private View view7f0a00c0;

  public MyQrCodeDetailsActivity_ViewBinding(MyQrCodeDetailsActivity target) {
    // Binds against the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyQrCodeDetailsActivity_ViewBinding(final MyQrCodeDetailsActivity target,
      View source) {
    // The base bindings are set up before the click handlers below.
    super(target, source);
      this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout. Every view listed here must
    // exist in this screen's layout.
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "method 'showBarCode'");
      this.view7f0a0124 = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap doesn't run
    // showBarCode twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.showBarCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
      view7f0a00af = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'delete'");
      this.view7f0a00b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.delete();
      }
    });
    // fevUnfev is the only handler that receives the tapped view.
    view = Utils.findRequiredView(source, R.id.iv_fev, "method 'fevUnfev'");
      this.view7f0a00b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.fevUnfev(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_share, "method 'share'");
      this.view7f0a00bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_call, "method 'call'");
      this.view7f0a00b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_contact, "method 'addContact'");
      this.view7f0a00b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.addContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_copy, "method 'copy'");
      this.view7f0a00be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.copy();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_web, "method 'openBrowser'");
      this.view7f0a0111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.openBrowser();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_search, "method 'search'");
      this.view7f0a00c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_location, "method 'locate'");
      this.view7f0a00a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.locate();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_attachment, "method 'sendSms'");
      this.view7f0a00b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.sendSms();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_email, "method 'sendEmail'");
      this.view7f0a00a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.sendEmail();
      }
    });
    // addCalendor keeps the target's own spelling. Renaming it means renaming the method there
    // too.
    view = Utils.findRequiredView(source, R.id.li_calendar, "method 'addCalendor'");
    this.view7f0a00ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.addCalendor();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_password, "method 'copyPassword'");
      this.view7f0a00c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.copyPassword();
      }
    });
  }

  /**
   * Valid only once. A second call throws IllegalStateException because target is already null.
   */
  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the guard above trips on any later call.
    this.target = null;

    // Each listener captures the activity, so clearing it and the view reference lets the activity
    // be collected after destroy.
    this.view7f0a0124.setOnClickListener(null);
      this.view7f0a0124 = null;
    this.view7f0a00af.setOnClickListener(null);
      this.view7f0a00af = null;
    this.view7f0a00b9.setOnClickListener(null);
      this.view7f0a00b9 = null;
    this.view7f0a00b3.setOnClickListener(null);
      this.view7f0a00b3 = null;
    this.view7f0a00bb.setOnClickListener(null);
      this.view7f0a00bb = null;
    this.view7f0a00b1.setOnClickListener(null);
      this.view7f0a00b1 = null;
    this.view7f0a00b5.setOnClickListener(null);
      this.view7f0a00b5 = null;
    this.view7f0a00be.setOnClickListener(null);
      this.view7f0a00be = null;
    this.view7f0a0111.setOnClickListener(null);
      this.view7f0a0111 = null;
    this.view7f0a00c4.setOnClickListener(null);
      this.view7f0a00c4 = null;
    this.view7f0a00a7.setOnClickListener(null);
    this.view7f0a00a7 = null;
    this.view7f0a00b7.setOnClickListener(null);
      this.view7f0a00b7 = null;
    this.view7f0a00a9.setOnClickListener(null);
      this.view7f0a00a9 = null;
    this.view7f0a00ab.setOnClickListener(null);
      this.view7f0a00ab = null;
    this.view7f0a00c0.setOnClickListener(null);
      this.view7f0a00c0 = null;

    // The base bindings are released last, reversing the constructor's order.
    super.unbind();
  }
}
