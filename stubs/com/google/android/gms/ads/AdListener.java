// Stand-in for the ad service's AdListener: the real SDK is served by no registry here.
package com.google.android.gms.ads;

/**
 * Has none of the real listener's callbacks, such as onAdLoaded.
 */
public class AdListener {
}
