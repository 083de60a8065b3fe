/*
 * Shows the saved code items from the default Realm as a newest-first list and turns taps on rows
 * into dialogs, intents and Realm writes. One Realm instance is opened when the view is created
 * and closed when it is destroyed, and it serves every read query. setFev and deleteData each open
 * a separate instance for their async transaction and close it in both the success and the error
 * callback. The list is loaded through getData when the view is created, on each resume and on
 * pull-to-refresh. Search and filter callbacks push their query results straight into the same
 * adapter.
 */
package com.galtevik.scanner.generator.mycodes;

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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.galtevik.scanner.generator.BaseFragment;
import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.dialog.CustomeWebView;
import com.galtevik.scanner.generator.dialog.DeleteDialog;
import com.galtevik.scanner.generator.dialog.ShowBarQrCodeDialog;
import com.galtevik.scanner.generator.firebaseAnalitics.AnaliticsAddEvent;
import com.galtevik.scanner.generator.interfaces.IRecyclerItemClickListener;
import com.galtevik.scanner.generator.interfaces.MyFilter;
import com.galtevik.scanner.generator.interfaces.MySearch;
import com.galtevik.scanner.generator.models.ItemsRes;
import com.galtevik.scanner.generator.mycodes.adapter_holder.QRcodeItemAdapter;
import com.galtevik.scanner.generator.scaner.MyQrCodeDetailsActivity;
import com.galtevik.scanner.generator.utils.Helper;
import com.galtevik.scanner.generator.utils.ProgressHelper;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * The fragment serves as the search target, the filter target and the row-click listener, and
 * setRecyclerView builds the adapter with this fragment as its listener.
 */
public class MyCodesFragment extends BaseFragment implements MySearch, MyFilter, IRecyclerItemClickListener {


