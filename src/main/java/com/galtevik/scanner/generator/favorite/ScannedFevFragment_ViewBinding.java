/*
 * Connects ScannedFevFragment to its layout: the constructor looks up the list, the refresh layout
 * and the empty view by id in the inflated view and stores them in the fragment's fields, and
 * unbind clears those fields again.
 */
package com.galtevik.scanner.generator.favorite;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.R;

public class ScannedFevFragment_ViewBinding implements Unbinder {
  private ScannedFevFragment target;

  public ScannedFevFragment_ViewBinding(ScannedFevFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when no view has that id or it has another type, naming the
    // field in the message.
    target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.rec_history, "field 'historyRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.li_empty, "field 'emptyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScannedFevFragment target = this.target;
    // A second unbind call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyRecycler = null;
    target.refreshLayout = null;
    target.emptyLayout = null;
  }
}
