// Stand-in for the ad service's interstitial: it loads on a later turn of the main looper, as the
// real service answers later, and show() only logs, once per loaded ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return null;
    }

    public void loadAd(AdRequest request) {
        // Ignores the request and never fails, where a real load can fail to fill.
        new Handler(Looper.getMainLooper()).post(() -> loaded = true);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i("InterstitialAd", "showing interstitial " + adUnitId);
        loaded = false;
    }
}
