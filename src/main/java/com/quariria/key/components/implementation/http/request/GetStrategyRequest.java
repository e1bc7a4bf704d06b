/*
 * Builds a strategy fetch that goes to the URL passed in rather than to the SDK's path, with no
 * parameters.
 */
package com.quariria.key.components.implementation.http.request;

import java.util.Collections;

/**
 * Fetches the analytics strategy from its own URL (operation 2).
 */
public class GetStrategyRequest extends BaseRequest {
    private final String url;

    public GetStrategyRequest(String url) {
        this.url = url;
        // An empty map serialises to {}, and that is the text that gets encrypted.
        setParameters(encryptParameter(Collections.emptyMap()));
    }

    @Override
    public String initOperation() {
        return "2";
    }

    @Override
    public String getUrl() {
        return url;
    }
}
