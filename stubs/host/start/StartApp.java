/*
 * The start command's host (not part of the app): Robolectric stands in for the phone.
 * It boots the application named in the manifest, launches the launcher activity, follows the
 * activities it starts until a screen stays (agreeing on a new user's consent screen, after printing
 * it and saving a PNG of it), prints the text on screen and saves a PNG of it.
 * Run through the README's start command (mvn ... exec:exec@start).
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(f -> {
            System.err.println(f.getMessage());
            System.err.println(f.getTrace());
        });
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Host.start();
        android.content.Context app = ApplicationProvider.getApplicationContext();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        Activity activity = screen.get();
        for (int hop = 0; hop < 8; hop++) {
            Host.settle();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null && activity.getClass().getName().endsWith(".PrivacyActivity")) {
                // the new user's consent screen: print it, then agree as the user (the consent and SDK start follow)
                String consentPng = System.getProperty("consent.png", "target/consent-screen.png");
                Host.savePng(print(activity), consentPng);
                System.out.println("Saved " + consentPng);
                View agree = activity.findViewById(activity.getResources().getIdentifier("tv_ok_view", "id", activity.getPackageName()));
                agree.performClick();
                for (int i = 0; i < 10 && next == null; i++) {
                    Host.settle();
                    next = shadowOf(activity).getNextStartedActivity();
                }
            }
            if (next == null || next.getComponent() == null) {
                break;
            }
            if (activity.isFinishing()) {
                screen.pause().stop().destroy(); // the phone closes a screen that finished
            }
            screen = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            activity = screen.get();
        }
        Host.settle();
        List<View> roots = print(activity);
        String png = System.getProperty("start.png", "target/start-screen.png");
        Host.savePng(roots, png);
        System.out.println("Saved " + png);
    }

    private static List<View> print(Activity activity) throws Exception {
        List<View> roots = Host.windowRoots(activity);
        System.out.println("Screen: " + activity.getClass().getName());
        for (View root : roots) {
            for (String line : Host.texts(root)) {
                System.out.println("  " + line);
            }
        }
        return roots;
    }

    /** What the start and the tests share: stand-ins up, the main looper run, windows read and drawn. */
    public static final class Host {
        private Host() {
        }

        /** Starts the stand-ins the app talks to (each part's stand-in registers here). */
        public static void start() {
            backend.BackendServer.start();
            vehicle.VehicleServer.start();
        }

        /** Runs the main looper and background work until nothing is left that is due. */
        public static void settle() {
            for (int i = 0; i < 20; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
        }

        /** The activity's window first, then the dialogs and popups shown above it. */
        @SuppressWarnings("unchecked")
        public static List<View> windowRoots(Activity activity) throws Exception {
            List<View> roots = new ArrayList<>();
            roots.add(activity.getWindow().getDecorView());
            Class<?> globalClass = Class.forName("android.view.WindowManagerGlobal");
            Object global = globalClass.getMethod("getInstance").invoke(null);
            Field views = globalClass.getDeclaredField("mViews");
            views.setAccessible(true);
            for (View v : (List<View>) views.get(global)) {
                if (!roots.contains(v) && v.isShown()) {
                    roots.add(v);
                }
            }
            return roots;
        }

        /** The text of every visible TextView, in layout order. */
        public static List<String> texts(View view) {
            List<String> out = new ArrayList<>();
            if (view.getVisibility() != View.VISIBLE) {
                return out;
            }
            if (view instanceof TextView) {
                CharSequence t = ((TextView) view).getText();
                if (t != null && t.toString().trim().length() > 0) {
                    out.add(t.toString().trim());
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) view;
                for (int i = 0; i < g.getChildCount(); i++) {
                    out.addAll(texts(g.getChildAt(i)));
                }
            }
            return out;
        }

        /** Draws the windows, bottom to top, centred on one bitmap the size of the first. */
        public static void savePng(List<View> roots, String path) throws Exception {
            View base = roots.get(0);
            int w = Math.max(1, base.getWidth()), h = Math.max(1, base.getHeight());
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            for (View v : roots) {
                int save = canvas.save();
                canvas.translate((w - v.getWidth()) / 2f, v == base ? 0 : (h - v.getHeight()) / 2f);
                v.draw(canvas);
                canvas.restoreToCount(save);
            }
            new java.io.File(path).getAbsoluteFile().getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(path)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
    }
}
