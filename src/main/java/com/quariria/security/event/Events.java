package com.quariria.security.event;

import java.util.Arrays;

/**
 * Requests that the native engine hands back to the Java layer (SecurityEngineImpl.handleEvent).
 */
public final class Events {
    private Events() {
    }

    /**
     * An encrypt or decrypt request: [keyId length][keyId][key type][iv length][iv][payload].
     */
    public static class EventPayload {
        public String keyId;
        public int type;
        public byte[] iv;
        public byte[] payload;

        public void parse(byte[] data) {
            int offset = 0;
            int keyIdLength = data[offset++] & 0xFF;
            keyId = new String(Arrays.copyOfRange(data, offset, offset + keyIdLength));
            offset += keyIdLength;
            type = data[offset++];
            int ivLength = data[offset++] & 0xFF;
            iv = Arrays.copyOfRange(data, offset, offset + ivLength);
            offset += ivLength;
            payload = Arrays.copyOfRange(data, offset, data.length);
        }
    }
}
