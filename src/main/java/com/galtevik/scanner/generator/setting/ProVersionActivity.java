package com.galtevik.scanner.generator.setting;

import android.os.Bundle;
import android.view.View;

import com.galtevik.scanner.generator.R;

/**
 * Offers the yearly subscription. Extra "type": 1 when the launch opens it, 2 when a free user picks
 * a pro-only creator. Closing it (iv_back or back) opens MainActivity for type 1 and goes back for
 * type 2; a completed purchase stores pro and opens MainActivity.
 */
public class ProVersionActivity extends SubscriptionActivity {
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pro_version);
        changeStatusBarWhiteColor();
        bindView();
        type = getIntent().getIntExtra("type", 1);
        findViewById(R.id.tv_subscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subscribe();
            }
        });
    }

    @Override
    protected void purchased() {
        openMain();
    }

    @Override
    public void onBackPressed() {
        if (type == 1) {
            openMain();
        } else {
            super.onBackPressed();
        }
    }
}
