/*
 * Stand-in for the vehicle back end of the app's long connection (not part of the app).
 * A TCP server on 127.0.0.1 and a free port with mutual TLS, as NettyService2 sets up its side:
 * its certificate (src/test/resources/pki/server.p12) chains to the app's cert/root.cer and
 * sub_root.cer, and it asks for the app's client certificate under the same CA. start() also
 * starts the backend stand-in and sets ezoom.vehiclePort, which the backend hands out in the
 * login's serverList. It speaks the app's frames (frame.MessageEncoder,
 * frame.LengthFieldFrameDecoder, JSON bodies) and keeps a simulated car for each VIN the backend
 * knows: doors and tail door, windows, lights, sunroof, air conditioning, charging, location.
 * It checks the login (1) against the backend's sessions, answers the heartbeat (0), changes the
 * car on each control command and answers with the command id + 0x10000 and the request's
 * sequence id, answers the status queries (8, 0x17) from the car's state, pushes notifications
 * (7, acknowledged by the app with 0x10007) and the kick-off (10), and streams its camera (0x1E on)
 * as video frames (0x1001D) until it is turned off.
 */
package vehicle;

import backend.BackendServer;
import com.galrato.library.netty.BaseMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;

import frame.LengthFieldFrameDecoder;
import frame.MessageEncoder;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.ssl.ClientAuth;
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;
import io.netty.handler.ssl.SslHandler;
import io.netty.util.AttributeKey;

public class VehicleServer {

    /** The simulated car; the status codes are those of the control messages (1 on/open/unlocked, 2 off/closed/locked). */
    public static class Car {
        public final String vin;
        public String doorLock = "2";
        public String tailDoor = "2";
        public String window = "2";
        public String lowBeam = "2";
        public int sunroofTransparency;
        public String airConditioner = "2";
        public int temperature = 22;
        public int acDuration;
        public int disinfection;
        public int frontDefrost;
        public int soc = 80;
        public int maxCharge = 100;
        public int chargingStatus;
        public int chargingSwitch;
        public int loop;
        public int startTimeHour, startTimeMinute, endTimeHour, endTimeMinute;
        public int mon, tue, wed, thur, fri, sat, sun;
        public int keepWarm, keepTime;
        public int near, aloof;
        public int searches;
        public double latitude = 23.1323, longitude = 113.3247; // parked by Tianhe Road Parking (places.json)
        /** The sign of the login QR code the head unit shows, until a phone uses it. */
        public String loginQr;
        /** The customer signed in on the head unit by QR code, 0 for none. */
        public int headUnitUser;
        /** Whether the car's camera streams to the app (0x1E, eye 1), and the frames sent since it was turned on. */
        public volatile boolean camera;
        int frames;
        /** Whether the sentry mode is on (0x1F: 1 on, 2 off, 3 only asks). */
        public boolean sentry;

        Car(String vin) {
            this.vin = vin;
        }

        /** The head unit shows a new login QR code; returns the sign it encodes. */
        public synchronized String showLoginQr() {
            loginQr = java.util.UUID.randomUUID().toString();
            return loginQr;
        }
    }

    public static final String PORT_PROPERTY = "ezoom.vehiclePort";
    private static final AttributeKey<Integer> CUSTOMER = AttributeKey.valueOf("customerId");
    private static VehicleServer instance;
    private final Map<String, Car> cars = new ConcurrentHashMap<>();
    private final BackendServer backend;
    private final List<Channel> channels = new CopyOnWriteArrayList<>();
    /** The notification acknowledgements (0x10007) received, in order. */
    public final List<BaseMessage> acks = new CopyOnWriteArrayList<>();
    /** The subject of the client certificate each accepted login came with, in order. */
    public final List<String> loginCertificates = new CopyOnWriteArrayList<>();
    private final AtomicLong pushSequence = new AtomicLong(1);
    private NioEventLoopGroup group;
    private Channel server;

    private VehicleServer(BackendServer backend) {
        this.backend = backend;
    }

