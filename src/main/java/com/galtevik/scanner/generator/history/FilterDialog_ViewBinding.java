/*
 * Wires FilterDialog's layout into its fields and click handlers. The constructor looks up each
 * required view by id, assigns the fragment's seven view fields, and attaches a
 * DebouncingOnClickListener to seven clickable views. Four of them route to setBtn; the others go
 * to closeDialog, reset and done. The clickable views are kept here so unbind can detach their
 * listeners. unbind also nulls the fragment's view fields and works once; a second call throws
 * IllegalStateException.
 */
package com.galtevik.scanner.generator.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.R;

public class FilterDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private FilterDialog target;

  /**
   * The clickable views are kept only so unbind can remove their listeners. iv_close, iv_reset and
   * tv_done have no field in the fragment, so only this class holds them.
   */
  private View tvToday;

  private View tvYesterday;

  private View liStartDate;

  private View liEndDate;

  private View ivClose;

  private View ivReset;

  private View tvDone;

  @UiThread
  public FilterDialog_ViewBinding(final FilterDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rec_result, "field 'recyclerView'", RecyclerView.class);
    // One lookup serves both the today field and its click handler, and castView checks the type
    // before assigning.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'today' and method 'setBtn'");
    target.today = Utils.castView(view, R.id.tv_today, "field 'today'", TextView.class);
    tvToday = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not reach
    // setBtn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'yesterday' and method 'setBtn'");
    target.yesterday = Utils.castView(view, R.id.tv_yesterday, "field 'yesterday'", TextView.class);
    tvYesterday = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_start_date, "field 'startDate' and method 'setBtn'");
    target.startDate = Utils.castView(view, R.id.li_start_date, "field 'startDate'", LinearLayout.class);
    liStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.li_end_date, "field 'endDate' and method 'setBtn'");
    target.endDate = Utils.castView(view, R.id.li_end_date, "field 'endDate'", LinearLayout.class);
    liEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBtn(p0);
      }
    });
    // The two date texts are bound as fields only, with no click handler.
    target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeDialog'");
    ivClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reset, "method 'reset'");
    ivReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reset();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_done, "method 'done'");
    tvDone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterDialog target = this.target;
    // The null check together with clearing this.target makes unbind work only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so it keeps no views after unbinding.
    target.recyclerView = null;
    target.today = null;
    target.yesterday = null;
    target.startDate = null;
    target.endDate = null;
    target.tvStartDate = null;
    target.tvEndDate = null;

    // Removing the listeners stops these views from calling back into the fragment.
    tvToday.setOnClickListener(null);
    tvToday = null;
    tvYesterday.setOnClickListener(null);
    tvYesterday = null;
    liStartDate.setOnClickListener(null);
    liStartDate = null;
    liEndDate.setOnClickListener(null);
    liEndDate = null;
    ivClose.setOnClickListener(null);
    ivClose = null;
    ivReset.setOnClickListener(null);
    ivReset = null;
    tvDone.setOnClickListener(null);
    tvDone = null;
  }
}
