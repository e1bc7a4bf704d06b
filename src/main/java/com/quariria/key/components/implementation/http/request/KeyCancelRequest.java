package com.quariria.key.components.implementation.http.request;

import java.util.Collections;

/**
 * Disables the user's key of a vin on the server (operation 7).
 */
public class KeyCancelRequest extends BaseRequest {
    public KeyCancelRequest(String vin) {
        setParameters(encryptParameter(Collections.singletonMap("vin", vin)));
    }

    @Override
    public String initOperation() {
        return "7";
    }
}
