// Stand-in for Google Mobile Ads' (pre-20.0) InterstitialAd (play-services-ads is not served). Nothing is
// fetched or drawn: loadAd reports "loaded" on the main looper, so a listener set right after loadAd
// hears it, and show() ends on the main looper in onAdClosed, as if the user closed the ad. Only a
// test's call to setTestLoadError makes loads fail, as they do offline or with no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {

    private static Integer testLoadError;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    /** For tests: with a code, every load fails with it; with null, loads succeed again. */
    public static void setTestLoadError(Integer errorCode) {
        testLoadError = errorCode;
    }

    /** No ad is fetched, so the unit is not kept. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    /**
     * No ad unit id is needed here; the library's loadAd throws IllegalStateException without one.
     */
    public void loadAd(AdRequest request) {
        final Integer error = testLoadError;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(error);
                }
            }
        });
    }

    /**
     * Closes even when no ad has loaded, while the library's show() then does nothing.
     */
    public void show() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                adListener.onAdClosed();
            }
        });
    }
}
