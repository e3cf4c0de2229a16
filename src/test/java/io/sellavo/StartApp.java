/*
 * Starts a StandInServer, points the app's settings at it, and then runs the app's launcher screen
 * under Robolectric. main runs the nested Launch test through JUnitCore, prints any failure
 * traces, stops the server and exits with 0 on success and 1 on failure. Launch resolves the
 * launcher activity through the package manager, builds it, lets it run for two seconds, prints
 * every visible non-empty text and draws the decor view into a PNG file.
 */
package io.sellavo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import standin.StandInServer;

/**
 * The start command: starts the stand-in server, points the app at it, then does the host's part
 * under Robolectric: the Application named in the manifest, the launcher activity that the package
 * manager resolves, and prints the screen's visible texts and writes a PNG of it.
 * Usage (see README): {@code mvn -q test-compile exec:exec@start [-Dstart.png=FILE]}.
 */
public class StartApp {

    public static void main(String[] args) {
        StandInServer server = StandInServer.start(0);
        server.applySettings();
        System.out.println("Stand-in server: " + server.url());
        // Launch needs the Robolectric runner, so it is run as a JUnit test instead of being
        // called directly.
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            // The launcher intent names the activity the manifest marks for launch; its class is
            // loaded by name and built from that same intent.
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
            // Gives the screen two seconds of looper time to load before it is read.
            Screens.idle(2000);
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen: " + launcher.getName());
            printTexts(root);
            // Native graphics mode lets the view hierarchy be drawn into a real bitmap the size of
            // the decor view.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The start.png system property chooses the output path; without it the image goes to
            // target/start-screen.png.
            String png = System.getProperty("start.png", "target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("PNG: " + png);
        }

        private static void printTexts(View view) {
            // Hidden views and all their descendants are skipped, so only texts on screen are
            // printed, in depth-first order.
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }
    }
}
