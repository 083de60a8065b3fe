/*
 * Takes a Spotify link from a single field, saves it as a database record, then opens the details
 * screen for it. No pro check or ad is involved: a non-blank field leads straight to the progress
 * dialog and writeDataBase. The async Realm transaction computes the next id into nextId, and its
 * success callback passes it to showDetailsScreen. Both callbacks close the Realm opened for that
 * save.
 */
package com.galtevik.scanner.generator.mycodes.create_items;

import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.galtevik.scanner.generator.BaseActivity;
import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.firebaseAnalitics.AnaliticsAddEvent;
import com.galtevik.scanner.generator.models.ItemsRes;
import com.galtevik.scanner.generator.utils.Helper;
import com.galtevik.scanner.generator.utils.ProgressHelper;

import io.realm.Realm;

public class CreateSpotifyActivity extends BaseActivity {



    int nextId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_spotify);
        bindView();
        setStatusBar();
        setCreateItemTitle(getString(R.string.create_spotify));
        // Runs after setContentView, because it has to find the field in the layout.
        setCursor();
        AnaliticsAddEvent.newInstance(this).addEvent("Create Spotify","Create Spotify");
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
        EditText url = findViewById(R.id.et_url);
        // Only blankness is checked; the text is saved as typed, untrimmed, with no test that it
        // is a link.
        if (TextUtils.isEmpty(url.getText().toString().trim())) {
            url.requestFocus();
            showToast(getString(R.string.p_enter_spotify_url));


        } else {
            // The dialog is shown for every save here, and writeDataBase's callbacks dismiss it.
            ProgressHelper.showDialog(this,getString(R.string.creating));
            writeDataBase(url.getText().toString());
        }
    }

    private void setCursor() {
        EditText url = findViewById(R.id.et_url);
        Editable editable = url.getText();
        // Moves the cursor to the end of any text the field starts with, so typing appends to it.
        // With 25 characters already present, the cursor sits at index 25; an empty field leaves
        // it at 0.
        Selection.setSelection(editable, editable.length());

    }
    private void writeDataBase( final String url){

        final Realm mRealm = Realm.getDefaultInstance();
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute( Realm realm) {

                // An empty table gives id 1; otherwise the id is one past the highest, so 3
                // becomes 4.
                Number num = realm.where(ItemsRes.class).max("id");
                if (num == null) {
                    nextId = 1;
                } else {
                    nextId = num.intValue() + 1;
                }

                ItemsRes itemsRes = new ItemsRes();
                itemsRes.setId(nextId);
                itemsRes.setUrl(url);
                // The URL doubles as search text, and "12" is the type code this screen stores.
                itemsRes.setSearch(url);
                itemsRes.setCreatedAt(Helper.toDate());
                itemsRes.setType("12");
                realm.insertOrUpdate(itemsRes);

            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                ProgressHelper.dismiss();
                mRealm.close();
                showDetailsScreen(nextId);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // On failure the field keeps its text, and only a toast and a log line report the
                // error.
                ProgressHelper.dismiss();
                mRealm.close();
                showToast(getString(R.string.oops_something_wrong));
                Log.e("error", error.toString());

            }
        });
    }
}
