/*
 * Counts the log lines the stub InterstitialAd writes on each show() to check that AddManager
 * shows an ad only once it has loaded, and only once per load.
 */
package love.valentine.addmanager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AddManagerTest {

    @Test
    public void interstitialShowsOnlyOnceItHasLoadedAndOnlyOnce() {
        AddManager addManager = new AddManager(Robolectric.buildActivity(Activity.class).setup().get());
        addManager.showInterstitial();
        assertEquals(0, ShadowLog.getLogsForTag("InterstitialAd").size());
        // This runs the load that the stub posted to the main looper. Before it runs, isLoaded()
        // is false, so the first call logs nothing.
        shadowOf(Looper.getMainLooper()).idle();
        addManager.showInterstitial();
        addManager.showInterstitial();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
