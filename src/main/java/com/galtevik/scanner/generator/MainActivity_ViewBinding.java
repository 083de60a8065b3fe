/*
 * Connects five MainActivity item views to its setSelection method, after the base binding has
 * handled the back arrow, and undoes both in unbind.
 */
package com.galtevik.scanner.generator;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Kept apart from the base class's private target so this class can tell whether it was
     * already unbound.
     */
    private MainActivity target;

    private View liHistory;

    private View liMyCode;

    private View liFavorite;

    private View liSetting;

    private View liScan;

    public MainActivity_ViewBinding(MainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        // The base constructor runs first and binds the optional iv_back view from the same root.
        super(target, source);

        this.target = target;

        View view;
        // Unlike iv_back in the base binding, each of these five views is required:
        // findRequiredView throws if one is missing, naming setSelection in the message.
        view = Utils.findRequiredView(source, R.id.li_history, "method 'setSelection'");
        liHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every item passes its own clicked view, which is the only thing that tells the
                // five calls apart.
                target.setSelection(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.li_my_code, "method 'setSelection'");
        liMyCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSelection(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.li_favorite, "method 'setSelection'");
        liFavorite = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSelection(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.li_setting, "method 'setSelection'");
        liSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSelection(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.li_scan, "method 'setSelection'");
        liScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setSelection(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // No null checks are needed here, because the constructor would have thrown if any of
        // these views were absent.
        liHistory.setOnClickListener(null);
        liHistory = null;
        liMyCode.setOnClickListener(null);
        liMyCode = null;
        liFavorite.setOnClickListener(null);
        liFavorite = null;
        liSetting.setOnClickListener(null);
        liSetting = null;
        liScan.setOnClickListener(null);
        liScan = null;

        // Runs last so the base binding also releases the back arrow and its own target.
        super.unbind();
    }
}
