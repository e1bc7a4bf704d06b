package com.quariria.key.components.implementation.http.request;

import com.google.gson.Gson;
import com.quariria.key.crypto.CipherHelper;

/**
 * One SDK server call: its operation code and its parameters, as JSON encrypted with the SDK's
 * CipherHelper (the server holds the same key).
 */
public abstract class BaseRequest {
    private String parameters;

    public abstract String initOperation();

    protected String encryptParameter(Object param) {
        return CipherHelper.getInstance().encrypt(new Gson().toJson(param));
    }

    public void setParameters(String parameters) {
        this.parameters = parameters;
    }

    public String getParameters() {
        return parameters;
    }

    /**
     * A full URL for a call that does not go to the SDK's path; null for the SDK's path.
     */
    public String getUrl() {
        return null;
    }
}
