/*
 * Shows the favorite scan history records stored in Realm as a list, highest id first, and answers
 * the item actions, search and filter callbacks. Every query runs on the fragment's own Realm
 * instance, which is opened in onCreateView and closed in onDestroyView, so queries are valid only
 * between those two calls. Toggling a favorite and deleting run as asynchronous Realm transactions
 * that reload the list through getData when they succeed.
 */
package com.galtevik.scanner.generator.favorite;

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

import butterknife.BindView;

import com.galtevik.scanner.generator.BaseFragment;
import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.dialog.CustomeWebView;
import com.galtevik.scanner.generator.dialog.DeleteDialog;
import com.galtevik.scanner.generator.dialog.FevAlertDialog;
import com.galtevik.scanner.generator.favorite.adapter.FavoriteItemAdapter;
import com.galtevik.scanner.generator.firebaseAnalitics.AnaliticsAddEvent;
import com.galtevik.scanner.generator.interfaces.IRecyclerItemClickListener;
import com.galtevik.scanner.generator.interfaces.MyFilter;
import com.galtevik.scanner.generator.interfaces.MySearch;
import com.galtevik.scanner.generator.models.ScanHistoryRes;
import com.galtevik.scanner.generator.scaner.ScanDetailActivity;
import com.galtevik.scanner.generator.utils.Helper;
import com.galtevik.scanner.generator.utils.ProgressHelper;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class ScannedFevFragment extends BaseFragment implements IRecyclerItemClickListener, MySearch, MyFilter {
    @BindView(R.id.rec_history)
    RecyclerView historyRecycler;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.li_empty)
    LinearLayout emptyLayout;
    Realm realm;
    FavoriteItemAdapter adapter;
    /**
     * Id of the record whose star was last tapped, kept as text; writeDataBase parses it with
     * Integer.parseInt, so it must hold a number by the time that runs.
     */
    String id;
    /**
     * Position of that last tapped row, set together with id.
     */
    int pos = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scanned_fev, container, false);
        bindView(view);
        // Must be opened before the refresh listener or getData can query.
        realm = Realm.getDefaultInstance();
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is cleared and the list emptied, then getData reloads; getData turns
                // the spinner on and off again within the same synchronous call.
                refreshLayout.setRefreshing(false);
                adapter.clear();
                getData();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter has to exist before getData, which pushes results into it.
        setRecyclerView();
        AnaliticsAddEvent.newInstance(getContext()).addEvent("Scanned Favorite list", "Scanned Favorite list");
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-queries on every resume, so changes saved while the fragment was paused appear; on
        // first display getData therefore runs from both onViewCreated and here.
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the instance opened in onCreateView; a query after this would act on a closed
        // Realm.
        realm.close();
    }

    private void setRecyclerView() {
        adapter = new FavoriteItemAdapter(this);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
        historyRecycler.setLayoutManager(layoutManager);
        historyRecycler.setAdapter(adapter);
    }

    private void getData() {
        // Runs synchronously on the main thread; only favorite records are kept, sorted by id
        // descending, e.g. ids 3, 9, 5 show as 9, 5, 3. The empty layout is visible only when
        // nothing matches.
        refreshLayout.setRefreshing(true);
        RealmResults<ScanHistoryRes> lists = realm.where(ScanHistoryRes.class)
                .equalTo("isFavorite", true)
                .findAll()
                .sort("id", Sort.DESCENDING);
        adapter.addAllList(lists);
        refreshLayout.setRefreshing(false);
        if (lists.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void itemClickListener(int pos, Object data, String action, String type) {

        // An action matching none of the six strings does nothing; data is turned into text with
        // toString, so it must not be null.
        if (action.equals("fev")) {
            // Kept for writeDataBase, which reads id when the toggle transaction runs.
            id = data.toString();
            this.pos = pos;
            FevAlertDialog dialog = FevAlertDialog.newInstance();
            dialog.show(getChildFragmentManager(), "dialog");
        } else if (action.equals("details")) {
            // CLEAR_TOP reuses a detail activity already in the task, closing the ones above it,
            // instead of stacking another.
            startActivity(new Intent(getContext(), ScanDetailActivity.class)
                    .putExtra("type", type)
                    .putExtra("result", data.toString())
                    .putExtra("page_type", "2")
                    .putExtra("id", adapter.getSelectedId(pos))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));

        } else if (action.equals("delete")) {
            DeleteDialog dialog = DeleteDialog.newInstance(data.toString(), pos);
            dialog.show(getChildFragmentManager(), "delete_dialog");
        } else if (action.equals("share")) {
            share(data.toString());
        } else if (action.equals("copy")) {
            copy(data.toString());
        } else if (action.equals("web")) {
            // Text containing either of the two fixed URL prefixes opens in the in-app web dialog;
            // any other text goes to an external browser.
            if (data.toString().contains("https://books.google.co.in/books?vid=isbn")||data.toString().contains("https://www.google.com/search?q=")) {

                CustomeWebView dialog = CustomeWebView.newInstance(data.toString());
                dialog.show(getChildFragmentManager(), "dialog");
            } else {
                openBrowser(data.toString());
            }
        }
    }

    void copy(String text) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
        showToast(getString(R.string.copyed));
    }

    void openBrowser(String url) {
        // Only null is rejected; any other string is parsed into a Uri and handed to
        // startActivity.
        if (url != null) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        } else {
            showToast(getString(R.string.sorry_url_not_there));
        }
    }

    void share(String data) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, data);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    public void writeDataBase() {
        // executeTransactionAsync needs a Realm on a looper thread; this local instance is the one
        // the success and error callbacks close, while execute receives its own background
        // instance as its parameter.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(
                new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // A non-numeric id or a missing record throws inside execute, which
                        // cancels the transaction and reports the exception to onError.
                        ScanHistoryRes historyRes = realm.where(ScanHistoryRes.class).equalTo("id", Integer.parseInt(id)).findFirst();
                        historyRes.setFavorite(!historyRes.isFavorite());
                        realm.insertOrUpdate(historyRes);
                    }
                },
                new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        // Runs back on the calling thread, so getData can use the fragment's main
                        // Realm; a record no longer flagged favorite drops out of the reloaded
                        // list.
                        getData();
                        realm.close();
                    }
                },
                new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        realm.close();
                        ProgressHelper.dismiss();
                        showToast(getString(R.string.oops_something_wrong));
                        Log.e("error", error.toString());
                    }
                }
        );
    }

    public void deleteData(String id, int pos) {
        // Same pattern as writeDataBase, but the id arrives as an argument instead of from the
        // field.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(
                new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        // Removes every record with that id; with no match the transaction commits
                        // without change.
                        realm.where(ScanHistoryRes.class).equalTo("id", Integer.parseInt(id)).findAll().deleteAllFromRealm();
                    }
                },
                new Realm.Transaction.OnSuccess() {
                    @Override
                    public void onSuccess() {
                        getData();
                        realm.close();
                    }
                },
                new Realm.Transaction.OnError() {
                    @Override
                    public void onError(Throwable error) {
                        realm.close();
                        ProgressHelper.dismiss();
                        showToast(getString(R.string.oops_something_wrong));
                        Log.e("error", error.toString());
                    }
                }
        );
    }

    private void performSearch(String data) {
        // The query text is lowercased before the contains match on the search field, e.g. typing
        // ABC looks for abc. Unlike getData, this leaves the empty layout and spinner untouched
        // and only shows a toast when nothing matches.
        RealmResults<ScanHistoryRes> lists = realm.where(ScanHistoryRes.class).equalTo("isFavorite", true)
                .contains("search", data.toLowerCase())
                .equalTo("isFavorite", true)
                .findAllSorted("id", Sort.DESCENDING);
        adapter.addAllList(lists);
        if (lists.isEmpty()) {
            showToast(getString(R.string.no_record_found));
        }
    }

    public void performFilter(String data) {
        // Keeps favorites whose type equals data exactly.
        RealmResults<ScanHistoryRes> lists = realm.where(ScanHistoryRes.class).equalTo("isFavorite", true)
                .equalTo("type", data)
                .equalTo("isFavorite", true)
                .findAllSorted("id", Sort.DESCENDING);
        adapter.addAllList(lists);
        if (lists.isEmpty()) {
            showToast(getString(R.string.no_record_found));
        }
    }

    /**
     * Keeps favorites created from the first instant of data's day on.
     */
    public void performFilterByDate(String data) {
        // The lower bound is built by Helper and the comparison is inclusive, so a record created
        // exactly at that instant is kept.
        RealmResults<ScanHistoryRes> lists = realm.where(ScanHistoryRes.class)
                .equalTo("isFavorite", true)
                .greaterThanOrEqualTo("createdAt", Helper.covertCrearteStringTodateToday(data))
                .equalTo("isFavorite", true)
                .findAllSorted("id", Sort.DESCENDING);
        adapter.addAllList(lists);
        if (lists.isEmpty()) {
            showToast(getString(R.string.no_record_found));
        }
    }

    public void performFilterBysDateToEDate(String sdate, String eDate) {
        // Both bounds are built by Helper and between is inclusive at each end; onFilterApply
        // passes both dates already run through convertByCreatedDate.
        RealmResults<ScanHistoryRes> lists = realm.where(ScanHistoryRes.class)
                .equalTo("isFavorite", true)
                .between("createdAt", Helper.covertStringTodate(sdate), Helper.covertStringTodate(eDate))
                .equalTo("isFavorite", true)
                .findAllSorted("id", Sort.DESCENDING);
        adapter.addAllList(lists);
        if (lists.isEmpty()) {
            showToast(getString(R.string.no_record_found));
        }
    }

    /**
     * Used when only yesterday is given. It keeps favorites created from the first to the last
     * instant of data's day.
     */
    public void performFilterByTommorow(String data) {
        Log.e("ConvertedDate", Helper.convertCreateDateStringToDateTommorow(data).toString());

        // The lower bound is data passed through convertByCreatedDate and then covertStringTodate;
        // the upper bound comes from convertCreateDateStringToDateTommorow.
        RealmResults<ScanHistoryRes> lists = realm.where(ScanHistoryRes.class)
                .between("createdAt", Helper.covertStringTodate(Helper.convertByCreatedDate(data)), Helper.convertCreateDateStringToDateTommorow(data))
                .equalTo("isFavorite", true)
                .findAllSorted("id", Sort.DESCENDING);
        adapter.addAllList(lists);
        if (lists.isEmpty()) {
            showToast(getString(R.string.no_record_found));
        }
    }

    @Override
    public void onFilterApply(String data, String sdate, String eDate, String createdType) {
        // A type filter wins; otherwise filter by start date, end date, or the range between both
        if (!TextUtils.isEmpty(data)) {
            performFilter(data);
        } else if (!TextUtils.isEmpty(sdate) && TextUtils.isEmpty(eDate)) {
            performFilterByDate(sdate);
        } else if (!TextUtils.isEmpty(eDate) && TextUtils.isEmpty(sdate)) {
            performFilterByTommorow(eDate);
        } else if (!TextUtils.isEmpty(sdate) && !TextUtils.isEmpty(eDate)) {
            performFilterBysDateToEDate(Helper.convertByCreatedDate(sdate), Helper.convertByCreatedDate(eDate));
        }
    }

    @Override
    public void onResetFilter() {
        // Shows all favorites again through the same query as the first load.
        getData();
    }

    @Override
    public void onSearch(String data) {
        performSearch(data);
    }

}
