/*
 * Holds a code and an extensions string, both null until their setters are called.
 */
package com.galrato.basemodule.data.network.model;

/**
 * Only the implicit no-argument constructor exists.
 */
public class ReqWeather {


    private String code;
    private String extensions;


    public String getCode() {
        return code;
    }


    public String getExtensions() {
        return extensions;
    }


    public void setCode(String code) {
        this.code = code;
    }


    public void setExtensions(String extensions) {
        this.extensions = extensions;
    }
}
