/*
 * Connects the Instagram screen's views to its handler methods. The constructor looks up each
 * required view in the source view, keeps a reference to it, and attaches a listener that calls
 * into the activity. unbind removes those listeners and clears the references. The one-argument
 * constructor binds against the activity window's decor view.
 */
package com.galtevik.scanner.generator.mycodes.create_items;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.BaseActivity_ViewBinding;
import com.galtevik.scanner.generator.R;

public class CreateInstagramActivity_ViewBinding extends BaseActivity_ViewBinding {

    private CreateInstagramActivity target;

    private View ivBack;

    private View tvCreate;

    private View etUrl;

    public CreateInstagramActivity_ViewBinding(CreateInstagramActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateInstagramActivity_ViewBinding(final CreateInstagramActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        ivBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        // The create button forwards to createUrl; the quoted text names that method if tv_create
        // is missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_create, "method 'createUrl'");
        tvCreate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createUrl();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_url, "method 'changeFocous'");
        etUrl = view;
        // Forwards every focus change, both gaining and losing focus, without the boolean focus
        // state.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.changeFocous(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared on the first unbind, so calling it again throws.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        ivBack.setOnClickListener(null);
        ivBack = null;
        tvCreate.setOnClickListener(null);
        tvCreate = null;
        etUrl.setOnFocusChangeListener(null);
        etUrl = null;

        // The base class bindings are released after this screen's own views.
        super.unbind();
    }
}
