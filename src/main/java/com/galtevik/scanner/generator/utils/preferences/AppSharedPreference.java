/*
 * Keeps app settings in one private SharedPreferences store behind a process-wide singleton:
 * location coordinates as strings, a notification flag, a device token, terms acceptance, a
 * first-launch flag, pro status, subscription dates and language. getInstance(Context) must be
 * called before any other method, because every accessor reads the static preferences field that
 * only getInstance assigns. Each setter writes a single key and calls apply(), so the in-memory
 * value changes at once while the disk write happens asynchronously. Each getter returns a fixed
 * default when its key is absent.
 */
package com.galtevik.scanner.generator.utils.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSharedPreference {

    /**
     * Store name passed to getSharedPreferences; changing it makes the app read from a different,
     * initially empty store.
     */
    private static final String DB_NAME = "QRCodeScanner";

    private static AppSharedPreference appSharedPreference;
    /**
     * Static, so every accessor on the single instance uses this one handle; it stays null until
     * getInstance first runs.
     */
    private static SharedPreferences preferences;

    private AppSharedPreference() {

    }

    /**
     * The store is opened only on the first call, so the context passed on later calls is ignored.
     */
    public static AppSharedPreference getInstance(Context context) {
        if (appSharedPreference == null) {
            appSharedPreference = new AppSharedPreference();
            preferences = context.getSharedPreferences(DB_NAME, Context.MODE_PRIVATE);
        }
        return appSharedPreference;
    }

    /**
     * Removes every key, so afterwards the getters return their defaults, for example isFirstTime
     * gives true and getLanguage gives "fr".
     */
    public void clear() {
        preferences.edit().clear().apply();
    }

    public void setLatitudeData(String latitude){
        preferences.edit().putString("latitude", latitude).apply();
    }
    public void setLongitudeData(String longitude){
        preferences.edit().putString("longitude", longitude).apply();
    }
    public String getLatitude(){
        return preferences.getString("latitude", "");
    }
    public String getLongitude(){
        return preferences.getString("longitude", "");
    }
    public void setIsNotification(String isNotification){
        preferences.edit().putString("isNotification", isNotification).apply();
    }
    public String getIsNotification(){
        // Returns "1" until setIsNotification stores another value.
        return preferences.getString("isNotification", "1");
    }
    public String getDeviceToken(){
        return preferences.getString("deviceToken", "");
    }
    public void setDeviceToken(String deviceToken){
        preferences.edit().putString("deviceToken", deviceToken).apply();
    }

    public void setAcceptedTermsConditions(boolean isAccepted) {
        preferences.edit().putBoolean("isAccepted", isAccepted).apply();
    }

    public boolean isAcceptedTermsConditions() {
        return preferences.getBoolean("isAccepted", false);
    }

    public void setFirstTime(boolean isInstalled) {
        preferences.edit().putBoolean("is_installed", isInstalled).apply();
    }

    public boolean isFirstTime() {
        // The first-time flag is stored under "is_installed" and reads true when that key is
        // missing.
        return preferences.getBoolean("is_installed", true);
    }

    public boolean isPro() {
        return preferences.getBoolean("pro", false);
    }

    public void setPro(boolean pro) {
        preferences.edit().putBoolean("pro", pro).apply();
    }

    public void setSubscriptionStartDate(String date) {
        preferences.edit().putString("start_date", date).apply();
    }

    public String getSubscriptionStartDate() {
        return preferences.getString("start_date", "");
    }

    public void setSubscriptionEndDate(String date) {
        preferences.edit().putString("end_date", date).apply();
    }

    public String getSubscriptionEndDate() {
        return preferences.getString("end_date", "");
    }

    public void setLanguage(String language) {
        preferences.edit().putString("language", language).apply();
    }
    public String getLanguage() {
        return preferences.getString("language", "fr");
    }
}
