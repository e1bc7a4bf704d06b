/*
 * Stand-in for JPush's Android SDK (NotificationMessage, a notification the SDK hands to the
 * app's receiver), which no registry serves.
 */
package cn.jpush.android.api;

public class NotificationMessage {
}
