/*
 * Lists, searches, filters and edits stored scans through one Realm that is opened with the view
 * and closed with it. onViewCreated builds the adapter and loads, and onResume, pull-to-refresh,
 * reset and a finished delete all reload through getData, while search and filter go through show.
 * Row actions arrive from HistoryItemAdapter as action strings in itemClickListener. Writes run as
 * async transactions, each on a Realm instance of its own that its callbacks close.
 */
package com.galtevik.scanner.generator.history;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galtevik.scanner.generator.BaseFragment;
import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.dialog.CustomeWebView;
import com.galtevik.scanner.generator.dialog.DeleteDialog;
import com.galtevik.scanner.generator.firebaseAnalitics.AnaliticsAddEvent;
import com.galtevik.scanner.generator.history.adapter_holder.HistoryItemAdapter;
import com.galtevik.scanner.generator.interfaces.IRecyclerItemClickListener;
import com.galtevik.scanner.generator.interfaces.MyFilter;
import com.galtevik.scanner.generator.interfaces.MySearch;
import com.galtevik.scanner.generator.models.ScanHistoryRes;
import com.galtevik.scanner.generator.scaner.ScanDetailActivity;
import com.galtevik.scanner.generator.utils.Helper;
import com.galtevik.scanner.generator.utils.ProgressHelper;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * The history page's scans: every scan-history record, highest id first, on ScannedFevFragment's
 * layout. Rows act as on the scanned favourites page, except that the favourite button toggles
 * at once, as on the created codes page.
 */
public class ScanHistoryFragment extends BaseFragment implements IRecyclerItemClickListener, MySearch, MyFilter {
    RecyclerView historyRecycler;
    SwipeRefreshLayout refreshLayout;
    LinearLayout emptyLayout;
    /**
     * Its RealmResults back the adapter, so they must not be read after onDestroyView closes it.
     */
    Realm realm;
    HistoryItemAdapter adapter;

