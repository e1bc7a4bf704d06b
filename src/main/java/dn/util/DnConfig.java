/*
 * Loads a fixed INI resource through the context class loader and answers two lookups against it:
 * a DNMapping value keyed by object name, and the orderString entry of the Order section.
 * getInstance creates and loads the shared instance on its first call.
 */
package dn.util;

import java.io.IOException;
import java.io.InputStream;

import app.ini.IniFile;

/**
 * 读取 DN 配置文件，提供对象标识与属性类型标识之间的映射关系以及 DN 串各部分的顺序串。
 */
public class DnConfig {
	
	private static final String DN_MAPPING_SECTION = "DNMapping";
	private static final String ORDER_SECTION = "Order";
	private static final String ORDER_STRING_KEY = "orderString";
	private static DnConfig instance = null;
	
	private IniFile config = null;
	
	private DnConfig() {
		
	}
	
	/**
	 * 创建并获取该实例。
	 * 
	 * @return 实例
	 * @throws Exception
	 */
	public static DnConfig getInstance() throws Exception {
		// instance is assigned only after loadConfig returns, so if loading throws, instance stays
		// null and the next call tries again.
		if (instance == null) {
			DnConfig loaded = new DnConfig();
			loaded.loadConfig();
			instance = loaded;
		}
		return instance;
	}
	
	private void loadConfig() {
		// getResourceAsStream returns null when the resource is absent; the stream is still passed
		// to IniFile.load, and only the close step is guarded against null.
		InputStream is = Thread.currentThread().getContextClassLoader().getResourceAsStream(
				"cn/com/talvevo/ida/util/pki/cert/dn/dnConfig.ini");
		config = new IniFile();
		try {
			config.load(is);
		} finally {
			if (is != null) {
				// A failure while closing is ignored, so it cannot hide the outcome of load.
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
	}
	
	/**
	 * 查看对象标识到属性类型标识的映射关系。
	 * 
	 * @param name
	 *            对象标识
	 * @return 属性类型标识
	 */
	public String lookupDnMapping(String name) {
		return config.getValue(DN_MAPPING_SECTION, name);
	}
	
	/**
	 * 获得DN串中各个部分的顺序字符串。
	 * 
	 * @return 顺序串
	 */
	public String getOrderString() {
		return config.getValue(ORDER_SECTION, ORDER_STRING_KEY);
	}
}
