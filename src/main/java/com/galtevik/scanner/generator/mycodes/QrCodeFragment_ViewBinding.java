package com.galtevik.scanner.generator.mycodes;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.R;

/**
 * Binds QrCodeFragment's click handlers to its layout. Each create action is wired to both an icon
 * (iv_) and its row (rl_), so tapping either calls the same method. Twitter has only the row.
 */
public class QrCodeFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind() can detect a second call. The listeners below reach the fragment
     * through the captured constructor parameter, not through this field.
     */
    private QrCodeFragment target;

    /**
     * Every bound view is kept so unbind() can remove its listener. Without that, the view would
     * keep the listener, and through it the fragment, alive.
     */
    private View view7f090101;
    private View view7f0901b7;
    private View view7f090103;
    private View view7f0901b8;
    private View view7f0900fe;
    private View view7f0901b1;
    private View view7f0900f9;
    private View view7f0901a6;
    private View view7f0900fa;
    private View view7f0901a7;
    private View view7f0900ff;
    private View view7f0901b3;
    private View view7f0900fd;
    private View view7f0901af;
    private View view7f0900f8;
    private View view7f0901a5;
    private View view7f090106;
    private View view7f0901bb;
    private View view7f0900fb;
    private View view7f0901a8;
    private View view7f0900fc;
    private View view7f0901ac;
    private View view7f090100;
    private View view7f0901b4;
    private View view7f090104;
    private View view7f0901b9;
    private View view7f090105;
    private View view7f0901ba;
    private View view7f0901b6;
    private View view7f090107;
    private View view7f0901bc;
    private View view7f090108;
    private View view7f0901bd;

    /**
     * Must run on the main thread because it sets listeners on views. Every id must exist in
     * source, or binding stops at the first one that is missing.
     */
    @UiThread
    public QrCodeFragment_ViewBinding(final QrCodeFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The quoted text only names the handler in
        // that error message.
        view = Utils.findRequiredView(source, R.id.iv_create_text, "method 'createText'");
        view7f090101 = view;
        // ButterKnife's debouncing listener drops a click that follows another before the next
        // frame. This covers clicks on other debounced views too, so a near-simultaneous tap on an
        // icon and its row calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createText();
            }
        });
        // The row shares the icon's handler, so the whole row is a tap target for the same action.
        view = Utils.findRequiredView(source, R.id.rl_txt, "method 'createText'");
        view7f0901b7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createText();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_url, "method 'careUrl'");
        view7f090103 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.careUrl();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_url, "method 'careUrl'");
        view7f0901b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.careUrl();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_phone, "method 'createPhone'");
        view7f0900fe = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_phone, "method 'createPhone'");
        view7f0901b1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_contact, "method 'createContact'");
        view7f0900f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createContact();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_contact, "method 'createContact'");
        view7f0901a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createContact();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_email, "method 'createEmail'");
        view7f0900fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createEmail();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_email, "method 'createEmail'");
        view7f0901a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createEmail();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_sms, "method 'createSms'");
        view7f0900ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createSms();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sms, "method 'createSms'");
        view7f0901b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createSms();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_location, "method 'createLocation'");
        view7f0900fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createLocation();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_location, "method 'createLocation'");
        view7f0901af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createLocation();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_calendar, "method 'createCalendar'");
        view7f0900f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createCalendar();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_calendar, "method 'createCalendar'");
        view7f0901a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createCalendar();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_wifi, "method 'createWifi'");
        view7f090106 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createWifi();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wifi, "method 'createWifi'");
        view7f0901bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createWifi();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_facebook, "method 'createFacebook'");
        view7f0900fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createFacebook();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_facebook, "method 'createFacebook'");
        view7f0901a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createFacebook();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_instagram, "method 'createInstagram'");
        view7f0900fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createInstagram();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_instagram, "method 'createInstagram'");
        view7f0901ac = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createInstagram();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_spotify, "method 'createSpotify'");
        view7f090100 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createSpotify();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_spotify, "method 'createSpotify'");
        view7f0901b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createSpotify();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_viber, "method 'createViber'");
        view7f090104 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createViber();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_viber, "method 'createViber'");
        view7f0901b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createViber();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_whatsapp, "method 'createWhatsapp'");
        view7f090105 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createWhatsapp();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_whatsapp, "method 'createWhatsapp'");
        view7f0901ba = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createWhatsapp();
            }
        });
        // Twitter has a row binding only. A change that adds an icon needs its own field here and
        // a matching release in unbind().
        view = Utils.findRequiredView(source, R.id.rl_twitter, "method 'createTwitter'");
        view7f0901b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createTwitter();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_item_product, "method 'createItemProduct'");
        view7f090107 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createItemProduct();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_item_product, "method 'createItemProduct'");
        view7f0901bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createItemProduct();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_isbn, "method 'createIsbn'");
        view7f090108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createIsbn();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_isbn, "method 'createIsbn'");
        view7f0901bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createIsbn();
            }
        });
    }

    /**
     * Subclasses that override this must call super so these listeners are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        // A second call throws here, before any field is touched. Without this check, the listener
        // calls below would fail on fields already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so a repeated unbind() is caught by the check above.
        target = null;

        // Every field set in the constructor must be released here. A field left out keeps its
        // listener, and so the fragment, reachable from the view.
        view7f090101.setOnClickListener(null);
        view7f090101 = null;
        view7f0901b7.setOnClickListener(null);
        view7f0901b7 = null;
        view7f090103.setOnClickListener(null);
        view7f090103 = null;
        view7f0901b8.setOnClickListener(null);
        view7f0901b8 = null;
        view7f0900fe.setOnClickListener(null);
        view7f0900fe = null;
        view7f0901b1.setOnClickListener(null);
        view7f0901b1 = null;
        view7f0900f9.setOnClickListener(null);
        view7f0900f9 = null;
        view7f0901a6.setOnClickListener(null);
        view7f0901a6 = null;
        view7f0900fa.setOnClickListener(null);
        view7f0900fa = null;
        view7f0901a7.setOnClickListener(null);
        view7f0901a7 = null;
        view7f0900ff.setOnClickListener(null);
        view7f0900ff = null;
        view7f0901b3.setOnClickListener(null);
        view7f0901b3 = null;
        view7f0900fd.setOnClickListener(null);
        view7f0900fd = null;
        view7f0901af.setOnClickListener(null);
        view7f0901af = null;
        view7f0900f8.setOnClickListener(null);
        view7f0900f8 = null;
        view7f0901a5.setOnClickListener(null);
        view7f0901a5 = null;
        view7f090106.setOnClickListener(null);
        view7f090106 = null;
        view7f0901bb.setOnClickListener(null);
        view7f0901bb = null;
        view7f0900fb.setOnClickListener(null);
        view7f0900fb = null;
        view7f0901a8.setOnClickListener(null);
        view7f0901a8 = null;
        view7f0900fc.setOnClickListener(null);
        view7f0900fc = null;
        view7f0901ac.setOnClickListener(null);
        view7f0901ac = null;
        view7f090100.setOnClickListener(null);
        view7f090100 = null;
        view7f0901b4.setOnClickListener(null);
        view7f0901b4 = null;
        view7f090104.setOnClickListener(null);
        view7f090104 = null;
        view7f0901b9.setOnClickListener(null);
        view7f0901b9 = null;
        view7f090105.setOnClickListener(null);
        view7f090105 = null;
        view7f0901ba.setOnClickListener(null);
        view7f0901ba = null;
        view7f0901b6.setOnClickListener(null);
        view7f0901b6 = null;
        view7f090107.setOnClickListener(null);
        view7f090107 = null;
        view7f0901bc.setOnClickListener(null);
        view7f0901bc = null;
        view7f090108.setOnClickListener(null);
        view7f090108 = null;
        view7f0901bd.setOnClickListener(null);
        view7f0901bd = null;
    }
}
