package com.belsaren.tab.minelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.module.login.LoginJobsTest;
import com.galrato.library.netty.NettyService;
import com.galrato.module.main.MainActivity;
import com.obdelin.findlibrary.Screens;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import start.StartApp;
import vehicle.ServiceHost;
import vehicle.VehicleServer;

/** The way to the Me tab's screens in the tests: the seeded user signed in, the main screen on its Me tab, the screens it starts. */
public final class MeScreens {
    private MeScreens() {
    }

    /** A fresh backend, the user (without a car, as the no-car screens need) signed in through the login screen's model (as the login part's screens do). */
    public static BackendServer signIn() throws Exception {
        return signIn(false);
    }

    /** The same, as the seeded owner of a car when owner is true. */
    public static BackendServer signIn(boolean owner) throws Exception {
        BackendServer server = BackendServer.fresh();
        if (!owner) {
            server.store.getAsJsonArray("users").get(0).getAsJsonObject().remove("vin");
        }
        AppSpState.getInstance().clearUserSession();
        AppSpState.getInstance().setAppStartUserAgreement(true);
        BaseApplication.getInstance().initSdks();
        LoginJobsTest.signIn(BaseApplication.getInstance().getAppComponent().getDataManager(), "Passw0rd!");
        return server;
    }

    /** The main screen with its Me tab picked. */
    public static MainActivity meTab() {
        VehicleServer.start();
        new ServiceHost<>(NettyService.class, "com.galrato.library.netty.service"); // the car link the main screen binds for an owner
        BaseApplication.processType = 1; // as the splash screen marks a start from the launcher (else the main screen restarts itself)
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(com.galrato.module.main.R.id.rb_tab_mine_view).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    public static void await(BooleanSupplier done) {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("the screen did not get there", done.getAsBoolean());
    }

    /** Pulls the refresh layout around view (else the first shown in it) down, or up for the next page, through the library's
     *  own auto refresh, once an earlier pull's animation ended, and runs the animation (plain idle() leaves it stuck);
     *  the layout must hold its content (else it shows the library's error text). The end of the page's own load cancels
     *  a pull that has not opened yet: then it is pulled again. */
    public static void pull(View view, boolean nextPage) {
        View page = view;
        while (!(page instanceof SmartRefreshLayout) && page.getParent() instanceof View) {
            page = (View) page.getParent();
        }
        SmartRefreshLayout layout = page instanceof SmartRefreshLayout ? (SmartRefreshLayout) page : Screens.all(view, SmartRefreshLayout.class).get(0);
        String shown = String.join("\n", StartApp.Host.texts(layout));
        assertTrue(shown, !shown.contains("SmartRefreshLayout is empty"));
        boolean opened = false;
        for (int tries = 0; tries < 3 && !opened; tries++) {
            await(() -> layout.getState() == RefreshState.None);
            assertTrue(nextPage ? layout.autoLoadMore() : layout.autoRefresh());
            for (int i = 0; i < 200 && !opened; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                opened = layout.getState().isOpening || layout.getState().isFinishing;
            }
        }
        assertTrue("the pull did not open the page's " + (nextPage ? "footer" : "header"), opened);
    }

    /** The screen the last click started, as the system would start it. */
    @SuppressWarnings("unchecked")
    public static <A extends Activity> A next(Class<A> expected) {
        Application app = ApplicationProvider.getApplicationContext();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        A screen = Robolectric.buildActivity(expected, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The text of the last toast shown. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /** The first view under root showing exactly this text. */
    public static View text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A control a finger finds: it has a size on the screen and shows this word (its text, a text inside it, or its hint). */
    public static void shows(View control, String word) {
        assertTrue(word + ": no size", control.getWidth() > 0 && control.getHeight() > 0);
        assertTrue(word + ": not shown", text(control, word) != null || control instanceof TextView && word.equals(String.valueOf(((TextView) control).getHint())));
    }

    /** Lays a list out on a phone-sized screen so its rows exist. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }

    /** The row of a list that shows this text (the list laid out first; a list that its screen fills again is waited for). */
    public static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        for (int tries = 0; tries < 300 && found[0] == null; tries++) {
            if (tries > 0) {
                try {
                    Thread.sleep(10); // the answer comes on the network's threads, in real time
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            layout(list);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
            for (int at = 0; at < Math.max(1, count) && found[0] == null; at++) {
                if (at > 0) { // rows past the screen's edge: scrolled to, as the user would
                    list.scrollToPosition(at);
                    layout(list);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                    if (text(list.getChildAt(i), text) != null) {
                        found[0] = list.getChildAt(i);
                    }
                }
            }
        }
        if (found[0] == null) {
            throw new AssertionError("no row shows " + text);
        }
        return found[0];
    }

    /** Turns the first wheel of the picker that shows to a choice and confirms it (the pickers show in a dialog). */
    public static void pick(int choice) {
        android.app.Dialog[] shown = new android.app.Dialog[1];
        await(() -> {
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.findViewById(com.bigkoo.pickerview.R.id.btnSubmit) != null) {
                    shown[0] = dialog;
                }
            }
            return shown[0] != null;
        });
        com.contrarywind.view.WheelView wheel = shown[0].findViewById(com.bigkoo.pickerview.R.id.options1);
        if (wheel != null) {
            wheel.setCurrentItem(choice);
            wheel.onItemSelected();
        }
        shown[0].findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a popup's view, as the user taps it in the topmost window that shows one (another popup, such as the main
     *  screen's update prompt, may open after the one the test tapped for). */
    public static void tapPopup(int id) {
        popupView(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown view of this id in the topmost window that holds one (a popup's view). */
    public static View popupView(int id) {
        shadowOf(Looper.getMainLooper()).idle();
        View target = null;
        try {
            Object windows = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field roots = windows.getClass().getDeclaredField("mViews");
            roots.setAccessible(true);
            java.util.List<?> views = (java.util.List<?>) roots.get(windows);
            for (int i = views.size() - 1; i >= 0 && target == null; i--) {
                View found = ((View) views.get(i)).findViewById(id);
                target = found != null && found.isShown() ? found : null;
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        if (target == null) {
            PopupWindow popup = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
            target = popup.getContentView().findViewById(id);
        }
        return target;
    }
}
