/*
 * Binds FavoriteFragment's five view fields and attaches click listeners: setSelector for li_bar
 * and li_qr, filter for iv_filter and showHideSearch for iv_search. Each clickable view is also
 * kept in a field of its own, so unbind can detach its listener afterwards.
 * DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so one tap
 * cannot, for example, start two selector changes at once.
 */
package com.galtevik.scanner.generator.favorite;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.utils.CustomeViewPager;

public class FavoriteFragment_ViewBinding implements Unbinder {
  private FavoriteFragment target;

  private View barLayoutView;

  private View qrLayoutView;

  private View filterView;

  private View searchIconView;

  @UiThread
  public FavoriteFragment_ViewBinding(final FavoriteFragment target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.c_pager, "field 'viewPager'", CustomeViewPager.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.card_search, "field 'searchView'", CardView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // li_bar is both a bound field and a click target, so it is found once as a plain View and
    // then cast; the error message names both uses.
    view = Utils.findRequiredView(source, R.id.li_bar, "field 'barLayout' and method 'setSelector'");
    target.barLayout = Utils.castView(view, R.id.li_bar, "field 'barLayout'", LinearLayout.class);
    barLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSelector(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_qr, "field 'qrlayout' and method 'setSelector'");
    target.qrlayout = Utils.castView(view, R.id.li_qr, "field 'qrlayout'", LinearLayout.class);
    qrLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSelector(p0);
      }
    });
    // iv_filter and iv_search have no field in the fragment; only their listeners are attached,
    // and their views are kept here for unbind.
    view = Utils.findRequiredView(source, R.id.iv_filter, "method 'filter'");
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filter();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'showHideSearch'");
    searchIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHideSearch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteFragment target = this.target;
    // target is set to null before anything else, so a second unbind throws here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.searchView = null;
    target.etSearch = null;
    target.barLayout = null;
    target.qrlayout = null;

    // The listeners hold the fragment, so detaching them stops these views from referencing it
    // after unbind.
    barLayoutView.setOnClickListener(null);
    barLayoutView = null;
    qrLayoutView.setOnClickListener(null);
    qrLayoutView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    searchIconView.setOnClickListener(null);
    searchIconView = null;
  }
}
