package com.quariria.key.proxy;

/**
 * Lets the client carry the SDK's server calls itself: it posts the JSON body to the URL and
 * returns the response body.
 */
public interface QuaririaSDKNetworkProxy {
    String post(String url, String jsonBody) throws Exception;
}
