/*
 * Drives the card app end to end under Robolectric. The launcher screen SelectCardNew offers nine
 * designs, and a click stores the pick in the static SelectCardNew.check and moves a marker. Done
 * then starts CardScreen, and CardScreen's share button writes a JPEG and sends a chooser. start()
 * always boots from the package's launch intent, and open() chains a pick and Done into the
 * CardScreen that Done started, so each test follows the app's own path. Ad attempts are counted
 * through the log lines that the stub InterstitialAd writes.
 */
package love.valentine.ecard.heart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
public class CardAppTest {
    /**
     * The ids skip three, leaving nine designs. MARKERS and the tests' backgrounds and colours are
     * parallel arrays indexed the same way.
     */
    private static final int[] DESIGNS = {R.id.one, R.id.two, R.id.four, R.id.five, R.id.six,
            R.id.seven, R.id.eight, R.id.nine, R.id.ten};
    /**
     * markersShown() reads these in this order, so every expected boolean array follows it too.
     */
    private static final int[] MARKERS = {R.id.one1, R.id.two1, R.id.four1, R.id.five1, R.id.six1,
            R.id.seven1, R.id.eight1, R.id.nine1, R.id.ten1};

    @Before
    public void noPick() {
        // check is static and outlives an activity. doneOpensCardScreenOnlyAfterAPick expects Done
        // to start nothing without a pick, which a value left by an earlier test would spoil.
        SelectCardNew.check = 0;
    }

