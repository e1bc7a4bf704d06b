package com.galrato.basemodule;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.utils.spState.AppSpState;
import com.galrato.module.login.LoginJobsTest;

import start.StartApp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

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

    private static TextView find(View view, String text) {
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
}
