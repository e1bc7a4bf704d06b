/*
 * Holds an integer result code and a SimpleResponse, and both fields can be replaced through
 * setters after construction.
 */
package com.quariria.key.nfc.interanl.dk.response;

import com.quariria.key.components.implementation.http.response.SimpleResponse;

public class DKNFCResponse {
    private int code;
    private SimpleResponse serverResult;

    public DKNFCResponse(int code, SimpleResponse serverResult) {
        this.code = code;
        this.serverResult = serverResult;
    }

    public int getCode() {
        return code;
    }

    public SimpleResponse getServerResult() {
        return serverResult;
    }

    /**
     * Success means exactly code 0. Any other value, negative or positive, is a failure, whatever
     * serverResult holds.
     */
    public boolean isSuccess(){
        return code == 0;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setServerResult(SimpleResponse serverResult) {
        this.serverResult = serverResult;
    }
}
