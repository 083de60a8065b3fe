/*
 * Changes FavoriteFragment only in setViewPager, so every other behaviour of the page comes from
 * there.
 */
package com.galtevik.scanner.generator.history;

import com.galtevik.scanner.generator.favorite.FavoriteFragment;
import com.galtevik.scanner.generator.mycodes.MyCodesFragment;
import com.galtevik.scanner.generator.utils.MyPagerAdapter;

/**
 * The history page, FavoriteFragment with other pages: page 0 lists every scan
 * (ScanHistoryFragment, li_qr, pageType "1"), page 1 every created code (MyCodesFragment, li_bar,
 * pageType "2"). Search and filter go to the page shown, and each page's last filter choice
 * reopens with the filter sheet.
 */
public class HistoryFragment extends FavoriteFragment {

    public HistoryFragment() {
    }

    @Override
    protected void setViewPager() {
        // The pages live in the child fragment manager because they are nested in this fragment.
        // The add order sets each page's index, so ScanHistoryFragment must stay first and
        // MyCodesFragment second to match the tabs.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragments(new ScanHistoryFragment());
        pagerAdapter.addFragments(new MyCodesFragment());
        viewPager.setAdapter(pagerAdapter);
    }
}
