package com.galrato.library.netty.handler;

import com.google.gson.Gson;
import com.galrato.library.netty.BaseMessage;
import com.galrato.library.netty.NettyCommandCodes;
import com.galrato.library.netty.NettyService2;
import com.galrato.library.netty.message.RespVehicleControlMessage;

import io.netty.channel.ChannelHandlerContext;

/**
 * Routes each frame read from the long connection. The login answer ends the login's timeout,
 * sets the login result and, on 200, starts the heartbeat. A push (7) goes to the service, which
 * shows and acknowledges it, and to the listeners. Any other answer ends the timeout and the
 * retries of its request and goes to the listeners; the heartbeat answer needs nothing.
 */
public class MessageRouter {

    private final Gson gson = new Gson();

    public void dispatch(ChannelHandlerContext ctx, BaseMessage msg) {
        NettyService2 service = NettyService2.getInstance();
        int commandId = msg.getCommandId();
        if (commandId == NettyCommandCodes.CMD_1_RESP) {
            service.removeTimeoutMessages();
            RespVehicleControlMessage resp = gson.fromJson(msg.getBody(), RespVehicleControlMessage.class);
            int code = resp == null ? 0 : resp.getCode();
            service.onLoginResult(code);
            if (code == 200) {
                service.sendImmediately(service.buildLoginMessage());
            }
        } else if (commandId == NettyCommandCodes.CMD_7) {
            service.forwardMessage(msg);
            service.dispatchMessage(msg);
        } else if (commandId != NettyCommandCodes.CMD_0_RESP) {
            if (commandId > NettyCommandCodes.RESPONSE_OFFSET) {
                service.removeTimeoutMessages();
                service.removeMessages(commandId - NettyCommandCodes.RESPONSE_OFFSET);
            }
            service.dispatchMessage(msg);
        }
    }
}
