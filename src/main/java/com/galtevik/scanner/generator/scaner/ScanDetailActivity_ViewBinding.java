/*
 * Connects the views of a ScanDetailActivity layout to that activity's click handlers. The
 * constructor finds fourteen views by id under a root view and stores each in a field. It sets a
 * debouncing listener on each that calls the matching target method, passing the clicked view only
 * to fevUnfev. unbind undoes this once: it clears the target, removes each listener, clears each
 * field and then calls the base binding's unbind. Unlike MyQrCodeDetailsActivity_ViewBinding, this
 * class binds no iv_qr_code view, and its back button calls goBack.
 */
package com.galtevik.scanner.generator.scaner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.BaseActivity_ViewBinding;
import com.galtevik.scanner.generator.R;

public class ScanDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind; that null is how a repeated unbind is detected.
   */
  private ScanDetailActivity target;

  /**
   * View fields exist only so unbind can remove their listeners and release them.
   */
  private View ivBack;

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

  private View ivFev;

  private View ivDelete;

  /**
   * Searches from the window's decor view, so the layout must already be set on the activity
   * before this runs.
   */
  public ScanDetailActivity_ViewBinding(ScanDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ScanDetailActivity_ViewBinding(final ScanDetailActivity target, View source) {
    // The parent binding is set up first, and it is torn down last in unbind.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is absent under source; the quoted handler name appears in the error
    // message, so construction fails rather than storing null.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
    this.ivBack = view;
    // The listener holds the final constructor parameter, so it keeps calling the activity until
    // unbind removes it. The debouncing base class ignores a click that arrives before the main
    // thread re-enables clicks, so a rapid second tap on any bound view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
          target.goBack();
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
    // li_attachment triggers sendSms; the id and the handler are named differently.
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
    // iv_fev and iv_delete are bound after the list rows here. The order only decides which
    // missing id is reported first, since each lookup throws on its own.
    view =  Utils.findRequiredView(source, R.id.iv_fev, "method 'fevUnfev'");
    this.ivFev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // fevUnfev is the only handler that gets the clicked view, always the iv_fev view.
        target.fevUnfev(clickedView);
      }
    });
    view =  Utils.findRequiredView(source, R.id.iv_delete, "method 'delete'");
    this.ivDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.delete();
      }
    });
  }

  /**
   * The first call nulls target, so a second call throws before touching any view. The constructor
   * guarantees every view field is non-null until then.
   */
  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    this.ivBack.setOnClickListener(null);
    this.ivBack = null;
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
    this.ivFev.setOnClickListener(null);
    this.ivFev = null;
    this.ivDelete.setOnClickListener(null);
    this.ivDelete = null;

    // Hands off to the base binding after this class has released all of its own views.
    super.unbind();
  }
}
