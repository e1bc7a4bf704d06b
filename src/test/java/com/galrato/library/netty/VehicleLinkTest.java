package com.galrato.library.netty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galrato.basemodule.data.network.model.LoginBean;
import com.galrato.library.netty.message.RespVehicleControlMessage;
import com.galrato.library.netty.message.VehicleLockControlMessage;
import com.galrato.library.netty.message.NettyMessageFactory;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import backend.BackendServer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vehicle.VehicleServer;

/** The vehicle link (NettyService2 over TLS to the vehicle stand-in): login, then a remote unlock changes the car. */
@RunWith(RobolectricTestRunner.class)
public class VehicleLinkTest {
    private static final String VIN = "LGAEZ0000TEST0001";
    private final List<Integer> states = new CopyOnWriteArrayList<>();
    private final List<BaseMessage> replies = new CopyOnWriteArrayList<>();

    private static void until(BooleanSupplier reached) throws InterruptedException {
        for (int i = 0; i < 1500 && !reached.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("the link did not get there", reached.getAsBoolean());
    }

    private void connect(int customerId, String token) {
        VehicleServer.start();
        LoginBean.ServerListBean server = new Gson().fromJson("{\"host\":\"127.0.0.1\",\"port\":"
                + System.getProperty(VehicleServer.PORT_PROPERTY) + ",\"priority\":1}", LoginBean.ServerListBean.class);
        NettyService2.getInstance().registerMessageListener(new Mechanism.MessageListenerStub() {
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
    public void loginThenUnlockChangesTheCar() throws Exception {
        BackendServer backend = BackendServer.fresh();
        String token = "link-test-token";
        synchronized (backend.store) {
            backend.store.getAsJsonObject("sessions").addProperty(token, 1001);
        }
        connect(1001, token);
        until(() -> states.contains(4));

        VehicleLockControlMessage unlock = new VehicleLockControlMessage();
        unlock.setCustomerId(1001);
        unlock.setToken(token);
        unlock.setVin(VIN);
        unlock.setFourDoorLock(1);
        BaseMessage sent = NettyMessageFactory.makeVehicleLockControlMessage(unlock);
        NettyService2.getInstance().sendImmediately(sent);
        until(() -> replies.stream().anyMatch(m -> m.getSequenceId() == sent.getSequenceId()));
        BaseMessage reply = replies.stream().filter(m -> m.getSequenceId() == sent.getSequenceId()).findFirst().get();
        assertEquals(200, new Gson().fromJson(reply.getBody(), RespVehicleControlMessage.class).getCode());
        assertEquals("1", VehicleServer.start().car(VIN).doorLock);
    }

    @Test
    public void aLoginWithAnUnknownTokenIsRefused() throws Exception {
        connect(1001, "no-such-token");
        until(() -> states.contains(2));
        assertTrue(!states.contains(4));
    }
}
