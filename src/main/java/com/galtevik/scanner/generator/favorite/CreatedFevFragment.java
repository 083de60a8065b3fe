/*
 * Lists the favorited ItemsRes records from the default Realm, newest id first, and turns each
 * item action from the adapter into a dialog, an intent or a Realm transaction. The fragment's own
 * Realm opens in onCreateView and closes in onDestroyView. getData, search and every filter query
 * run on that instance, and each replaces the adapter's contents through addAllItem. Toggling a
 * favorite takes two steps: itemClickListener stores the item's id and shows FevAlertDialog, and
 * writeDataBase, reached through FavoriteFragment.setFavorite, later reads that stored id. Writes
 * run in async transactions on their own Realm instances, and the success callback reruns getData
 * so the list shows the change.
 */
package com.galtevik.scanner.generator.favorite;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.galtevik.scanner.generator.dialog.FevAlertDialog;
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

import java.util.Date;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

public class CreatedFevFragment extends BaseFragment implements IRecyclerItemClickListener, MySearch, MyFilter {

    @BindView(R.id.rec_history)
    RecyclerView historyRecycler;
    QRcodeItemAdapter adapter;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.li_empty)
    LinearLayout emptyLayout;

    int pos = 0;
    /**
     * Holds the item id chosen on a fev_unfev click until writeDataBase runs; it must parse as an
     * int there.
     */
    String id;


    /**
     * Realm instances are bound to the thread that opened them, so every query on this field runs
     * on the UI thread that opened it in onCreateView.
     */
    Realm realm;

    public CreatedFevFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_created_fev, container, false);
        bindView(root);
        // Opened here so the Realm exists before onViewCreated's getData and the refresh listener
        // use it.
        realm = Realm.getDefaultInstance();

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is turned off at once because getData sets and clears it
                // synchronously; the adapter is cleared before getData fills it again.
                refreshLayout.setRefreshing(false);
                adapter.clear();
                getData();
            }
        });
        return root;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before getData, because getData calls addAllItem on the adapter created here.
        setRecyclerView();
        getData();
        AnaliticsAddEvent.newInstance(getContext()).addEvent("Created Favorite list", "Created Favorite list");


    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads each time the page resumes, so changes made elsewhere, for example in the
        // details activity, show up; on the first display getData therefore runs twice, here and
        // in onViewCreated.
        getData();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the open in onCreateView, so each view lifetime opens and closes exactly one
        // instance on the field.
        realm.close();
    }

    private void setRecyclerView() {
        adapter = new QRcodeItemAdapter(this);
        LinearLayoutManager lm = new LinearLayoutManager(getContext());
        historyRecycler.setLayoutManager(lm);
        historyRecycler.setAdapter(adapter);

    }

    private void getData() {
        refreshLayout.setRefreshing(true);
        // Keeps only records with isFavorite true and sorts them by id descending; for example,
        // ids 3, 7 and 5 are listed as 7, 5, 3.
        RealmResults<ItemsRes> items = realm.where(ItemsRes.class).equalTo("isFavorite", true).findAll().sort("id", Sort.DESCENDING);
        adapter.addAllItem(items);
        refreshLayout.setRefreshing(false);
        // Only this method toggles the empty layout; search and the filters show a toast instead
        // and leave it as it was.
        if (items.isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void itemClickListener(int pos, Object item, String flag, String type) {
        // Each flag string selects one action, and an unrecognised flag does nothing; item's
        // toString serves as an id, text or URL depending on the flag, and a null flag throws on
        // equals.
        if (flag.equals("fev_unfev")) {
            id = item.toString();
            this.pos = pos;
            // The id and pos are stored before the dialog opens because the toggle itself happens
            // later, in writeDataBase.
            FevAlertDialog.newInstance().show(getChildFragmentManager(), "dialog");
        } else if (flag.equals("details")) {
            Log.d("selected_id", "" + item.toString());
            // With FLAG_ACTIVITY_CLEAR_TOP, if the details activity is already in the task, the
            // activities above it are cleared instead of a new copy being stacked on top.
            startActivity(new Intent(getContext(), MyQrCodeDetailsActivity.class).putExtra("id", item.toString()).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else if (flag.equals("delete")) {
            DeleteDialog.newInstance(item.toString(), pos).show(getChildFragmentManager(), "delete_dialog");
        } else if (flag.equals("share")) {
            share(item.toString());
        } else if (flag.equals("copy")) {
            copy(item.toString());
        } else if (flag.equals("web")) {
            // Text that contains either of the two fixed URL prefixes opens in the in-app web view
            // dialog; any other text goes to an external app through ACTION_VIEW.
            if (item.toString().contains("https://books.google.co.in/books?vid=isbn") || item.toString().contains("https://www.google.com/search?q=")) {
                CustomeWebView.newInstance(item.toString()).show(getChildFragmentManager(), "dialog");
            } else {
                openBrowser(item.toString());
            }

        } else if (flag.equals("image")) {
            // parseInt throws NumberFormatException when the item's text is not an integer.
            int codeId = Integer.parseInt(item.toString());
                ShowBarQrCodeDialog.newInstance(codeId).show(getChildFragmentManager(), "dialog");
        }

    }

    void copy(String text) {
        //copy the text
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // "label" is the clip's description, and text is the content that is actually copied.
        ClipData clip = ClipData.newPlainText("label", text);
        clipboard.setPrimaryClip(clip);
        showToast(getString(R.string.copyed));
    }

    void openBrowser(String url) {
        // Only null is rejected here; any other string is parsed into a Uri and handed to
        // startActivity.
        if (url != null) {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(browserIntent);
        } else {
            showToast(getString(R.string.sorry_url_not_there));
        }

    }

    void share(String text) {
        // Sends the text as EXTRA_TEXT in a plain-text ACTION_SEND intent, started directly with
        // no chooser.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);

    }

    /**
     * Flips isFavorite on the record whose id matches the stored id field. For example, a favorite
     * becomes false, so getData in onSuccess drops it from this list. If no record has that id,
     * findFirst returns null, the access in execute throws, and Realm routes the failure to
     * onError.
     */
    public void writeDataBase() {
        // This local instance shadows the field; it has to stay open until a callback runs, which
        // is why each callback closes it instead of this method.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realmT) {
                // The id is read when the transaction executes, not when writeDataBase is called,
                // so it reflects the most recent fev_unfev click.
                ItemsRes itemsRes = realmT.where(ItemsRes.class).equalTo("id", Integer.parseInt(id)).findFirst();
                itemsRes.setFavorite(!itemsRes.isFavorite());
                realmT.insertOrUpdate(itemsRes);
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                // Realm delivers this callback on the thread that started the transaction, so
                // getData can safely use the fragment's field Realm here.
                getData();
                realm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                realm.close();
                ProgressHelper.dismiss();
                showToast(getString(R.string.oops_something_wrong));
                Log.e("error", error.toString());
            }
        });
    }

    /**
     * Uses its id parameter, not the id field. findAll removes every record with that id, not only
     * the first, and getData then reloads the list on success.
     */
    public void deleteData(String id, int pos) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // The lambda parameter shadows the outer local, so the deletion runs on the
                // transaction's own instance.
                realm.where(ItemsRes.class).equalTo("id", Integer.parseInt(id)).findAll().deleteAllFromRealm();
            }
        }, new Realm.Transaction.OnSuccess() {
            @Override
            public void onSuccess() {
                getData();
                realm.close();
            }
        }, new Realm.Transaction.OnError() {
            @Override
            public void onError(Throwable error) {
                realm.close();
                ProgressHelper.dismiss();
                showToast(getString(R.string.oops_something_wrong));
                Log.e("error", error.toString());
            }
        });

    }

    @Override
    public void onSearch(String text) {
        performSearch(text);
    }

    private void performSearch(String text) {
        // Only the query text is lowercased, and Realm's contains is case-sensitive by default, so
        // a match needs the lowercase form to appear in the stored search field.
        RealmResults<ItemsRes> itemsRealm = realm.where(ItemsRes.class).equalTo("isFavorite",true).contains("search", text.toLowerCase()).equalTo("isFavorite",true).findAllSorted("id", Sort.DESCENDING);
        // An empty result still replaces the list, leaving it blank with a toast.
        adapter.addAllItem(itemsRealm);
        if (itemsRealm.isEmpty())
            showToast(getString(R.string.no_record_found));
    }

    public void performFilter(final String s) {
        // Matches the type field exactly against s, combined with isFavorite true.
        RealmResults<ItemsRes> itemsRealm = realm.where(ItemsRes.class).equalTo("type", s).equalTo("isFavorite",true).findAllSorted("id", Sort.DESCENDING);
        adapter.addAllItem(itemsRealm);
        if (itemsRealm.isEmpty())
            showToast(getString(R.string.no_record_found));
    }

    public void performFilterByDate(final String s) {
        Date today = Helper.covertCrearteStringTodateToday(s);

        // Only a lower bound: keeps favorites created from the first instant of s's day on.
        RealmResults<ItemsRes> itemsRealm = realm.where(ItemsRes.class).greaterThanOrEqualTo("createdAt",today).equalTo("isFavorite",true).findAllSorted("id", Sort.DESCENDING);
        adapter.addAllItem(itemsRealm);
        if (itemsRealm.isEmpty())
            showToast(getString(R.string.no_record_found));
    }

    public void performFilterBysDateToEDate(final String s, final String e) {
        Date sDate = Helper.covertStringTodate(s);
        Date eDate = Helper.covertStringTodate(e);

        // Realm's between includes both ends; if eDate is earlier than sDate, nothing matches.
        RealmResults<ItemsRes> itemsRealm = realm.where(ItemsRes.class).between("createdAt", sDate, eDate).equalTo("isFavorite",true).findAllSorted("id", Sort.DESCENDING);
        adapter.addAllItem(itemsRealm);
        if (itemsRealm.isEmpty())
            showToast(getString(R.string.no_record_found));
    }

    public void performFilterByTommorow(final String s) {
        Log.e("ConvertedDate", Helper.convertCreateDateStringToDateTommorow(s).toString());
        // The lower bound is convertByCreatedDate(s) parsed again by covertStringTodate, and the
        // upper bound comes from convertCreateDateStringToDateTommorow(s), which the log line
        // above also calls just for output.
        RealmResults<ItemsRes> itemsRealm = realm.where(ItemsRes.class).between("createdAt", Helper.covertStringTodate(Helper.convertByCreatedDate(s)), Helper.convertCreateDateStringToDateTommorow(s)).equalTo("isFavorite",true).findAllSorted("id", Sort.DESCENDING);
        adapter.addAllItem(itemsRealm);
        if (itemsRealm.isEmpty())
            showToast(getString(R.string.no_record_found));
    }
    /**
     * The first matching case wins. A non-empty typeFilter filters by type alone, even when dates
     * are set. today alone gives a lower bound. yesterday alone keeps that day, first to last instant.
     * Both give a range from today to yesterday. When all are empty, nothing changes.
     */
    @Override
    public void onFilterApply(String typeFilter, String today, String yesterday, String type) {
        if (!TextUtils.isEmpty(typeFilter)) {
            // typeFilter only decides that this branch runs; the value matched against the type
            // field is the fourth argument, type.
            performFilter(type);
        } else if (!TextUtils.isEmpty(today) && TextUtils.isEmpty(yesterday)) {
            performFilterByDate(today);
        } else if (!TextUtils.isEmpty(yesterday) && TextUtils.isEmpty(today)) {
            performFilterByTommorow(yesterday);
        } else if (!TextUtils.isEmpty(today) && !TextUtils.isEmpty(yesterday)) {
            // If today's date is later than yesterday's, the between query has an empty range and
            // shows the no-record toast.
            String startDate = Helper.convertByCreatedDate(today);
            String endDate = Helper.convertByCreatedDate(yesterday);
            performFilterBysDateToEDate(startDate, endDate);
        }
    }

    @Override
    public void onResetFilter() {
        // Reloads the full favorites list; unlike the filters, this path also updates the empty
        // layout.
        getData();
    }
}
