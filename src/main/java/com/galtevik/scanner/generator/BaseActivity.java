/*
 * Base screen for other activities: it locks portrait orientation, fetches the shared preference
 * object in onCreate, and offers helpers for toasts, network checks, status bar colour,
 * ButterKnife binding and opening the details screen. Three lookups turn the device's two-letter
 * language code into fixed integer offsets, with a fallback for unlisted languages.
 */
package com.galtevik.scanner.generator;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.galtevik.scanner.generator.scaner.MyQrCodeDetailsActivity;
import com.galtevik.scanner.generator.utils.preferences.AppSharedPreference;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate from a shared instance, so it is null until super.onCreate has run.
     */
    protected AppSharedPreference preference;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        preference = AppSharedPreference.getInstance(this);
    }

    @Override
    public void finish() {
        super.finish();
    }

    public String getSystemLocale() {
        // API 24 and later read the first entry of the locale list, while older versions read the
        // default locale. Either way only the language part comes back, such as "en".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return LocaleList.getDefault().get(0).getLanguage();
        }else{
            return Locale.getDefault().getLanguage();
        }
    }

    /**
     * The first two letters of the language pick the offset. Any unlisted language keeps the
     * initial 27, and "en" and "fr" share values. For "ja" this returns 10.
     */
    public int getTermsOfUseLengthStart(){
        String lang = getSystemLocale().substring(0, 2);
        int termsOfUseLengthStart = 27;
        if (lang.equals("en")) {
            termsOfUseLengthStart = 27;
        }else if(lang.equals("ar")){
            termsOfUseLengthStart = 24;
        }else if(lang.equals("pt")){
            termsOfUseLengthStart = 32;
        }else if(lang.equals("fr")){
            termsOfUseLengthStart = 27;
        }else if(lang.equals("ja")){
            termsOfUseLengthStart = 10;
        }else if(lang.equals("ru")){
            termsOfUseLengthStart = 25;
        }
        return termsOfUseLengthStart;
    }

    public int getTermsOfUseLengthEnd(){
        String lang = getSystemLocale().substring(0, 2);
        // Unlisted languages get 27 here too, the same value the start lookup gives them; "pt"
        // yields 45.
        int termsOfUseLengthEnd = 27;
        if (lang.equals("en")) {
            termsOfUseLengthEnd = 39;
        }else if(lang.equals("ar")){
            termsOfUseLengthEnd = 38;
        }else if(lang.equals("pt")){
            termsOfUseLengthEnd = 45;
        }else if(lang.equals("fr")){
            termsOfUseLengthEnd = 39;
        }else if(lang.equals("ja")){
            termsOfUseLengthEnd = 20;
        }else if(lang.equals("ru")){
            termsOfUseLengthEnd = 45;
        }
        return termsOfUseLengthEnd;
    }

    public int getPrivacyPolicyLengthStart(){
        String lang = getSystemLocale().substring(0, 2);
        // Falls back to 27 like the other lookups; "en", "fr" and "ru" all give 47.
        int privacyPolicyLengthStart = 27;
        if (lang.equals("en")) {
            privacyPolicyLengthStart = 47;
        }else if(lang.equals("ar")){
            privacyPolicyLengthStart = 41;
        }else if(lang.equals("pt")){
            privacyPolicyLengthStart = 50;
        }else if(lang.equals("fr")){
            privacyPolicyLengthStart = 47;
        }else if(lang.equals("ja")){
            privacyPolicyLengthStart = 22;
        }else if(lang.equals("ru")){
            privacyPolicyLengthStart = 47;
        }
        return privacyPolicyLengthStart;
    }

    protected void bindView(){
        ButterKnife.bind(this);
    }

    protected void showToast(String message){
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public boolean isNetworkConnected(){
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true whenever any active network entry exists; that entry's connected state is
        // not read.
        return cm.getActiveNetworkInfo() != null;
    }



    public  void setStatusBar() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setAttributes(window.getAttributes());

            // Content is laid out under the status bar with stable insets, and the bar is made
            // transparent so the content shows through. Below API 21 nothing changes.
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(getResources().getColor(R.color.transparent));
        }
    }

    public void changeStatusBarWhiteColor() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // This flag is needed for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.white));
        }
    }

    public void changeStatusBarRedColor(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorAccent));
        }
    }

     /**
      * Optional lets the binding skip this handler when the layout has no iv_back view. A click
      * then acts like the system back button.
      */
     @Optional @OnClick(R.id.iv_back) void back(){
        onBackPressed();
    }

    public void setCreateItemTitle(String title){
        // The layout must contain tv_header, or findViewById returns null and setText throws.
        TextView textView = (TextView) findViewById(R.id.tv_header);
        textView.setText(title);
    }

    public void showDetailsScreen(int id){
        // The id goes as a string extra, so 42 is sent as "42". CLEAR_TOP removes activities above
        // an existing details screen, and onBackPressed then closes this one.
        startActivity(new Intent(
                this, MyQrCodeDetailsActivity.class).putExtra("id",String.valueOf(id))
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        onBackPressed();
    }
}
