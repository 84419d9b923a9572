/*
 * Wraps one interstitial ad for an activity. The constructor starts loading the ad right away.
 * showInterstitial later displays it only if loading has finished by then, so a call made before
 * the ad arrives shows nothing.
 */
package love.valentine.addmanager;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AddManager {

	private	InterstitialAd interstitial;
	private	AdRequest adRequest;
	private Activity activity;
    private String ADunitid = "ca-app-pub-0000000000000000/0000000000";

	
	/**
	 * Any exception thrown while loading is caught and dropped, so the manager is still
	 * constructed.
	 */
	public AddManager(Activity activity){
		this.activity = activity;
	try {
		loadInterstitial();
	} catch (Exception e) {
	}
	}
	
	private void loadInterstitial() {
	
			// Create the interstitial.
	     
			    interstitial = new InterstitialAd(activity);
			  	interstitial.getAdListener();
			  	interstitial.setAdUnitId(ADunitid);
		        // Create ad request.
				adRequest = new AdRequest.Builder().build();
				// Begin loading your interstitial.
				interstitial.loadAd(adRequest);
				Log.e("add is loaded succesfully", "add is loaded succesfully");
		    }
	
	
	public void showInterstitial() {
		// Show the ad if it's ready
		if(interstitial.isLoaded())
		{
			interstitial.show();
		}
		// The log call runs whether or not the ad was actually shown.
		Log.e("Here we show adds succesfully", "Here we show adds succesfully");
	}

}