    public ScanHistoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scanned_fev, container, false);
        historyRecycler = view.findViewById(R.id.rec_history);
        refreshLayout = view.findViewById(R.id.refresh);
        emptyLayout = view.findViewById(R.id.li_empty);
        realm = Realm.getDefaultInstance();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner stops at once because the reload below is a synchronous local query.
                refreshLayout.setRefreshing(false);
                getData();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getData needs adapter, so no load may run before this line.
        adapter = new HistoryItemAdapter(this);
        historyRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        historyRecycler.setAdapter(adapter);
        AnaliticsAddEvent.newInstance(getContext()).addEvent("Scanned History", "Scanned History");
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the page comes back, so edits made on ScanDetailActivity show on
        // return; on first display this is a second load after the one in onViewCreated.
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    /**
     * Shows every record; the empty layout only when there is none.
     */
    private void getData() {
        // Results are live and sorted by id, larger first: ids 3, 7, 5 show as 7, 5, 3.
        RealmResults<ScanHistoryRes> lists = realm.where(ScanHistoryRes.class).findAllSorted("id", Sort.DESCENDING);
        adapter.addAllList(lists);
        emptyLayout.setVisibility(lists.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows what a search or filter query finds, with a toast when it finds nothing.
     */
    private void show(RealmQuery<ScanHistoryRes> query) {
        RealmResults<ScanHistoryRes> lists = query.findAllSorted("id", Sort.DESCENDING);
        adapter.addAllList(lists);
        // Unlike getData this leaves emptyLayout as it was; a query with no match empties the list
        // and shows a toast instead.
        if (lists.isEmpty()) {
            showToast(getString(R.string.no_record_found));
        }
    }

    @Override
    public void onSearch(String data) {
        // Lowercases the query the way setSearch stores the field, so matching ignores case:
        // typing "WiFi" runs contains("search", "wifi"). A null data throws before any query runs.
        show(realm.where(ScanHistoryRes.class).contains("search", data.toLowerCase()));
    }

    /**
     * The same choices, in the same order, as ScannedFevFragment.onFilterApply: a type, today
     * (sdate alone), yesterday (eDate alone), or a range.
     */
    @Override
    public void onFilterApply(String data, String sdate, String eDate, String createdType) {
        // Branches are tried in order, so a chosen type wins over any dates. With all three values
        // empty no branch runs and the list stays as it was.
        if (!TextUtils.isEmpty(data)) {
            show(realm.where(ScanHistoryRes.class).equalTo("type", data));
        } else if (!TextUtils.isEmpty(sdate) && TextUtils.isEmpty(eDate)) {
            // Today: every row whose createdAt is on or after the converted start date.
            show(realm.where(ScanHistoryRes.class).greaterThanOrEqualTo("createdAt", Helper.covertCrearteStringTodateToday(sdate)));
        } else if (!TextUtils.isEmpty(eDate) && TextUtils.isEmpty(sdate)) {
            // Yesterday: rows between the start built from eDate and the bound from
            // convertCreateDateStringToDateTommorow(eDate), with both ends included, since Realm's
            // between is inclusive.
            show(realm.where(ScanHistoryRes.class).between("createdAt", Helper.covertStringTodate(Helper.convertByCreatedDate(eDate)), Helper.convertCreateDateStringToDateTommorow(eDate)));
        } else if (!TextUtils.isEmpty(sdate) && !TextUtils.isEmpty(eDate)) {
            // Range: both dates go through the same conversion, so the end bound is the converted
            // eDate itself.
            show(realm.where(ScanHistoryRes.class).between("createdAt",
                    Helper.covertStringTodate(Helper.convertByCreatedDate(sdate)), Helper.covertStringTodate(Helper.convertByCreatedDate(eDate))));
        }
    }

    @Override
    public void onResetFilter() {
        getData();
    }

    @Override
    public void itemClickListener(int pos, Object data, String action, String type) {
        // Unknown action strings fall through and do nothing.
        if (action.equals("fev")) {
            setFev(data.toString(), pos);
        } else if (action.equals("details")) {
            // The row's id comes from the adapter by position; with CLEAR_TOP, if a
            // ScanDetailActivity is already in the task, the screens above it close.
            startActivity(new Intent(getContext(), ScanDetailActivity.class)
                    .putExtra("type", type)
                    .putExtra("result", data.toString())
                    .putExtra("page_type", "2")
                    .putExtra("id", adapter.getSelectedId(pos))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else if (action.equals("delete")) {
            // For delete, data is the record id as text; DeleteDialog hands it and pos back to
            // deleteData below.
            DeleteDialog.newInstance(data.toString(), pos).show(getChildFragmentManager(), "delete_dialog");
        } else if (action.equals("share")) {
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, data.toString());
            sendIntent.setType("text/plain");
            startActivity(sendIntent);
        } else if (action.equals("copy")) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Replaces whatever the clipboard held before.
            clipboard.setPrimaryClip(ClipData.newPlainText("label", data.toString()));
            showToast(getString(R.string.copyed));
        } else if (action.equals("web")) {
            // Book and search lookups open in the in-app web view, other links in the browser.
            if (data.toString().contains("https://books.google.co.in/books?vid=isbn") || data.toString().contains("https://www.google.com/search?q=")) {
                CustomeWebView.newInstance(data.toString()).show(getChildFragmentManager(), "dialog");
            } else {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data.toString())));
            }
        }
    }

    /**
     * Flips the record's favourite flag in a background transaction, then redraws its row.
     */
    private void setFev(String id, int pos) {
        // Each call opens its own instance and closes it in whichever callback runs, so one open
        // is matched by one close.
        final Realm writeRealm = Realm.getDefaultInstance();
        writeRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The id arrives as text and is parsed here. A non-numeric id or a missing row
                // throws inside the transaction, and Realm reports that through the error
                // callback.
                ScanHistoryRes historyRes = realm.where(ScanHistoryRes.class).equalTo("id", Integer.parseInt(id)).findFirst();
                historyRes.setFavorite(!historyRes.isFavorite());
                realm.insertOrUpdate(historyRes);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                writeRealm.close();
                // The list's results are live, so redrawing the row at pos picks up the new flag.
                adapter.notifyItemChanged(pos);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                writeRealm.close();
                ProgressHelper.dismiss();
                showToast(getString(R.string.oops_something_wrong));
                Log.e("error", error.toString());
            }
        });
    }

    /**
     * DeleteDialog's confirm: removes the record, then reloads the list.
     */
    public void deleteData(String id, int pos) {
        final Realm writeRealm = Realm.getDefaultInstance();
        writeRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // findAll removes every row with this id, and a case where none match is not an
                // error.
                realm.where(ScanHistoryRes.class).equalTo("id", Integer.parseInt(id)).findAll().deleteAllFromRealm();
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // The whole list reloads rather than one row, which also shows the empty layout
                // once the last row is gone.
                getData();
                writeRealm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                writeRealm.close();
                ProgressHelper.dismiss();
                showToast(getString(R.string.oops_something_wrong));
                Log.e("error", error.toString());
            }
        });
    }
}
