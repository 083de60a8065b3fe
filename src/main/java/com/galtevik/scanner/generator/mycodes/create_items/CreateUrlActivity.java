/*
 * Saves a web address as a new ItemsRes record, in some cases after an interstitial ad. createUrl
 * rejects a blank field or one that Helper.checkUrl flags. Pro users go straight to writeDataBase;
 * others first see a progress dialog and an ad, and the save runs once the ad closes or fails to
 * load. writeDataBase uses the Realm opened in onCreate, picks the next id in an async transaction
 * and passes it through nextId to showDetailsScreen. A failed write clears the field and shows a
 * toast.
 */
package com.galtevik.scanner.generator.mycodes.create_items;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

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
import com.galtevik.scanner.generator.scaner.MyQrCodeDetailsActivity;
import com.galtevik.scanner.generator.utils.Helper;
import com.galtevik.scanner.generator.utils.ProgressHelper;
import com.galtevik.scanner.generator.utils.preferences.AppSharedPreference;

import io.realm.Realm;

public class CreateUrlActivity extends BaseActivity {
    /**
     * Opened once in onCreate, used for every write from this screen and closed in onDestroy.
     */
    private Realm realm;


    /**
     * Set inside the background transaction and read in onSuccess, so it carries the chosen id
     * across threads.
     */
    int nextId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_url);
        bindView();
        setStatusBar();
        setCreateItemTitle(getString(R.string.create_url));
        // Opened before any click can reach writeDataBase, which relies on this field being
        // non-null.
        realm = Realm.getDefaultInstance();
        setCursor();
        AnaliticsAddEvent.newInstance(this).addEvent("Create URL", "Create URL");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    private void setCursor() {
        EditText editText = findViewById(R.id.et_url);
        editText.setSelection(editText.getText().length());
    }


    @OnClick(R.id.iv_back)
    void back() {
        onBackPressed();
    }

    @OnFocusChange(R.id.et_url)
    void changeFocous(View view) {
        findViewById(R.id.li_url).setSelected(true);
    }

    @OnClick(R.id.tv_create)
    void createUrl() {
        EditText editText = findViewById(R.id.et_url);
        String text = editText.getText().toString().trim();

        if (TextUtils.isEmpty(text)) {
            editText.requestFocus();
            showToast(getString(R.string.p_enter_url));
        } else if (Helper.checkUrl(editText.getText().toString().trim())) {
            editText.requestFocus();
            showToast(getString(R.string.p_enter_valid_url));
        } else {
            // Pro users skip both the ad and the progress dialog, though writeDataBase's callbacks
            // still call ProgressHelper.dismiss for them.
            if (AppSharedPreference.getInstance(this).isPro()) {
                writeDataBase(editText.getText().toString().trim());
            } else {
                ProgressHelper.showDialog(this, getString(R.string.creating));
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                final InterstitialAd mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
                AdRequest adRequest = new AdRequest.Builder().build();
                mInterstitialAd.loadAd(adRequest);
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The progress dialog closes as soon as an ad is ready, so no dialog is
                        // shown during the save that follows the ad.
                        ProgressHelper.dismiss();
                        mInterstitialAd.show();
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // The save starts only after the ad is dismissed, and the field is reread
                        // and trimmed at that point.
                        writeDataBase(editText.getText().toString().trim());
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // No ad to show: the save goes on without it.
                        onAdClosed();
                    }
                });
            }
        }

    }


    private void showDetailsScreen() {
        // The id travels as a string extra named "id", and FLAG_ACTIVITY_CLEAR_TOP clears any
        // activities above an existing details screen in the task; onBackPressed then closes this
        // screen.
        startActivity(new Intent(this, MyQrCodeDetailsActivity.class).putExtra("id",
                String.valueOf(nextId)).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        onBackPressed();

    }


    private void writeDataBase(String url) {
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Inside execute, realm is the background-thread instance supplied by the
                // transaction, not the field. With no records max returns null and the id starts
                // at 1; otherwise it is the largest id plus one, e.g. 7 becomes 8.
                Number num = realm.where(ItemsRes.class).max("id");
                if (num == null) {
                    nextId = 1;
                } else {
                    nextId = num.intValue() + 1;
                }


                ItemsRes r = new ItemsRes();
                r.setId(nextId);
                r.setUrl(url);
                r.setSearch(url);
                r.setCreatedAt(Helper.toDate());
                r.setType("2");
                realm.insertOrUpdate(r);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                ProgressHelper.dismiss();
                showDetailsScreen();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                ProgressHelper.dismiss();
                EditText editText = findViewById(R.id.et_url);
                // A failed write empties the field, so the user must retype the address.
                editText.getText().clear();
                showToast(getString(R.string.oops_something_wrong));
                Log.e("error", error.toString());
            }
        });
    }

}
