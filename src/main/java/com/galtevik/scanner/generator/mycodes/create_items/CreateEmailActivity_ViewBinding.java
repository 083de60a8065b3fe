/*
 * Connects the email screen's views to its handler methods. The constructor looks up each required
 * view in the source view, keeps a reference to it, and attaches a listener that calls back into
 * the activity. unbind detaches every listener and drops the references. The one-argument
 * constructor binds against the activity window's decor view.
 */
package com.galtevik.scanner.generator.mycodes.create_items;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.BaseActivity_ViewBinding;
import com.galtevik.scanner.generator.R;

public class CreateEmailActivity_ViewBinding extends BaseActivity_ViewBinding {

    private CreateEmailActivity target;

    private View ivBack;

    private View tvCreate;

    private View etEmail;

    public CreateEmailActivity_ViewBinding(CreateEmailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateEmailActivity_ViewBinding(final CreateEmailActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from the layout, and the quoted text names
        // the bound method in that failure.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        ivBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create, "method 'create'");
        tvCreate = view;
        // The debouncing listener drops a repeat click until the first has been handled, so a
        // double tap runs create once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.create();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_email, "method 'changeFocous'");
        etEmail = view;
        // Every focus change is forwarded, both gaining and losing focus, and the boolean focus
        // state is dropped.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.changeFocous(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target doubles as the bound flag, so a second unbind throws instead of touching the
        // already-nulled views.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        ivBack.setOnClickListener(null);
        ivBack = null;
        tvCreate.setOnClickListener(null);
        tvCreate = null;
        etEmail.setOnFocusChangeListener(null);
        etEmail = null;

        // The base class bindings are released last, after this screen's own views.
        super.unbind();
    }
}
