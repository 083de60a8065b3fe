/*
 * Validates a phone number typed on one form and saves it as a new database record, then opens the
 * details screen for that record. A tap on create runs the checks in order. Users flagged pro save
 * at once; others wait behind a progress dialog for an interstitial ad, and the save starts when
 * the ad closes or fails to load. writeDataBase picks the next id inside an async Realm
 * transaction and keeps it in nextId, which the success callback hands to the details screen. Each
 * save opens its own Realm instance and closes it in whichever callback ends the transaction.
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

public class CreatePhoneActivity extends BaseActivity {


    /**
     * Id of the record being written. It is set inside the transaction and read afterwards by
     * showDetailsScreen, so it holds a useful value only once a save has run.
     */
    int nextId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_phone);
        bindView();
        setStatusBar();
        setCreateItemTitle(getString(R.string.create_phone));
        AnaliticsAddEvent.newInstance(this).addEvent("Create Phone","Create Phone");
    }

    @OnClick(R.id.iv_back)
    void back() {
        onBackPressed();
    }

    @OnFocusChange(R.id.et_phone)
    void changeFocous(View view) {
        // Marks the field's container as selected on every focus change, whether the field gained
        // or lost focus. Nothing here clears that selection.
        findViewById(R.id.li_phone).setSelected(true);
    }


    @OnClick(R.id.tv_create)
    void create() {
        EditText phone = findViewById(R.id.et_phone);
        // Checks run in order and stop at the first failure, each focusing the field and showing
        // its own message: blank after trimming, rejected by Helper.isInvalidMobile, then length
        // out of range.
        if (TextUtils.isEmpty(phone.getText().toString().trim())) {
            phone.requestFocus();
            showToast(getString(R.string.p_enter_phone_number));
        } else if (Helper.isInvalidMobile(phone.getText().toString())) {
            phone.requestFocus();
            showToast(getString(R.string.p_enter_valid_phone));

        } else if( phone.getText().length()<4||phone.getText().length()>15){
            phone.requestFocus();
            showToast(getString(R.string.phone_length));


        }
        else {
            // Pro users skip both the ad and the progress dialog, but writeDataBase's callbacks
            // still dismiss the dialog either way.
            if (AppSharedPreference.getInstance(this).isPro()) {
                writeDataBase(phone.getText().toString());
            } else {
                // The dialog stays up until the ad loads or, when loading fails, until the save
                // finishes.
                ProgressHelper.showDialog(this, getString(R.string.creating));

                // Initialization runs with a listener that does nothing, and the ad request below
                // does not wait for it.
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                // A new interstitial is created and loaded on each tap on create, and its
                // listener's callbacks carry the save forward.
                final InterstitialAd mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
                mInterstitialAd.loadAd(new AdRequest.Builder().build());


                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        ProgressHelper.dismiss();
                        mInterstitialAd.show();
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // The field is read when the ad closes, so the saved number is its text at
                        // that moment. Nothing is saved until an ad has closed or failed to load.
                        writeDataBase(phone.getText().toString());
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
        // The new record's id goes as a string extra under "id", with FLAG_ACTIVITY_CLEAR_TOP on
        // the intent. The form then backs out of itself with onBackPressed.
        startActivity(new Intent(this, MyQrCodeDetailsActivity.class).putExtra("id", String.valueOf(nextId))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        onBackPressed();
    }


    private void writeDataBase(final String phone) {
        // Each call takes its own Realm, and both the success and the error callback close it.
        final Realm mRealm = Realm.getDefaultInstance();
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The next id is one past the largest stored id, read inside the transaction. An
                // empty table gives null and so id 1; a largest id of 41 gives 42.
                Number num = realm.where(ItemsRes.class).max("id");
                if (num == null) {
                    nextId = 1;
                } else {
                    nextId = num.intValue() + 1;
                }

                ItemsRes itemsRes = new ItemsRes();
                itemsRes.setId(nextId);
                itemsRes.setPhoneNumber(phone);
                // The number is also stored as the record's search text, and "3" is the type code
                // this screen writes.
                itemsRes.setSearch(phone);
                itemsRes.setCreatedAt(Helper.toDate());
                itemsRes.setType("3");

                // Because the id computed above exceeds every stored id, insertOrUpdate always
                // adds a new record here rather than replacing one.
                realm.insertOrUpdate(itemsRes);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // On success the dialog goes, the Realm closes, and the details screen opens with
                // nextId.
                ProgressHelper.dismiss();
                mRealm.close();
                showDetailsScreen();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // On failure the typed number stays in the field, and only a toast and a log line
                // report the error.
                ProgressHelper.dismiss();
                mRealm.close();
                showToast(getString(R.string.oops_something_wrong));
                Log.e("error", error.toString());
            }
        });
    }


}
