/*
 * Collects a contact's name, phone, email, location and website, validates every field, and saves
 * them as a new ItemsRes record of type "4" in the default Realm. create stops at the first
 * failing check, focusing that field and showing a toast. When all checks pass, pro users save at
 * once, and other users save after an interstitial ad closes or fails to load. writeDataBase runs
 * an async transaction that assigns the next id, and on success it opens the details screen
 * through the nextId field. changeFocable keeps a single field row marked as selected, and
 * setCursor places the website cursor after any text the field starts with.
 */
package com.galtevik.scanner.generator.mycodes.create_items;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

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

public class CreateContactActivity extends BaseActivity {
    /**
     * Set by the background transaction and read in onSuccess, passing the new record's id between
     * those two callbacks.
     */
    int nextId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_contact);
        bindView();
        setStatusBar();
        setCreateItemTitle(getString(R.string.create_contact));
        // Must follow setContentView, since it looks up et_website in the layout just set.
        setCursor();

        AnaliticsAddEvent.newInstance(CreateContactActivity.this)
                .addEvent("Create Contact", "Create Contact");
    }

    /**
     * Runs on focus gain and loss alike; each child of li_field must be a CardView and each
     * field's parent a LinearLayout, or the casts throw.
     */
    @OnFocusChange({ R.id.et_name, R.id.et_phone, R.id.et_email, R.id.et_location,
                     R.id.et_website})
    void changeFocable(View view) {
        LinearLayout li = findViewById(R.id.li_field);
        for (int i = 0 ; i < li.getChildCount(); i++) {
            CardView child = (CardView) li.getChildAt(i);
            child.getChildAt(0).setSelected(false);
            li.getChildAt(i).setSelected(false);
        }
        // if child is focused
        LinearLayout viewLi = (LinearLayout) view.getParent();
        viewLi.setSelected(true);
    }

    private void setCursor() {
        EditText et_website_contact = findViewById(R.id.et_website);
        // Moves the cursor to the end of the text: starting text of 7 characters puts it at 7, and
        // an empty field puts it at 0.
        et_website_contact.setSelection(et_website_contact.getText().length());
    }

    @OnClick(R.id.tv_create)
    void create() {
        final EditText name = findViewById(R.id.et_name);
        final EditText phone = findViewById(R.id.et_phone);
        final EditText email = findViewById(R.id.et_email);
        final EditText location = findViewById(R.id.et_location);
        final EditText web = findViewById(R.id.et_website);
        // Checks run in this order: name, phone, email, location, website. Each field is required,
        // and only the first failure is shown.
        if (TextUtils.isEmpty(name.getText().toString().trim())) {
            name.requestFocus();
            showToast(getString(R.string.p_enter_name));
        } else if(name.getText().length() < 4) {
            name.requestFocus();
            showToast(getString(R.string.p_enter_name_length));
        } else if(TextUtils.isEmpty(phone.getText().toString().trim())) {
            phone.requestFocus();
            showToast(getString(R.string.p_enter_phone_number));
        } else if(Helper.isInvalidMobile(phone.getText().toString())) {
            phone.requestFocus();
            showToast(getString(R.string.p_enter_valid_phone));
        } else if(phone.getText().length() < 4 || phone.getText().length() > 15) {
            phone.requestFocus();
            showToast(getString(R.string.phone_length));
        } else if(TextUtils.isEmpty(email.getText().toString().trim())) {
            email.requestFocus();
            showToast(getString(R.string.p_enter_email));
        } else if(Helper.checkEmailAddress(email.getText().toString())) {
            email.requestFocus();
            showToast(getString(R.string.p_enter_valid_email));
        } else if(TextUtils.isEmpty(location.getText().toString().trim())) {
            location.requestFocus();
            showToast(getString(R.string.p_enter_location));
        } else if(TextUtils.isEmpty(web.getText().toString().trim())) {
            web.requestFocus();
            showToast(getString(R.string.p_enter_website_url));
        } else if(Helper.checkUrl(web.getText().toString())) {
            web.requestFocus();
            showToast(getString(R.string.p_enter_valid_web_url));
        } else {
            // Pro users save at once. Other users wait for the interstitial to close or fail to
            // load, and the progress dialog stays up until the ad loads or the save ends.
            if(AppSharedPreference.getInstance(CreateContactActivity.this).isPro()){
                writeDataBase(name.getText().toString(), phone.getText().toString(),
                        email.getText().toString(), location.getText().toString(),
                        web.getText().toString());
            } else{
                ProgressHelper.showDialog(this, getString(R.string.creating));
                // The empty completion listener means the ad load below does not wait for
                // initialization.
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {

                    }
                });
                // Final so the listener can show this same ad once it loads.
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
                        // Reads the fields at the moment the ad closes, or at once when loading
                        // fails.
                        writeDataBase(name.getText().toString(), phone.getText().toString(),
                                email.getText().toString(), location.getText().toString(),
                                web.getText().toString());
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

    /**
     * The transaction body runs on a background thread, and the callbacks run on the calling
     * thread. The Realm opened here is closed in both the success and error paths.
     */
    private void writeDataBase(final String name, final String phone, final String email
            , final String location, final String web){
        Realm mRealm = Realm.getDefaultInstance();
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Next id is the highest stored id plus one; stored ids 3 and 8 give 9, and an
                // empty table gives null, which gives 1.
                Number currentIdNum = realm.where(ItemsRes.class).max("id");
                if (currentIdNum == null) {
                    nextId = 1;
                } else {
                    nextId = currentIdNum.intValue() + 1;
                }
                ItemsRes model = new ItemsRes();
                model.setId(nextId);
                model.setName(name);
                model.setPhoneNumber(phone);
                model.setEmailAddress(email);
                model.setLocation(location);
                model.setWebsite(web);
                // The name doubles as the record's search text.
                model.setSearch(name);
                model.setCreatedAt(Helper.toDate());
                // Type code marking this record as a contact; the calendar screen stores "8".
                model.setType("4");
                realm.insertOrUpdate(model);
            }
        },  new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                ProgressHelper.dismiss();
                mRealm.close();
                // nextId was set by the transaction body before this callback ran.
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

    private void clearField() {
        EditText et_contact_name = findViewById(R.id.et_name);
        EditText et_contact_phone = findViewById(R.id.et_phone);
        EditText et_contact_email = findViewById(R.id.et_email);
        EditText et_contact_location = findViewById(R.id.et_location);
        EditText et_website_contact = findViewById(R.id.et_website);
        et_contact_name.getText().clear();
        et_contact_phone.getText().clear();
        et_contact_email.getText().clear();
        et_contact_location.getText().clear();
        et_website_contact.getText().clear();
    }


}
