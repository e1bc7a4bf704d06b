/*
 * Host side (not part of the app): a phone runs each start of the app in a new process, but Robolectric
 * gives each test a new application (and empty preference files) in the same JVM, where the libraries'
 * statics outlive it. Before each test's application is created, this plugin puts back the ones that
 * would carry one test into the next: ARouter, started once a process, which keeps the first
 * application (its context, its main-thread handler, the providers it made), so the application's own
 * ARouter.init runs again; and SPUtils' cache of preference stores, which would keep an earlier test's
 * stores (its session, its car) in place of this test's empty ones; and FileProvider's roots, resolved
 * in the first test's data directory, where a later test's files are not; and LoginPrompts' one
 * DialogUtil, whose login prompt left open by an earlier test (on that test's screen) counts as still
 * showing, so the next prompt returns without showing, and DialogUtil's time of the last
 * control-password check, which would let the next test's car page open without asking for the
 * password; and the tracker's queue and current screen, which would post an earlier test's screens
 * with this test's events; and the two event buses (the app's RxBus and
 * EventBus' default bus), whose subscribers, an earlier test's screens and view models, would answer
 * this test's events with that test's state (an earlier screen, told of this test's login, asks the
 * server with its stale token, takes the "token expired" answer and clears this test's session); and the
 * main thread that RxAndroid hands out, which a phone loses with the process: an answer to an earlier
 * test's call that arrives after that test (its screen reloading with its stale token) reaches no
 * observer, as no process is left to take it (each start gets its own main-thread scheduler, and the
 * ones of earlier starts drop what they are given). A
 * thread's uncaught exception goes to a handler that stands for the phone's own (which ends the process
 * and never returns): it prints the exception and ends that thread, where the crash reporter, finding no
 * system handler, would end the whole JVM.
 * Registered in META-INF/services for Robolectric's TestEnvironmentLifecyclePlugin.
 */
package start;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import android.os.Looper;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

public class FreshProcessPlugin implements TestEnvironmentLifecyclePlugin {
    private static MainThreadOfOneStart mainThread;

    @Override
    public void onSetupApplicationState() {
        if (mainThread != null) {
            mainThread.ended = true;
        }
        MainThreadOfOneStart current = mainThread = new MainThreadOfOneStart();
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> current);
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            error.printStackTrace();
            throw new ThreadDeath();
        });
        try {
            for (String name : new String[] {"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
                Field started = Class.forName(name).getDeclaredField("hasInit");
                started.setAccessible(true);
                started.setBoolean(null, false);
            }
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
            Field roots = Class.forName("androidx.core.content.FileProvider").getDeclaredField("sCache"); // roots in the earlier test's data dir
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            Field stores = Class.forName("com.blankj.utilcode.util.SPUtils").getDeclaredField("SP_UTILS_MAP");
            stores.setAccessible(true);
            ((Map<?, ?>) stores.get(null)).clear();
            Field prompts = Class.forName("com.galrato.basemodule.dialog.LoginPrompts").getDeclaredField("dialogUtil");
            prompts.setAccessible(true);
            Class<?> dialogUtil = Class.forName("com.galrato.basemodule.ui.DialogUtil");
            prompts.set(null, dialogUtil.getConstructor().newInstance());
            dialogUtil.getField("lastShowTime").setDouble(null, 0); // a new process has shown none
            for (String[] bus : new String[][] {{"com.galrato.basemodule.utils.RxBus", "sInstance"}, {"org.greenrobot.eventbus.EventBus", "defaultInstance"}}) {
                Field instance = Class.forName(bus[0]).getDeclaredField(bus[1]);
                instance.setAccessible(true);
                instance.set(null, null);
            }
            Class<?> tracker = Class.forName("com.foolchen.lib.tracker.Tracker");
            for (Field f : tracker.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == String.class) {
                    f.setAccessible(true);
                    f.set(null, "");
                }
            }
            Field queue = tracker.getDeclaredField("queue");
            queue.setAccessible(true);
            ((java.util.List<?>) queue.get(tracker.getField("INSTANCE").get(null))).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The main thread of one start of the app: what it is given once a later start has begun is dropped. */
    private static final class MainThreadOfOneStart extends Scheduler {
        volatile boolean ended;

        @Override
        public Worker createWorker() {
            Worker worker = AndroidSchedulers.from(Looper.getMainLooper()).createWorker();
            return new Worker() {
                @Override
                public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                    return worker.schedule(() -> {
                        if (!ended) {
                            run.run();
                        }
                    }, delay, unit);
                }

                @Override
                public void dispose() {
                    worker.dispose();
                }

                @Override
                public boolean isDisposed() {
                    return worker.isDisposed();
                }
            };
        }
    }
}
