/*
 * Lets the user type a Twitter address and saves it as a new ItemsRes record in the default Realm.
 * createUrl checks that the field is not blank, shows a progress dialog and calls writeDataBase,
 * which computes the next id inside an async transaction. The id comes back through the nextId
 * field and is passed to showDetailsScreen once the write succeeds. On failure a toast is shown
 * instead.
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

public class CreateTwitterActivity extends BaseActivity {

    int nextId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_twitter);
        bindView();
        setStatusBar();
        setCreateItemTitle(getString(R.string.create_twitter));
        setCursor();
        AnaliticsAddEvent.newInstance(this).addEvent("Create Twitter", "Create Twitter");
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
            showToast(getString(R.string.p_enter_twitter_url));
        } else {
            ProgressHelper.showDialog(this, getString(R.string.creating));
            // Only the trimmed copy is checked for emptiness; the untrimmed field text is what
            // gets saved.
            writeDataBase(editText.getText().toString());
        }
    }

    private void setCursor() {
        EditText editText = findViewById(R.id.et_url);
        // Puts the cursor after any prefilled text, e.g. at index 8 for an eight-character value.
        editText.setSelection(editText.getText().length());
    }


    private void writeDataBase(String text) {
        // This instance belongs to the calling thread and is closed in whichever callback runs,
        // success or error.
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // max returns null on an empty table, so the first record gets id 1; otherwise ids
                // continue from the largest, e.g. max 41 gives 42.
                Number num = realm.where(ItemsRes.class).max("id");
                if (num == null) {
                    // nextId is written on Realm's background thread and read back in onSuccess on
                    // the calling thread.
                    nextId = 1;
                } else {
                    nextId = num.intValue() + 1;
                }
                ItemsRes r = new ItemsRes();
                r.setId(nextId);
                r.setUrl(text);
                r.setSearch(text);
                r.setCreatedAt(Helper.toDate());
                r.setType("17");
                realm.insertOrUpdate(r);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                ProgressHelper.dismiss();
                realm.close();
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