    @BindView(R.id.rec_qrt)
    RecyclerView qrRecycler;
    QRcodeItemAdapter adapter;
    /**
     * This read instance belongs to the UI thread. onCreateView opens it and onDestroyView closes
     * it, so any query after onDestroyView would run against a closed Realm.
     */
    Realm realm;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.li_empty)
    LinearLayout empatyLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_codes, container, false);
        bindView(view);
        realm = Realm.getDefaultInstance();
        // The listener uses adapter, which is only assigned in setRecyclerView from onViewCreated;
        // that runs as soon as this method returns, before any swipe can fire.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                adapter.clear();
                getData();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter has to exist before onResume, which clears it. Here it is created and a
        // first load is made, and onResume then clears and loads the list again.
        setRecyclerView();
        AnaliticsAddEvent.newInstance(getContext()).addEvent("Created History", "Created History");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing first lets getData start from an empty adapter, so results from an earlier
        // search or filter are dropped.
        adapter.clear();
        getData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        realm.close();
    }

    private void getData() {
        refreshLayout.setRefreshing(true);
        // Sorting by id descending puts the highest id first; for example, stored ids 3, 7 and 5
        // are listed as 7, 5, 3.
        RealmResults<ItemsRes> itemsResults = realm.where(ItemsRes.class).findAll().sort("id", Sort.DESCENDING);
        adapter.addAllItem(itemsResults);
        refreshLayout.setRefreshing(false);

        // Only this unfiltered load switches the empty-state layout; the search and filter methods
        // leave its visibility as it is.
        if (itemsResults.isEmpty()) {
            empatyLayout.setVisibility(View.VISIBLE);
        } else {
            empatyLayout.setVisibility(View.GONE);
        }
    }

    private void setRecyclerView() {
        adapter = new QRcodeItemAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        qrRecycler.setLayoutManager(layoutManager);
        qrRecycler.setAdapter(adapter);

        getData();
    }


    @Override
    public void onFilterApply(String typeFilter, String today, String yesterday, String type) {
        // The first matching branch wins. A non-empty typeFilter selects filtering by the type
        // argument; if only today is set, the list filters from that date on; if only yesterday is
        // set, it filters within that day; if both are set, it filters by range. When all three
        // are empty, nothing happens.
        if (!TextUtils.isEmpty(typeFilter)) {
            performFilter(type);
        } else if (!TextUtils.isEmpty(today) && TextUtils.isEmpty(yesterday)) {
            performFilterByDate(today);
        } else if (!TextUtils.isEmpty(yesterday) && TextUtils.isEmpty(today)) {
            performFilterByTommorow(yesterday);
        } else if (!TextUtils.isEmpty(today) && !TextUtils.isEmpty(yesterday)) {
            performFilterBysDateToEDate(Helper.convertByCreatedDate(today), Helper.convertByCreatedDate(yesterday));
        }
    }

    /**
     * Keeps items whose createdAt lies within s's day, both bounds inclusive.
     */
    public void performFilterByTommorow(String s) {
        Log.e("ConvertedDate", Helper.convertCreateDateStringToDateTommorow(s).toString());
        RealmResults<ItemsRes> itemsResults = realm.where(ItemsRes.class).between("createdAt", Helper.covertStringTodate(Helper.convertByCreatedDate(s)), Helper.convertCreateDateStringToDateTommorow(s)).findAllSorted("id", Sort.DESCENDING);
        adapter.addAllItem(itemsResults);
    }

    @Override
    public void onResetFilter() {
        // Resetting reloads through getData, which does not clear the adapter first.
        getData();
    }

    @Override
    public void onSearch(String query) {
        performSearch(query);
    }


    private void performSearch(String query) {
        // Realm's contains is case-sensitive by default, so the query is lowercased before it is
        // matched against the search field.
        RealmResults<ItemsRes> itemsResults = realm.where(ItemsRes.class).contains("search", query.toLowerCase()).findAllSorted("id", Sort.DESCENDING);
        adapter.addAllItem(itemsResults);
    }

    public void performFilter(String type) {
        // Keeps only rows whose type equals the argument exactly.
        RealmResults<ItemsRes> itemsResults = realm.where(ItemsRes.class).equalTo("type", type).findAllSorted("id", Sort.DESCENDING);
        adapter.addAllItem(itemsResults);
    }


    public void performFilterByDate(String s) {
        // Only a lower bound is set, so an item created on any later day also passes, not just
        // items from the given day.
        RealmResults<ItemsRes> itemsResults = realm.where(ItemsRes.class).greaterThanOrEqualTo("createdAt", Helper.covertCrearteStringTodateToday(s)).findAllSorted("id", Sort.DESCENDING);
        adapter.addAllItem(itemsResults);

    }

    public void performFilterBysDateToEDate(String startDate, String endDate) {
        // Realm's between includes both ends. onFilterApply passes both strings through
        // Helper.convertByCreatedDate before they reach this method.
        RealmResults<ItemsRes> itemsResults = realm.where(ItemsRes.class).between("createdAt", Helper.covertStringTodate(startDate), Helper.covertStringTodate(endDate)).findAllSorted("id", Sort.DESCENDING);
        adapter.addAllItem(itemsResults);
    }


    @Override
    public void itemClickListener(int pos, Object data, String action, String type) {


        // A null action would throw here. For delete, details, fev_unfev and image, data carries
        // the row id; for share and copy it carries the text; for web it carries the URL.
        if (action.equals("delete")) {
            DeleteDialog.newInstance(data.toString(), pos).show(getChildFragmentManager(), "delete_dialog");
        } else if (action.equals("details")) {
            Log.d("selected_id", "" + data.toString());
            // With CLEAR_TOP, if the details activity is already in the task, the activities above
            // it are finished rather than a second copy being stacked.
            startActivity(new Intent(getContext(), MyQrCodeDetailsActivity.class).putExtra("id", data.toString()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else if (action.equals("fev_unfev")) {
            setFev(data.toString(), pos);
        } else if (action.equals("share")) {
            share(data.toString());
        } else if (action.equals("copy")) {
            copy(data.toString());
        } else if (action.equals("web")) {
            // Book and search lookups open in the in-app web view, other links in the browser
            if (data.toString().contains("https://books.google.co.in/books?vid=isbn") || data.toString().contains("https://www.google.com/search?q=")) {
                CustomeWebView.newInstance(data.toString()).show(getChildFragmentManager(), "dialog");
            } else {
                openBrowser(data.toString());
            }

        } else if (action.equals("image")) {
            // A data value that is not numeric throws NumberFormatException before the dialog is
            // created.
            ShowBarQrCodeDialog.newInstance(Integer.parseInt(data.toString())).show(getChildFragmentManager(), "dialog");
        }

    }


    void copy(String string) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The text is stored as plain-text clip data under a fixed label, replacing the current
        // primary clip.
        ClipData clip = ClipData.newPlainText("label", string);
        clipboard.setPrimaryClip(clip);
        showToast(getString(R.string.copyed));
    }

    void openBrowser(String url) {
        // Only null is rejected; an empty string still produces a VIEW intent with an empty Uri.
        if (url != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } else {
            showToast(getString(R.string.sorry_url_not_there));
        }
    }


    void share(String link) {
        Intent myIntent = new Intent();
        myIntent.setAction(Intent.ACTION_SEND);
        myIntent.putExtra(Intent.EXTRA_TEXT, link);
        // With a plain-text type and EXTRA_TEXT, the system can offer any app that accepts shared
        // text.
        myIntent.setType("text/plain");
        startActivity(myIntent);

    }

    private void setFev(String id, int pos) {
        // Async transactions run on a background thread, so a separate instance is opened here and
        // closed in whichever callback fires.
        final Realm writeRealm = Realm.getDefaultInstance();
        writeRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                // If no row has this id, findFirst returns null and the next line throws inside
                // the transaction, which sends control to the onError callback.
                ItemsRes itemsRes = realm.where(ItemsRes.class).equalTo("id", Integer.parseInt(id)).findFirst();
                itemsRes.setFavorite(!itemsRes.isFavorite());
                // The row is already managed, so the setter alone writes the change;
                // insertOrUpdate writes the same values again by primary key.
                realm.insertOrUpdate(itemsRes);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                writeRealm.close();
                // This callback runs on the thread that started the transaction, so the row at pos
                // can be redrawn from here. pos comes from the original click.
                adapter.notifyItemChanged(pos);
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(@NonNull Throwable error) {
                writeRealm.close();
                ProgressHelper.dismiss();
                showToast(getString(R.string.oops_something_wrong));
                Log.e("error", error.toString());
            }
        });

    }

    /**
     * Deletes every row whose id matches, then reloads the list once the write has committed.
     */
    public void deleteData(String id, int position) {
        final Realm writeRealm = Realm.getDefaultInstance();
        writeRealm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(@NonNull Realm realm) {
                // Zero matching rows still counts as success: deleteAllFromRealm does nothing and
                // onSuccess still reloads.
                RealmResults<ItemsRes> results = realm.where(ItemsRes.class).equalTo("id", Integer.parseInt(id)).findAll();
                results.deleteAllFromRealm();
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // The reload runs before writeRealm is closed and uses the fragment's own realm.
                // If the last item was removed, getData shows the empty-state layout.
                getData();
                writeRealm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(@NonNull Throwable error) {
                writeRealm.close();
                ProgressHelper.dismiss();
                showToast(getString(R.string.oops_something_wrong));
                Log.e("error", error.toString());
            }
        });
    }
}
