/*
 * Builds an intent for the app package's MAIN/LAUNCHER activities and resolves it through the
 * package manager. It then starts the first match with Robolectric, draws the window's decor view
 * into a bitmap and writes that bitmap as a PNG.
 */
package finnish.skittles;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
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

/**
 * The start command (README): starts the app as the launcher does, from the manifest's MAIN/LAUNCHER
 * activity, and saves its screen as target/demarrage.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Demarrer {

    @Test
    public void demarrer() throws Exception {
        Intent lanceur = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("finnish.skittles");
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(lanceur, 0).get(0);
        // The resolved component is set on the intent, so the activity starts with an explicit
        // intent naming itself.
        lanceur.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        Class<? extends Activity> classe = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activite = Robolectric.buildActivity(classe, lanceur).setup().get();

        View vue = activite.getWindow().getDecorView();
        // The size comes from the layout done during setup; a zero width or height would make
        // createBitmap throw.
        Bitmap image = Bitmap.createBitmap(vue.getWidth(), vue.getHeight(), Bitmap.Config.ARGB_8888);
        vue.draw(new Canvas(image));
        // The relative path resolves against the working directory, and the target directory must
        // already exist for the stream to open.
        File png = new File("target/demarrage.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activite.getClass().getName() + ", screen saved to " + png);
    }
}
