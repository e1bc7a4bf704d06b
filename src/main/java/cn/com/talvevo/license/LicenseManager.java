/*
 * Keeps decoded license properties in one shared instance. loadFromFile or loadFromBytes runs
 * LicenseDecoder and replaces the static instance, and getInstance returns that instance or throws
 * 0101 if no load has succeeded yet. The assignment runs only after the constructor returns, so a
 * failed load leaves any earlier instance in place. Each getter first checks that the table is
 * non-empty (0103) and that the key exists (0105), then returns the value cast to String.
 */
package cn.com.talvevo.license;

import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

public class LicenseManager {
	private static LicenseManager instance;
	private Hashtable properties=null;
	/**
	 * Sizes the buffer with available() and fills it with a single read; any exception while
	 * opening or reading becomes 0102.
	 */
	private LicenseManager(String path) throws LicenseException{
		//读取license文件
		byte[] licFile=null;
		try {
			FileInputStream input=new FileInputStream(path);
			licFile=new byte[input.available()];
			input.read(licFile);
			input.close();
		} catch (Exception e) {
			throw new LicenseException("0102", "初始化阶段:读取License文件出错");
		}
		//解析license
		LicenseDecoder decoder=new LicenseDecoder(licFile);
		properties=decoder.readLicense();
		// Rejecting an empty table here means a constructed instance always holds at least one
		// property.
		if(properties.isEmpty()){
			throw new LicenseException("0103", "初始化阶段:License没有正确加载");
		}		
	}
	
	/**
	 * Never creates an instance, so one of the load methods has to be called first.
	 */
	public static LicenseManager getInstance() throws LicenseException{
		if (instance == null) {
			throw new LicenseException("0101", "初始化阶段:初始化需要参数");
		}
		return instance;
	}

	/**
	 * Each call builds a fresh instance and replaces the shared one, while references returned
	 * earlier keep their own properties.
	 */
	public static LicenseManager loadFromFile(String path) throws LicenseException {
		instance = new LicenseManager(path);
		return instance;
	}
	
	public static LicenseManager loadFromBytes(byte[] license) throws LicenseException {
		instance = new LicenseManager(license);
		return instance;
	}
	
	
	public static String getVersion(){
		return JitVersionReader.getJitVersion();
	}
	
	/**
	 * Loads a file from a relative path, prints two values and reads Dwarves as seconds since the
	 * epoch, multiplying by 1000 for Date; for example 86400 becomes 86400000 ms, one day after
	 * the epoch, printed in the default zone.
	 */
	public static void main(String[] args) throws Exception {
		LicenseManager lm = LicenseManager.loadFromFile("lic/license-local-20210203.lce");
		System.out.println(lm.getHobbits());
		System.out.println(lm.getProperty("type"));
        System.out.println(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(Long.parseLong(lm.getDwarves())*1000)));
	}

	/**
	 * A missing key raises 0105 instead of returning null, and the fixed-key getters below follow
	 * the same two checks.
	 */
	public String getProperty(String hobbits) throws LicenseException{
		if(properties.isEmpty()){
			throw new LicenseException("0103", "初始化阶段:License没有正确加载");
		}
		if(!properties.containsKey(hobbits)){
			throw new LicenseException("0105", "初始化阶段:没有找到对应值");
		}
		return (String)properties.get(hobbits);
	}
	
	
	public String getHobbits() throws LicenseException{
		if(properties.isEmpty()){
			throw new LicenseException("0103", "初始化阶段:License没有正确加载");
		}
		if(!properties.containsKey("Hobbits")){
			throw new LicenseException("0105", "初始化阶段:没有找到对应值");
		}
		return (String)properties.get("Hobbits");
	}
	
	public String getElves() throws LicenseException{
		if(properties.isEmpty()){
			throw new LicenseException("0103", "初始化阶段:License没有正确加载");
		}
		if(!properties.containsKey("Elves")){
			throw new LicenseException("0105", "初始化阶段:没有找到对应值");
		}
		return (String)properties.get("Elves");
	}
	
	public String getDwarves() throws LicenseException{
		if(properties.isEmpty()){
			throw new LicenseException("0103", "初始化阶段:License没有正确加载");
		}
		if(!properties.containsKey("Dwarves")){
			throw new LicenseException("0105", "初始化阶段:没有找到对应值");
		}
		return (String)properties.get("Dwarves");
	}

	public String getRingwariths() throws LicenseException{
		if(properties.isEmpty()){
			throw new LicenseException("0103", "初始化阶段:License没有正确加载");
		}
		if(!properties.containsKey("Ringwariths")){
			throw new LicenseException("0105", "初始化阶段:没有找到对应值");
		}
		return (String)properties.get("Ringwariths");
	}
	
	public String getUrukHais() throws LicenseException{
		if(properties.isEmpty()){
			throw new LicenseException("0103", "初始化阶段:License没有正确加载");
		}
		// The stored key contains a hyphen, unlike the method name.
		if(!properties.containsKey("Uruk-Hais")){
			throw new LicenseException("0105", "初始化阶段:没有找到对应值");
		}
		return (String)properties.get("Uruk-Hais");
	}

	/**
	 * Does the same as the file constructor but skips the file I/O, so 0102 cannot arise here.
	 */
	private LicenseManager(byte[] license) throws LicenseException{
		//解析license
		LicenseDecoder decoder=new LicenseDecoder(license);
		properties=decoder.readLicense();
		if(properties.isEmpty()){
			throw new LicenseException("0103", "初始化阶段:License没有正确加载");
		}		
	}
}
