/* Stand-in for Google Mobile Ads: there is no ad network here, so nothing is fetched or shown. */
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize BANNER = new AdSize();
}
