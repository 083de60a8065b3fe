// Stand-in for Google Mobile Ads' banner AdView (play-services-ads is not served): a plain placeholder
// view that loads and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    /**
     * The adSize and adUnitId attributes the library requires are not read.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // No network: the placeholder stays as it is.
    }
}
