/*
 * Shows privacy policy and terms of use links and, once the user accepts, registers that consent
 * with a remote API before opening the main screen. The two link handlers open WebViewActivity
 * with a title and a URL taken from string resources. Accepting first requests Wi-Fi-state and
 * internet permissions. Only when both are granted does hitApi send a subject built from the
 * signing-key hash and device model, fixed consent flags and the Wi-Fi IP address. The result
 * arrives in onSuccess or onFailure, and both dismiss the progress dialog that hitApi opened.
 */
package com.galtevik.scanner.generator.agrements;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.text.format.Formatter;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;

import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.galtevik.scanner.generator.BaseActivity;
import com.galtevik.scanner.generator.MainActivity;
import com.galtevik.scanner.generator.R;
import com.galtevik.scanner.generator.retrofit.ApiCall;
import com.galtevik.scanner.generator.retrofit.IApiCallback;
import com.galtevik.scanner.generator.setting.WebViewActivity;
import com.galtevik.scanner.generator.utils.LocaleHelper;
import com.galtevik.scanner.generator.utils.ProgressHelper;
import com.galtevik.scanner.generator.utils.preferences.AppSharedPreference;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;

import retrofit2.Response;

public class PrivacyPolicyActivity extends BaseActivity implements IApiCallback {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same locale setup as the splash: the first two characters of getSystemLocale() become
        // the resource locale before the layout is inflated.
        Locale myLocale = new Locale(getSystemLocale().substring(0, 2));
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
        LocaleHelper.setLocale(this, getSystemLocale().substring(0, 2));
        setContentView(R.layout.activity_privacy_policy);
        changeStatusBarWhiteColor();
        bindView();
    }

    @OnClick(R.id.tv_privacy_policy)
    void shoPrivacyPolicy() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", getString(R.string.privacy_policy));
        intent.putExtra("url", getString(R.string.privacy_policy_url));
        startActivity(intent);
    }


    @OnClick(R.id.tv_terms_use)
    void termsOfUse() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("title", getString(R.string.terms_of_use));
        intent.putExtra("url", getString(R.string.terms_of_use_url));
        startActivity(intent);
    }

    @OnClick(R.id.tv_accpet)
    void accepteTermsService() {
        // If any permission is denied nothing happens, so the user stays here and can tap accept
        // again.
        Dexter.withActivity(this).withPermissions(Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.INTERNET).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                if (multiplePermissionsReport.areAllPermissionsGranted()) {
                    hitApi();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // The request continues at once, with no rationale shown to the user.
                permissionToken.continuePermissionRequest();
            }
        }).check();
    }


    private void hitApi() {
        ProgressHelper.showDialog(this, getString(R.string.accepting));
        // The activity passes itself as IApiCallback, so the outcome comes back through onSuccess
        // or onFailure below.
        ApiCall.getInstance().applyTermsCondition(getSubject(), getpreferences(), getIpAddress(), "application/json", getString(R.string.terms_condition_key), this);
    }

    @Override
    public void onSuccess(Object identifier, Object result) {
        ProgressHelper.dismiss();
        // Only a result tagged "accept" with a successful HTTP status records acceptance. That
        // stored flag makes SplashActivity route to ProVersionActivity instead of here on later
        // launches.
        if (identifier.equals("accept")) {
            if (((Response<Void>) result).isSuccessful()) {
                AppSharedPreference.getInstance(this).setAcceptedTermsConditions(true);
                Intent intent = new Intent(this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            } else {
                showToast(getString(R.string.oops_something_wrong));
            }
        }

    }

    @Override
    public void onFailure(Object errorMessage) {
        ProgressHelper.dismiss();
        Log.e("response_data", errorMessage.toString());
        showToast(getString(R.string.oops_something_wrong));
    }

    private String getSubject() {
        JSONArray jsonArray = new JSONArray();
        JsonObject jsonObject = new JsonObject();
        // Returns only the object's compact JSON text, shaped like
        // {"id":…,"name":…,"verified":true}, where id is this app's signing-key hash and name is
        // the device model.
        jsonObject.addProperty("id", getKey());
        jsonObject.addProperty("name", Build.MODEL);
        jsonObject.addProperty("verified", true);
        jsonArray.put(jsonObject);
        Log.e("subject", jsonObject.toString());
        return jsonObject.toString();
    }

    private String getpreferences() {
        JSONArray jsonArray = new JSONArray();
        JsonObject jsonObject = new JsonObject();
        // Always yields {"terms":true,"cookie_policy":true,"privacy_policy":true}.
        jsonObject.addProperty("terms", true);
        jsonObject.addProperty("cookie_policy", true);
        jsonObject.addProperty("privacy_policy", true);
        jsonArray.put(jsonObject);
        Log.e("subject", jsonObject.toString());
        return jsonObject.toString();
    }


    private String getIpAddress() {
        // WifiManager reports the address as an int, which formatIpAddress turns into dotted form;
        // with no Wi-Fi connection it is 0 and the result is 0.0.0.0.
        WifiManager wm = (WifiManager) getSystemService(WIFI_SERVICE);
        return Formatter.formatIpAddress(wm.getConnectionInfo().getIpAddress());
    }

    public String getKey() {
        // Print out and return the key hash
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Unlike the splash version, only the first signing certificate is hashed and the
            // Base64 text is returned. With Base64.DEFAULT that text ends in a newline, which
            // travels into the subject's id.
            if (info.signatures.length > 0){
                Signature signature = info.signatures[0];
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String keyHash = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.d("KeyHash:", keyHash);
                return keyHash;
            }
        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }

        // Reached when there are no signatures or the lookup fails, so the subject then carries an
        // empty id.
        return "";
    }

}
