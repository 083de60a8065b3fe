/*
 * Validates a recipient number and a message on the SMS form, saves them as one database record,
 * then opens the details screen for it. create runs the same number checks as the phone form and
 * also requires a non-blank message. Pro users save at once; others see a progress dialog and an
 * interstitial ad, and the save starts when the ad closes or fails to load. Both fields are read
 * again at that moment, so edits made while the ad showed are what gets saved. writeDataBase picks
 * the next id in an async Realm transaction and passes it to showDetailsScreen on success.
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

public class CreateSmsActivity extends BaseActivity {


    /**
     * Id chosen by the transaction and read by the success callback.
     */
    int nextId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_sms);
        bindView();
        setStatusBar();
        setCreateItemTitle(getString(R.string.create_sms));
        AnaliticsAddEvent.newInstance(this).addEvent("Create Sms","Create Sms");
    }

    @OnFocusChange({R.id.et_to, R.id.et_msg})
    void changeFocable(View view) {
        // Every child of li_field must be a CardView, or the cast fails. Each card and its first
        // child are deselected, then the focused field's parent, which must be a LinearLayout, is
        // selected. For example, focus landing on et_msg clears every card and then selects
        // et_msg's parent.
        LinearLayout root = findViewById(R.id.li_field);
        for (int i = 0; i < root.getChildCount(); i++) {
            CardView card = (CardView) root.getChildAt(i);
            card.getChildAt(0).setSelected(false);
            root.getChildAt(i).setSelected(false);
        }
        LinearLayout ll = (LinearLayout) view.getParent();
        ll.setSelected(true);
    }


    @OnClick(R.id.tv_create)
    void create() {
        EditText to = findViewById(R.id.et_to);
        EditText msg =findViewById(R.id.et_msg);

        // Checks stop at the first failure: a blank recipient, Helper.isInvalidMobile rejecting
        // it, a recipient length outside 4 to 15 (untrimmed spaces count), and then a blank
        // message. The message needs only one non-space character.
        if (TextUtils.isEmpty(to.getText().toString().trim())) {
            to.requestFocus();
            showToast(getString(R.string.p_enter_phone_number));
        } else if (Helper.isInvalidMobile(to.getText().toString())) {
            to.requestFocus();
            showToast(getString(R.string.p_enter_valid_phone));

        } else if( to.getText().length()<4||to.getText().length()>15){
            to.requestFocus();
            showToast(getString(R.string.phone_length));

        }

        else if(TextUtils.isEmpty(msg.getText().toString().trim())){
            msg.requestFocus();
            showToast(getString(R.string.p_enter_message));

        }
        else {
          // Pro users skip the dialog and the ad; writeDataBase's callbacks still dismiss the
          // dialog.
          if(AppSharedPreference.getInstance(this).isPro()){
              writeDataBase(to.getText().toString(),msg.getText().toString());
                }
            else {
                // The dialog stays up until the ad loads or, when loading fails, until the save
                // ends.
                ProgressHelper.showDialog(this, getString(R.string.creating));

                // Initialization is not awaited; the ad is requested right after it.
                MobileAds.initialize(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {
                    }
                });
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
                        // Both fields are read when the ad closes, not when create was tapped.
                        writeDataBase(to.getText().toString(),msg.getText().toString());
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

    private void writeDataBase( final String to,final String msg){

        final Realm mRealm = Realm.getDefaultInstance();
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute( Realm realm) {

                // An empty table gives a null maximum and id 1; a largest id of 9 gives 10.
                Number num = realm.where(ItemsRes.class).max("id");
                if (num == null) {
                    nextId = 1;
                } else {
                    nextId = num.intValue() + 1;
                }



                ItemsRes itemsRes = new ItemsRes();
                    itemsRes.setId(nextId);
                    itemsRes.setTo(to);
                    itemsRes.setText(msg);
                    // The recipient, not the message, is stored as search text, and "6" is the
                    // type code this form writes.
                    itemsRes.setSearch(to);
                    itemsRes.setCreatedAt(Helper.toDate());
                    itemsRes.setType("6");
                    realm.insertOrUpdate(itemsRes);

            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // The dialog and the Realm are released before moving on to the details screen for
                // the new id.
                ProgressHelper.dismiss();
                mRealm.close();
                showDetailsScreen(nextId);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // On failure both fields keep their text, so create can simply be tapped again.
                ProgressHelper.dismiss();
                mRealm.close();
                showToast(getString(R.string.oops_something_wrong));
                Log.e("error", error.toString());

            }
        });



    }

    private void clearField(){
        EditText to = findViewById(R.id.et_to);
        EditText msg =findViewById(R.id.et_msg);
        to.getText().clear();
        msg.getText().clear();
    }
}
