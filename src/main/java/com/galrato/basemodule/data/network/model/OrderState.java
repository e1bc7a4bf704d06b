package com.galrato.basemodule.data.network.model;

/** Result of queryOrderStatus: the payment's trade state ("SUCCESS" once paid). */
public class OrderState {
    private String tradeState;

    public String getTradeState() {
        return tradeState;
    }
}
