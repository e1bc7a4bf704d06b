package com.galrato.basemodule;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.library.netty.NettyService;
import com.galrato.module.login.LoginJobsTest;
import com.galrato.module.main.MainActivity;
import com.galrato.module.main.activity.SplashActivity;

import org.robolectric.Robolectric;

import start.StartApp;
import vehicle.ServiceHost;
import vehicle.VehicleServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the framework tests share: the app started against a fresh stand-in, and the windows the user sees. */
public final class FrameworkScreens {
    private FrameworkScreens() {
    }

    /** A consented, signed-out app with its SDKs and component up, against a fresh stand-in. */
    public static BackendServer start() {
        BackendServer server = BackendServer.fresh();
        AppSpState.getInstance().clearUserSession();
        AppSpState.getInstance().setAppStartUserAgreement(true); // the user has consented, as PrivacyActivity records
        BaseApplication.getInstance().initSdks();
        BaseApplication.getInstance().getAppComponent().getDataManager().clearUserInfo(); // signed out (the store outlives a test)
        return server;
    }

    /** The vehicle link's service as the phone hosts it, once carTab() has opened the car tab. */
    public static ServiceHost<NettyService> link;

    /** The seeded owner signed in, the app started from its splash screen to the main screen's car tab, and the vehicle link started. */
    public static MainActivity carTab() throws Exception {
        VehicleServer.start();
        start();
        LoginJobsTest.signIn(BaseApplication.getInstance().getAppComponent().getDataManager(), "Passw0rd!");
        shadowOf((Application) ApplicationProvider.getApplicationContext()).clearNextStartedActivities();
        link = new ServiceHost<>(NettyService.class, "com.galrato.library.netty.service");
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup().get();
        awaitLink(() -> find("A12345") != null && link.started()); // the car's plate on the car tab
        return main;
    }

    /** Waits (main looper and clock running, the link's start commands delivered) until done. */
    public static void awaitLink(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            link.deliver();
            Thread.sleep(10);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("the car tab did not get there");
        }
    }

    /** The shown view with this text on any window (activities, dialogs, popups), topmost first, or null. */
    public static TextView find(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            TextView found = find(roots.get(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<View> roots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            return new ArrayList<>((List<View>) views.get(global.getMethod("getInstance").invoke(null)));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown text view under this view that reads this text, or null. */
    public static TextView find(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for the view with this text to be shown and returns it. */
    public static TextView shown(String text) throws InterruptedException {
        try {
            LoginJobsTest.await(() -> find(text) != null);
        } catch (AssertionError e) {
            List<String> seen = new ArrayList<>();
            for (View root : roots()) {
                seen.addAll(StartApp.Host.texts(root));
            }
            throw new AssertionError("\"" + text + "\" is not shown; the screen shows " + seen);
        }
        return find(text);
    }

    /** The next screen the app started of this class (earlier other starts are passed over). */
    public static Intent started(Class<?> screen) throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        Intent[] found = new Intent[1];
        LoginJobsTest.await(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        assertNotNull(found[0]);
        return found[0];
    }

    /** Touches the middle of the view as a finger would: the window hands the touch to whatever takes it there. */
    public static void touch(View v) {
        touch(v, -1);
    }

    /** Touches the page's word "Back" at its box's end, as a finger would: the whole word goes back, not only its start. */
    public static void touchBack(View page) {
        TextView back = find(page, "Back");
        assertNotNull("the page shows no Back", back);
        touch(back, back.getWidth() - 2);
    }

    /** Touches the view at x pixels from its left (its middle when negative) and halfway down, through its window. */
    static void touch(View v, float across) {
        View root = v.getRootView();
        root.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + (across < 0 ? v.getWidth() / 2f : across), y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger on this word (as touch does), once the control under it is seen to cover the word's whole box (its
     *  parent), for a box whose picture view lies over its word: the tests measure text at a pixel a letter, so a word's
     *  centre lies on a picture that stands beside the word 44 dp in as well as on one that covers it. */
    public static void touchWord(TextView word) {
        View root = word.getRootView();
        root.requestLayout();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        int[] at = new int[2];
        word.getLocationInWindow(at);
        View control = controlAt(root, at[0] + word.getWidth() / 2f, at[1] + word.getHeight() / 2f);
        assertNotNull("nothing takes a touch on \"" + word.getText() + "\"", control);
        View box = (View) word.getParent();
        int[] c = new int[2];
        int[] b = new int[2];
        control.getLocationInWindow(c);
        box.getLocationInWindow(b);
        assertTrue("the control under \"" + word.getText() + "\" does not cover its box", c[0] <= b[0] && c[1] <= b[1]
                && c[0] + control.getWidth() >= b[0] + box.getWidth() && c[1] + control.getHeight() >= b[1] + box.getHeight());
        touch(word);
    }

    /** The clickable view that a touch at this point of the window reaches first, or null. */
    private static View controlAt(View v, float x, float y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
            return null;
        }
        for (int i = v instanceof ViewGroup ? ((ViewGroup) v).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = controlAt(((ViewGroup) v).getChildAt(i), x, y);
            if (found != null) {
                return found;
            }
        }
        return v.isClickable() ? v : null;
    }
}