    /** Starts the server once (later calls return it), with the backend stand-in it checks against. */
    public static synchronized VehicleServer start() {
        if (instance == null) {
            try {
                instance = new VehicleServer(BackendServer.start());
                System.setProperty(PORT_PROPERTY, String.valueOf(instance.listen(tls())));
                VehicleServer cars = instance;
                instance.backend.mountLater(b -> {
                    cars.cars.clear(); // the backend's fresh() puts the simulated cars back at their first state too
                    cars.loginCertificates.clear();
                    CarEndpoints.mount(b, cars);
                });
            } catch (Exception e) {
                throw new IllegalStateException("vehicle stand-in did not start", e);
            }
        }
        return instance;
    }

    private static SslContext tls() throws Exception {
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = VehicleServer.class.getResourceAsStream("/pki/server.p12")) {
            keys.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "changeit".toCharArray());
        CertificateFactory cf = CertificateFactory.getInstance("X.509");
        X509Certificate[] cas = new X509Certificate[2];
        for (int i = 0; i < 2; i++) {
            try (InputStream in = Files.newInputStream(Paths.get("src/main/assets/cert", i == 0 ? "root.cer" : "sub_root.cer"))) {
                cas[i] = (X509Certificate) cf.generateCertificate(in);
            }
        }
        return SslContextBuilder.forServer(kmf).trustManager(cas).clientAuth(ClientAuth.REQUIRE).build();
    }

    private int listen(SslContext ssl) throws InterruptedException {
        group = new NioEventLoopGroup(2);
        server = new ServerBootstrap().group(group).channel(NioServerSocketChannel.class)
                .childHandler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        ch.pipeline().addLast(ssl.newHandler(ch.alloc()));
                        ch.pipeline().addLast(new MessageEncoder(), new LengthFieldFrameDecoder(10240), new Session());
                    }
                }).bind("127.0.0.1", 0).sync().channel();
        return ((InetSocketAddress) server.localAddress()).getPort();
    }

    /** The car with this VIN, made on first use when the backend knows the vehicle, else null. */
    public Car car(String vin) {
        synchronized (backend.store) {
            for (JsonElement v : backend.store.getAsJsonArray("vehicles")) {
                if (vin.equals(v.getAsJsonObject().get("vin").getAsString())) {
                    return cars.computeIfAbsent(vin, Car::new);
                }
            }
        }
        return null;
    }

    /** Whether the backend handed out this token to this customer. */
    private boolean signedIn(int customerId, String token) {
        synchronized (backend.store) {
            JsonElement who = token == null ? null : backend.store.getAsJsonObject("sessions").get(token);
            return who != null && who.getAsInt() == customerId;
        }
    }

    /** Pushes a notification (7) to every logged-in connection; a popup's button (buttonMsg) leads to androidAction. */
    public void push(int type, int level, String title, String content, String url, String buttonMsg, String androidAction) {
        JsonObject body = new JsonObject();
        body.addProperty("type", type);
        body.addProperty("level", level);
        body.addProperty("title", title);
        body.addProperty("content", content);
        body.addProperty("url", url);
        body.addProperty("buttonMsg", buttonMsg);
        body.addProperty("androidAction", androidAction);
        sendAll(7, body.toString());
    }

    /** Tells every logged-in connection that the account was signed in elsewhere (10). */
    public void kick(String reason) {
        sendAll(10, reason);
    }

    private void sendAll(int commandId, String body) {
        for (Channel ch : channels) {
            if (ch.attr(CUSTOMER).get() != null) {
                ch.writeAndFlush(message(commandId, pushSequence.getAndIncrement(), body));
            }
        }
    }

    private static BaseMessage message(int commandId, long sequenceId, String body) {
        BaseMessage m = new BaseMessage();
        m.setCommandId(commandId);
        m.setSequenceId(sequenceId);
        m.setBody(body);
        return m;
    }

    private class Session extends SimpleChannelInboundHandler<BaseMessage> {

        @Override
        public void channelActive(ChannelHandlerContext ctx) {
            channels.add(ctx.channel());
        }

        @Override
        public void channelInactive(ChannelHandlerContext ctx) {
            channels.remove(ctx.channel());
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, BaseMessage in) {
            int command = in.getCommandId();
            if (command == 0x10007) {
                acks.add(in);
                return;
            }
            JsonElement parsed = in.getBody() == null ? null : JsonParser.parseString(in.getBody());
            JsonObject body = parsed != null && parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
            JsonObject answer = answer(ctx.channel(), command, body);
            ctx.writeAndFlush(message(command + 0x10000, in.getSequenceId(), answer.toString()));
        }

        private JsonObject answer(Channel ch, int command, JsonObject body) {
            if (command == 1) {
                int customerId = number(body, "customerId");
                String token = body.has("token") ? body.get("token").getAsString() : null;
                if (!signedIn(customerId, token)) {
                    return result(401, "login refused");
                }
                ch.attr(CUSTOMER).set(customerId);
                try {
                    loginCertificates.add(ch.pipeline().get(SslHandler.class).engine().getSession().getPeerPrincipal().getName());
                } catch (javax.net.ssl.SSLPeerUnverifiedException e) {
                    throw new IllegalStateException("a login without a client certificate", e); // ClientAuth.REQUIRE lets none in
                }
                return result(200, "success");
            }
            if (ch.attr(CUSTOMER).get() == null) {
                return result(401, "not logged in");
            }
            if (command == 0) {
                return result(200, "success");
            }
            Car car = body.has("vin") ? car(body.get("vin").getAsString()) : null;
            if (car == null) {
                return result(404, "vehicle not found");
            }
            synchronized (car) {
                if (command == 0x1E) {
                    car.camera = number(body, "eye") == 1;
                    car.frames = 0;
                    ch.eventLoop().execute(() -> film(ch, car)); // after this answer
                }
                return control(car, command, body);
            }
        }

        private JsonObject control(Car car, int command, JsonObject b) {
            switch (command) {
                case 0x02:
                    if (number(b, "fourDoorLock") != 0) {
                        car.doorLock = String.valueOf(number(b, "fourDoorLock"));
                    }
                    if (number(b, "tailDoorLock") != 0) {
                        car.tailDoor = String.valueOf(number(b, "tailDoorLock"));
                    }
                    break;
                case 0x03:
                    car.searches++;
                    break;
                case 0x04:
                case 0x1A:
                    if (number(b, "airConditionerSwitch") != 0) {
                        car.airConditioner = String.valueOf(number(b, "airConditionerSwitch"));
                    }
                    if (b.has("temperature") && number(b, "temperature") != 0xff) {
                        car.temperature = number(b, "temperature");
                    }
                    car.acDuration = number(b, "duration");
                    if (number(b, "autoDisinfectionSwitch") != 0) {
                        car.disinfection = number(b, "autoDisinfectionSwitch") == 1 ? 1 : 0;
                    }
                    car.frontDefrost = number(b, "frontDefrostSwitch");
                    break;
                case 0x05:
                    car.lowBeam = String.valueOf(number(b, "lowBeam"));
                    break;
                case 0x0C:
                    car.chargingSwitch = number(b, "chargingSwitch");
                    if (car.chargingSwitch == 1) {
                        car.loop = number(b, "loop");
                        car.startTimeHour = number(b, "startTimeHour");
                        car.startTimeMinute = number(b, "startTimeMinute");
                        car.endTimeHour = number(b, "endTimeHour");
                        car.endTimeMinute = number(b, "endTimeMinute");
                        car.mon = number(b, "mon");
                        car.tue = number(b, "tue");
                        car.wed = number(b, "wed");
                        car.thur = number(b, "thur");
                        car.fri = number(b, "fri");
                        car.sat = number(b, "sat");
                        car.sun = number(b, "sun");
                        car.chargingStatus = 2;
                    } else {
                        car.loop = 0;
                        car.chargingStatus = 0;
                    }
                    break;
                case 0x0D:
                    car.sunroofTransparency = number(b, "transparency");
                    break;
                case 0x0E:
                    car.window = String.valueOf(number(b, "allWindow"));
                    break;
                case 0x10:
                    car.keepWarm = number(b, "keepWarm");
                    car.keepTime = number(b, "keepTime");
                    break;
                case 0x11:
                    car.maxCharge = number(b, "maxCharge");
                    break;
                case 0x14:
                    car.near = number(b, "near");
                    car.aloof = number(b, "aloof");
                    break;
                case 0x1F: // the sentry mode, then as the camera (0x1E) and its view (0x22): taken as asked
                    car.sentry = number(b, "sbms") == 3 ? car.sentry : number(b, "sbms") == 1;
                case 0x1E:
                case 0x22:
                    break;
                case 0x08:
                case 0x17:
                    JsonObject status = result(200, "success");
                    status.add("data", status(car));
                    return status;
                default:
                    return result(400, "unsupported command " + command);
            }
            return result(200, "success");
        }
    }

    /**
     * The camera's stream while it is on: H.264 NAL units behind start codes, parameter sets (SPS 7, PPS 8) and a key
     * frame (5) first, then a frame (1) every 100 ms, each pushed as 0x1001D with its bytes as content. The slices
     * carry no picture: a stand-in camera, not an encoder.
     */
    private void film(Channel ch, Car car) {
        if (!car.camera || !ch.isActive()) {
            return;
        }
        int n = car.frames++;
        JsonArray content = new JsonArray();
        int[][] units = n == 0 ? new int[][]{{0x67, 0x42, 0x00, 0x1E}, {0x68, 0xCE, 0x38, 0x80}, {0x65, 0x88, 0x80}} : new int[][]{{0x41, 0x9A, n & 0x7F}};
        for (int[] unit : units) {
            for (int x : new int[]{0, 0, 0, 1}) {
                content.add(x);
            }
            for (int x : unit) {
                content.add((byte) x);
            }
        }
        JsonObject body = new JsonObject();
        body.add("content", content);
        ch.writeAndFlush(message(0x1001D, pushSequence.getAndIncrement(), body.toString()));
        ch.eventLoop().schedule(() -> film(ch, car), 100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    JsonObject status(Car car) {
        JsonObject d = new JsonObject();
        d.addProperty("fourDoorLock", car.doorLock);
        d.addProperty("tailDoor", car.tailDoor);
        for (String w : new String[]{"leftFrontWindowStroke", "leftRearWindowStroke", "rightFrontWindowStroke", "rightRearWindowStroke"}) {
            d.addProperty(w, car.window);
        }
        d.addProperty("lowBeam", car.lowBeam);
        d.addProperty("airConditionerSwitch", car.airConditioner);
        d.addProperty("inVehicleTemperature", car.temperature);
        d.addProperty("autoDisinfectionSwitch", car.disinfection);
        d.addProperty("soc", car.soc);
        d.addProperty("totalVoltage", "380.0");
        d.addProperty("totalCurrent", car.chargingStatus == 1 ? "-32.0" : "0.0");
        d.addProperty("maxCharge", car.maxCharge);
        d.addProperty("enduranceMileage", String.valueOf(car.soc * 4));
        d.addProperty("chargingStatus", car.chargingStatus);
        d.addProperty("chargingSwitch", car.chargingSwitch);
        d.addProperty("loop", car.loop);
        d.addProperty("startTimeHour", car.startTimeHour);
        d.addProperty("startTimeMinute", car.startTimeMinute);
        d.addProperty("endTimeHour", car.endTimeHour);
        d.addProperty("endTimeMinute", car.endTimeMinute);
        d.addProperty("mon", car.mon);
        d.addProperty("tue", car.tue);
        d.addProperty("wed", car.wed);
        d.addProperty("thur", car.thur);
        d.addProperty("fri", car.fri);
        d.addProperty("sat", car.sat);
        d.addProperty("sun", car.sun);
        d.addProperty("keepWarm", car.keepWarm);
        d.addProperty("near", car.near);
        d.addProperty("aloof", car.aloof);
        d.addProperty("sbmsSys", car.sentry ? 0 : 1); // the sentry switch: 0 on, 1 off
        d.addProperty("sbms", car.sentry ? 2 : 1); // 2 watching (once locked), 1 not active
        d.addProperty("eye", car.camera ? 2 : 0);
        d.addProperty("timestamp", System.currentTimeMillis());
        return d;
    }

    private static JsonObject result(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    private static int number(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }
}
