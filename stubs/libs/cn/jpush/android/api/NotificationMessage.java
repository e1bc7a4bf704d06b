/*
 * Stand-in for JPush's Android SDK (NotificationMessage, a notification the SDK hands to the
 * app's receiver), which no registry serves: its title, text and the extras JSON the server
 * attached.
 */
package cn.jpush.android.api;

public class NotificationMessage {
    public String notificationTitle;
    public String notificationContent;
    public String notificationExtras;
}
