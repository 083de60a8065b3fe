/*
 * Opens MainActivity's settings page, taps each of its rows in turn and checks the intent each tap
 * starts: ProVersionActivity with type 2 for the pro row, and WebViewActivity with the matching
 * title and URL strings for the privacy policy and the terms of use.
 */
package com.galtevik.scanner.generator.setting;

import static com.galtevik.scanner.generator.TestSupport.started;
import static com.galtevik.scanner.generator.history.ListTestSupport.page;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.galtevik.scanner.generator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** MainActivity's settings page: the pro offer, the privacy policy and the terms of use. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Test
    public void rows_openTheProOfferAndThePolicyPages() {
        Fragment settings = page(R.id.li_setting);

        settings.getView().findViewById(R.id.tv_setting_pro).performClick();
        Intent pro = started();
        assertEquals(ProVersionActivity.class.getName(), pro.getComponent().getClassName());
        // The default of 0 makes a missing type extra fail the check.
        assertEquals(2, pro.getIntExtra("type", 0));

        // Each entry holds the row's view id, then the string ids of the expected title and URL.
        int[][] rows = {{R.id.tv_setting_privacy_policy, R.string.privacy_policy, R.string.privacy_policy_url},
                {R.id.tv_setting_terms_of_use, R.string.terms_of_use, R.string.terms_of_use_url}};
        for (int[] row : rows) {
            settings.getView().findViewById(row[0]).performClick();
            // Read after every click, so each row is checked against the intent its own tap
            // started.
            Intent web = started();
            assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(settings.getString(row[1]), web.getStringExtra("title"));
            assertEquals(settings.getString(row[2]), web.getStringExtra("url"));
        }
    }
}
