/*
 * Takes a location text and stores it as a new item in the default Realm, with latitude and
 * longitude both written as "0.0", then opens that item's details screen. create rejects an empty
 * field and saves at once for pro users. For everyone else it loads an interstitial ad and saves
 * from the ad-closed handler, which a failed load also reaches. writeDataBase picks the next id
 * from the largest stored id in an async transaction. It passes that id to the details screen
 * through the nextId field.
 */
package com.galtevik.scanner.generator.mycodes.create_items;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.maps.GoogleMap;
import com.galtevik.scanner.generator.BaseActivity;
import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.firebaseAnalitics.AnaliticsAddEvent;
import com.galtevik.scanner.generator.models.ItemsRes;
import com.galtevik.scanner.generator.utils.Helper;
import com.galtevik.scanner.generator.utils.ProgressHelper;
import com.galtevik.scanner.generator.utils.preferences.AppSharedPreference;

import io.realm.Realm;

public class CreateLocationActivity extends BaseActivity {
    private static final int AUTOCOMPLETE_REQUEST_CODE = 99;

    /**
     * Assigned by the generated binding during bindView, so it is only usable after that call.
     */
    @BindView(R.id.et_location)
    TextView tvLocation;

    private GoogleMap mMap;

    /**
     * Set inside the background transaction and read by its success callback to open the new item.
     */
    int nextId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_location);
        bindView();
        setStatusBar();
        setCreateItemTitle(getString(R.string.create_location));
        // Marks the location row selected as soon as the screen opens, the same as a tap would.
        setLocation(findViewById(R.id.li_location));
        AnaliticsAddEvent.newInstance(CreateLocationActivity.this)
                .addEvent("Create Location", "Create Location");
    }

    /**
     * Each tap only sets the row selected; nothing here clears it.
     */
    @OnClick(R.id.li_location)
    void setLocation(View view) {
        view.setSelected(true);
    }

    @OnClick(R.id.tv_create)
    void create() {
        // The raw text is checked without trimming, so a field holding only spaces passes and is
        // saved.
        if (TextUtils.isEmpty(tvLocation.getText())) {
            tvLocation.requestFocus();
            showToast(getString(R.string.p_enter_location));
        } else if (AppSharedPreference.getInstance(this).isPro()) {
            writeDataBase(tvLocation.getText().toString(), "0.0", "0.0");
        } else {
            ProgressHelper.showDialog(CreateLocationActivity.this, getString(R.string.creating));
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
                    // The dialog closes once the ad has loaded. On this path the row is saved only
                    // after the ad is closed or has failed to load.
                    ProgressHelper.dismiss();
                    mInterstitialAd.show();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // The text is read when the ad closes, so any edits made while the ad was
                    // loading are what get saved.
                    writeDataBase(tvLocation.getText().toString(), "0.0", "0.0");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // No ad to show: the save goes on without it.
                    onAdClosed();
                }
            });
        }
    }

    /**
     * latitude and longitude are stored as the given strings. Both callers in this class pass
     * "0.0".
     */
    private void writeDataBase(final String location, final String latitude, final String longitude) {
        final Realm mRealm = Realm.getDefaultInstance();
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // With ids up to 20 stored, the new item gets 21. An empty table makes max return
                // null, and the id starts at 1.
                Number currentIdNum = realm.where(ItemsRes.class).max("id");
                if (currentIdNum == null) {
                    nextId = 1;
                } else {
                    nextId = currentIdNum.intValue() + 1;
                }
                ItemsRes items = new ItemsRes();
                items.setId(nextId);
                items.setLocation(location);
                items.setLatitude(latitude);
                items.setLongitude(longitude);
                // The location text is also written as the search value.
                items.setSearch(location);
                items.setCreatedAt(Helper.toDate());
                // Type code for location items; the other create screens write "5", "10" and "11".
                items.setType("7");
                realm.insertOrUpdate(items);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                ProgressHelper.dismiss();
                mRealm.close();
                // Opens the new item using the id the transaction stored in nextId.
                showDetailsScreen(nextId);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                ProgressHelper.dismiss();
                // The Realm opened in writeDataBase is closed on both outcomes.
                mRealm.close();
                showToast(getString(R.string.oops_something_wrong));
                Log.e("error", error.toString());
            }
        });
    }
}
