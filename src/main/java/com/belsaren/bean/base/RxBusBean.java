/*
 * Carries one message as a code, text content, a boolean flag, an Integer type and a payment
 * result code, with plain accessors and a toString for logging.
 */
package com.belsaren.bean.base;

public class RxBusBean {

    private String msgCode;
    private String msgContent; //消息内容
    private boolean msgType;
    private String PaymentResultCode; //充值专用，没有别的用处
    /**
     * Boxed, so unlike msgType it can be null when never set; toString then prints
     * msgIntType=null.
     */
    private Integer msgIntType;

    public String getMsgCode() {
        return msgCode;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public Integer getMsgIntType() {
        return msgIntType;
    }

    public String getPaymentResultCode() {
        return PaymentResultCode;
    }

    public boolean isMsgType() {
        return msgType;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public void setMsgIntType(Integer msgIntType) {
        this.msgIntType = msgIntType;
    }

    public void setMsgType(boolean msgType) {
        this.msgType = msgType;
    }

    /**
     * Assigns the field without this. because the parameter paymentResultCode differs in case from
     * the field PaymentResultCode, so nothing is shadowed.
     */
    public void setPaymentResultCode(String paymentResultCode) {
        PaymentResultCode = paymentResultCode;
    }

    @Override
    public String toString() {
        return "RxBusBean{" +
                "msgCode='" + msgCode + '\'' +
                ", msgContent='" + msgContent + '\'' +
                ", msgType=" + msgType +
                ", PaymentResultCode='" + PaymentResultCode + '\'' +
                ", msgIntType=" + msgIntType +
                '}';
    }
}
