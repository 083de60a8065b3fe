package com.galtevik.scanner.generator.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galtevik.scanner.generator.BaseFragment;
import com.galtevik.scanner.generator.R;

/**
 * The settings page: the pro offer (ProVersionActivity, type 2) and the privacy policy and terms
 * of use (WebViewActivity, with the extras PrivacyPolicyActivity passes).
 */
public class SettingFragment extends BaseFragment {

    public SettingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_setting, container, false);
        root.findViewById(R.id.tv_setting_pro).setOnClickListener(v ->
                startActivity(new Intent(getContext(), ProVersionActivity.class).putExtra("type", 2)));
        root.findViewById(R.id.tv_setting_privacy_policy).setOnClickListener(v ->
                startActivity(WebViewActivity.newIntent(getContext(), R.string.privacy_policy, R.string.privacy_policy_url)));
        root.findViewById(R.id.tv_setting_terms_of_use).setOnClickListener(v ->
                startActivity(WebViewActivity.newIntent(getContext(), R.string.terms_of_use, R.string.terms_of_use_url)));
        return root;
    }
}
