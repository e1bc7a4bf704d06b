/*
 * Stand-in for JPush's Android SDK (JPushMessage, a message the SDK hands to the app's receiver),
 * which no registry serves.
 */
package cn.jpush.android.api;

public class JPushMessage {
}
