/*
 * Answer body with a status code and a message; MessageRouter parses the login answer into it with
 * Gson and treats code 200 as success.
 */
package com.galrato.library.netty.message;

/**
 * 车辆控制应答：code 200 为成功，msg 为失败原因
 */
public class RespVehicleControlMessage {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
