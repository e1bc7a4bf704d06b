/*
 * Netty inbound handler for decoded BaseMessages. Each reply except CMD_29_RESP triggers a
 * connection check and is logged; recognized commands are also reported to NettyService2 as send
 * status. Every message then goes to the MessageRouter. On channel activation it queues a
 * heartbeat through NettyService2, and on any exception it closes the channel.
 */
package com.galrato.library.netty;

import android.os.Message;

import com.galrato.library.netty.handler.MessageRouter;
import com.tencent.mars.xlog.Log;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;

public class NettyMessageHandler extends SimpleChannelInboundHandler<BaseMessage> {

    public static final String TAG = "NettyService";
    private MessageRouter processor = new MessageRouter();

    @Override
    public void channelRead0(ChannelHandlerContext ctx, BaseMessage msg) throws Exception {
        // CMD_29_RESP skips the connection check, logging and status report but is still
        // dispatched below.
        if (msg.getCommandId() != NettyCommandCodes.CMD_29_RESP) {
            NettyService2.getInstance().ensureConnection();
            Log.i(TAG, "返回消息: " + msg);
            // Stamps the received id as the quest id, so getReplyCommandId returns it for the
            // router.
            msg.setQuestCommandId(msg.getCommandId());
            if (msg.isValidCommand()) {
                // The status code is the legacy number, e.g. 0x10005 gives 5. Valid ids missing
                // from the legacy map, such as 0x1, report 0.
                NettyService2.getInstance().notifyMessageStatus(msg.toLegacyCode(msg.getCommandId()), "sendCallBack", msg.toString(), false);
            }
        }
        processor.dispatch(ctx, msg);
    }

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        Log.i(TAG, "长连通道建立 channelActive " + ctx);
        // The heartbeat is wrapped as a Message with what 1 for sendImmediate, sent as soon as the
        // channel becomes active.
        Message message = Message.obtain();
        message.what = 1;
        message.obj = NettyService2.getInstance().buildHeartbeatMessage();
        NettyService2.getInstance().sendImmediate(message);
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        Log.i(TAG, "长连通道关闭 channelInactive " + ctx);
        super.channelInactive(ctx);
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        Log.i(TAG, "长连接抛出异常 exceptionCaught " + cause.getMessage() + " ," + cause);
        cause.printStackTrace();
        super.exceptionCaught(ctx, cause);
        // super forwards the exception down the pipeline before the channel is closed.
        ctx.close();
    }

}
