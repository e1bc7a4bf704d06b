/*
 * Stand-in for the JPush Android SDK (cn.jpush / cn.jiguang; the registry serves only the
 * server SDK), written from this app's calls: an alias or tag operation's result.
 */
package cn.jpush.android.api;

public class JPushMessage {
    private String alias;
    private int sequence;
    private int errorCode;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias=" + alias + ", sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
