/*
 * Binds a CreateWifiActivity to its layout. It fills the activity's ssidLayout and passwordLayou
 * fields and routes clicks on the three type views to setType with the tapped view. Clicks on the
 * create view go to create, and focus changes on both text fields go to changeFocable. Each view
 * that gets a listener is kept in a field so unbind can detach it; unbind also nulls the
 * activity's two layout fields before handing over to the base binding.
 */
package com.galtevik.scanner.generator.mycodes.create_items;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.BaseActivity_ViewBinding;
import com.galtevik.scanner.generator.R;

public class CreateWifiActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CreateWifiActivity target;

  private View tvWpa;

  private View tvWep;

  private View tvNone;

  private View tvCreate;

  private View etSsid;

  private View etPassword;

  public CreateWifiActivity_ViewBinding(CreateWifiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CreateWifiActivity_ViewBinding(final CreateWifiActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a LinearLayout, so a
    // bad layout fails here rather than later in the activity.
    target.ssidLayout = Utils.findRequiredViewAsType(source, R.id.li_ssid, "field 'ssidLayout'", LinearLayout.class);
    target.passwordLayou = Utils.findRequiredViewAsType(source, R.id.li_password, "field 'passwordLayou'", LinearLayout.class);
    // All three type views share one handler; setType tells them apart by the id of the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.tv_wpa, "method 'setType'");
    tvWpa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wep, "method 'setType'");
    tvWep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_none, "method 'setType'");
    tvNone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setType(p0);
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
    view = Utils.findRequiredView(source, R.id.et_ssid, "method 'changeFocable'");
    etSsid = view;
    // The gain/loss flag is dropped, so changeFocable runs both when a field gains focus and when
    // it loses it.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.changeFocable(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_password, "method 'changeFocable'");
    etPassword = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.changeFocable(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CreateWifiActivity target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ssidLayout = null;
    target.passwordLayou = null;

    tvWpa.setOnClickListener(null);
    tvWpa = null;
    tvWep.setOnClickListener(null);
    tvWep = null;
    tvNone.setOnClickListener(null);
    tvNone = null;
    tvCreate.setOnClickListener(null);
    tvCreate = null;
    etSsid.setOnFocusChangeListener(null);
    etSsid = null;
    etPassword.setOnFocusChangeListener(null);
    etPassword = null;

    // Base bindings are released last, after this class has cleared its own.
    super.unbind();
  }
}
