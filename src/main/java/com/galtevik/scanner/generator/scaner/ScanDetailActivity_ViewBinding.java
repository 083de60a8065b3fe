package com.galtevik.scanner.generator.scaner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.BaseActivity_ViewBinding;
import com.galtevik.scanner.generator.R;

/**
 * Wires this screen's clickable views to ScanDetailActivity's handlers. It binds the same ids as
 * the details screen, except that the back button calls goBack.
 */
public class ScanDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This is null once unbind() has run, which is what the guard in unbind() checks.
   */
  private ScanDetailActivity target;

  private View view7f0a00af;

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

  private View view7f0a00b3;

  private View view7f0a00b9;

  public ScanDetailActivity_ViewBinding(ScanDetailActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  public ScanDetailActivity_ViewBinding(final ScanDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The layout must contain every id bound below.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    this.view7f0a00af = view;
    // Debounced so that a fast double tap on back doesn't call goBack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.goBack();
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
    // iv_fev and iv_delete are bound after the action rows here, and unbind() clears them in the
    // same order. Any view added must get a matching line in both places.
    view =  Utils.findRequiredView(source, R.id.iv_fev, "method 'fevUnfev'");
    this.view7f0a00b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Only fevUnfev is passed the tapped view.
        target.fevUnfev(clickedView);
      }
    });
    view =  Utils.findRequiredView(source, R.id.iv_delete, "method 'delete'");
    this.view7f0a00b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.delete();
      }
    });
  }

  /**
   * May run once. Calling it again throws because target is already null.
   */
  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the views lets the guard catch any later call.
    this.target = null;

    // Dropping each listener and view reference releases the activity the listeners capture.
    this.view7f0a00af.setOnClickListener(null);
    this.view7f0a00af = null;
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
    this.view7f0a00b3.setOnClickListener(null);
    this.view7f0a00b3 = null;
    this.view7f0a00b9.setOnClickListener(null);
    this.view7f0a00b9 = null;

    // The base class is unbound after this class's own views.
    super.unbind();
  }
}
