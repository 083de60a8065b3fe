package com.galtevik.scanner.generator.mycodes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, menu).commitNow();
        assertEquals(View.VISIBLE, menu.getView().findViewById(R.id.iv_pro_facebook).getVisibility());

        menu.getView().findViewById(R.id.rl_facebook).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent upgrade = shadowOf(host).getNextStartedActivity();
        assertEquals(ProVersionActivity.class.getName(), upgrade.getComponent().getClassName());
        assertEquals(2, upgrade.getIntExtra("type", 0));

        menu.getView().findViewById(R.id.iv_create_text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CreateTextActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
