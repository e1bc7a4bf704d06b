/*
 * The phone's part for one of the app's services under Robolectric, which does not start or bind
 * services by itself (not part of the app): the service is created once, bindService calls with
 * its action get its binder, and the start commands the app sent with its action are delivered by
 * deliver(), and before a binding connects, as a phone runs a started service's start command
 * before its client's connection callback.
 */
package vehicle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import androidx.test.core.app.ApplicationProvider;

import com.galrato.library.netty.NettyService2;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.util.List;

public final class ServiceHost<T extends Service> {
    private final Application app = ApplicationProvider.getApplicationContext();
    private final String action;
    private final ServiceController<T> controller;
    private int delivered;
    private int startId;

    public ServiceHost(Class<T> type, String action) {
        this.action = action;
        NettyService2.getInstance().onServiceDestroy(); // a new host is a new process: the link an earlier test left running (a singleton the JVM keeps) ends with its process
        Intent bind = new Intent(action).setPackage(app.getPackageName());
        controller = Robolectric.buildService(type, bind).create();
        IBinder binder = controller.get().onBind(bind);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, type), new Binder() {
            @Override
            public IInterface queryLocalInterface(String descriptor) { // the client's connection callback takes the service
                deliver();
                return binder.queryLocalInterface(descriptor);
            }
        });
    }

    public T service() {
        return controller.get();
    }

    /** Whether a start command was delivered. */
    public boolean started() {
        return startId > 0;
    }

    /** Hands the service the start commands sent with its action since the last call. */
    public void deliver() {
        List<Intent> started = shadowOf(app).getAllStartedServices();
        for (; delivered < started.size(); delivered++) {
            Intent intent = started.get(delivered);
            if (action.equals(intent.getAction())) {
                controller.get().onStartCommand(intent, 0, ++startId); // on the thread that runs, without idling the looper
            }
        }
    }
}
