/*
 * Built from the activity and a root view, the binding looks up each required view by id, attaches
 * a click or focus listener that forwards to the activity, and keeps the view in a field. unbind
 * undoes this exactly once, detaching every listener before calling the base class's unbind.
 */
package com.galtevik.scanner.generator.mycodes.create_items;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.BaseActivity_ViewBinding;
import com.galtevik.scanner.generator.R;

/**
 * Connects create to the create button and changeFocable to each of the five fields. Each view
 * is kept so that unbind can detach it.
 */
public class CreateContactActivity_ViewBinding extends BaseActivity_ViewBinding {
    private CreateContactActivity target;

    private View tvCreate;

    private View etName;

    private View etPhone;

    private View etEmail;

    private View etLocation;

    private View etWebsite;

    public CreateContactActivity_ViewBinding(CreateContactActivity target) {
        // The window's decor view is the search root, so ids are found anywhere in the activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    public CreateContactActivity_ViewBinding(final CreateContactActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and its message names the method that
        // needs it.
        view = Utils.findRequiredView(source, R.id.tv_create, "method 'create'");
        tvCreate = view;
        // Ignores a repeat click that arrives before the first has been handled, so a double tap
        // does not run create twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.create();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_name, "method 'changeFocable'");
        etName = view;
        // The focus flag p1 is ignored, so changeFocable runs when the field gains focus and when
        // it loses it.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.changeFocable(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_phone, "method 'changeFocable'");
        etPhone = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.changeFocable(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_email, "method 'changeFocable'");
        etEmail = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.changeFocable(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_location, "method 'changeFocable'");
        etLocation = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.changeFocable(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_website, "method 'changeFocable'");
        etWebsite = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.changeFocable(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateContactActivity target = this.target;
        // target is null only after an earlier unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity has no bound fields to null out, so only listeners and the kept views are
        // cleared.
        tvCreate.setOnClickListener(null);
        tvCreate = null;
        etName.setOnFocusChangeListener(null);
        etName = null;
        etPhone.setOnFocusChangeListener(null);
        etPhone = null;
        etEmail.setOnFocusChangeListener(null);
        etEmail = null;
        etLocation.setOnFocusChangeListener(null);
        etLocation = null;
        etWebsite.setOnFocusChangeListener(null);
        etWebsite = null;

        // The base class's bindings are released last.
        super.unbind();
    }
}
