/*
 * Mutable result holder for AVP calls: a numeric code, an optional message, planned paths and
 * warning codes. Fields not set by the chosen constructor stay 0 or null, so paths and
 * warningLists remain null unless a setter fills them.
 */
package com.quariria.key.park.avp.callback;

import com.quariria.key.park.internal.avp.subbusiness.bean.AvpPathInfo;

import java.util.List;

public class AvpResponse {

    private int code;
    private String message;
    private List<AvpPathInfo> paths;
    /**
     * Filled by AvpParking.getCompleteResponse with codes 1 to 7, one per vehicle condition that
     * needs attention after parking.
     */
    private List<Integer> warningLists;

    public AvpResponse() {
    }

    public AvpResponse(int code) {
        this.code = code;
    }

    public AvpResponse(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<AvpPathInfo> getPaths() {
        return paths;
    }

    public List<Integer> getWarningLists() {
        return warningLists;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * AvpParking overwrites the message with QuaririaAvpErrorCode.getDesc of the code just before
     * handing the response to the app listener.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public void setPaths(List<AvpPathInfo> paths) {
        this.paths = paths;
    }

    public void setWarningLists(List<Integer> warningLists) {
        this.warningLists = warningLists;
    }
}
