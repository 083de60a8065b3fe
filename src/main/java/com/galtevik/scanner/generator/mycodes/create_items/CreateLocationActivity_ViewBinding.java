/*
 * Connects the location screen's views to the activity. The constructor assigns the location text
 * view straight into the activity's field and attaches debounced click listeners that forward the
 * row and button taps to the activity's methods. unbind nulls that field, removes the listeners,
 * and drops the view references. The one-argument constructor binds against the activity window's
 * decor view.
 */
package com.galtevik.scanner.generator.mycodes.create_items;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.BaseActivity_ViewBinding;
import com.galtevik.scanner.generator.R;

public class CreateLocationActivity_ViewBinding extends BaseActivity_ViewBinding {

    private CreateLocationActivity target;

    private View liLocation;

    private View tvCreate;

    public CreateLocationActivity_ViewBinding(CreateLocationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CreateLocationActivity_ViewBinding(final CreateLocationActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // Fails if et_location is absent or is not a TextView. The reference is stored on the
        // activity itself, not kept in this binding.
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'tvLocation'", TextView.class);
        view = Utils.findRequiredView(source, R.id.li_location, "method 'setLocation'");
        liLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed through, so setLocation marks exactly the row that was
                // clicked.
                target.setLocation(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create, "method 'create'");
        tvCreate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.create();
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local so the activity's field can still be cleared after this.target
        // is nulled.
        CreateLocationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the view reference held by the activity, because the binding stored it there.
        target.tvLocation = null;

        liLocation.setOnClickListener(null);
        liLocation = null;
        tvCreate.setOnClickListener(null);
        tvCreate = null;

        // The base class bindings are released after this screen's own views.
        super.unbind();
    }
}
