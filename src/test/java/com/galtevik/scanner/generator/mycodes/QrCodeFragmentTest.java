/*
 * Hosts the creator menu fragment in a bare FragmentActivity, taps its tiles and checks which
 * activity each one starts; the pro flag is never set, so the menu sees a free user.
 */
package com.galtevik.scanner.generator.mycodes;

import static com.galtevik.scanner.generator.TestSupport.click;
import static com.galtevik.scanner.generator.TestSupport.started;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.mycodes.create_items.CreateTextActivity;
import com.galtevik.scanner.generator.setting.ProVersionActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The creator menu: free creators open at once, pro-only ones send a free user to the upgrade. */
public class QrCodeFragmentTest extends CreatorTestBase {

    @Test
    public void freeUserIsSentToTheUpgradeForAProOnlyCreator() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        QrCodeFragment menu = new QrCodeFragment();
        // commitNow attaches the fragment synchronously, so its view exists for the lookups that
        // follow.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        assertEquals(View.VISIBLE, menu.getView().findViewById(R.id.iv_pro_facebook).getVisibility());

        click(menu.getView(), R.id.rl_facebook);
        Intent upgrade = started();
        assertEquals(ProVersionActivity.class.getName(), upgrade.getComponent().getClassName());
        // The upgrade screen receives an int extra "type"; with the default of 0, a missing extra
        // fails the check.
        assertEquals(2, upgrade.getIntExtra("type", 0));

        click(menu.getView(), R.id.iv_create_text);
        // The text creator is not pro-only, so its tile starts it directly.
        assertEquals(CreateTextActivity.class.getName(), started().getComponent().getClassName());
    }
}
