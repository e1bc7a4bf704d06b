/*
 * Loads an INI-style text asset into a map of sections, each a map of key to value. The
 * constructors open the asset, and readLines passes each line to parseLine, which records a newly
 * added header in currentSection and stores later key=value lines under it through addSection and
 * putValue. After loading, the getters only read the nested maps, returning null for unknown
 * sections or keys.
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
import java.util.Set;

public class IniConfig {
	
	private Map<String, Map<String, String>> sections = null;
	
	private String currentSection = null;
	
	/**
	 * Always reads the asset pkitool.ini; any IOException, including one from a missing asset, is
	 * rethrown as a RuntimeException.
	 */
	public IniConfig(Resources res) {
		sections = new HashMap<String, Map<String, String>>();
		try {
			InputStream in = res.getAssets().open("pkitool.ini");
			InputStreamReader _in = new InputStreamReader(in);
			BufferedReader buffer = new BufferedReader(_in);
			readLines(buffer);
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException("IO Exception:" + e);
		}
	}

	/**
	 * Checks the asset list first, so an absent cfgFile leaves sections empty instead of failing.
	 */
	public IniConfig(Resources res,String cfgFile) {
		sections = new HashMap<String, Map<String, String>>();
		try {
			if(assetExists(res,cfgFile)) {
				InputStream in = res.getAssets().open(cfgFile);
				InputStreamReader _in = new InputStreamReader(in);
				BufferedReader buffer = new BufferedReader(_in);
				readLines(buffer);
			}
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException("IO Exception:" + e);
		}
	}

	/**
	 * Values for a section that was never added are dropped, which covers keys seen before any
	 * header while currentSection is still null; a repeated key keeps its last value.
	 */
	private void putValue(Map<String, Map<String, String>> sectionList,
			String section, String name, String value) {
		if (!sectionList.containsKey(section)) {
		} else {
			Map<String, String> sectionMap = sectionList.get(section);
			if (!sectionMap.containsKey(name)) {
				sectionMap.put(name, value);
			} else {
				sectionMap.remove(name);
				sectionMap.put(name, value);
			}
		}
	}

	private void addSection(Map<String, Map<String, String>> sectionList,
			String section) {
		if (!sectionList.containsKey(section)) {
			currentSection = section;
			sectionList.put(section, new HashMap<String, String>());
		}
	}
	
	private boolean assetExists(Resources res,String cfgFile) {
		try {
			String[] assetsFiles = res.getAssets().list("");
			for(int i=0; i<assetsFiles.length; i++) {
				if(assetsFiles[i].equals(cfgFile.trim())) {
					Log.i("HttpConfig", "HttpConfig is exists..");
					return true;
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("IO Exception:" + e);
		}
		Log.i("HttpConfig", "HttpConfig is not exists..");
		return false;
	}

	private void parseLine(String line) {
		// Blank lines and lines with neither a bracketed header nor an equals sign fall through
		// both branches and are ignored.
		line = line.trim();
		// Lines starting with # are comments
		if (line.startsWith("#"))
			return;
		if (line.startsWith("[") && line.endsWith("]")) {
			// Both bracket characters become spaces and the trim removes them, so [ net ] yields
			// the section name net.
			line = line.replace('[', ' ');
			line = line.replace(']', ' ');
			String sectionName = line.trim();
			addSection(sections, sectionName);
		} else if (line.indexOf("=") != -1) {
			// The split is at the first equals sign, so k=a=b gives name k and value a=b.
			int i = line.indexOf("=");
			String name = line.substring(0, i);
			String value = line.substring(i + 1);
			name = name.trim();
			value = value.trim();
			putValue(sections, currentSection, name, value);
		}
	}

	private void readLines(BufferedReader reader) throws IOException {
		String line;
		while ((line = reader.readLine()) != null) {
			parseLine(line);
		}
	}

	public String getValue(String section, String name) {
		return sections.containsKey(section)
				&& getSection(section).containsKey(name) ? getSection(
				section).get(name) : null;
	}

	/**
	 * Returns the live map, so changes made by callers alter this config.
	 */
	public Map<String, Map<String, String>> getSections() {
		return sections;
	}

	public Map<String, String> getSection(String sectionName) {
		return sections.containsKey(sectionName) ? sections.get(sectionName)
				: null;
	}

	public Set<String> getKeys(String sectionName) {
		return sections.containsKey(sectionName) ? sections.get(sectionName)
				.keySet() : null;
	}

	public Set<String> getSectionNames() {
		return sections.keySet();
	}

}
