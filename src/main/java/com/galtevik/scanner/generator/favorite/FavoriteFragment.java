/*
 * Hosts a pager with ScannedFevFragment at index 0 and CreatedFevFragment at index 1, and forwards
 * search, filter, reset and favorite-toggle calls to whichever page is current. The QR and bar
 * selectors set both the pager index and pageType, "1" or "2". pageType decides which of two sets
 * of remembered filter fields the filter dialog reopens with, and which set is updated or cleared.
 * Filters arrive through onFilterApply; search starts from the IME search action on etSearch.
 */
package com.galtevik.scanner.generator.favorite;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.galtevik.scanner.generator.BaseFragment;
import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.history.FilterDialog;
import com.galtevik.scanner.generator.interfaces.MyFilter;
import com.galtevik.scanner.generator.interfaces.MySearch;
import com.galtevik.scanner.generator.utils.CustomeViewPager;
import com.galtevik.scanner.generator.utils.MyPagerAdapter;

import io.realm.Realm;

public class FavoriteFragment extends BaseFragment implements MyFilter {
    @BindView(R.id.c_pager)
    protected CustomeViewPager viewPager;

    @BindView(R.id.card_search)
    CardView searchView;
    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.li_bar)
    LinearLayout barLayout;
    @BindView(R.id.li_qr)
    LinearLayout qrlayout;

    String id;

    Realm realm;
    protected MyPagerAdapter pagerAdapter;
    int pos = 0;
    /**
     * type through endDate remember page 1's last filter; createdType and the fields prefixed with
     * second remember page 2's; secondToday starts as null rather than empty until a filter or
     * reset assigns it.
     */
    String type = "";
    String startDate = "";
    String secondStartDate = "";
    String endDate = "";
    String secondEndDate = "";
    String today = "";
    String yesterday = "";
    String secondToday;
    String secondYesterday = "";
    /**
     * "1" matches the QR selector, which onCreateView selects at startup.
     */
    String pageType = "1";
    String createdType = "";


    public FavoriteFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_favorite, container, false);
        bindView(root);
        // Must come before setSelector below, which calls setCurrentItem on the pager built here.
        setViewPager();
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // search pressed
                if (!TextUtils.isEmpty(etSearch.getText())) {
                    // Empty text is not sent on, but the keyboard is still hidden and the action
                    // consumed; other IME actions return false and keep their default handling.
                    performSearch(etSearch.getText().toString());
                }

                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
                handled = true;
            }
            return handled;
        });
        // Starts on the QR selector, which means page 0 and pageType "1".
        setSelector(root.findViewById(R.id.li_qr));

        return root;
    }

    private void performSearch(String text) {
        Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        // Only a current page that implements MySearch receives the text.
        if (fragment instanceof MySearch) {
            ((MySearch) fragment).onSearch(text);
        }
    }

    protected void setViewPager() {
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragments(new ScannedFevFragment());
        pagerAdapter.addFragments(new CreatedFevFragment());
        viewPager.setAdapter(pagerAdapter);


    }


    @OnClick(R.id.iv_filter)
    void filter() {
        // Finding the tag means a filter dialog is already showing, so a second one is not stacked
        // on top.
        if (getChildFragmentManager().findFragmentByTag("filter_dialog") == null) {
            // Page 2 reopens the dialog with its own remembered set; any other pageType uses page
            // 1's set, with the arguments in the same order.
            if (pageType.equals("2")){
                FilterDialog.newInstance(pageType,createdType,secondToday,secondYesterday,secondStartDate,secondEndDate).show(getChildFragmentManager(), "filter_dialog");
            }else {
                FilterDialog.newInstance(pageType,type, today, yesterday, startDate, endDate).show(getChildFragmentManager(), "filter_dialog");
            }



        }
    }

    @OnClick(R.id.iv_search)
    void showHideSearch(View v) {

        if (v.isSelected()) {
            v.setSelected(false);
            searchView.setVisibility(View.GONE);
            // Closing the search bar clears the text and searches again with an empty string so
            // the page drops the text filter; if the field is already empty, nothing is sent.
            if (!TextUtils.isEmpty(etSearch.getText())) {
                etSearch.getText().clear();
                performSearch("");
            }
        } else {
            searchView.setVisibility(View.VISIBLE);
            v.setSelected(true);
        }

    }


    @OnClick({R.id.li_bar, R.id.li_qr})
    void setSelector(View view) {
        barLayout.setSelected(false);
        qrlayout.setSelected(false);

        view.setSelected(true);
        // Elevation exists from API 21 on; the chosen selector is raised to 10 and the other drops
        // to 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            barLayout.setElevation(0);
            qrlayout.setElevation(0);
            view.setElevation(10);
        }

        // The QR selector maps to pager index 0 with pageType "1"; any other view, here li_bar,
        // maps to index 1 with pageType "2".
        if (view.getId() == R.id.li_qr) {
            viewPager.setCurrentItem(0);
            pageType = "1";
        } else {
            viewPager.setCurrentItem(1);
            pageType = "2";
        }

    }


    @Override
    public void onFilterApply(String typeFilter, String toDate, String fromdate, String createdTypeFilter) {
        // The current page applies the filter first; the lines below only record the values for
        // the next time the dialog opens.
        Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        if (fragment instanceof MySearch)
            ((MyFilter) fragment).onFilterApply(typeFilter,toDate,fromdate,createdTypeFilter);


        // Records what was applied into the current page's set, using the same precedence as the
        // page's own onFilterApply. The page's earlier choice is dropped first, so the dialog
        // reopens with the last one alone.
        if (this.pageType.equals("2")) {
            createdType = secondToday = secondYesterday = secondStartDate = secondEndDate = "";
        } else {
            this.type = today = yesterday = startDate = endDate = "";
        }
        if (!TextUtils.isEmpty(typeFilter)) {
            if (this.pageType.equals("2")){
                // On page 2 the stored type is createdTypeFilter, on page 1 it is typeFilter,
                // matching the value each page's dialog is reopened with.
                createdType=createdTypeFilter;
            }else {
                this.type = typeFilter;
            }

        } else if (!TextUtils.isEmpty(toDate) && TextUtils.isEmpty(fromdate)) {
            if (this.pageType.equals("2")) {
                this.secondToday=toDate;
            }else {
                today = toDate;
            }

        } else if (!TextUtils.isEmpty(fromdate) && TextUtils.isEmpty(toDate)) {
            if (this.pageType.equals("2")) {
                this.secondYesterday=fromdate;
                secondToday="";
            }else {
                yesterday = fromdate;
                today="";
            }
        } else if (!TextUtils.isEmpty(toDate) && !TextUtils.isEmpty(fromdate)) {
            // With both dates set, toDate is stored as the start and fromdate as the end, the same
            // order the page uses for its between query.
            if (this.pageType.equals("2")) {
                 this.secondStartDate=toDate;
                 this.secondEndDate=fromdate;
            }else {
                startDate = toDate;
                endDate = fromdate;
            }

        }


    }

    /**
     * Delegates the toggle to the current page; CreatedFevFragment's version flips the id it
     * stored on its last fev_unfev click.
     */
    public void setFavorite() {
        Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        if (fragment instanceof CreatedFevFragment) {
            ((CreatedFevFragment) fragment).writeDataBase();
        } else if (fragment instanceof ScannedFevFragment) {
            ((ScannedFevFragment) fragment).writeDataBase();
        }

    }

    @Override
    public void onResetFilter() {

        // Clears only the current page's remembered set, so the other page keeps its last filter
        // for the next time the dialog opens.
        if (pageType.equals("2")) {
            createdType = "";
             secondEndDate = "";
             secondStartDate = "";
             secondYesterday = "";
             secondToday = "";
        }else {
             type = "";
             today = "";
             yesterday = "";
             startDate = "";
             endDate = "";
        }


        Fragment fragment = pagerAdapter.getItem(viewPager.getCurrentItem());
        if (fragment instanceof MySearch)
            ((MyFilter) fragment).onResetFilter();
    }
}
