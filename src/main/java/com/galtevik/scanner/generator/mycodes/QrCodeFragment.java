/*
 * Shows a menu of code creators and opens the matching creation screen for each tapped entry.
 * Every launch goes through startIntent, which adds CLEAR_TOP. Facebook, Instagram, Spotify,
 * Viber, WhatsApp and Twitter pass through a pro check first and open the upgrade screen instead
 * for users without pro. Lock badges on those six entries are shown or hidden from the same stored
 * pro flag when the view is created and again on every resume.
 */
package com.galtevik.scanner.generator.mycodes;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.galtevik.scanner.generator.BaseFragment;
import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.mycodes.create_bar.IsbnActivity;
import com.galtevik.scanner.generator.mycodes.create_bar.ItemsProductActivity;
import com.galtevik.scanner.generator.mycodes.create_items.CreateCalendarActivity;
import com.galtevik.scanner.generator.mycodes.create_items.CreateContactActivity;
import com.galtevik.scanner.generator.mycodes.create_items.CreateEmailActivity;
import com.galtevik.scanner.generator.mycodes.create_items.CreateFacebookActivity;
import com.galtevik.scanner.generator.mycodes.create_items.CreateInstagramActivity;
import com.galtevik.scanner.generator.mycodes.create_items.CreateLocationActivity;
import com.galtevik.scanner.generator.mycodes.create_items.CreatePhoneActivity;
import com.galtevik.scanner.generator.mycodes.create_items.CreateSmsActivity;
import com.galtevik.scanner.generator.mycodes.create_items.CreateSpotifyActivity;
import com.galtevik.scanner.generator.mycodes.create_items.CreateTextActivity;
import com.galtevik.scanner.generator.mycodes.create_items.CreateTwitterActivity;
import com.galtevik.scanner.generator.mycodes.create_items.CreateUrlActivity;
import com.galtevik.scanner.generator.mycodes.create_items.CreateViberActivity;
import com.galtevik.scanner.generator.mycodes.create_items.CreateWhatsappActivity;
import com.galtevik.scanner.generator.mycodes.create_items.CreateWifiActivity;
import com.galtevik.scanner.generator.setting.ProVersionActivity;
import com.galtevik.scanner.generator.utils.preferences.AppSharedPreference;

public class QrCodeFragment extends BaseFragment {


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_qr_code, container, false);
        bindView(view);
        isProversion(view);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Re-reading the flag here lets the badges follow any change to the stored pro status made
        // while another screen was in front.
        isProversion(getView());
    }

    private void startIntent(Intent intent) {
        // If the target activity is already in the task, the activities above it are finished and
        // it is brought forward rather than stacked again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void isProversion(View view) {
        // The six badge views are hidden together for pro users and shown together otherwise, so
        // each id must exist in fragment_qr_code or findViewById returns null.
        if (AppSharedPreference.getInstance(getContext()).isPro()) {
            view.findViewById(R.id.iv_pro_facebook).setVisibility(View.GONE);
            view.findViewById(R.id.iv_pro_instagram).setVisibility(View.GONE);
            view.findViewById(R.id.iv_pro_spotify).setVisibility(View.GONE);
            view.findViewById(R.id.iv_pro_viber).setVisibility(View.GONE);
            view.findViewById(R.id.iv_pro_twitter).setVisibility(View.GONE);
            view.findViewById(R.id.iv_pro_whatsapp).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.iv_pro_facebook).setVisibility(View.VISIBLE);
            view.findViewById(R.id.iv_pro_instagram).setVisibility(View.VISIBLE);
            view.findViewById(R.id.iv_pro_spotify).setVisibility(View.VISIBLE);
            view.findViewById(R.id.iv_pro_viber).setVisibility(View.VISIBLE);
            view.findViewById(R.id.iv_pro_twitter).setVisibility(View.VISIBLE);
            view.findViewById(R.id.iv_pro_whatsapp).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each non-pro creator is bound to both its row and its label, so a tap on either opens the
     * screen.
     */
    @OnClick({R.id.li_text, R.id.tv_text})
    void createText() {
        startIntent(new Intent(getContext(), CreateTextActivity.class));

    }

    @OnClick({R.id.li_url, R.id.tv_url_link})
    void careUrl() {
        startIntent(new Intent(getContext(), CreateUrlActivity.class));

    }

    @OnClick({R.id.li_phone, R.id.tv_mail_phone})
    void createPhone() {
        startIntent(new Intent(getContext(), CreatePhoneActivity.class));

    }

    @OnClick({R.id.li_create_contact, R.id.tv_my_contact})
    void createContact() {
        startIntent(new Intent(getContext(), CreateContactActivity.class));

    }


    @OnClick({R.id.li_create_email, R.id.tv_my_mail})
    void createEmail() {
        startIntent(new Intent(getContext(), CreateEmailActivity.class));

    }


    @OnClick({R.id.li_sms, R.id.tv_sms})
    void createSms() {
        startIntent(new Intent(getContext(), CreateSmsActivity.class));

    }

    @OnClick({R.id.li_location, R.id.tv_location})
    void createLocation() {
        startIntent(new Intent(getContext(), CreateLocationActivity.class));

    }

    @OnClick({R.id.li_create_calendar, R.id.tv_calendar})
    void createCalendar() {
        startIntent(new Intent(getContext(), CreateCalendarActivity.class));

    }

    @OnClick({R.id.li_create_wifi, R.id.tv_wifi})
    void createWifi() {
        startIntent(new Intent(getContext(), CreateWifiActivity.class));

    }

    @OnClick({R.id.li_face_book, R.id.tv_facebook})
    void createFacebook() {
        isProVersion(new Intent(getContext(), CreateFacebookActivity.class));

    }

    @OnClick({R.id.li_instagram, R.id.tv_instagram})
    void createInstagram() {
        isProVersion(new Intent(getContext(), CreateInstagramActivity.class));

    }

    @OnClick({R.id.li_spotify, R.id.tv_spotify})
    void createSpotify() {
        isProVersion(new Intent(getContext(), CreateSpotifyActivity.class));

    }

    @OnClick({R.id.li_viber, R.id.tv_viber})
    void createViber() {
        isProVersion(new Intent(getContext(), CreateViberActivity.class));

    }

    @OnClick({R.id.li_whatsapp, R.id.tv_whatsapp})
    void createWhatsapp() {
        isProVersion(new Intent(getContext(), CreateWhatsappActivity.class));

    }

    /**
     * Unlike the other creators, only the row id is bound here, with no separate label.
     */
    @OnClick({R.id.li_twitter})
    void createTwitter() {
        isProVersion(new Intent(getContext(), CreateTwitterActivity.class));

    }

    @OnClick({R.id.iv_create_item_product, R.id.rl_item_product})
    void createItemProduct() {
        startIntent(new Intent(getContext(), ItemsProductActivity.class));

    }

    @OnClick({R.id.iv_create_isbn, R.id.rl_isbn})
    void createIsbn() {
        startIntent(new Intent(getContext(), IsbnActivity.class));

    }

    // Pro-only creators fall back to the upgrade screen for free users
    private void isProVersion(Intent intent) {
        if (AppSharedPreference.getInstance(getContext()).isPro()) {
            startIntent(intent);
        } else {
            // Free users get the upgrade screen, started with the extra "type" set to 2; the
            // creator intent that was passed in is dropped.
            startIntent(new Intent(getContext(), ProVersionActivity.class).putExtra("type", 2));
        }
    }


}
