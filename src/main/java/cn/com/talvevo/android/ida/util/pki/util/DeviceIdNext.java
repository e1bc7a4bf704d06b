/*
 * Callback that a filter uses to pass control to the rest of the chain.
 */
package cn.com.talvevo.android.ida.util.pki.util;

public interface DeviceIdNext {
	String execute();
}
