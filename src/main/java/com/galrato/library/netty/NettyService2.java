/*
 * Keeps one TLS socket connection to a message server open and sends outgoing protocol messages
 * through a main-thread Handler that acts as a queue keyed by command id. onServiceCreate stores
 * the server list and credentials and calls ensureConnection. That starts a NettyThread, which
 * connects, waits for the channel to close and reconnects after five seconds until
 * onServiceDestroy sets stopped. Posting a message replaces any pending one with the same command
 * id, and handleMessage uses connectState to decide whether to send, retry later or reconnect.
 * Each state change, incoming message and send failure is passed to the registered
 * IMessageListener list under that list's lock.
 */
package com.galrato.library.netty;

import android.database.Cursor;
import android.net.Uri;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BooleanCallback;
import com.galrato.basemodule.data.network.model.LoginBean;
import com.galrato.ezoom.ExceptionReporter;
import com.galrato.library.netty.message.CustomerLoginMessage;
import com.galrato.library.pki.PkiCertManager;
import com.tencent.mars.xlog.Log;

import app.config3.AppConfigManager;
import frame.LengthFieldFrameDecoder;
import frame.MessageEncoder;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.ssl.SslContext;
import io.netty.handler.ssl.SslContextBuilder;
import io.netty.handler.timeout.ReadTimeoutHandler;
import io.netty.util.internal.logging.InternalLoggerFactory;
import io.netty.util.internal.logging.JdkLoggerFactory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NettyService2 {
    public static final String SERVER_HOST = "203.0.113.10";
    public static final int SERVER_PORT = 10021;
    /**
     * Delay before the login message is posted again after each login send attempt, so login
     * repeats every 5 s while the state stays 2 or 3.
     */
    public static final int RESPONSE_DELAY_MS = 5000;
    /**
     * Wait before a message is re-evaluated when the channel is down, still connecting or not
     * logged in, or after a failed write; also the delay of the single resend after a response
     * timeout.
     */
    public static final int RETRY_DELAY_MS = 2000;
    private EventLoopGroup eventLoopGroup;
    /**
     * Volatile because NettyThread assigns it and closeConnect clears it while handleMessage reads
     * it on the main thread; it is set only after connect() succeeds.
     */
    private volatile Channel channel;
    /**
     * Supplies the trust and key manager factories for the client TLS context that is built on
     * each connection attempt.
     */
    private PkiCertManager certManager = new PkiCertManager(BaseApplication.getInstance(), null);

    /**
     * Passed as the maximum frame length to the frame decoder in the pipeline.
     */
    private static final int MAX_FRAME_LENGTH = 10240;
    private static final int READ_TIMEOUT_SECONDS = 3 * 30; // 读超时90秒
    /**
     * Single receiver for forwardMessage, separate from the listener list; while it is null,
     * forwarded messages are dropped.
     */
    private MessageListener callback;
    public static final String TAG = "NettyService";
    // 0 断开，1 连接中，2 已连接，3 登录中，4 正常
    private volatile int connectState = 0;

    //运行状态
    private volatile boolean stopped = true;

    /**
     * Guarded by synchronizing on the list itself; each notify method walks it under that lock and
     * removes listeners whose calls throw DeadObjectException.
     */
    private final List<IMessageListener> messageListeners = new ArrayList<>();
    /**
     * Stored only by the first onServiceCreate after a stop; selectServer reads it to pick
     * currentServer.
     */
    private List<LoginBean.ServerListBean> serverList;
    private LoginBean.ServerListBean currentServer;
    /**
     * Fallback credentials used by getUserId and getToken when the shared-data provider gives no
     * usable value.
     */
    private int userId;
    private String token;

    // 选择优先级最高的服务器
    private void selectServer() {
        // Keeps the first entry with the highest priority, since only a strictly greater priority
        // replaces it; priorities 3, 7, 7, 5 pick index 1. A null or empty list throws before
        // currentServer is assigned, so it keeps its previous value, which is null before any
        // successful selection, and the connect loop then fails and retries.
        try {
            currentServer = serverList.get(0);
            int prioity = serverList.get(0).getPriority();
            int count = serverList.size();
            for (int i = 0; i < count; i++) {
                if (serverList.get(i).getPriority() > prioity) {
                    currentServer = serverList.get(i);
                    prioity = serverList.get(i).getPriority();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendMessageToChannel(BaseMessage msg, final BooleanCallback resultCallback) {
        // upload marks the case where nothing was written because the channel was missing or
        // inactive; the callback then gets false at once and, for valid commands, listeners get a
        // fail event with the channel and state details.
        boolean upload = false;
        boolean channelIsActive = channel != null && channel.isActive();
        if(channelIsActive) {
            if (channel != null && msg != null) {
                // This listener runs on the Netty event loop thread, so the callbacks passed from
                // handleMessage call updateConnectState and scheduleMessage from that thread, not
                // the main thread.
                channel.writeAndFlush(msg).addListener(new ChannelFutureListener() {
                    @Override
                    public void operationComplete(ChannelFuture future) {
                        resultCallback.onResult(future.isSuccess());
                    }
                });
            }
        }else {
            upload = true;
            if (resultCallback != null) {
                resultCallback.onResult(false);
            }
        }
        if(msg.isValidCommand() && upload) {
            boolean channelIsNull = channel == null;
            int commandId = msg.getCommandId();
            notifyMessageStatus(commandId, "fail", " channel isNull :" + channelIsNull + " channel isActive:" + channelIsActive + " connectState:" + connectState, true);
        }
        Log.i(TAG, "发送消息: upload:" + upload + " channel isActive:" + channelIsActive + " +commandId:" + msg.getCommandId() + " HexCommandId:" + Integer.toHexString(msg.getCommandId())  + " connectState:" + connectState +"msg:"+msg);
    }

    //延时发送超时消息
    private void scheduleTimeoutMessage(BaseMessage msg, long delayMs) {
        // A zero or negative timeout schedules nothing. sendDelayed first removes any pending
        // CMD_32, so only the most recently scheduled timeout is kept, carrying its own message.
        if (delayMs > 0) {
            Log.i(TAG, "sendTimeOutMessage " + delayMs);
            Message timeoutMessage = Message.obtain();
            timeoutMessage.what = NettyCommandCodes.CMD_32; //超时
            timeoutMessage.obj = msg;
            sendDelayed(timeoutMessage, delayMs);
        }
    }

    /**
     * Runs on the main looper, so all queue decisions happen one at a time on the main thread.
     * Each post removes pending entries with the same what first, so there is at most one pending
     * entry per command id.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            BaseMessage message = null;
            if (msg.obj instanceof BaseMessage) {
                message = (BaseMessage) msg.obj;
            }

            // Drops any other pending entry for this command, so a message that should continue
            // must be re-posted by one of the branches below.
            removeMessages(what);
            Log.i(TAG, "handleMessage what:" + what + " baseMessage:" + message + " connectState:" + connectState);

            //没有网络状态 || channel不存在或者不活跃的时候
            if (connectState == 0 || (channel == null) ||
                    (channel != null && !channel.isActive())) {
                // Message.obtain(msg) makes a copy because the Handler recycles msg after
                // handleMessage returns; the copy is re-evaluated in 2 s while ensureConnection
                // starts a connect thread if none is alive.
                sendDelayed(Message.obtain(msg), RETRY_DELAY_MS);//重新发送 重试2s
                ensureConnection();
                return;
            }

            // While connecting (state 1) nothing is written; the message is only retried in 2 s.
            if (connectState == 1) { //连接过程中，延迟再发
                sendDelayed(Message.obtain(msg), RETRY_DELAY_MS);
                return;
            }

            // The login path acts only in state 2 or 3; in state 4 the message is consumed without
            // being re-posted, which ends the 5 s login loop once onLoginResult(200) has set the
            // state.
            if (what == NettyCommandCodes.CMD_1) { //登录消息
                if ((connectState == 2 || connectState == 3) && message != null) {
                    Log.i(TAG, "发送登录消息");
                    final BaseMessage nextMessage = message;
                    // Keeps an already pending timeout, so the repeated login attempts every 5 s
                    // do not push its deadline back; it fires unless removeTimeoutMessages runs
                    // first.
                    if (!handler.hasMessages(NettyCommandCodes.CMD_32)) {
                        scheduleTimeoutMessage(message, message.getTimeout());
                    }
                    sendMessageToChannel(message, new BooleanCallback() {
                        @Override
                        public void onResult(boolean result) {
                            Log.i(TAG, "登录消息发送状态：" + result);
                            // A successful write moves to state 3 and a failed one back to 2;
                            // either way the same login message is posted again after
                            // RESPONSE_DELAY_MS.
                            if (result) {
                                updateConnectState(3);
                            } else {
                                updateConnectState(2);
                            }
                            scheduleMessage(nextMessage, RESPONSE_DELAY_MS);
                        }
                    });
                }

            } else if (what == NettyCommandCodes.CMD_32) { //返回超时
                // Closing the connection also clears pending login, timeout and heartbeat entries
                // and shuts the event loop down, so the connect thread reconnects. needsAck false
                // means no resend has happened yet, so the message is resent once after 2 s and
                // not again.
                Log.i(TAG, "消息返回超时");
                ExceptionReporter.reportException(new Exception("消息超时"));
                closeConnect();
                if (message != null && !message.needsAck) {
                    Log.i(TAG, "超时补发消息");
                    message.needsAck = true; //只补发一次
                    scheduleMessage(message, RETRY_DELAY_MS);
                }

            } else if (what == NettyCommandCodes.CMD_0) { //心跳消息
                // Re-posted first, so once the channel is up the 40 s cycle keeps running in every
                // state; only state 4 writes it, and a failed write closes the connection so the
                // connect thread reconnects.
                sendDelayed(Message.obtain(msg), 40000L); //40秒发送间隔
                if (connectState == 4) { //正常状态
                    if (message != null) {
                        sendMessageToChannel(message, new BooleanCallback() {
                            @Override
                            public void onResult(boolean result) {
                                if (!result) { //网络发送不了关闭连接重试
                                    Log.i(TAG, "心跳消息发送状态：" + result);
                                    closeConnect();
                                }
                            }
                        });
                    } else {
                        Log.e(TAG, "心跳消息 消息体不能空");
                    }
                }

            } else { //其它消息类型发送
                // Other commands are written only in state 4, with a response timeout armed first;
                // a failed write closes the connection and re-posts the message after 2 s. In any
                // other state the message waits 2 s and is re-evaluated.
                if (connectState == 4) { //正常状态
                    if (message != null) {
                        //设置返回超时
                        scheduleTimeoutMessage(message, message.getTimeout());
                        final BaseMessage nextMessage = message;
                        sendMessageToChannel(message, new BooleanCallback() {
                            @Override
                            public void onResult(boolean result) {
                                if (!result) { //网络发送不了关闭连接重试
                                    Log.i(TAG, "控制消息发送状态：" + result);
                                    closeConnect();
                                    scheduleMessage(nextMessage, RETRY_DELAY_MS);
                                }
                            }
                        });
                    } else {
                        Log.e(TAG, "车辆控制消息 消息体不能空");
                    }
                } else {//不正常状态
                    sendDelayed(Message.obtain(msg), RETRY_DELAY_MS);
                }
            }
        }
    };

    /**
     * Sets state 0 and drops pending login, timeout and heartbeat entries but leaves other
     * commands queued for the reconnect path. Shutting down the event loop group closes the
     * channel, which ends the connect thread's closeFuture wait.
     */
    private void closeConnect() {
        Log.i(TAG, "closeConnect");
        try {
            updateConnectState(0); //0 连接断开
            if (handler != null) {
                handler.removeMessages(NettyCommandCodes.CMD_1);
                handler.removeMessages(NettyCommandCodes.CMD_32);
                handler.removeMessages(NettyCommandCodes.CMD_0);
            }
            channel = null;
            if (eventLoopGroup != null) {
                eventLoopGroup.shutdownGracefully();
                eventLoopGroup = null;
            }
        } catch (Exception e) {
            ExceptionReporter.reportException(new Exception(e));
        }
    }

    /**
     * The instance is created when this holder class is first loaded, which happens on the first
     * getInstance call.
     */
    public static class SingletonHolder {
        private static NettyService2 instance = new NettyService2();

        private SingletonHolder() {
        }

        public static NettyService2 getInstance() {
            return instance;
        }
    }
    public static NettyService2 getInstance() {
        return SingletonHolder.getInstance();
    }

    private NettyService2() {
        // Routes Netty's internal logging to java.util.logging before any connection is made.
        InternalLoggerFactory.setDefaultFactory(JdkLoggerFactory.INSTANCE);
    }

    public void ensureConnection() {
        // After onServiceDestroy, every queued message is dropped instead of starting a
        // connection.
        if (stopped) {
            handler.removeCallbacksAndMessages(null);
            return;
        }

        // Nothing to do when a live channel exists and the state is not 0.
        if (connectState != 0 && channel != null && channel.isActive()) {
            return;
        }

        // A new NettyThread replaces connectThread only once the previous one has finished, so the
        // 2 s retries from handleMessage do not stack up threads.
        boolean threadAlive = isNettyThreadAlive();
        if (!threadAlive) {
            Log.i(TAG, "启动NettyThread");
            connectThread = new NettyThread();
            connectThread.start();
        }
    }

    /**
     * DeadObjectException is caught before the generic handler, so a listener in a dead process is
     * removed; any other failure is reported and the listener is kept.
     */
    public void notifyConnectState(int status) {
        synchronized (messageListeners) {
            Iterator<IMessageListener> iterator = messageListeners.iterator();
            while (iterator.hasNext()) {
                try {
                    iterator.next().onStatus(status);
                } catch (DeadObjectException e) {
                    Log.i(TAG, "messageListener size: " + messageListeners.size());
                    iterator.remove();
                } catch (Exception e) {
                    ExceptionReporter.reportException(new Exception(e));
                }
            }
        }
    }


    /**
     * A thread stops looping once stopped is set or connectThread points at a different thread,
     * which is how onServiceDestroy ends it.
     */
    public class NettyThread extends Thread {
        private NettyThread() {
        }

        @Override
        public void run() {
            setPriority(10);//最高优先级
            while (!stopped && connectThread == this) {
                try {
                    Bootstrap bootstrap = new Bootstrap();
                    // A fresh event loop group per attempt, since closeConnect shuts down and
                    // clears the previous one.
                    eventLoopGroup = new NioEventLoopGroup();

                    SslContext sslContext = SslContextBuilder.forClient()
                            .trustManager(certManager.createTrustManagerFactory())
                            .keyManager(certManager.createKeyManagerFactory())
                            .build();

                    bootstrap.group(eventLoopGroup)
                            .option(ChannelOption.CONNECT_TIMEOUT_MILLIS, 3000)
                            .channel(NioSocketChannel.class)
                            .handler(new ChannelInitializer<SocketChannel>() {
                                @Override
                                public void initChannel(SocketChannel socketChannel) {
                                    // Handlers run in the order added: TLS, the 90 s read timeout
                                    // that closes an idle channel, the encoder for outgoing
                                    // messages, the length-field frame decoder, and finally the
                                    // handler for decoded messages.
                                    ChannelPipeline pipeline = socketChannel.pipeline();
                                    pipeline.addLast(sslContext.newHandler(socketChannel.alloc())); // SSL/TLS
                                    pipeline.addLast(new ReadTimeoutHandler(READ_TIMEOUT_SECONDS)); // 读超时, 超时认为断开连接, 超时后会自动销毁tcp链接, active也会转false
                                    pipeline.addLast(new MessageEncoder());
                                    pipeline.addLast(new LengthFieldFrameDecoder(MAX_FRAME_LENGTH));
                                    pipeline.addLast(new NettyMessageHandler());
                                }
                            });
                    // Checked again after the setup work because onServiceDestroy may have run
                    // meanwhile; returning here still runs the finally block.
                    if (stopped || connectThread != this) {
                        return;
                    }

                    String host = currentServer.getHost();
                    int port = currentServer.getPort();
                    // Environment type 2 replaces the selected server's host and port with fixed
                    // values.
                    if (AppConfigManager.getInstance().getEnvironmentType() == 2) {
                        host = "203.0.113.20";
                        port = 8087;
                    }
                    updateConnectState(1);
                    // sync blocks until the connect finishes; a failure, including the 3 s connect
                    // timeout, throws into the catch block, and the finally block then resets the
                    // state from 1 to 0.
                    channel = bootstrap.connect(host, port).sync().channel();
                    Log.i(TAG, "netty connected channel: " + channel + " " + host + " " + currentServer + " " + port + " list:" + serverList);
                    updateConnectState(2);
                    // Blocks this thread for the life of the connection and returns when the
                    // channel closes, for example after the read timeout or closeConnect.
                    channel.closeFuture().sync();
                    Log.i(TAG, "netty closed");
                } catch (Exception e) {
                    ExceptionReporter.reportException(new Exception(e));
                } finally {
                    // Only the current thread, or one orphaned by onServiceDestroy, tears the
                    // connection down, so a superseded thread does not close a newer thread's
                    // connection.
                    if (connectThread == this || connectThread == null) {
                        closeConnect();
                    }
                    if (!stopped) {
                        try {
                            // Fixed 5 s pause before the loop condition is rechecked and another
                            // attempt is made.
                            TimeUnit.SECONDS.sleep(5); // 连接失败5s后重连
                        } catch (InterruptedException ex) {
                            Log.i("Exception", android.util.Log.getStackTraceString(ex));
                        }
                        Log.i(TAG, "开始重新连接服务器");
                    } else {
                        Log.i(TAG, "nettyThread 结束");
                    }
                }
            }
        }
    }

    /**
     * Volatile because ensureConnection and onServiceDestroy write it while the connect thread
     * reads it in its loop condition.
     */
    private volatile NettyThread connectThread = null;

    private boolean isNettyThreadAlive() {
        if (connectThread != null) {
            return connectThread.isAlive();
        } else {
            return false;
        }
    }

    /**
     * Synchronized so that each state change and its listener broadcast happen one at a time,
     * although callers include the main thread, the Netty event loop and the connect thread.
     */
    private synchronized void updateConnectState(int state) {
        Log.i(TAG, "updateConnectState from:" + connectState + " to:" + state);
        connectState = state;
        notifyConnectState(connectState);
    }

    /**
     * A code of 200 moves to state 4, which enables heartbeat and other sends in handleMessage;
     * any other code returns to state 2, so the login loop keeps retrying. Listeners get onStatus
     * from the state change and then onResult with the new state.
     */
    public void onLoginResult(int code) {
        int status;
        if (200 == code) { //登录成功
            status = 4;
            updateConnectState(status);
        } else {
            status = 2;
            updateConnectState(status);
        }

        synchronized (messageListeners) {
            Iterator<IMessageListener> iterator = messageListeners.iterator();
            while (iterator.hasNext()) {
                try {
                    iterator.next().onResult(connectState);
                } catch (DeadObjectException e) {
                    Log.i(TAG, "messageListener size: " + messageListeners.size());
                    iterator.remove();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * All listeners receive one shared clone, not msg itself; if cloning fails, a fail event is
     * sent and the listeners are then called with null.
     */
    public void dispatchMessage(BaseMessage msg) {
        int serviceCode = msg.getCommandId();
        BaseMessage message = null;
        try {
            message = (BaseMessage) msg.clone();
        } catch (CloneNotSupportedException e) {
            notifyMessageStatus(msg.toLegacyCode(serviceCode), "fail","CloneNotSupportedException:" + e, true);
            e.printStackTrace();
        }
        synchronized (messageListeners) {
            Iterator<IMessageListener> iterator = messageListeners.iterator();
            while (iterator.hasNext()) {
                try {
                    iterator.next().onMessage(message);
                } catch (DeadObjectException e) {
                    Log.i(TAG, "messageListener size: " + messageListeners.size());
                    iterator.remove();
                } catch (RemoteException e) {
                    notifyMessageStatus(msg.toLegacyCode(serviceCode), "fail","RemoteException:" + e, true);
                    e.printStackTrace();
                }
            }
        }
    }

    public void forwardMessage(BaseMessage message) {
        if (callback != null) {
            callback.onMessage(message);
        }
    }

    /**
     * Only the first call after a stop stores the servers and credentials and picks a server;
     * later calls keep the existing values and only make sure a connection is running.
     */
    public void onServiceCreate(List<LoginBean.ServerListBean> data, int userId, String token) {
        Log.i(TAG, "onServiceCreate userId " + userId + " token " + (TextUtils.isEmpty(token) ? "" : "***"));
        if (stopped) {
            stopped = false;
            serverList = data;
            this.userId = userId;
            this.token = token;
            selectServer();
        }
        ensureConnection();
    }

    public void onServiceDestroy() {
        // stopped is set first so NettyThread and ensureConnection exit instead of
        // reconnecting.
        stopped = true;
        // Clearing connectThread makes the running thread's loop condition fail while still
        // letting its finally block close the connection.
        connectThread = null;
        closeConnect();
        // 停止发送所有消息
        handler.removeCallbacksAndMessages(null);
    }

    public void registerMessageListener(IMessageListener listener) {
        synchronized (messageListeners) {
            messageListeners.add(listener);
        }
        Log.i(TAG, "registerMessageListener add size:" + messageListeners.size());
    }

    public void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public void unregisterMessageListener(IMessageListener listener) {
        synchronized (messageListeners) {
            messageListeners.clear(); //移除全部监听
        }
        Log.i(TAG, "registerMessageListener remove size:" + messageListeners.size());
    }

    /**
     * Removes pending entries with the same what first, so the new post replaces them instead of
     * queuing alongside them.
     */
    public void sendImmediate(Message msg) {
        handler.removeMessages(msg.what);
        handler.sendMessage(msg);
    }

    public void sendDelayed(Message msg, long delayMillis) {
        handler.removeMessages(msg.what);
        handler.sendMessageDelayed(msg, delayMillis);
    }

    //发送msg为协议的消息类型
    public void scheduleMessage(BaseMessage msg, long delayMillis) {
        // Wraps the protocol message in a Handler Message keyed by its command id, which
        // handleMessage uses to route it.
        handler.removeMessages(msg.getCommandId());
        Message message = Message.obtain();
        message.what = msg.getCommandId();
        message.obj = msg;
        handler.sendMessageDelayed(message, delayMillis);
    }

    /**
     * Same as scheduleMessage with no delay; the return value is always true and says nothing
     * about delivery, which is reported later through the send callback and listener events.
     */
    public boolean sendImmediately(BaseMessage msg) {
        handler.removeMessages(msg.getCommandId());
        Message message = Message.obtain();
        message.what = msg.getCommandId();
        message.obj = msg;
        handler.sendMessage(message);
        return true;
    }

    public void setCallback(MessageListener callback) {
        this.callback = callback;
    }

    /**
     * Cancels whichever response timeout is pending, which stops the close-and-resend step in
     * handleMessage.
     */
    public void removeTimeoutMessages() {
        handler.removeMessages(NettyCommandCodes.CMD_32);
    }

    /**
     * Builds a CMD_0 message, which handleMessage writes every 40 s in state 4; the body is the
     * JSON of the customer id and token from getUserId and getToken.
     */
    public BaseMessage buildLoginMessage() {
        CustomerLoginMessage loginBody = new CustomerLoginMessage();
        loginBody.setCustomerId(getInstance().getUserId());
        loginBody.setToken(getInstance().getToken());

        BaseMessage baseMessage = new BaseMessage();
        Gson gson = new Gson();
        String content = gson.toJson(loginBody);
        baseMessage.setBody(content);
        baseMessage.setCommandId(NettyCommandCodes.CMD_0);
        baseMessage.setSequenceId(CalendarUtils.getInstance().getSequenceId());
        return baseMessage;
    }


    /**
     * Builds a CMD_1 message, which handleMessage treats as the login, with a 9 s response timeout
     * and the same JSON body of customer id and token.
     */
    public BaseMessage buildHeartbeatMessage() {
        CustomerLoginMessage loginBody = new CustomerLoginMessage();
        loginBody.setCustomerId(getInstance().getUserId());
        loginBody.setToken(getInstance().getToken());

        BaseMessage baseMessage = new BaseMessage();
        baseMessage.setTimeout(9000L);
        Gson gson = new Gson();
        String content = gson.toJson(loginBody);
        baseMessage.setBody(content);
        baseMessage.setCommandId(NettyCommandCodes.CMD_1);
        baseMessage.setSequenceId(CalendarUtils.getInstance().getSequenceId());
        return baseMessage;
    }

    public String getToken() {
            // Prefers the token column from the provider's first row; a missing provider, empty
            // cursor, missing column or empty value falls back to the token passed to
            // onServiceCreate.
            String queryData = "";
            try {
                Uri sharedDataUri = Uri.withAppendedPath(Uri.parse("content://com.galrato.basemodule.data.preference.SharedDataProvider"), "shared_data");
                try (Cursor sharedDataCursor = BaseApplication.getInstance().getContentResolver().query(sharedDataUri, null, null, null, null)) {
                    if (sharedDataCursor != null && sharedDataCursor.moveToFirst()) {
                        queryData = sharedDataCursor.getString(sharedDataCursor.getColumnIndexOrThrow("token"));
                        String id = sharedDataCursor.getString(sharedDataCursor.getColumnIndexOrThrow("customerId"));
                        Log.i(TAG, "getToken " + (TextUtils.isEmpty(queryData) ? "" : "***") + " id " + id);
                        if (!TextUtils.isEmpty(queryData)) {
                            return queryData;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
        }

        return this.token;
    }

    public int getUserId() {
        // Returns customerId from the same provider unless it is 0 or -1, which count as unset;
        // those values, a missing provider or a missing column fall back to the stored userId.
        try {
            Uri sharedDataUri = Uri.withAppendedPath(Uri.parse("content://com.galrato.basemodule.data.preference.SharedDataProvider"), "shared_data");
            try (Cursor sharedDataCursor = BaseApplication.getInstance().getContentResolver()
                    .query(sharedDataUri, null, null, null, null)) {
                if (sharedDataCursor != null && sharedDataCursor.moveToFirst()) {
                    String token = sharedDataCursor.getString(
                            sharedDataCursor.getColumnIndexOrThrow("token"));
                    int id = sharedDataCursor.getInt(
                            sharedDataCursor.getColumnIndexOrThrow("customerId"));
                    Log.i(TAG, "getUserId " + (TextUtils.isEmpty(token) ? "" : "***") + " id " + id);
                    if (id != 0 && id != -1) {
                        return id;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this.userId;
    }

    /**
     * In the shown callers, isUpload is true for failure reports and false for the sendCommand
     * status.
     */
    public void notifyMessageStatus(int serviceCode, String state, String content ,boolean isUpload) {
        synchronized (messageListeners) {
            Iterator<IMessageListener> iterator = messageListeners.iterator();
            while (iterator.hasNext()) {
                try {
                    iterator.next().onEvent(serviceCode, state, content, isUpload);
                } catch (DeadObjectException e) {
                    Log.i(TAG, "messageListener size: " + messageListeners.size());
                    iterator.remove();
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Reports a sendCommand event with the channel and state details, and only for valid commands.
     */
    public void notifySendStatus(BaseMessage msg) {
        //上传状态
        if(msg.isValidCommand()) {
            boolean channelIsNull = channel == null;
            boolean channelIsActive = channel != null && channel.isActive();
            notifyMessageStatus(msg.getCommandId(), "sendCommand", msg + " channel isNull :" + channelIsNull + " channel isActive:" + channelIsActive + " connectState:" + connectState,false);
        }
    }
}
