/*
 * Collects a network's SSID, password and security type and saves them as a new ItemsRes row in
 * Realm, then opens that row's details. Focus on either text field highlights its container, and
 * tapping a type card selects that card and records WPA, WEP or none in wifiType. create checks
 * the inputs in order. Pro users are saved at once; for other users an interstitial ad is shown
 * first, and the save runs when the ad closes or fails to load. The save is an async Realm
 * transaction, and the success callback reads the new id back from nextId.
 */
package com.galtevik.scanner.generator.mycodes.create_items;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.galtevik.scanner.generator.BaseActivity;
import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.firebaseAnalitics.AnaliticsAddEvent;
import com.galtevik.scanner.generator.models.ItemsRes;
import com.galtevik.scanner.generator.utils.Helper;
import com.galtevik.scanner.generator.utils.ProgressHelper;
import com.galtevik.scanner.generator.utils.preferences.AppSharedPreference;

import io.realm.Realm;

public class CreateWifiActivity extends BaseActivity {
    /**
     * Highlighted by setting it selected; unselected clears it together with passwordLayou.
     */
    @BindView(R.id.li_ssid)
    LinearLayout ssidLayout;
    @BindView(R.id.li_password)
    LinearLayout passwordLayou;
    /**
     * Stays empty until a type button is tapped, and create will not save while it is empty.
     */
    String wifiType = "";
    /**
     * Id given to the row saved by writeDataBase; it is set inside the transaction and read by the
     * success callback to open the details screen.
     */
    int nextId;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_create_wifi);
        bindView();
        setStatusBar();
        setCreateItemTitle(getString(R.string.create_wifi));
        AnaliticsAddEvent.newInstance(this).addEvent("Create Wifi", "Create Wifi");

    }


    /**
     * Runs on both gain and loss of focus; it clears both highlights, then selects the parent of
     * the view passed in, which must be a LinearLayout.
     */
    @OnFocusChange({R.id.et_ssid, R.id.et_password})
    void changeFocable(View view) {
        unselected();
        ((LinearLayout) view.getParent()).setSelected(true);
    }

    @OnClick({R.id.tv_wpa, R.id.tv_wep, R.id.tv_none})
    void setType(View view) {
        unselected();
        // Every child of li_parent is cast to CardView, so that layout must hold only cards; each
        // card and its first child are cleared before the tapped view is selected.
        LinearLayout parent = findViewById(R.id.li_parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            CardView cardView = (CardView) parent.getChildAt(i);
            View cardChild = cardView.getChildAt(0);
            cardChild.setSelected(false);
            parent.getChildAt(i).setSelected(false);
        }
        view.setSelected(true);
        // A view with none of the three ids would leave wifiType unchanged.
        if (view.getId() == R.id.tv_wpa) {
            wifiType = "WPA";
        } else if (view.getId() == R.id.tv_wep) {
            wifiType = "WEP";
        } else if (view.getId() == R.id.tv_none) {
            wifiType = "none";
        }
    }

    private void unselected() {
        ssidLayout.setSelected(false);
        passwordLayou.setSelected(false);
    }

    @OnClick(R.id.tv_create)
    void create() {
        final EditText ssidText = findViewById(R.id.et_ssid);
        final EditText passwordText = findViewById(R.id.et_password);
        // Checks stop at the first failure: a blank SSID, then a blank password, then no type.
        // Blanks are judged after trim, but the untrimmed text is saved, so an SSID of " home " is
        // stored with its spaces.
        if (TextUtils.isEmpty(ssidText.getText().toString().trim())) {
            ssidText.requestFocus();
            showToast(getString(R.string.p_enter_ssid));
        } else if (TextUtils.isEmpty(passwordText.getText().toString().trim())) {
            passwordText.requestFocus();
            showToast(getString(R.string.p_enter_password));
        } else if (TextUtils.isEmpty(wifiType)) {
            showToast(getString(R.string.p_enter_type));
        } else if (AppSharedPreference.getInstance(this).isPro()) {
            writeDataBase(ssidText.getText().toString(), passwordText.getText().toString(), wifiType);
        } else {
            ProgressHelper.showDialog(this, getString(R.string.creating));
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            final InterstitialAd mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            // The listener is set after loadAd; the progress dialog is dismissed once an ad loads,
            // or by the save when none does.
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    ProgressHelper.dismiss();
                    mInterstitialAd.show();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // The fields are read when the ad closes, so the saved text is what they hold
                    // then, not what they held at the tap.
                    writeDataBase(ssidText.getText().toString(), passwordText.getText().toString(), wifiType);

                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // No ad to show: the save goes on without it.
                    onAdClosed();
                }
            });
        }

    }


    private void writeDataBase(final String ssid, final String password, final String wifiType) {
        final Realm mRealm = Realm.getDefaultInstance();
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The new id is one above the highest stored id, or 1 on an empty table; with a
                // max of 7 the row gets 8.
                Number number = realm.where(ItemsRes.class).max("id");
                if (number == null) {
                    nextId = 1;
                } else {
                    nextId = number.intValue() + 1;
                }
                ItemsRes res = new ItemsRes();
                res.setId(nextId);
                res.setSsid(ssid);
                res.setPassword(password);
                res.setWifiType(wifiType);
                // The SSID doubles as the row's searchable text.
                res.setSearch(ssid);
                res.setCreatedAt(Helper.toDate());
                res.setType("9");
                realm.insertOrUpdate(res);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Both callbacks dismiss the progress dialog and close the Realm opened above, so
                // each save opens and releases exactly one instance.
                ProgressHelper.dismiss();
                mRealm.close();
                showDetailsScreen(nextId);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                ProgressHelper.dismiss();
                mRealm.close();
                showToast(getString(R.string.oops_something_wrong));
                Log.e("error", error.toString());
            }
        });
    }
}
