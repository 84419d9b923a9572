/*
 * Renders the app's launcher screen to target/launch.png and prints the file's absolute path. It
 * uses native graphics mode so that drawing produces real pixels. The launcher activity is
 * resolved by name at run time, so this follows whichever activity the manifest names.
 */
package love.valentine.ecard.heart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The start: Robolectric hosts the app, as Android would, from its launch intent. Not a test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        View window = Robolectric.buildActivity(screen, intent).setup().get().getWindow().getDecorView();
        // The size comes from the decor view as laid out by setup(). A zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        File png = new File("target/launch.png");
        // The path is relative to the working directory, and the target folder must already exist,
        // or the stream constructor throws. For PNG, which is lossless, the quality 100 is
        // ignored.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(png.getAbsolutePath());
    }
}
