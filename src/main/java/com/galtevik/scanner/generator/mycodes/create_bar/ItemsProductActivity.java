/*
 * Collects a product name, a 12-character code and a price, and saves them as one ItemsRes row of
 * type 15 in the default Realm. create validates the fields in order and shows a progress dialog,
 * then writeDataBase runs an asynchronous transaction. That transaction chooses the next id and
 * records it in nextId, which the success callback uses to open the details screen. changeFocable
 * moves the row highlight between the three fields.
 */
package com.galtevik.scanner.generator.mycodes.create_bar;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.galtevik.scanner.generator.BaseActivity;
import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.firebaseAnalitics.AnaliticsAddEvent;
import com.galtevik.scanner.generator.models.ItemsRes;
import com.galtevik.scanner.generator.utils.Helper;
import com.galtevik.scanner.generator.utils.ProgressHelper;

import io.realm.Realm;

public class ItemsProductActivity extends BaseActivity {

    /**
     * Shared between the background transaction, which writes it, and the success callback, which
     * reads it to show the new row.
     */
    int nextId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_items_product);
        // Must follow setContentView so the binding finds tv_create and the fields in this layout.
        bindView();

        setStatusBar();
        setCreateItemTitle(getString(R.string.create_item));
        AnaliticsAddEvent.newInstance(this).addEvent("Create Item/Product", "Create Item/Product");
    }

    /**
     * Invoked on both focus gain and focus loss. It requires every child of li_field to be a
     * CardView and each field's parent to be a LinearLayout, or the casts throw.
     */
    @OnFocusChange({R.id.et_name, R.id.et_product_code, R.id.et_price})
    void changeFocable(View v) {
        LinearLayout layout = findViewById(R.id.li_field);

        // Clears each card and its first child before highlighting the focused field's row.
        for (int i = 0; i < layout.getChildCount(); i++) {
            CardView cardView = (CardView) layout.getChildAt(i);
            cardView.getChildAt(0).setSelected(false);
            layout.getChildAt(i).setSelected(false);
        }

        LinearLayout linearLayout = (LinearLayout) v.getParent();
        linearLayout.setSelected(true);
    }

    @OnClick(R.id.tv_create)
    void create() {
        EditText et_name = findViewById(R.id.et_name);
        EditText et_code = findViewById(R.id.et_product_code);
        EditText et_price = findViewById(R.id.et_price);

        // The first empty or invalid field gets focus and its message, and the later checks are
        // skipped. Emptiness is judged on trimmed text.
        if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
            et_name.requestFocus();
            showToast(getString(R.string.p_enter_product_name));
        } else if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
            et_code.requestFocus();
            showToast(getString(R.string.p_enter_product_code));
        } else if (et_code.getText().length() >= 12 && et_code.getText().length() <= 12) {
            if (TextUtils.isEmpty(et_price.getText().toString().trim())) {
                et_price.requestFocus();
                showToast(getString(R.string.p_enter_product_price));
            } else {
                // The progress dialog is dismissed by either transaction callback.
                ProgressHelper.showDialog(this, getString(R.string.creating));
                writeDataBase(et_name.getText().toString(), et_code.getText().toString(), et_price.getText().toString());
            }
        } else {
            et_code.requestFocus();
            showToast(getString(R.string.p_enter_product_code_length));
        }
    }

    private void writeDataBase(final String name, final String code, final String price) {
        // Kept open for the duration of the transaction and closed in the success or error
        // callback.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // An empty table yields null and id 1; if the maximum id is 7, the new row gets 8.
                Number currentId = realm.where(ItemsRes.class).max("id");
                if (currentId == null) {
                    nextId = 1;
                } else {
                    nextId = currentId.intValue() + 1;
                }

                ItemsRes itemRes = new ItemsRes();
                itemRes.setId(nextId);
                itemRes.setProductName(name);
                itemRes.setProductCode(code);
                itemRes.setProductPrice(price);
                itemRes.setSearch(name);
                itemRes.setCreatedAt(Helper.toDate());
                // item type for item/product codes
                itemRes.setType("15");
                // An existing row with the same id would be replaced, not rejected.
                realm.insertOrUpdate(itemRes);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Realm runs this on the thread that started the transaction, so UI calls are
                // allowed here.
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
                // The error is logged, and the user sees only the generic message.
                Log.e("error", error.toString());
            }
        });
    }
}
