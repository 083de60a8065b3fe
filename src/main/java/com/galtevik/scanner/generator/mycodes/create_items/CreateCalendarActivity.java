/*
 * Collects a calendar event's title, website, start and end date, note and location, checks the
 * required ones, and saves them as a new ItemsRes record of type "8" in the default Realm. create
 * checks the fields in order and stops at the first empty one, either focusing it or opening a
 * date picker, and shows a toast. Once every check passes, pro users save at once, and other users
 * save only after an interstitial ad closes or fails to load. writeDataBase runs an async Realm
 * transaction that assigns the next id, and its success callback opens the details screen with
 * that id, handed over through the nextId field. changeFocable keeps one field row marked as
 * selected as focus moves between the fields.
 */
package com.galtevik.scanner.generator.mycodes.create_items;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class CreateCalendarActivity extends BaseActivity {
    /**
     * Written inside the background transaction and read in onSuccess, so it carries the id just
     * stored from one callback to the other; it holds the last saved id after a save.
     */
    int nextId;

    /**
     * Set by CreateCalendarActivity_ViewBinding; this is the only field bound directly, while
     * create looks up every other view with findViewById.
     */
    @BindView(R.id.et_location)
    EditText tvLocation;

    private static final int AUTOCOMPLETE_REQUEST_CODE = 99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_calendar);
        bindView();
        setStatusBar();
        setCreateItemTitle(getString(R.string.create_calendar));

        AnaliticsAddEvent.newInstance(CreateCalendarActivity.this)
                .addEvent("Create Calendar", "Create Calendar");
    }

    /**
     * The binding passes no focus flag, so this also runs when a field loses focus, with the
     * losing field as the argument. Every child of li_field must be a CardView and every listed
     * field's parent must be a LinearLayout, or the casts throw.
     */
    @OnFocusChange({ R.id.et_name, R.id.et_website, R.id.tv_start_date, R.id.tv_end_date,
                     R.id.et_msg, R.id.et_location })
    void changeFocable(View view) {
        LinearLayout li = findViewById(R.id.li_field);
        // Clears the selected state on both each card and its first child, so no row stays
        // highlighted from an earlier focus.
        for (int i = 0 ; i < li.getChildCount(); i++) {
            CardView child = (CardView) li.getChildAt(i);
            child.getChildAt(0).setSelected(false);
            li.getChildAt(i).setSelected(false);
        }
        // if child is focused
        LinearLayout viewLi = (LinearLayout) view.getParent();
        // Only the direct parent row of the field passed in ends up selected.
        viewLi.setSelected(true);
    }

    @OnClick(R.id.tv_create)
    void create() {
        final EditText title = findViewById(R.id.et_name);
        final EditText webSite = findViewById(R.id.et_website);
        final TextView startDate = findViewById(R.id.tv_start_date);
        final TextView endDate = findViewById(R.id.tv_end_date);
        final EditText msg = findViewById(R.id.et_msg);
        // Order of checks: title, start date, end date, note; website and location are never
        // required, and only the first failing check is reported.
        if (TextUtils.isEmpty(title.getText().toString().trim())) {
            title.requestFocus();
            showToast(getString(R.string.p_enter_title));
        } else if(TextUtils.isEmpty(startDate.getText().toString().trim())) {
            showToast(getString(R.string.p_choose_start_date));
            // chooseDate ignores its argument and targets tv_start_date, so the date picked fills
            // the very field this check read.
            chooseDate(findViewById(R.id.li_start_date));
        } else if(TextUtils.isEmpty(endDate.getText().toString().trim())) {
            showToast(getString(R.string.p_enter_end_date));
            chooseEndDate();
        } else if(TextUtils.isEmpty(msg.getText().toString().trim())) {
            msg.requestFocus();
            showToast(getString(R.string.p_enter_note));
        } else {
            // The pro path shows no progress dialog and skips the ad entirely.
            if(AppSharedPreference.getInstance(CreateCalendarActivity.this).isPro()){
            // Location falls back to "" when its text is null; latitude and longitude are always
            // the fixed strings "0.0" from this screen.
            writeDataBase(title.getText().toString(), (tvLocation.getText() == null ?
                    "" : tvLocation.getText().toString()), "0.0", "0.0",
                    webSite.getText().toString(), startDate.getText().toString(),
                    endDate.getText().toString(), msg.getText().toString());
            }else {
                // The progress dialog stays up until the ad loads or the save ends.
                ProgressHelper.showDialog(this, getString(R.string.creating));
                // The completion listener is empty, so the ad load below does not wait for
                // initialization to finish.
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {

                    }
                });
                // Declared final so the anonymous listener can call show on it once loading
                // succeeds.
                final InterstitialAd mInterstitialAd = new InterstitialAd(this);
                mInterstitialAd.setAdUnitId(getString(R.string.interstitial_id));
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                // onAdLoaded shows the ad straight away. Closing the ad, or its failing to load,
                // leads to the save in this branch.
                mInterstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        ProgressHelper.dismiss();
                        mInterstitialAd.show();
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Field values are read when the ad closes, not when create was tapped.
                        writeDataBase(title.getText().toString(), (tvLocation.getText() == null ?
                                "" : tvLocation.getText().toString()), "0.0", "0.0",
                                webSite.getText().toString(), startDate.getText().toString(),
                                endDate.getText().toString(), msg.getText().toString());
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

    @OnClick(R.id.li_start_date)
    void chooseDate(View view){
        TextView tvDate = findViewById(R.id.tv_start_date);
        Helper.showCalenderTimePicker(tvDate, this);
    }

    @OnClick(R.id.li_end_date)
    void chooseEndDate(){
        TextView tvDate = findViewById(R.id.tv_end_date);
        Helper.showCalenderTimePicker(tvDate, this);
    }

    /**
     * The transaction body runs on a Realm background thread, while OnSuccess and OnError run back
     * on the calling thread. The Realm opened here is closed in both callbacks, so it is released
     * whichever way the save ends.
     */
    private void writeDataBase(final String title, final String location, final String latitude
            , final String longitude, final String url, final String startDate, final String
                                       endDate, final String msg){
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // New id is the highest stored id plus one: stored ids 1, 2 and 5 give 6, and an
                // empty table makes max return null, which gives 1.
                Number currentIdNum = realm.where(ItemsRes.class).max("id");
                if (currentIdNum == null) {
                    nextId = 1;
                } else {
                    nextId = currentIdNum.intValue() + 1;
                }
                ItemsRes model = new ItemsRes();
                model.setId(nextId);
                model.setTitle(title);
                // The title doubles as the record's search text.
                model.setSearch(title);
                model.setLocation(location);
                model.setLatitude(latitude);
                model.setLongitude(longitude);
                model.setUrl(url);
                model.setStartDate(startDate);
                model.setEndDate(endDate);
                model.setText(msg);
                model.setCreatedAt(Helper.toDate());
                // Type code that marks this record as a calendar entry; the contact screen stores
                // "4".
                model.setType("8");
                // Because the id is new, this inserts a row; an id that already existed would be
                // overwritten.
                realm.insertOrUpdate(model);
            }
        },  new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                ProgressHelper.dismiss();
                mRealm.close();
                // Uses nextId, which the transaction body set before this callback ran.
                showDetailsScreen(nextId);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable e) {
                ProgressHelper.dismiss();
                mRealm.close();
                showToast(getString(R.string.oops_something_wrong));
                Log.e("error", e.toString());
            }
        });
    }
}
