/*
 * Connects PrivacyPolicyActivity's three text views to its click handlers. The constructor looks
 * each view up in the window's decor view and keeps it in a field. It then attaches a debouncing
 * listener that calls shoPrivacyPolicy, termsOfUse or accepteTermsService. unbind later detaches
 * those listeners.
 */
package com.galtevik.scanner.generator.agrements;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.BaseActivity_ViewBinding;
import com.galtevik.scanner.generator.R;

public class PrivacyPolicyActivity_ViewBinding extends BaseActivity_ViewBinding {
    private PrivacyPolicyActivity target;
    private View tvPrivacyPolicy;
    private View tvTermsUse;
    private View tvAccpet;

    public PrivacyPolicyActivity_ViewBinding(PrivacyPolicyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PrivacyPolicyActivity_ViewBinding(final PrivacyPolicyActivity target, View source) {
        super(target, source);
        this.target = target;
        View view;
        // findRequiredView throws if the id is absent from the layout, naming the bound method in
        // its message.
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'shoPrivacyPolicy'");
        tvPrivacyPolicy = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a fast double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shoPrivacyPolicy();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_terms_use, "method 'termsOfUse'");
        tvTermsUse = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.termsOfUse();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_accpet, "method 'accepteTermsService'");
        tvAccpet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.accepteTermsService();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws. Clearing target and every listener releases the activity, and
        // then the base binding unbinds its own views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        tvPrivacyPolicy.setOnClickListener(null);
        tvPrivacyPolicy = null;
        tvTermsUse.setOnClickListener(null);
        tvTermsUse = null;
        tvAccpet.setOnClickListener(null);
        tvAccpet = null;
        super.unbind();
    }
}
