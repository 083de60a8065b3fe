/*
 * Links ItemsProductActivity's create button and its three fields to the activity's handlers, and
 * undoes those links. The constructor looks up each required view in the source, stores it, and
 * installs a listener that calls into the activity. unbind removes those listeners, clears the
 * stored views and then calls the base unbind. Only one unbind is allowed per binding.
 */
package com.galtevik.scanner.generator.mycodes.create_bar;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.BaseActivity_ViewBinding;
import com.galtevik.scanner.generator.R;

public class ItemsProductActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Becomes null in unbind, which marks the binding as cleared.
     */
    private ItemsProductActivity target;

    private View tvCreate;

    private View etName;

    private View etProductCode;

    private View etPrice;

    public ItemsProductActivity_ViewBinding(ItemsProductActivity target) {
        // Uses the decor view as the search root, so the activity's layout must already be
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    public ItemsProductActivity_ViewBinding(final ItemsProductActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws when the id is absent from the layout; the description names the handler the view
        // serves in that message.
        view = Utils.findRequiredView(source, R.id.tv_create, "method 'create'");
        tvCreate = view;
        // A tap arriving right after another is dropped by the debouncing listener, so create
        // is not called twice in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.create();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_name, "method 'changeFocable'");
        etName = view;
        // The boolean is dropped, so changeFocable is called whether the field gains or loses
        // focus.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.changeFocable(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_product_code, "method 'changeFocable'");
        etProductCode = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.changeFocable(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_price, "method 'changeFocable'");
        etPrice = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.changeFocable(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Rejects a repeated unbind.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        tvCreate.setOnClickListener(null);
        tvCreate = null;
        etName.setOnFocusChangeListener(null);
        etName = null;
        etProductCode.setOnFocusChangeListener(null);
        etProductCode = null;
        etPrice.setOnFocusChangeListener(null);
        etPrice = null;

        // The parent binding is released after this class's listeners and views.
        super.unbind();
    }
}
