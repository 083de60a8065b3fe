/*
 * Wires CreateCalendarActivity's views to its handlers with ButterKnife's internal helpers. It
 * assigns the activity's tvLocation field, sends clicks on the create button and the two date rows
 * to create, chooseDate and chooseEndDate, and sends focus changes on six fields to changeFocable.
 * Each wired view is kept in a field of its own so that unbind can remove its listener and drop
 * the reference. Binding happens in the constructor, and unbind may run only once.
 */
package com.galtevik.scanner.generator.mycodes.create_items;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.BaseActivity_ViewBinding;
import com.galtevik.scanner.generator.R;

public class CreateCalendarActivity_ViewBinding  extends BaseActivity_ViewBinding {
    /**
     * Non-null while bound; unbind sets it to null, and that null is how a second unbind is
     * detected.
     */
    private CreateCalendarActivity target;

    private View etLocation;

    private View tvCreate;

    private View liStartDate;

    private View liEndDate;

    private View etName;

    private View etWebsite;

    private View tvStartDate;

    private View tvEndDate;

    private View etMsg;

    public CreateCalendarActivity_ViewBinding(CreateCalendarActivity target) {
        // Uses the window's decor view as the search root, so every lookup covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public CreateCalendarActivity_ViewBinding(final CreateCalendarActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent; the message names both the field and the
        // method that need et_location.
        view = Utils.findRequiredView(source, R.id.et_location, "field 'tvLocation' and method " +
                "'changeFocable'");
        // castView checks that the view is an EditText before it is stored in the activity.
        target.tvLocation = Utils.castView(view, R.id.et_location, "field 'tvLocation'", EditText.class);
        etLocation = view;
        // p1, the gained-or-lost flag, is dropped, so changeFocable runs on every focus change of
        // this field.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.changeFocable(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create, "method 'create'");
        tvCreate = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a double tap does not start create twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.create();
            }
        });
        view = Utils.findRequiredView(source, R.id.li_start_date, "method 'chooseDate'");
        liStartDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // chooseDate receives the clicked row view as its argument.
                target.chooseDate(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.li_end_date, "method 'chooseEndDate'");
        liEndDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // chooseEndDate takes no argument, so the clicked view is discarded.
                target.chooseEndDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_name, "method 'changeFocable'");
        etName = view;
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
        view = Utils.findRequiredView(source, R.id.tv_start_date, "method 'changeFocable'");
        tvStartDate = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.changeFocable(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "method 'changeFocable'");
        tvEndDate = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.changeFocable(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_msg, "method 'changeFocable'");
        etMsg = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.changeFocable(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateCalendarActivity target = this.target;
        // A null target means unbind already ran; calling it again throws instead of detaching
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's reference to the bound EditText along with the listeners below.
        target.tvLocation = null;

        etLocation.setOnFocusChangeListener(null);
        etLocation = null;
        tvCreate.setOnClickListener(null);
        tvCreate = null;
        liStartDate.setOnClickListener(null);
        liStartDate = null;
        liEndDate.setOnClickListener(null);
        liEndDate = null;
        etName.setOnFocusChangeListener(null);
        etName = null;
        etWebsite.setOnFocusChangeListener(null);
        etWebsite = null;
        tvStartDate.setOnFocusChangeListener(null);
        tvStartDate = null;
        tvEndDate.setOnFocusChangeListener(null);
        tvEndDate = null;
        etMsg.setOnFocusChangeListener(null);
        etMsg = null;

        // The base class's bindings are released only after this class has cleared its own.
        super.unbind();
    }
}
