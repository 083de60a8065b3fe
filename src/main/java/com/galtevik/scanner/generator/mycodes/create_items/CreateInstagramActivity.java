/*
 * Takes an Instagram URL and stores it as a new item in the default Realm, then opens that item's
 * details screen. createUrl rejects a blank field; otherwise it shows a progress dialog and calls
 * writeDataBase directly, with no ad step. writeDataBase computes the next id from the largest
 * stored id inside an async transaction. The success callback reads that id from the nextId field
 * to open the details screen. Both callbacks dismiss the dialog and close the Realm.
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

public class CreateInstagramActivity extends BaseActivity {
    /**
     * Set by the background transaction and read by its success callback to open the new item.
     */
    int nextId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_instagram);
        bindView();
        setStatusBar();
        setCreateItemTitle(getString(R.string.create_instagram));
        // Needs the view bound first. It places the cursor after any text the field starts with.
        setCursor();
        AnaliticsAddEvent.newInstance(CreateInstagramActivity.this)
                .addEvent("Create Instagram", "Create Instagram");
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
        final EditText url = findViewById(R.id.et_url);
        // Only an empty or whitespace-only field is rejected. Any other text is stored untrimmed,
        // with no URL format check.
        if (TextUtils.isEmpty(url.getText().toString().trim())) {
            url.requestFocus();
            showToast(getString(R.string.p_enter_insta_url));
        } else {
            ProgressHelper.showDialog(CreateInstagramActivity.this, getString(R.string.creating));
            writeDataBase(url.getText().toString());
        }
    }

    private void setCursor() {
        EditText url = findViewById(R.id.et_url);
        url.setSelection(url.getText().length());
    }

    private void writeDataBase(final String url) {
        final Realm mRealm = Realm.getDefaultInstance();
        mRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {

                // With ids 1 to 4 stored, max is 4 and the new id is 5. On an empty table max
                // returns null and the id starts at 1.
                Number currentIdNum = realm.where(ItemsRes.class).max("id");
                if (currentIdNum == null) {
                    nextId = 1;
                } else {
                    nextId = currentIdNum.intValue() + 1;
                }
                ItemsRes items = new ItemsRes();
                items.setId(nextId);
                items.setUrl(url);
                // The URL is also written as the search value.
                items.setSearch(url);
                items.setCreatedAt(Helper.toDate());
                // Type code for this kind of item; it is what separates these rows from the
                // Facebook rows, which fill the same url fields.
                items.setType("11");
                realm.insertOrUpdate(items);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                ProgressHelper.dismiss();
                mRealm.close();
                // The id comes from nextId, which the transaction body set before this callback
                // ran.
                showDetailsScreen(nextId);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                ProgressHelper.dismiss();
                // Both outcomes close the Realm opened in writeDataBase.
                mRealm.close();
                showToast(getString(R.string.oops_something_wrong));
                Log.e("error", error.toString());
            }
        });
    }
}