    /**
     * Asserts that the launcher is SelectCardNew before building it, so a manifest change fails
     * here first. setup() runs create, start, resume and visible.
     */
    private SelectCardNew start() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SelectCardNew.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(SelectCardNew.class, launch).setup().get();
    }

    /**
     * Builds CardScreen from the very intent Done started, so any extras Done put on it arrive as
     * on a device. getNextStartedActivity() consumes that intent, so a second call gives null.
     */
    private CardScreen open(SelectCardNew select, int design) {
        select.findViewById(design).performClick();
        select.findViewById(R.id.doneselection).performClick();
        Intent next = shadowOf(select).getNextStartedActivity();
        assertEquals(CardScreen.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CardScreen.class, next).setup().get();
    }

    /**
     * Only VISIBLE counts as shown, so INVISIBLE and GONE both read as hidden.
     */
    private static boolean[] markersShown(SelectCardNew select) {
        boolean[] shown = new boolean[MARKERS.length];
        for (int i = 0; i < MARKERS.length; i++) {
            shown[i] = select.findViewById(MARKERS[i]).getVisibility() == View.VISIBLE;
        }
        return shown;
    }

    /**
     * Robolectric's shadow records the resource id a drawable was loaded from, which lets the
     * tests compare images by id.
     */
    private static int resId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void startShowsNineDesignsWithEveryMarkerHidden() {
        SelectCardNew select = start();
        for (int design : DESIGNS) {
            // isShown() also requires every ancestor to be visible, so each design is really on
            // screen.
            assertTrue(select.findViewById(design).isShown());
        }
        // new boolean[9] is all false, meaning no marker shows before any pick.
        assertArrayEquals(new boolean[9], markersShown(select));
    }

    @Test
    public void pickShowsItsMarkerAloneAndAnotherPickMovesIt() {
        SelectCardNew select = start();
        select.findViewById(R.id.two).performClick();
        assertEquals(2, SelectCardNew.check);
        assertArrayEquals(new boolean[] {false, true, false, false, false, false, false, false, false},
                markersShown(select));
        // Picking ten hides two's marker, so at most one marker shows and check holds the latest
        // pick.
        select.findViewById(R.id.ten).performClick();
        assertEquals(10, SelectCardNew.check);
        assertArrayEquals(new boolean[] {false, false, false, false, false, false, false, false, true},
                markersShown(select));
    }

    @Test
    public void doneOpensCardScreenOnlyAfterAPick() {
        SelectCardNew select = start();
        select.findViewById(R.id.doneselection).performClick();
        assertNull(shadowOf(select).getNextStartedActivity());
        open(select, R.id.four); // asserts that Done started CardScreen
    }

    @Test
    public void backAsksBeforeExitAndOnlyConfirmFinishes() {
        SelectCardNew select = start();
        // A key other than Back goes through unhandled, so dispatchKeyEvent returns false.
        assertFalse(select.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        select.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Exit ?", shadowOf(dialog).getMessage().toString());
        // Back does not dismiss the exit question.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        // Despite the question, the positive button only closes the dialog. Idling lets the posted
        // dismissal run before the checks. The negative button, below, is the one that finishes.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(select.isFinishing());

        // Back sent as a key event raises the same question as onBackPressed().
        select.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(select.isFinishing());
    }

    @Test
    public void cardShowsThePickedDesignWithItsTextColour() {
        // backgrounds[i] and colours[i] belong to DESIGNS[i]. The drawable letters do not follow
        // design order: for example, design two uses drawable d with white text.
        int[] backgrounds = {R.drawable.a, R.drawable.d, R.drawable.c, R.drawable.i, R.drawable.b,
                R.drawable.h, R.drawable.g, R.drawable.f, R.drawable.e};
        int[] colours = {Color.RED, Color.WHITE, Color.RED, Color.WHITE, Color.BLACK, Color.WHITE,
                Color.BLACK, Color.BLACK, Color.RED};
        for (int i = 0; i < DESIGNS.length; i++) {
            SelectCardNew select = start();
            // The thumbnail and the card background must be the same resource, so the card shows
            // what was picked.
            assertEquals(backgrounds[i], resId(((ImageView) select.findViewById(DESIGNS[i])).getDrawable()));
            CardScreen card = open(select, DESIGNS[i]);
            assertEquals(backgrounds[i], resId(card.findViewById(R.id.card).getBackground()));
            assertEquals(colours[i], ((EditText) card.findViewById(R.id.textbox)).getCurrentTextColor());
        }
    }

    /**
     * The share tests share these steps up to the chooser. The SEND intent comes nested in the
     * chooser's EXTRA_INTENT and is returned for the stream checks.
     */
    private Intent share(CardScreen card) {
        ((EditText) card.findViewById(R.id.textbox)).setText("Be my Valentine");
        card.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(card).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        return send;
    }

    @Test
    public void shareWritesTheCardAsJpegAndOffersIt() throws Exception {
        File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // mkdirs() returning true proves the folder did not exist before. The next test shows that
        // the app does not create it.
        assertTrue(camera.mkdirs());
        Intent send = share(open(start(), R.id.two));
        File image = new File(camera, "image.jpg");
        // The stream is a file URI with the fixed name image.jpg in that folder.
        assertEquals(Uri.fromFile(image), send.getParcelableExtra(Intent.EXTRA_STREAM));
        try (FileInputStream in = new FileInputStream(image)) {
            // Every JPEG begins with the start-of-image bytes FF D8, so this checks the format
            // without decoding.
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    @Test
    public void shareOpensNoChooserWhenTheImageCannotBeWritten() {
        CardScreen card = open(start(), R.id.two);
        // There is no DCIM/Camera folder here, so the write fails. The app then starts no chooser
        // and leaves no file.
        card.findViewById(R.id.share).performClick();
        assertNull(shadowOf(card).getNextStartedActivity());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/image.jpg").exists());
    }

    @Test
    public void interstitialIsTriedOnDoneForOddPicksAndOnPickingEight() {
        // Per the test's name, odd picks try an ad on Done and eight tries one when picked. So one
        // and eight each log once, and two logs nothing.
        int[][] picksAndShows = {{R.id.one, 1}, {R.id.two, 0}, {R.id.eight, 1}};
        for (int[] pick : picksAndShows) {
            // Clearing the log keeps earlier rounds from adding to this round's count.
            ShadowLog.clear();
            open(start(), pick[0]);
            assertEquals(pick[1], ShadowLog.getLogsForTag("InterstitialAd").size());
        }
    }
}
