/*
 * Builds the map of key store handler classes from a properties file. The file's "hard" and "soft"
 * entries name classes that are loaded by reflection and stored under HandlerType.HADR and
 * HandlerType.SOFT.
 */
package device2;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import app.keystore2.HandlerType;
import app.keystore2.KeyStoreHandler;

public class ProviderConfig {

	public static Map<Enum<HandlerType>, Class<? extends KeyStoreHandler>> loadProviderConfig(
			String fileName) throws IOException {
		Map<Enum<HandlerType>, Class<? extends KeyStoreHandler>> map = new HashMap<Enum<HandlerType>, Class<? extends KeyStoreHandler>>();
		BufferedInputStream inputStream = new BufferedInputStream(
				new FileInputStream(fileName));
		Properties p = new Properties();
		try {
			p.load(inputStream);
		} finally {
			// The stream is closed even when load throws, and the IOException is passed on to the
			// caller.
			inputStream.close();
		}
		String hard = p.getProperty("hard");
		try {
			// A missing "hard" key passes null here, so Class.forName throws a
			// NullPointerException, which the ClassNotFoundException handler does not catch.
			Class<?> hardClass = Class.forName(hard);
			// The cast is unchecked, so a class that is not a KeyStoreHandler is stored here
			// without any error.
			map.put(HandlerType.HADR, (Class<? extends KeyStoreHandler>) hardClass);
		} catch (ClassNotFoundException e) {
			// An unknown class name is only printed, and its entry is left out of the map.
			e.printStackTrace();
		}
		String soft = p.getProperty("soft");
		try {
			Class<?> softClass = Class.forName(soft);
			map.put(HandlerType.SOFT, (Class<? extends KeyStoreHandler>) softClass);
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return map;
	}
}
