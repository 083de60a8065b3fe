/*
 * Collects a book name, an ISBN-style code and a price, checks them in a fixed order, and saves
 * them as one ItemsRes row of type 16 in the default Realm. create validates the fields and shows
 * a progress dialog, then writeDataBase runs an asynchronous transaction that picks the next id
 * and stores it in nextId. The success callback reads nextId to open the details screen.
 * changeFocable moves the row highlight as focus changes between the three fields.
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

public class IsbnActivity extends BaseActivity {

    /**
     * Id of the row being written. It is set inside the background transaction and read later by
     * the success callback, so the transaction must assign it before showDetailsScreen uses it.
     */
    int nextId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.isbn_layout);
        // Called after setContentView, because the binding looks up tv_create and the three fields
        // in this layout.
        bindView();
        setStatusBar();
        setCreateItemTitle(getString(R.string.create_isbn));
        AnaliticsAddEvent.newInstance(this).addEvent("Create ISBN", "Create ISBN");
    }

    /**
     * Runs on every focus change of the three fields, whether focus is gained or lost. Every child
     * of li_field is cast to CardView and the field's parent to LinearLayout, so the layout must
     * keep that shape or a ClassCastException follows.
     */
    @OnFocusChange({R.id.et_name, R.id.et_product_code, R.id.et_price})
    void changeFocable(View v) {
        LinearLayout layout = findViewById(R.id.li_field);

        // Clears the selected state on each card and on its first child, so only the row marked
        // below stays highlighted.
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

        // The checks stop at the first failure, which focuses that field and shows its message.
        // Name and code are tested for emptiness after trimming.
        if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
            et_name.requestFocus();
            showToast(getString(R.string.p_enter_book_name));
        } else if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
            et_code.requestFocus();
            showToast(getString(R.string.p_enter_book_code));
        } else if (et_code.getText().length() <= 12 && et_code.getText().length() >= 12) {
            // Taking three characters is safe because the length is known to be 12. For example,
            // 978123456789 passes this check, while 123456789012 is refused.
            if (!("978".equals(et_code.getText().toString().substring(0, 3)) ||
                    "979".equals(et_code.getText().toString().substring(0, 3)))) {
                et_code.requestFocus();
                showToast(getString(R.string.book_starting_with));
            } else {
                if (TextUtils.isEmpty(et_price.getText().toString().trim())) {
                    et_price.requestFocus();
                    showToast(getString(R.string.p_enter_book_price));
                } else {
                    // The dialog stays up until one of the transaction callbacks dismisses it.
                    ProgressHelper.showDialog(this, getString(R.string.creating));
                    writeDataBase(et_name.getText().toString(), et_code.getText().toString(), et_price.getText().toString());
                }
            }
        } else {
            et_code.requestFocus();
            showToast(getString(R.string.p_enter_book_code_length));
        }
    }

    private void writeDataBase(final String name, final String code, final String price) {
        // This instance stays open while the transaction runs and is closed in whichever callback
        // fires.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // max returns null on an empty table, which gives id 1; if the highest id is 41,
                // the new row gets 42.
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
                // item type for ISBN codes
                itemRes.setType("16");
                // If a row already holds nextId, it is overwritten rather than causing a failure.
                realm.insertOrUpdate(itemRes);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Realm delivers these callbacks on the thread that started the transaction, so
                // the dialog and screens can be touched here.
                ProgressHelper.dismiss();
                realm.close();
                showDetailsScreen(nextId);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                // On failure no screen opens, and the user only sees the generic message.
                ProgressHelper.dismiss();
                realm.close();
                showToast(getString(R.string.oops_something_wrong));
                Log.e("error", error.toString());
            }
        });
    }
}
