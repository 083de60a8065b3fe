package com.galtevik.scanner.generator;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * This class keeps its own target field, which hides the base class field. Each class clears and
 * checks only its own.
 */
public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MainActivity target;

    private View view7f09013d;

    private View view7f090141;

    private View view7f090139;

    private View view7f09014c;

    private View view7f09014a;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        super(target, source);

        this.target = target;

        // All five menu items share setSelection, so the activity tells them apart by the clicked
        // view. Each view is required, and binding throws if one is missing.
        View view;
        view = Utils.findRequiredView(source, R.id.li_history, "method 'setSelection'");
        view7f09013d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSelection(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.li_my_code, "method 'setSelection'");
        view7f090141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSelection(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.li_favorite, "method 'setSelection'");
        view7f090139 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSelection(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.li_setting, "method 'setSelection'");
        view7f09014c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSelection(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.li_scan, "method 'setSelection'");
        view7f09014a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSelection(p0);
            }
        });
    }

    /**
     * Listeners are cleared before super.unbind, which handles the base bindings and throws if
     * they were already cleared.
     */
    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        view7f09013d.setOnClickListener(null);
        view7f09013d = null;
        view7f090141.setOnClickListener(null);
        view7f090141 = null;
        view7f090139.setOnClickListener(null);
        view7f090139 = null;
        view7f09014c.setOnClickListener(null);
        view7f09014c = null;
        view7f09014a.setOnClickListener(null);
        view7f09014a = null;

        super.unbind();
    }
}
