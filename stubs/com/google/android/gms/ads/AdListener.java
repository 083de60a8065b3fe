// Stand-in for Google Mobile Ads' AdListener (play-services-ads is not served). The callbacks have
// empty bodies so subclasses may override any of them and call super.
package com.google.android.gms.ads;

/**
 * The library's AdListener has more callbacks, such as onAdOpened.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
