/*
 * Reads a Java properties asset into a string map, using checkAssetExists to set fileExists before
 * loading, and then serves lookups, in-memory additions and prefix-filtered views of that map. A
 * missing or unreadable asset leaves the map empty rather than throwing.
 */
package app.config2;

import android.content.res.Resources;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class PropertiesReader {
	private Map<String, String> properties = null;

	private boolean fileExists = false;

	private void logFileStatus(String configFile) {
		if (fileExists) {
			System.out.println("file:" + configFile
					+ " is exist and read....");
		} else {
			System.out.println("file:" + configFile
					+ " is not exist and read....");
		}
	}
	
	public PropertiesReader(Resources res) {
		// Defaults to the asset keyalg.properties.
		this(res,"keyalg.properties");
	}

	public PropertiesReader(Resources res,String configFile) {
		properties = new HashMap<String, String>();
		try {
			checkAssetExists(res,configFile);
			if (fileExists) {
				Properties prop = new Properties();
				try (InputStream in = res.getAssets().open(configFile);
						InputStreamReader _in = new InputStreamReader(in);
						BufferedReader buffer = new BufferedReader(_in)) {
					prop.load(buffer);
				}
				for (Object k : prop.keySet()) {
					String key = (String) k;
					String value = (String) prop.get(k);
					properties.put(key, value);
				}
			}
		} catch (IOException e) {
			// A failed read is logged and reported through fileExists as absent; entries are
			// copied only after a successful load, so the map stays empty.
			Log.e("ProReader", "strut method =>" + e.toString());
			fileExists = false;
		} finally {
			// Runs on every path, printing whether the file was read.
			logFileStatus(configFile);
		}
	}

	public void setProperty(String key,String value) {
		properties.put(key, value);
	}
	
	public Object getProperty(String key) {
		return properties.get(key);
	}
	
	// Collects the entries whose key contains "key.alias." with that part removed from the key
	public Map<String, String> getPropertiesWithPrefix(String key,String alias) {
		// A null key or alias returns null, while no matches return an empty map.
		if(key==null||alias==null) return null;
		Map<String, String> map = new HashMap<String, String>();
		StringBuffer keyBuffer = new StringBuffer();
		keyBuffer.append(key).append(".");
		keyBuffer.append(alias).append(".");
		key = keyBuffer.toString();
		if(properties!=null) {
			for(Map.Entry<String, String> entry:properties.entrySet()) {
				// The match is a substring test anywhere in the key and replace strips every
				// occurrence, so with key sign and alias rsa both sign.rsa.len and x.sign.rsa.len
				// match, giving len and x.len.
				if(entry.getKey().indexOf(key)!=-1){
					map.put(entry.getKey().replace(key, ""), entry.getValue());
				}
			} 
			return map;
		}
		return map;
	}

	public boolean isFileExists() {
		return fileExists;
	}

	public void checkAssetExists(Resources res,String configFile) throws IOException {
		String[] assetsFiles = res.getAssets().list("");
		for (String f : assetsFiles) {
			// The name must match exactly, with no trimming.
			if (f.equals(configFile)) {
				this.fileExists = true;
				break;
			}
		}
	}

}
