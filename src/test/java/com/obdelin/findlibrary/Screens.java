package com.obdelin.findlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;

import com.belsaren.bean.base.BaseNetResponse;
import com.belsaren.bean.login.UserBean;
import com.galrato.basemodule.api.LoginApi;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.data.DataManager;
import com.galrato.basemodule.data.network.model.LoginBean;
import com.galrato.basemodule.data.network.model.ReqLogin;
import com.galrato.basemodule.netManager.RetrofitManager;
import com.galrato.basemodule.utils.spState.AppSpState;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import start.StartApp;

/** What the find, post and map tests share: the user's session, the screens the app opens, what they show. */
public final class Screens {
    private Screens() {
    }

    private static Activity current; // the screen opened last, shown when an await gives up
    private static org.robolectric.android.controller.ActivityController<? extends Activity> currentScreen; // its lifecycle

    /** A consented user's application (SDKs and component started), signed out. */
    public static DataManager start() {
        AppSpState.getInstance().clearUserSession();
        AppSpState.getInstance().setAppStartUserAgreement(true);
        BaseApplication.getInstance().initSdks();
        DataManager dataManager = BaseApplication.getInstance().getAppComponent().getDataManager();
        dataManager.setLoginStatus(0);
        return dataManager;
    }

    /** The login screens' two steps as the seed user: the SMS login for the app session, the portal login with its token. */
    public static void signIn(BackendServer server, DataManager dataManager) {
        LoginApi login = RetrofitManager.getInstance().createService(LoginApi.class);
        login.getSmsCode("13800000001").blockingFirst();
        Map<String, String> form = new HashMap<>();
        form.put("mobile", "13800000001");
        form.put("smsCode", server.store.getAsJsonObject("smsCodes").get("13800000001").getAsString());
        BaseNetResponse<UserBean> user = login.toSmsLogin(form).blockingFirst();
        AppSpState.getInstance().setLoginAccessToken(user.getData().getAccess_token());
        ReqLogin request = new ReqLogin();
        request.setToken(user.getData().getAccess_token());
        LoginBean portal = dataManager.login(request).blockingGet().getData();
        dataManager.setCustomerId(portal.getCustomerId());
        dataManager.setToken(portal.getToken());
        dataManager.setLoginStatus(1);
    }

    /** Runs the main looper, its clock and the background answers until done (about 30 s at most). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("no answer reached the screen" + (current == null ? "" : ", which shows:\n" + shown(current)), done.getAsBoolean());
    }

    /** The throttled click handlers take one tap per 600 ms, the debounced ones per 800 ms. */
    public static void pause() throws InterruptedException {
        Thread.sleep(900);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
    }

    public static <A extends Activity> A open(Class<A> screen, Intent intent) {
        org.robolectric.android.controller.ActivityController<A> built = Robolectric.buildActivity(screen, intent.setClass(ApplicationProvider.getApplicationContext(), screen)).setup();
        currentScreen = built;
        current = built.get();
        return built.get();
    }

    /** The phone stops and closes the screen opened last once it finished (its timers stop with it). */
    public static void closeFinished() {
        if (current != null && current.isFinishing() && !current.isDestroyed()) {
            currentScreen.pause().stop().destroy();
        }
    }

    /** The screen the app started last (ARouter starts them from the application), opened as the phone would. */
    public static Activity next(String expected) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(expected, intent.getComponent().getClassName());
        return open(Class.forName(expected).asSubclass(Activity.class), intent);
    }

    /** The text of every shown view of the screen, its dialogs and popups. */
    public static String shown(Activity activity) {
        try {
            StringBuilder out = new StringBuilder();
            for (View root : StartApp.Host.windowRoots(activity)) {
                out.append(String.join("\n", StartApp.Host.texts(root))).append('\n');
            }
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown view with this text, in the screen or the windows above it. */
    public static TextView text(Activity activity, String text) {
        try {
            for (View root : StartApp.Host.windowRoots(activity)) {
                List<View> all = new ArrayList<>();
                collect(root, all);
                for (View v : all) {
                    if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString().trim())) {
                        return (TextView) v;
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        throw new AssertionError("not on screen: " + text);
    }

    /** Taps the text's nearest view that takes clicks, as a finger on the text would. */
    public static void tap(Activity activity, String text) {
        View v = text(activity, text);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        System.out.println("tap " + text + " -> " + v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the toast shown last (plain or on the app's own toast view). */
    public static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
        return text != null ? text : String.join("\n", StartApp.Host.texts(toast.getView()));
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        List<T> out = new ArrayList<>();
        for (View v : views) {
            if (type.isInstance(v) && v.isShown()) out.add((T) v);
        }
        return out;
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
