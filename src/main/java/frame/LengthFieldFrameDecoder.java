/*
 * Netty decoder that cuts length-prefixed frames and turns each one into a BaseMessage. The
 * superclass waits until a whole frame has arrived; this class then checks the length, reads the
 * command id, sequence id and timestamp, and decodes the rest as a UTF-8 body. It matches
 * MessageEncoder, whose length value leaves out the 4-byte length field itself.
 */
package frame;

import com.galrato.library.netty.BaseMessage;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.CorruptedFrameException;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.util.CharsetUtil;
import io.netty.util.ReferenceCountUtil;

/***************************************************************
 * <p>消息格式：[length:4][commandId:4][sequenceId:8][timestamp:8][body:n]</p>
 ***************************************************************/
public final class LengthFieldFrameDecoder extends LengthFieldBasedFrameDecoder {

    public LengthFieldFrameDecoder(int maxFrameLength) {
        // The length field sits at offset 0 and is 4 bytes long, with no adjustment and nothing
        // stripped. So the value counts only the bytes after it, and the frame handed back still
        // starts with it.
        super(maxFrameLength, 0, 4, 0, 0);
    }

    @Override
    public Object decode(ChannelHandlerContext ctx, ByteBuf in) throws Exception {
        ByteBuf frame = (ByteBuf) super.decode(ctx, in);
        if (frame == null) {
            // Null means not enough bytes have arrived yet; Netty calls decode again when more
            // come in.
            return null;
        }

        BaseMessage commandMsg = new BaseMessage();
        int bodylength = frame.readInt();
        // The 20 bytes are the fixed header after the length field: a 4-byte command id and two
        // 8-byte longs. A length of 25 means a 5-byte body inside a 29-byte frame.
        if (bodylength < 20 || frame.readableBytes() < bodylength) {
            // The frame is released before throwing, so the rejected buffer is freed.
            ReferenceCountUtil.release(frame);
            throw new CorruptedFrameException("invalid frame length: " + bodylength);
        }
        int command = frame.readInt();
        long sequenceId = frame.readLong();
        long timestamp = frame.readLong();

        byte[] data = new byte[bodylength - 20];
        frame.readBytes(data);
        String body = new String(data, CharsetUtil.UTF_8);

        commandMsg.setCommandId(command);
        commandMsg.setSequenceId(sequenceId);
        commandMsg.setTimestamp(timestamp);
        commandMsg.setBody(body);

        // The frame is released once its bytes have been copied into the message, because this
        // decoder owns the buffer the superclass returned.
        ReferenceCountUtil.release(frame);
        return commandMsg;
    }
}
