/*
 * Binds BaseActivity's optional back arrow: the listener is attached only if iv_back is found in
 * the given view tree, and unbind detaches it.
 */
package com.galtevik.scanner.generator;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    private View ivBack;

    public BaseActivity_ViewBinding(BaseActivity target) {
        // Without an explicit root, the whole window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public BaseActivity_ViewBinding(final BaseActivity target, View source) {
        this.target = target;

        View view;
        view = source.findViewById(R.id.iv_back);
        if (view != null) {
            ivBack = view;
            // The debouncing listener ignores a click that arrives right after another.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.back();
                }
            });
        }
    }

    @Override
    public void unbind() {
        BaseActivity target = this.target;
        // A second unbind throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        if (ivBack != null) {
            ivBack.setOnClickListener(null);
            ivBack = null;
        }
    }
}
