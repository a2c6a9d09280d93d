/* Stand-in for Google Mobile Ads: there is no ad network here, so nothing is fetched or shown. */
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A plain view that loads nothing, and so stays empty. */
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void loadAd(AdRequest adRequest) {
    }
}
