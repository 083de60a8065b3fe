/*
 * Binds the views of MyCodesFragment by id and releases them again: the constructor fills the
 * three fields from the source view, and unbind clears them.
 */
package com.galtevik.scanner.generator.mycodes;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galtevik.scanner.generator.R;

public class MyCodesFragment_ViewBinding implements Unbinder {
  private MyCodesFragment target;

  @UiThread
  public MyCodesFragment_ViewBinding(MyCodesFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, and the
    // message names the field.
    target.qrRecycler = Utils.findRequiredViewAsType(source, R.id.rec_qrt, "field 'qrRecycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.empatyLayout = Utils.findRequiredViewAsType(source, R.id.li_empty, "field 'empatyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCodesFragment target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrRecycler = null;
    target.refreshLayout = null;
    target.empatyLayout = null;
  }
}
