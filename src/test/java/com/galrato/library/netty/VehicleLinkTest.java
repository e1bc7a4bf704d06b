package com.galrato.library.netty;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galrato.basemodule.data.network.model.LoginBean;
import com.google.gson.Gson;


import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vehicle.VehicleServer;

/** The vehicle link (NettyService2 over TLS to the vehicle stand-in) refuses a login the backend did not hand out (a remote unlock through the car tab: CarScreensTest). */
@RunWith(RobolectricTestRunner.class)
public class VehicleLinkTest {
    /**
     * The listener fills these from the link's thread while the test thread reads them, so
     * copy-on-write lists keep reads and writes apart.
     */
    private final List<Integer> states = new CopyOnWriteArrayList<>();
    private final List<BaseMessage> replies = new CopyOnWriteArrayList<>();

    /**
     * Polls up to 1500 times, idling the main looper and sleeping 10 ms each time (about 15 s),
     * then asserts once more so a timeout fails the test.
     */
    private static void until(BooleanSupplier reached) throws InterruptedException {
        for (int i = 0; i < 1500 && !reached.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("the link did not get there", reached.getAsBoolean());
    }

    private void connect(int customerId, String token) {
        VehicleServer.start();
        // The port comes from the system property that VehicleServer.start sets, so the server
        // must be started before this line.
        LoginBean.ServerListBean server = new Gson().fromJson("{\"host\":\"127.0.0.1\",\"port\":"
                + System.getProperty(VehicleServer.PORT_PROPERTY) + ",\"priority\":1}", LoginBean.ServerListBean.class);
        // The listener is registered before onServiceCreate so results reported during the first
        // connect are not missed.
        NettyService2.getInstance().registerMessageListener(new IMessageListener.MessageListenerStub() {
            @Override public void onMessage(BaseMessage msg) { replies.add(msg); }
            @Override public void onResult(int code) { states.add(code); }
            @Override public void onStatus(int code) { }
            @Override public void onEvent(int eventId, String eventKey, String eventTag, boolean isUmeng) { }
        });
        NettyService2.getInstance().onServiceCreate(List.of(server), customerId, token);
    }

    @After
    public void stop() {
        NettyService2.getInstance().onServiceDestroy();
    }

    @Test
    public void aLoginWithAnUnknownTokenIsRefused() throws Exception {
        connect(1001, "no-such-token");
        // Waits for result code 2, then checks that code 4 was never reported.
        until(() -> states.contains(2));
        assertTrue(!states.contains(4));
    }

    /** A listener the app registers while the link thread reports its state waits for the report, which else loops for ever on ConcurrentModificationException. */
    @Test
    public void aListenerRegisteredDuringAStateReportWaitsForIt() throws Exception {
        NettyService2 link = NettyService2.getInstance();
        CountDownLatch inReport = new CountDownLatch(1);
        link.registerMessageListener(new IMessageListener.MessageListenerStub() {
            @Override public void onMessage(BaseMessage msg) { }
            @Override public void onResult(int code) { }
            // Counts down, then holds the report for 300 ms so the second registration lands while
            // the listeners are being walked.
            @Override public void onStatus(int code) {
                inReport.countDown();
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            @Override public void onEvent(int eventId, String eventKey, String eventTag, boolean isUmeng) { }
        });
        Thread report = new Thread(() -> link.notifyConnectState(1));
        // A daemon thread, so a report that never ends cannot keep the JVM alive.
        report.setDaemon(true);
        report.start();
        // Blocks until the report thread is inside the first listener's onStatus.
        inReport.await();
        link.registerMessageListener(new IMessageListener.MessageListenerStub() {
            @Override public void onMessage(BaseMessage msg) { }
            @Override public void onResult(int code) { }
            @Override public void onStatus(int code) { }
            @Override public void onEvent(int eventId, String eventKey, String eventTag, boolean isUmeng) { }
        });
        // The join is bounded at 5 s; the report still running after that fails the assertion
        // below.
        report.join(5000);
        assertFalse("the state report never ended", report.isAlive());
        link.unregisterMessageListener(null);
    }
}
