/*
 * Checks a Viber phone number and stores it as a new ItemsRes record. create rejects a blank
 * field, a length outside 4 to 15 characters, or a number that Helper.isInvalidMobile flags, each
 * with its own toast. writeDataBase writes a number that passes in an async Realm transaction. The
 * new id goes through the nextId field to showDetailsScreen after success, and the local Realm is
 * closed in both outcomes.
 */
package com.galtevik.scanner.generator.mycodes.create_items;

import android.os.Bundle;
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

public class CreateViberActivity extends BaseActivity {

    int nextId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_viber);
        bindView();
        setStatusBar();
        setCreateItemTitle(getString(R.string.create_viber));
        AnaliticsAddEvent.newInstance(this).addEvent("Create Viber", "Create Viber");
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
    void create() {
        EditText editText = findViewById(R.id.et_url);
        String text = editText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            editText.requestFocus();
            showToast(getString(R.string.p_enter_viber_number));
        } else {
            // The length bounds are inclusive and measured on the untrimmed text, so "123" gets
            // the length toast while "1234" moves on to the format check.
            if (editText.getText().length() >= 4 && editText.getText().length() <= 15) {
                // A true result from Helper.isInvalidMobile rejects the number. Only a false result
                // goes on to be saved.
                if (Helper.isInvalidMobile(editText.getText().toString())) {
                    editText.requestFocus();
                    showToast(getString(R.string.p_enter_valid_viber_number));
                } else {
                    ProgressHelper.showDialog(this, getString(R.string.creating));
                    // The number is saved as typed, without trimming.
                    writeDataBase(editText.getText().toString());
                }
            } else {
                editText.requestFocus();
                showToast(getString(R.string.phone_length));
            }

        }
    }

    private void writeDataBase(String text) {
        // A new instance is opened for each save and closed in onSuccess or onError; the
        // transaction itself runs on a separate background instance.
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // An empty table gives a null max and id 1; otherwise the id is the largest one
                // plus one, e.g. 12 becomes 13.
                Number num = realm.where(ItemsRes.class).max("id");
                if (num == null) {
                    nextId = 1;
                } else {
                    nextId = num.intValue() + 1;
                }
                ItemsRes r = new ItemsRes();
                r.setId(nextId);
                r.setPhoneNumber(text);
                r.setSearch(text);
                r.setCreatedAt(Helper.toDate());
                r.setType("13");
                realm.insertOrUpdate(r);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                ProgressHelper.dismiss();
                realm.close();
                // The background transaction set nextId before this callback runs, so it holds the
                // saved record's id.
                showDetailsScreen(nextId);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                ProgressHelper.dismiss();
                realm.close();
                showToast(getString(R.string.oops_something_wrong));
                Log.e("error", error.toString());
            }
        });
    }

}
