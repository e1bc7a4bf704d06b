/*
 * Pairs a customer id with a type number, both given to the only constructor and changeable later
 * through setters.
 */
package com.galrato.library.netty.message;

public class RespNotifyMessage {

    private int customerId;

    private int type;

    public RespNotifyMessage(int customerId, int type) {
        this.customerId = customerId;
        this.type = type;
    }

    public int getCustomerId() {
        return customerId;
    }

    public int getType() {
        return type;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
