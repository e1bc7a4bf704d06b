/*
 * Netty encoder that writes a BaseMessage in the layout LengthFieldFrameDecoder reads: a length,
 * the command id, the sequence id, a timestamp and a UTF-8 body. The length is back-filled after
 * the body is written, so no separate pass to measure it is needed.
 */
package frame;

import com.galrato.library.netty.BaseMessage;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;
import io.netty.util.CharsetUtil;

/**
 * Sharable is possible because the only field is an all-zero constant that is never written to.
 */
@ChannelHandler.Sharable
public class MessageEncoder extends MessageToByteEncoder<BaseMessage> {

    /**
     * Holds four zero bytes that reserve space for the length field.
     */
    private static final byte[] HEADER_PLACEHOLDER = new byte[4];

    @Override
    public void encode(ChannelHandlerContext ctx, BaseMessage msg, ByteBuf out) throws Exception {
        // The start position is captured because out may already hold bytes, and the length has to
        // go at this message's own offset.
        int writerIndex = out.writerIndex();
        // reserve 4 bytes for the length field, filled in once the body is written
        out.writeBytes(HEADER_PLACEHOLDER);

        out.writeInt(msg.getCommandId());
        out.writeLong(msg.getSequenceId());
        // The timestamp is the send time, taken here; the message's own timestamp is not written.
        out.writeLong(System.currentTimeMillis());
        if (msg.getBody() != null) {
            out.writeBytes(msg.getBody().getBytes(CharsetUtil.UTF_8));
        }

        int endIndex = out.writerIndex();
        // The length leaves out its own 4 bytes: a body of "hi" writes 26 bytes and stores 22
        // here.
        out.setInt(writerIndex, endIndex - writerIndex - 4);
    }
}
