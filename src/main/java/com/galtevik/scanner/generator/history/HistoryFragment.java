package com.galtevik.scanner.generator.history;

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

import androidx.fragment.app.Fragment;

import com.galtevik.scanner.generator.BaseFragment;
import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.interfaces.MyFilter;
import com.galtevik.scanner.generator.interfaces.MySearch;
import com.galtevik.scanner.generator.mycodes.MyCodesFragment;
import com.galtevik.scanner.generator.utils.CustomeViewPager;
import com.galtevik.scanner.generator.utils.MyPagerAdapter;

/**
 * The history page, made like FavoriteFragment and on its layout: page 0 lists the scans
 * (ScanHistoryFragment, li_qr, pageType "1"), page 1 the created codes (MyCodesFragment, li_bar,
 * pageType "2"). Search and filter go to the page shown, and each page's last filter choice
 * reopens with the filter sheet.
 */
public class HistoryFragment extends BaseFragment implements MyFilter {
    CustomeViewPager viewPager;
    View searchView;
    EditText etSearch;
    View barLayout;
    View qrlayout;
    MyPagerAdapter pagerAdapter;
    String pageType = "1";
    /**
     * Per page: the type (created type on page "2"), today, yesterday, start date and end date.
     */
    String[][] filters = {{"", "", "", "", ""}, {"", "", "", "", ""}};

    public HistoryFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_favorite, container, false);
        viewPager = root.findViewById(R.id.c_pager);
        searchView = root.findViewById(R.id.card_search);
        etSearch = root.findViewById(R.id.et_search);
        barLayout = root.findViewById(R.id.li_bar);
        qrlayout = root.findViewById(R.id.li_qr);

        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragments(new ScanHistoryFragment());
        pagerAdapter.addFragments(new MyCodesFragment());
        viewPager.setAdapter(pagerAdapter);

        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            if (!TextUtils.isEmpty(etSearch.getText())) {
                performSearch(etSearch.getText().toString());
            }
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            return true;
        });
        barLayout.setOnClickListener(this::setSelector);
        qrlayout.setOnClickListener(this::setSelector);
        root.findViewById(R.id.iv_filter).setOnClickListener(v -> filter());
        root.findViewById(R.id.iv_search).setOnClickListener(this::showHideSearch);
        setSelector(qrlayout);
        return root;
    }

    private Fragment currentPage() {
        return pagerAdapter.getItem(viewPager.getCurrentItem());
    }

    private void performSearch(String text) {
        if (currentPage() instanceof MySearch) {
            ((MySearch) currentPage()).onSearch(text);
        }
    }

    void filter() {
        if (getChildFragmentManager().findFragmentByTag("filter_dialog") == null) {
            String[] f = filters[viewPager.getCurrentItem()];
            FilterDialog.newInstance(pageType, f[0], f[1], f[2], f[3], f[4]).show(getChildFragmentManager(), "filter_dialog");
        }
    }

    /**
     * Closing the box clears any text and sends an empty search to the page shown.
     */
    void showHideSearch(View v) {
        if (v.isSelected()) {
            v.setSelected(false);
            searchView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(etSearch.getText())) {
                etSearch.getText().clear();
                performSearch("");
            }
        } else {
            searchView.setVisibility(View.VISIBLE);
            v.setSelected(true);
        }
    }

    void setSelector(View view) {
        barLayout.setSelected(false);
        qrlayout.setSelected(false);
        view.setSelected(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            barLayout.setElevation(0);
            qrlayout.setElevation(0);
            view.setElevation(10);
        }
        if (view.getId() == R.id.li_qr) {
            viewPager.setCurrentItem(0);
            pageType = "1";
        } else {
            viewPager.setCurrentItem(1);
            pageType = "2";
        }
    }

    /**
     * Hands the choice to the page shown and keeps it, alone, as that page's last choice, in the
     * order FilterDialog sends them: a type, today, yesterday, or a range.
     */
    @Override
    public void onFilterApply(String type, String today, String yesterday, String createdType) {
        if (currentPage() instanceof MyFilter) {
            ((MyFilter) currentPage()).onFilterApply(type, today, yesterday, createdType);
        }
        String[] f = {"", "", "", "", ""};
        if (!TextUtils.isEmpty(type)) {
            f[0] = pageType.equals("2") ? createdType : type;
        } else if (!TextUtils.isEmpty(today) && TextUtils.isEmpty(yesterday)) {
            f[1] = today;
        } else if (!TextUtils.isEmpty(yesterday) && TextUtils.isEmpty(today)) {
            f[2] = yesterday;
        } else {
            f[3] = today;
            f[4] = yesterday;
        }
        filters[viewPager.getCurrentItem()] = f;
    }

    @Override
    public void onResetFilter() {
        filters[viewPager.getCurrentItem()] = new String[]{"", "", "", "", ""};
        if (currentPage() instanceof MyFilter) {
            ((MyFilter) currentPage()).onResetFilter();
        }
    }
}
