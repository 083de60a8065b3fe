/*
 * Hosts the app's five pages in one container and switches them through setSelection, which the
 * first launch and the bottom items both use. selectedItem is the only state: it marks the current
 * item and stops a tap on that item from rebuilding its page.
 */
package com.galtevik.scanner.generator;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.galtevik.scanner.generator.favorite.FavoriteFragment;
import com.galtevik.scanner.generator.history.HistoryFragment;
import com.galtevik.scanner.generator.mycodes.QrCodeFragment;
import com.galtevik.scanner.generator.scaner.ScanFragment;
import com.galtevik.scanner.generator.setting.SettingFragment;

/**
 * The main screen: five bottom items, each showing its page in fl_container. The scanner comes
 * first; the chosen item shows as selected.
 */
public class MainActivity extends BaseActivity {
    private View selectedItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        changeStatusBarWhiteColor();
        bindView();
        setSelection(findViewById(R.id.li_scan));
    }

    /**
     * Picks the page by view id and falls back to the scanner for any other id. Each switch builds
     * a fresh fragment and replace drops the old one, so a page's state is not kept across
     * switches.
     */
    void setSelection(View view) {
        if (view == selectedItem) {
            return;
        }
        Fragment fragment;
        int id = view.getId();
        if (id == R.id.li_history) {
            fragment = new HistoryFragment();
        } else if (id == R.id.li_my_code) {
            fragment = new QrCodeFragment();
        } else if (id == R.id.li_favorite) {
            fragment = new FavoriteFragment();
        } else if (id == R.id.li_setting) {
            fragment = new SettingFragment();
        } else {
            fragment = new ScanFragment();
        }
        // selectedItem is null on the first call from onCreate.
        if (selectedItem != null) {
            selectedItem.setSelected(false);
        }
        view.setSelected(true);
        selectedItem = view;
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commit();
    }
}
