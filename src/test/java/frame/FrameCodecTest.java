/*
 * Round-trips a message through MessageEncoder and LengthFieldFrameDecoder on Netty embedded
 * channels, and checks that a length too small for the header is rejected. The length field counts
 * every byte after itself, so a valid frame holds at least 20 bytes after it.
 */
package frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.galrato.library.netty.BaseMessage;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.DecoderException;

import org.junit.Test;

/** The vehicle link's frames: [length:4][commandId:4][sequenceId:8][timestamp:8][body]. */
public class FrameCodecTest {

    @Test
    public void encodedFrameDecodesBackEvenWhenItArrivesInPieces() {
        BaseMessage out = new BaseMessage();
        out.setCommandId(0x02);
        out.setSequenceId(42L);
        // The body includes non-ASCII characters, so the round trip also covers text whose byte
        // count differs from its character count.
        out.setBody("{\"vin\":\"LGAEZ0000TEST0001\",\"note\":\"车锁\"}");
        EmbeddedChannel encoder = new EmbeddedChannel(new MessageEncoder());
        encoder.writeOutbound(out);
        ByteBuf frame = encoder.readOutbound();
        // The length excludes its own 4 bytes.
        assertEquals(frame.readableBytes() - 4, frame.getInt(0));

        EmbeddedChannel decoder = new EmbeddedChannel(new LengthFieldFrameDecoder(10240));
        // readRetainedSlice sends the first 10 bytes and advances the reader index, so writing
        // frame next sends only the rest; retaining keeps the shared memory alive after the
        // decoder releases the slice.
        decoder.writeInbound(frame.readRetainedSlice(10));
        assertNull("half a frame is held back", decoder.readInbound());
        decoder.writeInbound(frame);
        BaseMessage in = decoder.readInbound();
        assertEquals(0x02, in.getCommandId());
        assertEquals(42L, in.getSequenceId());
        assertTrue(in.getTimestamp() > 0);
        assertEquals(out.getBody(), in.getBody());
    }

    @Test
    public void lengthShorterThanTheHeaderIsRejected() {
        EmbeddedChannel decoder = new EmbeddedChannel(new LengthFieldFrameDecoder(10240));
        // Length 8 is below the 20 bytes that commandId, sequenceId and timestamp take, so
        // decoding throws even though 8 bytes follow.
        ByteBuf bad = Unpooled.buffer().writeInt(8).writeInt(1).writeInt(2);
        try {
            decoder.writeInbound(bad);
            fail("a frame shorter than its header must not decode");
        } catch (DecoderException e) {
            assertTrue(e.getMessage().contains("invalid frame length"));
        }
        assertNull(decoder.readInbound());
    }
}
