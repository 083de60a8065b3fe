/*
 * Takes an email address, checks it, and stores it as a new item in the default Realm, then opens
 * that item's details screen. create validates the field and then takes one of two paths: when the
 * pro flag is set it writes at once, otherwise it first loads an interstitial ad and writes from
 * the ad callbacks. writeDataBase runs an async Realm transaction that picks the next id from the
 * largest stored id. Its success callback reads that id back from the nextId field to open the
 * details screen.
 */
package com.galtevik.scanner.generator.mycodes.create_items;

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
import com.galtevik.scanner.generator.utils.Helper;
import com.galtevik.scanner.generator.utils.ProgressHelper;
import com.galtevik.scanner.generator.utils.preferences.AppSharedPreference;

import io.realm.Realm;

public class CreateEmailActivity extends BaseActivity {

    /**
     * Set inside the background transaction and read afterwards by its success callback to open
     * the new item. It holds the id of the last item this screen wrote.
     */
    int nextId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_email);
        bindView();
        setStatusBar();
        setCreateItemTitle(getString(R.string.create_email));
        AnaliticsAddEvent.newInstance(CreateEmailActivity.this)
                .addEvent("Create Email", "Create Email");
    }

    @OnClick(R.id.iv_back)
    void back() {
        onBackPressed();
    }

    /**
     * Runs on every focus change, both gaining and losing focus, and only ever marks the field's
     * container selected; nothing here clears the selection.
     */
    @OnFocusChange(R.id.et_email)
    void changeFocous(View view) {
        findViewById(R.id.li_email).setSelected(true);
    }

    /**
     * The checks run in order. A blank or whitespace-only field is rejected first. Then a true
     * result from Helper.checkEmailAddress is treated as an invalid address. Only text that passes
     * both checks is saved, and it is saved untrimmed.
     */
    @OnClick(R.id.tv_create)
    void create() {
        final EditText email = findViewById(R.id.et_email);
        if (TextUtils.isEmpty(email.getText().toString().trim())) {
            email.requestFocus();
            showToast(getString(R.string.p_enter_email));
        } else if (Helper.checkEmailAddress(email.getText().toString())) {
            email.requestFocus();
            showToast(getString(R.string.p_enter_valid_email));
        } else {
            // The pro path skips the ad and the progress dialog and starts the save at once.
            if (AppSharedPreference.getInstance(this).isPro()) {
                writeDataBase(email.getText().toString());
            } else {
                // The dialog stays up until the ad loads. If the load fails, it stays up until a
                // Realm callback dismisses it after the save.
                ProgressHelper.showDialog(CreateEmailActivity.this, getString(R.string.creating));
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
                final InterstitialAd mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId(this.getString(R.string.interstitial_id));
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
                        // The field is read again when the ad closes, so edits made meanwhile are
                        // what get saved. On this path the row is written only from this callback,
                        // which a failed load runs too.
                        writeDataBase(email.getText().toString());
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

    private void clearField() {
        EditText email = findViewById(R.id.et_email);
        email.getText().clear();
    }

    /**
     * Saves one item asynchronously: the transaction body runs off the main thread, then either
     * the success callback or the error callback runs on the calling thread. Each callback
     * dismisses the progress dialog and closes the Realm instance opened here, so every save opens
     * and releases its own instance.
     */
    private void writeDataBase(final String email) {
        final Realm mRealm = Realm.getDefaultInstance();
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // The largest stored id decides the new one. With ids 1 to 7 stored, max returns 7
                // and nextId becomes 8. On an empty table max returns null and the first id is 1.
                Number currentIdNum = realm.where(ItemsRes.class).max("id");
                if (currentIdNum == null) {
                    nextId = 1;
                } else {
                    nextId = currentIdNum.intValue() + 1;
                }
                ItemsRes items = new ItemsRes();
                items.setId(nextId);
                // The same address is also written as the item's search value.
                items.setEmailAddress(email);
                items.setSearch(email);
                items.setCreatedAt(Helper.toDate());
                // Type code written for this kind of item; the other create screens write
                // different codes ("10", "11", "7").
                items.setType("5");
                realm.insertOrUpdate(items);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                ProgressHelper.dismiss();
                mRealm.close();
                // The id comes from the nextId field, which the transaction body set before this
                // callback ran.
                showDetailsScreen(nextId);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                ProgressHelper.dismiss();
                mRealm.close();
                // Failure shows only a generic toast; the error detail goes to the log.
                showToast(getString(R.string.oops_something_wrong));
                Log.e("error", error.toString());
            }
        });
    }
}
