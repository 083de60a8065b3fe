/*
 * Connects the views of a MyQrCodeDetailsActivity layout to that activity's click handlers. The
 * constructor looks up fifteen views by id under a root view and keeps each in a field. It gives
 * each view a debouncing listener that calls one no-argument method on the target, or fevUnfev
 * with the clicked view. unbind undoes this once: it drops the target, detaches every listener,
 * clears every field and then hands off to the base binding. The base binding is set up first in
 * the constructor and released last in unbind.
 */
package com.galtevik.scanner.generator.scaner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.BaseActivity_ViewBinding;
import com.galtevik.scanner.generator.R;

public class MyQrCodeDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose handlers the listeners call; it is non-null from construction until unbind, and
   * unbind treats null here as a sign that it was already called.
   */
  private MyQrCodeDetailsActivity target;

  /**
   * Each view field is kept only so unbind can detach its listener and drop the reference; no
   * other code in this class reads these fields.
   */
  private View ivQrCode;

  private View ivBack;

  private View ivDelete;

  private View ivFev;

  private View liShare;

  private View liCall;

  private View liContact;

  private View liCopy;

  private View liWeb;

  private View liSearch;

  private View liLocation;

  private View liAttachment;

  private View liEmail;

  private View liCalendar;

  private View liPassword;

  /**
   * Uses the window's decor view as the search root, so the ids are looked up across the whole
   * activity window; the content view must already be set, or the first required lookup fails.
   */
  public MyQrCodeDetailsActivity_ViewBinding(MyQrCodeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyQrCodeDetailsActivity_ViewBinding(final MyQrCodeDetailsActivity target,
      View source) {
    // The base class binds its own views before this class does; unbind mirrors this by calling
    // super.unbind last.
    super(target, source);
      this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source, and the quoted text names the
    // handler in that error message. A missing view therefore fails construction instead of
    // leaving a null field that unbind would later dereference.
    view = Utils.findRequiredView(source, R.id.iv_qr_code, "method 'showBarCode'");
      this.ivQrCode = view;
    // The listeners capture the constructor parameter, not the field, so clearing the field in
    // unbind does not stop them; detaching them there does. DebouncingOnClickListener drops a
    // further click that arrives before the main thread re-enables clicks, so a quick double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.showBarCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
      ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "method 'delete'");
      this.ivDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.delete();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fev, "method 'fevUnfev'");
      this.ivFev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          // Only this handler receives the clicked view, which here is always the iv_fev view
          // itself.
          target.fevUnfev(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_share, "method 'share'");
      this.liShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_call, "method 'call'");
      this.liCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_contact, "method 'addContact'");
      this.liContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.addContact();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_copy, "method 'copy'");
      this.liCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.copy();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_web, "method 'openBrowser'");
      this.liWeb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.openBrowser();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_search, "method 'search'");
      this.liSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.search();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_location, "method 'locate'");
      this.liLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.locate();
      }
    });
    // The li_attachment view is wired to sendSms; the id and the method name differ, so search for
    // both when changing either.
    view = Utils.findRequiredView(source, R.id.li_attachment, "method 'sendSms'");
      this.liAttachment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.sendSms();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_email, "method 'sendEmail'");
      this.liEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.sendEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_calendar, "method 'addCalendor'");
    this.liCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.addCalendor();
      }
    });
    view = Utils.findRequiredView(source, R.id.li_password, "method 'copyPassword'");
      this.liPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.copyPassword();
      }
    });
  }

  /**
   * A second call throws, because the first call nulls target. Each view field is non-null on the
   * first call, since the constructor would have thrown on any missing view.
   */
  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    this.ivQrCode.setOnClickListener(null);
      this.ivQrCode = null;
    this.ivBack.setOnClickListener(null);
      this.ivBack = null;
    this.ivDelete.setOnClickListener(null);
      this.ivDelete = null;
    this.ivFev.setOnClickListener(null);
      this.ivFev = null;
    this.liShare.setOnClickListener(null);
      this.liShare = null;
    this.liCall.setOnClickListener(null);
      this.liCall = null;
    this.liContact.setOnClickListener(null);
      this.liContact = null;
    this.liCopy.setOnClickListener(null);
      this.liCopy = null;
    this.liWeb.setOnClickListener(null);
      this.liWeb = null;
    this.liSearch.setOnClickListener(null);
      this.liSearch = null;
    this.liLocation.setOnClickListener(null);
    this.liLocation = null;
    this.liAttachment.setOnClickListener(null);
      this.liAttachment = null;
    this.liEmail.setOnClickListener(null);
      this.liEmail = null;
    this.liCalendar.setOnClickListener(null);
      this.liCalendar = null;
    this.liPassword.setOnClickListener(null);
      this.liPassword = null;

    // The base binding is released last, after all of this class's views.
    super.unbind();
  }
}
