/*
 * Backs a ViewPager with fragments that the caller adds in order before the pager is shown, and
 * returns those same objects by position.
 */
package com.galtevik.scanner.generator.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages a fixed list of fragments. getItem returns the very instances that were added, so the host
 * can call into the page it shows.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();

    public MyPagerAdapter(FragmentManager fm) {
        // With this behavior only the page on screen reaches resumed, while neighbouring pages
        // kept by the pager stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragments(Fragment fragment) {
        fragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        // Position runs from 0 to getCount() - 1 in the order addFragments was called, and an
        // index outside that throws.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
