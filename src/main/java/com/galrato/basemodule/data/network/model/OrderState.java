package com.galrato.basemodule.data.network.model;

/** Result of queryOrderStatus: the payment's trade state ("SUCCESS" once paid). */
public class OrderState {
    private String tradeState;
    private String tradeStateDesc;

    public String getTradeState() {
        return tradeState;
    }

    public String getTradeStateDesc() {
        return tradeStateDesc;
    }
}
