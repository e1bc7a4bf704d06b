/*
 * Stand-in for the JPush Android SDK (cn.jpush / cn.jiguang; the registry serves only the
 * server SDK), written from this app's calls: a custom (in-app) message.
 */
package cn.jpush.android.api;

public class CustomMessage {
    public String messageId;
    public String title;
    public String message;
    public String contentType;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId=" + messageId + ", title=" + title + ", message=" + message + ", extra=" + extra + "}";
    }
}
