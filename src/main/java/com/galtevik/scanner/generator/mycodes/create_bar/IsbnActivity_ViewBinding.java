/*
 * Connects IsbnActivity's create button and its three input fields to the activity's handlers, and
 * removes those connections again. The constructor finds each view in the given source, keeps a
 * reference to it, and attaches a listener that forwards to the activity. unbind detaches the
 * listeners, drops the references and then hands over to the base binding. Each binding can be
 * unbound only once.
 */
package com.galtevik.scanner.generator.mycodes.create_bar;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.BaseActivity_ViewBinding;
import com.galtevik.scanner.generator.R;

public class IsbnActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private IsbnActivity target;

    private View tvCreate;

    private View etName;

    private View etProductCode;

    private View etPrice;

    public IsbnActivity_ViewBinding(IsbnActivity target) {
        // Without a source, views are searched from the window's decor view, so the activity's
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public IsbnActivity_ViewBinding(final IsbnActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Fails if the layout has no view with this id; the text names the handler the view was
        // needed for in that error.
        view = Utils.findRequiredView(source, R.id.tv_create, "method 'create'");
        tvCreate = view;
        // The debouncing listener ignores a click that follows another too closely, so a rapid
        // second tap does not call create again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.create();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_name, "method 'changeFocable'");
        etName = view;
        // The focus flag is ignored, so changeFocable runs on both focus gain and focus loss.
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
        // A second call throws instead of touching listeners that were already cleared.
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

        // The base binding is cleared last, after this class has released its own views.
        super.unbind();
    }
}
