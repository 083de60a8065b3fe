/*
 * Connects the create-code fragment's layout to its click handlers. The constructor finds each
 * required view in the given root, stores it in a field and attaches a debouncing click listener
 * that calls one `create…` method on the fragment. Each kind of code is reached from two views, an
 * icon and a row, that call the same method; Twitter has only the row. `unbind` undoes this in the
 * same order and may be called once, after which the instance must not be reused.
 */
package com.galtevik.scanner.generator.mycodes;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.R;

/**
 * Holds one field per bound view so that `unbind` can detach exactly the listeners the constructor
 * attached.
 */
public class QrCodeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment that receives the clicks; set to null by `unbind`, and that null is how a second
     * `unbind` call is detected.
     */
    private QrCodeFragment target;

    /**
     * Fields come in pairs, an icon view and a row view for the same action, and both views of a
     * pair trigger the same fragment method.
     */
    private View ivCreateText;
    private View rlTxt;
    private View ivCreateUrl;
    private View rlUrl;
    private View ivCreatePhone;
    private View rlPhone;
    private View ivCreateContact;
    private View rlContact;
    private View ivCreateEmail;
    private View rlEmail;
    private View ivCreateSms;
    private View rlSms;
    private View ivCreateLocation;
    private View rlLocation;
    private View ivCreateCalendar;
    private View rlCalendar;
    private View ivCreateWifi;
    private View rlWifi;
    private View ivCreateFacebook;
    private View rlFacebook;
    private View ivCreateInstagram;
    private View rlInstagram;
    private View ivCreateSpotify;
    private View rlSpotify;
    private View ivCreateViber;
    private View rlViber;
    private View ivCreateWhatsapp;
    private View rlWhatsapp;
    /**
     * The only action with a row view and no matching icon field, so it is bound and unbound once
     * rather than twice.
     */
    private View rlTwitter;
    private View ivCreateItemProduct;
    private View rlItemProduct;
    private View ivCreateIsbn;
    private View rlIsbn;

    /**
     * Must run on the UI thread, since it looks up views and sets listeners on them; `source` is
     * the root view searched for every id below.
     */
    @UiThread
    public QrCodeFragment_ViewBinding(final QrCodeFragment target, View source) {
        this.target = target;

        // One local reused for every lookup; each result is also copied into its own field,
        // because the local is overwritten by the next lookup.
        View view;
        // `findRequiredView` throws when the id is not in `source`, and the quoted text names the
        // handler in that error message, so a layout missing any of these ids fails here rather
        // than on click.
        view = Utils.findRequiredView(source, R.id.iv_create_text, "method 'createText'");
        ivCreateText = view;
        // ButterKnife's debouncing listener ignores a click that arrives too quickly after the
        // last one, so a double tap does not start the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the constructor's final `target` parameter captured by this
                // listener, not through the field, so clearing the field alone would not stop
                // these calls.
                target.createText();
            }
        });
        // Row and icon both route to `createText`, so tapping anywhere on the row behaves the same
        // as tapping the icon.
        view = Utils.findRequiredView(source, R.id.rl_txt, "method 'createText'");
        rlTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createText();
            }
        });
        // Handler name `careUrl` is used as it stands; renaming it in the fragment requires
        // changing both URL bindings here.
        view = Utils.findRequiredView(source, R.id.iv_create_url, "method 'careUrl'");
        ivCreateUrl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.careUrl();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_url, "method 'careUrl'");
        rlUrl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.careUrl();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_phone, "method 'createPhone'");
        ivCreatePhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_phone, "method 'createPhone'");
        rlPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createPhone();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_contact, "method 'createContact'");
        ivCreateContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createContact();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_contact, "method 'createContact'");
        rlContact = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createContact();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_email, "method 'createEmail'");
        ivCreateEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createEmail();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_email, "method 'createEmail'");
        rlEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createEmail();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_sms, "method 'createSms'");
        ivCreateSms = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createSms();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sms, "method 'createSms'");
        rlSms = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createSms();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_location, "method 'createLocation'");
        ivCreateLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createLocation();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_location, "method 'createLocation'");
        rlLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createLocation();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_calendar, "method 'createCalendar'");
        ivCreateCalendar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createCalendar();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_calendar, "method 'createCalendar'");
        rlCalendar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createCalendar();
            }
        });
        // Same icon-plus-row pattern as above; a new action should follow it and also add both
        // views to `unbind`.
        view = Utils.findRequiredView(source, R.id.iv_create_wifi, "method 'createWifi'");
        ivCreateWifi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createWifi();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wifi, "method 'createWifi'");
        rlWifi = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createWifi();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_facebook, "method 'createFacebook'");
        ivCreateFacebook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createFacebook();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_facebook, "method 'createFacebook'");
        rlFacebook = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createFacebook();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_instagram, "method 'createInstagram'");
        ivCreateInstagram = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createInstagram();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_instagram, "method 'createInstagram'");
        rlInstagram = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createInstagram();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_spotify, "method 'createSpotify'");
        ivCreateSpotify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createSpotify();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_spotify, "method 'createSpotify'");
        rlSpotify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createSpotify();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_viber, "method 'createViber'");
        ivCreateViber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createViber();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_viber, "method 'createViber'");
        rlViber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createViber();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_whatsapp, "method 'createWhatsapp'");
        ivCreateWhatsapp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createWhatsapp();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_whatsapp, "method 'createWhatsapp'");
        rlWhatsapp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createWhatsapp();
            }
        });
        // Twitter is bound through the row only; there is no icon lookup for it.
        view = Utils.findRequiredView(source, R.id.rl_twitter, "method 'createTwitter'");
        rlTwitter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createTwitter();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_create_item_product, "method 'createItemProduct'");
        ivCreateItemProduct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createItemProduct();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_item_product, "method 'createItemProduct'");
        rlItemProduct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createItemProduct();
            }
        });
        // Last pair bound; every view found in this constructor has a matching release in
        // `unbind`.
        view = Utils.findRequiredView(source, R.id.iv_create_isbn, "method 'createIsbn'");
        ivCreateIsbn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createIsbn();
            }
        });
        // Row counterpart of the ISBN icon, also calling `createIsbn`.
        view = Utils.findRequiredView(source, R.id.rl_isbn, "method 'createIsbn'");
        rlIsbn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.createIsbn();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call finds `target` already null and throws, so the views are released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the views so the guard above trips even if a later line throws.
        target = null;

        // Removing the listener is what actually drops the listener's captured reference to the
        // fragment from the view.
        ivCreateText.setOnClickListener(null);
        // Nulling the field lets this binding object stop holding the view as well.
        ivCreateText = null;
        rlTxt.setOnClickListener(null);
        rlTxt = null;
        ivCreateUrl.setOnClickListener(null);
        ivCreateUrl = null;
        rlUrl.setOnClickListener(null);
        rlUrl = null;
        ivCreatePhone.setOnClickListener(null);
        ivCreatePhone = null;
        rlPhone.setOnClickListener(null);
        rlPhone = null;
        ivCreateContact.setOnClickListener(null);
        ivCreateContact = null;
        rlContact.setOnClickListener(null);
        rlContact = null;
        ivCreateEmail.setOnClickListener(null);
        ivCreateEmail = null;
        rlEmail.setOnClickListener(null);
        rlEmail = null;
        ivCreateSms.setOnClickListener(null);
        ivCreateSms = null;
        rlSms.setOnClickListener(null);
        rlSms = null;
        ivCreateLocation.setOnClickListener(null);
        ivCreateLocation = null;
        rlLocation.setOnClickListener(null);
        rlLocation = null;
        ivCreateCalendar.setOnClickListener(null);
        ivCreateCalendar = null;
        rlCalendar.setOnClickListener(null);
        rlCalendar = null;
        ivCreateWifi.setOnClickListener(null);
        ivCreateWifi = null;
        rlWifi.setOnClickListener(null);
        rlWifi = null;
        ivCreateFacebook.setOnClickListener(null);
        ivCreateFacebook = null;
        rlFacebook.setOnClickListener(null);
        rlFacebook = null;
        ivCreateInstagram.setOnClickListener(null);
        ivCreateInstagram = null;
        rlInstagram.setOnClickListener(null);
        rlInstagram = null;
        ivCreateSpotify.setOnClickListener(null);
        ivCreateSpotify = null;
        rlSpotify.setOnClickListener(null);
        rlSpotify = null;
        ivCreateViber.setOnClickListener(null);
        ivCreateViber = null;
        rlViber.setOnClickListener(null);
        rlViber = null;
        ivCreateWhatsapp.setOnClickListener(null);
        ivCreateWhatsapp = null;
        rlWhatsapp.setOnClickListener(null);
        rlWhatsapp = null;
        // Twitter has only the row view to release, matching the single binding in the
        // constructor.
        rlTwitter.setOnClickListener(null);
        rlTwitter = null;
        ivCreateItemProduct.setOnClickListener(null);
        ivCreateItemProduct = null;
        rlItemProduct.setOnClickListener(null);
        rlItemProduct = null;
        ivCreateIsbn.setOnClickListener(null);
        ivCreateIsbn = null;
        // Final release; after this every field except none is null and the binding holds no views
        // or fragment.
        rlIsbn.setOnClickListener(null);
        rlIsbn = null;
    }
}
