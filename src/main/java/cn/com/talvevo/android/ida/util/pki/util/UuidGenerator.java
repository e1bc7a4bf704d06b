/*
 * Returns a random UUID as 32 hex characters, with its four hyphens removed.
 */
package cn.com.talvevo.android.ida.util.pki.util;

import java.util.UUID;

/**
 * UUID生成器
 */
public class UuidGenerator {
	/**
	 * 生成去掉连字符的UUID字符串
	 *
	 */
	public static String randomUuid() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
