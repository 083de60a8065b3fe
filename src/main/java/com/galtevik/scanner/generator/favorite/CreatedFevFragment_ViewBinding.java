/*
 * Assigns CreatedFevFragment's three view fields from the inflated layout and clears them again on
 * unbind. findRequiredViewAsType throws when an id is missing or has the wrong view type, and the
 * message names the field.
 */
package com.galtevik.scanner.generator.favorite;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.R;

public class CreatedFevFragment_ViewBinding implements Unbinder {
  private CreatedFevFragment target;

  @UiThread
  public CreatedFevFragment_ViewBinding(CreatedFevFragment target, View source) {
    this.target = target;

    target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.rec_history, "field 'historyRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.li_empty, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatedFevFragment target = this.target;
    // Only one unbind is allowed; target is set to null first, so a second call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyRecycler = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
  }
}
