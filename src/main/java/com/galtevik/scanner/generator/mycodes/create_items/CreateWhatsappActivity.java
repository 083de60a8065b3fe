/*
 * Builds a WhatsApp number from a country-code picker and a phone field and saves it as a new
 * ItemsRes record. create checks that the field is not blank, that its length is 4 to 15
 * characters and that Helper.isInvalidMobile passes it. It then prefixes the picker's code and
 * hands the result to writeDataBase. That method assigns the next id inside an async Realm
 * transaction, carries it back through nextId and opens the details screen on success, or shows a
 * toast on error. The local Realm is closed either way.
 */
package com.galtevik.scanner.generator.mycodes.create_items;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.hbb20.CountryCodePicker;
import com.galtevik.scanner.generator.BaseActivity;
import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.firebaseAnalitics.AnaliticsAddEvent;
import com.galtevik.scanner.generator.models.ItemsRes;
import com.galtevik.scanner.generator.utils.Helper;
import com.galtevik.scanner.generator.utils.ProgressHelper;

import io.realm.Realm;

public class CreateWhatsappActivity extends BaseActivity {

    /**
     * Written on the transaction's background thread and read in the success callback.
     */
    int nextId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_whatsapp);
        bindView();
        setStatusBar();
        setCreateItemTitle(getString(R.string.create_whatsapp));
        AnaliticsAddEvent.newInstance(this).addEvent("Create Whatsapp", "Create Whatsapp");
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
        CountryCodePicker countryCodePicker = findViewById(R.id.cp_country_code);

        // The blank check trims, but the length check below counts spaces too, e.g. " 123" is four
        // characters and passes it.
        if (TextUtils.isEmpty(editText.getText().toString().trim())) {
            editText.requestFocus();
            showToast(getString(R.string.p_enter_whatsapp_number));
        } else {
            if (editText.getText().length() >= 4 && editText.getText().length() <= 15) {
                // A true result from Helper.isInvalidMobile rejects the number. A false result
                // continues to the write.
                if (Helper.isInvalidMobile(editText.getText().toString())) {
                    editText.requestFocus();
                    showToast(getString(R.string.p_enter_valid_whatsapp_number));
                } else {
                    ProgressHelper.showDialog(this, getString(R.string.creating));
                    // No plus sign or separator is added: picker code "44" with field "12345" is
                    // stored as "4412345". Only the field was length-checked, so the prefix is not
                    // counted.
                    writeDataBase(countryCodePicker.getSelectedCountryCode() + editText.getText().toString());
                }
            } else {
                editText.requestFocus();
                showToast(getString(R.string.phone_length));
            }
        }
    }

    private void writeDataBase(String text) {
        // One Realm per save, closed in whichever callback fires.
        Realm realm = Realm.getDefaultInstance();

        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // A null max means no records yet, so numbering starts at 1; otherwise, e.g., max
                // 3 gives id 4.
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
                r.setType("14");
                realm.insertOrUpdate(r);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // The dialog opened in create is dismissed before navigating.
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
