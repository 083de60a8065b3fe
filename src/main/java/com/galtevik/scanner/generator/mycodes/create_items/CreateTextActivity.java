/*
 * Saves free text typed on one form as a database record, then opens the details screen for it.
 * create rejects blank text, shows a progress dialog, and then either saves at once for pro users
 * or first shows an interstitial ad, saving when it closes or fails to load. One Realm instance
 * lives for the whole activity, and every save runs an async transaction on it. The transaction
 * writes the new id into nextId, which showDetailsScreen sends on. The class also implements
 * IRListener with an empty item-click handler.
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
import com.galtevik.scanner.generator.realmeUtils.IRListener;
import com.galtevik.scanner.generator.scaner.MyQrCodeDetailsActivity;
import com.galtevik.scanner.generator.utils.Helper;
import com.galtevik.scanner.generator.utils.ProgressHelper;
import com.galtevik.scanner.generator.utils.preferences.AppSharedPreference;

import io.realm.Realm;

public class CreateTextActivity extends BaseActivity implements IRListener {

    /**
     * Opened on the main thread, which has a Looper, as executeTransactionAsync needs to deliver
     * its callbacks. Closed in onDestroy.
     */
    private Realm realm;
    /**
     * Set inside the transaction and read by showDetailsScreen after success.
     */
    int nextId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_text);
        bindView();
        setStatusBar();
        setCreateItemTitle(getString(R.string.create_text));
         // Must be open before any tap on create, since writeDataBase uses it without a check.
         realm = Realm.getDefaultInstance();
        AnaliticsAddEvent.newInstance(this).addEvent("Create Text","Create Text");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closed once the screen is destroyed, so saves have to start before then.
        realm.close();
    }


    @OnFocusChange(R.id.et_msg)
    void changeFocous(View view) {
        // Selects the text field itself rather than a container, on both focus gain and loss.
        view.setSelected(true);
    }


    @OnClick(R.id.tv_create)
    void create() {
        EditText msg = findViewById(R.id.et_msg);
        // Blank text after trimming is rejected; otherwise the text is saved untrimmed.
        if (TextUtils.isEmpty(msg.getText().toString().trim())) {
            msg.requestFocus();
            showToast(getString(R.string.p_enter_text));


        } else {
            // Shown for pro users too, unlike on the phone and SMS forms; the transaction
            // callbacks dismiss it.
            ProgressHelper.showDialog(this,getString(R.string.creating));
            if(AppSharedPreference.getInstance(this).isPro()){
                writeDataBase(msg.getText().toString());

            }else {
            // Initialization is not awaited before the ad is requested.
            MobileAds.initialize(this, new OnInitializationCompleteListener() {
                @Override
                public void onInitializationComplete(InitializationStatus initializationStatus) {
                }
            });
            // A fresh interstitial is made on each tap, and its listener moves the save forward.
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
                    // Text is read when the ad closes, or when it fails to load.
                    writeDataBase(msg.getText().toString());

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
        // Sends the new id as the string extra "id" with FLAG_ACTIVITY_CLEAR_TOP, then backs out
        // of this form.
        startActivity(new Intent(this, MyQrCodeDetailsActivity.class).putExtra("id", String.valueOf(nextId))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        onBackPressed();
    }
    private void writeDataBase(final String text) {

        // Uses the activity's Realm; the callbacks do not close it, and onDestroy does.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // On an empty table the maximum is null, giving id 1; a largest id of 15 gives 16.
                Number num = realm.where(ItemsRes.class).max("id");
                if (num == null) {
                    nextId = 1;
                } else {
                    nextId = num.intValue() + 1;
                }
                ItemsRes itemsRes = new ItemsRes();
                itemsRes.setId(nextId);
                itemsRes.setText(text);
                // The whole text is also the search text, and "1" is this form's type code.
                itemsRes.setSearch(text);
                itemsRes.setCreatedAt(Helper.toDate());
                itemsRes.setType("1");

                realm.insertOrUpdate(itemsRes);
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
                // Unlike the success path, failure clears the typed text before the toast, so it
                // has to be typed again.
                ProgressHelper.dismiss();
                EditText msg = findViewById(R.id.et_msg);
                msg.getText().clear();
                showToast(getString(R.string.oops_something_wrong));
                Log.e("error", error.toString());
            }
        });
    }


    @Override
    public void onRecyclerItemClickListener(int pos, Object obj, String TYPE) {

    }
}
