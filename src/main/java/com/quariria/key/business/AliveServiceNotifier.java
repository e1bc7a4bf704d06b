/*
 * Sends connection-lifecycle broadcasts (start connect, success, failure, heartbeat and manual
 * disconnect) to a keep-alive service, each as an Intent with a fixed action and, except for the
 * heartbeat, the VIN as an extra. Each public sender logs first, returns without sending when the
 * context is null, and limits the Intent to the package name returned by resolveTargetPackage.
 * That helper builds a class name and a method name from the byte table through decode, then
 * invokes that method reflectively on the context. Any failure there is rethrown unchecked, with
 * its cause unwrapped.
 */
package com.quariria.key.business;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.quariria.key.components.implementation.log.LogUtils;
import com.quariria.key.tools.DKString;

public class AliveServiceNotifier {

	/**
	 * Deltas read by decode; resolveTargetPackage takes its seeds from entries 8 and 38, so the
	 * table's length and order must stay fixed.
	 */
	private static byte[] encodedTable = {26, 64, 9, 74, 21, -2, 22, 5, 2, 3, -46, 61, 20, 7, 14, -7, 17, 14, -62, 29,
			52, 7, 14, -7, 27, 4, 6, 23, -28, 25, 10, 16, -2, 14, 6, -15, 27, 20, 0};

	public static final int defaultLimit = 150;

	public static void sendStartConnect(Context context, String vin) {
		// The log gets the VIN as returned by DKString.captchaString, while the Intent below
		// carries the vin argument unchanged.
		String tText = "开始连接:" + DKString.captchaString(vin);
		LogUtils.d(AliveServiceNotifier.class, tText);

		if (context == null) {
			LogUtils.d(AliveServiceNotifier.class, "数据异常，Context is null");
			return;
		}

		final Intent intent = new Intent("com.quariria.vck.alive.service.ACTION_START_CONNECT");
		// Setting a package makes the broadcast explicit, so only receivers in that package get
		// it.
		intent.setPackage(resolveTargetPackage(context));
		intent.putExtra("com.quariria.vck.alive.service.EXTRA_CONNECTION_VIN", vin);
		context.sendBroadcast(intent);
	}

	public static void sendConnectSuccess(Context context, String vin) {
		String tag = "车辆连接成功，同步信息给保活服务";
		LogUtils.d(AliveServiceNotifier.class, tag + "...");

		if (context == null) {
			LogUtils.d(AliveServiceNotifier.class, "数据异常，Context is null");
			return;
		}

		Intent intent = new Intent("com.quariria.vck.alive.service.ACTION_CONNECT_SUCCESS");
		intent.setPackage(resolveTargetPackage(context));
		intent.putExtra("com.quariria.vck.alive.service.EXTRA_CONNECTION_VIN", vin);
		context.sendBroadcast(intent);
	}

	public static void sendConnectFailed(Context context, String vin) {
		String tag = "连接未成功，更新到保活服务";
		LogUtils.d(AliveServiceNotifier.class, tag + "...");

		if (context == null) {
			LogUtils.d(AliveServiceNotifier.class, "数据异常，Context is null");
			return;
		}

		Intent intent = new Intent("com.quariria.vck.alive.service.ACTION_CONNECT_FAILED");
		intent.putExtra("com.quariria.vck.alive.service.EXTRA_CONNECTION_VIN", vin);
		intent.setPackage(resolveTargetPackage(context));
		context.sendBroadcast(intent);
	}

	public static void sendHeartbeat(Context context) {
		if (context == null) {
			// The heartbeat logs a null context at error level and sends no VIN extra.
			LogUtils.e(AliveServiceNotifier.class, "数据异常，Context is null");
			return;
		}

		Intent intent = new Intent("com.quariria.vck.alive.service.ACTION_SDK_HEARTBEAT");
		intent.setPackage(resolveTargetPackage(context));
		context.sendBroadcast(intent);
	}

	public static void sendDisconnectManual(Context context, String vin) {
		LogUtils.d(AliveServiceNotifier.class, "手动断开车辆连接，通知保活服务移除监听列表...");
		// Only this sender also refuses a null or empty VIN, and then sends nothing.
		if (context == null || TextUtils.isEmpty(vin)) {
			LogUtils.d(AliveServiceNotifier.class, "数据异常，不通知保活服务");
			return;
		}

		Intent intent = new Intent("com.quariria.vck.alive.service.ACTION_DISCONNECT_MANUAL");
		intent.putExtra("com.quariria.vck.alive.service.EXTRA_CONNECTION_VIN", vin);
		intent.setPackage(resolveTargetPackage(context));
		context.sendBroadcast(intent);
	}

	// Resolves the broadcast target package through a reflective call on the context
	private static String resolveTargetPackage(Context context) {
		try {
			// The class-name seed is one less than entry 8; it serves as both the offset and
			// length seed, and entry 38 is the value seed.
			byte classSeed = (byte) (encodedTable[8] - 1);
			byte classValue = encodedTable[38];
			Class<?> target = Class.forName(decode(encodedTable, classSeed, classSeed, classValue));
			// The method name uses entry 38 as the offset and length seed, and that entry plus one
			// as the value seed.
			byte methodSeed = encodedTable[38];
			// A null parameter-type array selects the no-argument method; it is invoked on the
			// context, and its result is cast to String.
			return (String) target.getMethod(decode(encodedTable, methodSeed, methodSeed, (byte) (methodSeed + 1)),
					(Class<?>[]) null).invoke(context, (Object[]) null);
		} catch (Throwable e) {
			// Reflection wraps the invoked method's own exception in InvocationTargetException, so
			// unwrapping its cause rethrows the real failure.
			Throwable cause = e.getCause();
			// rethrow always throws; the throw keyword only tells the compiler this path does not
			// fall through.
			throw rethrow(cause != null ? cause : e);
		}
	}

	// Decodes a string from the encoded table
	private static String decode(byte[] table, byte offsetSeed, short lengthSeed, short valueSeed) {
		// The start index, output length and first byte value are linear in the seeds; for
		// example, a length seed of 2 gives 2*9+14 = 32 output bytes.
		int index = 25 - offsetSeed * 22;
		int length = lengthSeed * 9 + 14;
		int value = valueSeed * 6 + 97;
		byte[] source = table;
		byte[] out = new byte[length];
		int last = length - 1;
		int pos = 0;
		if (source == null) {
			pos = 0;
			value = value + last - 8;
		}
		while (true) {
			// Index is pre-incremented, so the first table entry read is at 26 - offsetSeed*22.
			++index;
			// Each output byte is the running value; the next one adds the following table entry
			// minus 8.
			out[pos] = (byte) value;
			if (pos == last) {
				// The (byte[], int hibyte) String constructor makes each char (0 << 8) | (b &
				// 0xff), so every byte maps to one char in the range 0 to 255.
				return new String(out, 0);
			}
			value = value + source[index] - 8;
			++pos;
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so a checked exception passes out without being
		// declared; the return type lets callers write throw rethrow(...).
		throw (T) thrown;
	}

}
