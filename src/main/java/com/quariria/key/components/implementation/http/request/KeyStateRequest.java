package com.quariria.key.components.implementation.http.request;

import java.util.Collections;

/**
 * Asks for the server's state of the user's key of a vin (operation 8).
 */
public class KeyStateRequest extends BaseRequest {
    public KeyStateRequest(String vin) {
        setParameters(encryptParameter(Collections.singletonMap("vin", vin)));
    }

    @Override
    public String initOperation() {
        return "8";
    }
}
