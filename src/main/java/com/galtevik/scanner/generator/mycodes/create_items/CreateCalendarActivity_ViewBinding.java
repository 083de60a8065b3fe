package com.galtevik.scanner.generator.mycodes.create_items;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.BaseActivity_ViewBinding;
import com.galtevik.scanner.generator.R;

/**
 * Connects the calendar layout to CreateCalendarActivity: the tvLocation field, three click
 * handlers and six focus handlers. Each view is kept so that unbind can detach its listener.
 */
public class CreateCalendarActivity_ViewBinding  extends BaseActivity_ViewBinding {
    private CreateCalendarActivity target;

    private View view7f0a0085;

    private View view7f0a0095;

    private View view7f0a0097;

    private View view7f0a0096;

    private View view7f0a0081;

    private View view7f0a0082;

    private View view7f0a0080;

    private View view7f0a0084;

    private View view7f0a0098;

    public CreateCalendarActivity_ViewBinding(CreateCalendarActivity target) {
        // Uses the window's decor view as the root for every lookup, so all bound ids must be
        // inside the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    public CreateCalendarActivity_ViewBinding(final CreateCalendarActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent. The text names what the view is needed for
        // and appears in that error.
        view = Utils.findRequiredView(source, R.id.et_location, "field 'tvLocation' and method " +
                "'changeFocable'");
        // et_location serves as both the tvLocation field and a focus source, so it is looked up
        // once and used for both.
        target.tvLocation = Utils.castView(view, R.id.et_location, "field 'tvLocation'", EditText.class);
        view7f0a0085 = view;
        // The focus flag p1 is dropped, so changeFocable runs on gain and loss alike.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.changeFocable(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_create, "method 'create'");
        view7f0a0095 = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a double tap does not start create twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.create();
            }
        });
        view = Utils.findRequiredView(source, R.id.li_start_date, "method 'chooseDate'");
        view7f0a0097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked row, which chooseDate does not read.
                target.chooseDate(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.li_end_date, "method 'chooseEndDate'");
        view7f0a0096 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.chooseEndDate();
            }
        });
        view = Utils.findRequiredView(source, R.id.et_name, "method 'changeFocable'");
        view7f0a0081 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.changeFocable(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_website, "method 'changeFocable'");
        view7f0a0082 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.changeFocable(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_date, "method 'changeFocable'");
        view7f0a0080 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.changeFocable(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "method 'changeFocable'");
        view7f0a0084 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.changeFocable(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.et_msg, "method 'changeFocable'");
        view7f0a0098 = view;
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View p0, boolean p1) {
                target.changeFocable(p0);
            }
        });
    }

    /**
     * A second call throws because target is already null. The field is cleared and listeners
     * removed before the references are dropped, and the base class is unbound last.
     */
    @Override
    public void unbind() {
        CreateCalendarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLocation = null;

        view7f0a0085.setOnFocusChangeListener(null);
        view7f0a0085 = null;
        view7f0a0095.setOnClickListener(null);
        view7f0a0095 = null;
        view7f0a0097.setOnClickListener(null);
        view7f0a0097 = null;
        view7f0a0096.setOnClickListener(null);
        view7f0a0096 = null;
        view7f0a0081.setOnFocusChangeListener(null);
        view7f0a0081 = null;
        view7f0a0082.setOnFocusChangeListener(null);
        view7f0a0082 = null;
        view7f0a0080.setOnFocusChangeListener(null);
        view7f0a0080 = null;
        view7f0a0084.setOnFocusChangeListener(null);
        view7f0a0084 = null;
        view7f0a0098.setOnFocusChangeListener(null);
        view7f0a0098 = null;

        super.unbind();
    }
}
