/*
 * Keeps one process-wide registry of PkiDevice instances, keyed by the library name joined to a
 * configuration name, a serial number, or the default "PKITOOL". initialize picks a device class
 * from the library constant and the type of the config (null or String, HardSessionCfg,
 * ChannelInfo), sets it up with a PkiContext, and stores it. If the key is already present,
 * initialize returns true and does nothing. getSession builds the same key and throws 8102 if no
 * entry exists, so initialize must run first with a matching library and config name. uninstall
 * runs a finalizer for some library kinds and then removes the key.
 */
package crypto.api;

import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.PkiContext;
import cn.com.talvevo.ida.util.pki.cipher.lib.JCaviumLib;
import cn.com.talvevo.ida.util.pki.cipher.lib.JHARDLib;
import cn.com.talvevo.ida.util.pki.cipher.lib.JSoftLibCipher;
import cn.com.talvevo.ida.util.pki.cipher.lib.JsdfCipherProvider;
import cn.com.talvevo.ida.util.pki.cipher.lib.SoftCryptoProvider;
import app.pki.model.ChannelInfo;
import app.pki.model.HardSessionCfg;

import java.lang.reflect.Method;
import java.security.Security;
import java.util.concurrent.ConcurrentHashMap;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class CryptoDeviceManager {
	/**
	 * Each library name is also a key prefix: JSOFT_LIB with the default config gives the key
	 * JSOFT_LIBPKITOOL.
	 */
	public static final String LIB_JSOFT = "JSOFT_LIB";
	public static final String LIB_JCLOUD = "JCLOUD_LIB";
	public static final String LIB_JSJY05B = "JSJY05B_LIB";
	public static final String LIB_JSDF = "JSDF_LIB";
	
	public static final String LIB_JHARD_ANDROID = "JHARD_ANDROID";

	private static CryptoDeviceManager instance = null;
	/**
	 * ConcurrentHashMap lets the unsynchronized getSession and uninstall read and remove entries
	 * while initialize holds the instance lock.
	 */
	private ConcurrentHashMap<String, PkiDevice> sessions = new ConcurrentHashMap();
	public static final int DEVICE_KIND_1 = 1;
	public static final int DEVICE_KIND_2 = 2;
	public static final int DEVICE_KIND_3 = 3;
	public static final int DEVICE_KIND_4 = 4;
	public static final int DEVICE_KIND_5 = 5;
	public static final int DEVICE_KIND_6 = 6;
	public static final int DEVICE_KIND_7 = 7;
	public static final int DEVICE_KIND_8 = 8;

	private CryptoDeviceManager() {
	}

	/**
	 * Synchronized on the class, so two first calls cannot create two managers.
	 */
	public static synchronized CryptoDeviceManager getInstance()
	{
		if (instance == null) {
			instance = new CryptoDeviceManager();
		}
		return instance;
	}

	public static void main(String[] args) throws Exception {
		getInstance().initialize(LIB_JSJY05B, null);
		System.out.println("success...");
	}

	public boolean uninstall(String libName, Object config)
		throws PKIException
	{
		try
		{
			// A null config maps to the same default name that initialize and getSession use, so
			// the keys line up.
			if (config == null)
				config = "PKITOOL";
			String key = libName + config.toString();

			// JSOFT and JCLOUD entries, and any unknown library name, are only removed from the
			// map, with no finalizer call.
			if (!libName.equals(LIB_JSOFT))
			{
				if (libName.equals(LIB_JSJY05B))
				{
					// A JNI8 config stores a JCaviumLib under a JSJY05B key; it is only removed.
					PkiDevice hardInterface = this.sessions.get(key);
					// An unregistered key counts as success.
					if (hardInterface == null)
						return true;
					if (hardInterface instanceof JHARDLib)
						((JHARDLib)hardInterface).finalizeLibrary();
				}
				else if (libName.equals(LIB_JHARD_ANDROID))
				{
					Object androidHard = this.sessions.get(key);
					if (androidHard == null)
						return true;
					// Loads JExtCardLib by reflection and invokes its no-argument Finalize; a
					// missing class or method is reported as 8101.
					Class clazz = Class.forName("cn.com.talvevo.android.ida.util.pki.cipher.lib.JExtCardLib");
					Method method = clazz.getMethod("Finalize", new Class[0]);
					method.invoke(androidHard, new Object[0]);
				}
				else if (libName.equals(LIB_JSDF))
				{
					// With no entry for the key, the cast yields null and the finalize call
					// throws, which surfaces as 8101.
					JsdfCipherProvider sdfInterface =
						(JsdfCipherProvider)this.sessions.get(key);
					sdfInterface.finalize();
				}
			}

			// The entry is removed only after any finalizer step succeeds; if that step throws,
			// the entry stays in the map.
			this.sessions.remove(key);
			return true;
		}
		catch (Exception ex)
		{
			throw new PKIException("8101", 
					"Uninstalling encryption device failed " + libName, ex);
		}
	}

	public synchronized boolean initialize(String libName, Object config)
		throws PKIException
	{
		try
		{
			// Null and String configs share one path, with the config name defaulting to PKITOOL.
			if ((config instanceof String)||(null == config))
			{
				String cfg;
				if (config == null) {
					cfg = "PKITOOL";
				}
				else
					cfg = (String)config;
				String key = libName + cfg;
				// Calling again with the same key changes nothing, even if the device setup would
				// now differ.
				if (this.sessions.containsKey(key)) {
					return true;
				}
				if (libName.equals(LIB_JSOFT))
				{
					// Bouncy Castle is appended at the end for IBM VMs or when the version string
					// lacks "1.4", and inserted at position 2 otherwise; in both cases only if no
					// "BC" provider is registered yet.
					String vmVendor = System.getProperty("java.vm.vendor");
					String vmVersion = System.getProperty("java.vm.version");

					if ((-1 != vmVendor.toUpperCase().indexOf("IBM")) || 
						(-1 == vmVersion.indexOf("1.4")))
					{
						if (Security.getProvider("BC") == null) {
							Security.addProvider(new BouncyCastleProvider());
						}
					}
					else if (Security.getProvider("BC") == null)
					{
						Security.insertProviderAt(new BouncyCastleProvider(), 2);
					}

					// Drop BC's KeyFactory alias for the EC public key OID
					Security.getProvider("BC").remove("Alg.Alias.KeyFactory.1.2.840.10045.2.1");

					// Always loads the PKITOOL context, whatever cfg holds, so cfg only affects
					// the map key here.
					PkiContext ctx = new PkiContext();
					ctx.load("PKITOOL");
					// isToolkitEnabled chooses between JSoftLibCipher and the base
					// SoftCryptoProvider; both receive ctx through destroyCertificate before being
					// stored.
					if (ctx.isToolkitEnabled())
					{
						SoftCryptoProvider sdfProvider =
							new JSoftLibCipher();
						sdfProvider.destroyCertificate(ctx);
						this.sessions.put(key, sdfProvider);
					}
					else
					{
						SoftCryptoProvider jsoftProvider =
							new SoftCryptoProvider();
						jsoftProvider.destroyCertificate(ctx);
						this.sessions.put(key, jsoftProvider);
					}
				}
				else if (libName.equals(LIB_JSJY05B))
				{
					PkiContext ctx = new PkiContext();
					ctx.load(cfg);
					// A lib type of "JNI8" stores a JCaviumLib without passing it ctx; any other
					// type sets up a JHARDLib with ctx and initLibrary(cfg).
					if (new String(ctx.getLibType()).equals("JNI8"))
					{
						String vendor = System.getProperty("java.vm.vendor");
						String ver = System.getProperty("java.vm.version");
						// Appends Bouncy Castle on IBM VMs or when the version contains "1.5", and
						// otherwise inserts it at position 2; this branch makes no check for an
						// existing BC provider.
						if ((vendor.toUpperCase().indexOf("IBM") != -1) || 
							(ver.indexOf("1.5") != -1))
						{
							Security.addProvider(new BouncyCastleProvider());
						}
						else {
							Security.insertProviderAt(new BouncyCastleProvider(), 2);
						}

						// Stored under the library name followed by the config name
						this.sessions.put(key, new JCaviumLib());
					}
					else
					{
						JHARDLib m_hardInterface = new JHARDLib();
						m_hardInterface.destroyCertificate(ctx);
						m_hardInterface.initLibrary(cfg);
						this.sessions.put(key, m_hardInterface);
					}
				}
				else if (libName.equals(LIB_JHARD_ANDROID))
				{
					Class clazz = Class.forName("cn.com.talvevo.android.ida.util.pki.cipher.lib.JExtCardLib");
					Object androidHard = clazz.newInstance();
					// If the loaded class is not a PkiDevice, nothing is stored but true is
					// still returned, and a later getSession throws 8102.
					if ((androidHard instanceof PkiDevice))
					{
						PkiDevice jAndroidHardLib = (PkiDevice)androidHard;
						// Initialize(String) is invoked with cfg before the device is stored, so
						// if Initialize throws, no entry is left behind.
						Method method = androidHard.getClass().getMethod(
							"Initialize", new Class[] { String.class });
						method.invoke(androidHard, new Object[] { cfg });

						this.sessions.put(key, jAndroidHardLib);
					}
				}
				else if (libName.equals(LIB_JCLOUD))
				{
					Object JCloudLib=null;
					// A non-empty String config selects JSoftCloud<config>Lib, so config "X" loads
					// JSoftCloudXLib; null or an empty string loads JSoftCloudLib.
					if(config instanceof String&&config!=null&&!config.equals("")){							
						JCloudLib =  Class.forName("cn.com.talvevo.ida.util.pki.cipher.lib.JSoftCloud"+config+"Lib").newInstance();
					}else{
					JCloudLib =
							Class.forName("cn.com.talvevo.ida.util.pki.cipher.lib.JSoftCloudLib").newInstance();}

				
					// If the loaded object is not a PkiDevice, nothing is stored but true is still
					// returned.
					if ((JCloudLib instanceof PkiDevice))
					{
						PkiDevice jCloudLib = (PkiDevice)JCloudLib;
						// An empty PkiContext that is never loaded is passed to
						// destroyCertificate.
						PkiContext ctx = new PkiContext();
						jCloudLib.destroyCertificate(ctx);
						this.sessions.put(key, jCloudLib);
					}
				}
				else
				{
					// The outer catch re-wraps this 8100 error in another 8100 PKIException.
					throw new PKIException("8100", 
							libName + " unsupport initialize with String!");
				}
			}
			else if ((config instanceof HardSessionCfg))
			{
				HardSessionCfg sessioncfg = (HardSessionCfg)config;
				// The key uses the config's own name instead of PKITOOL, so getSession must be
				// given sessioncfg.getConfigName().
				String configName = libName + sessioncfg.getConfigName();
				if (this.sessions.containsKey(configName)) {
					return true;
				}
				PkiContext ctx = new PkiContext();
				ctx.load(sessioncfg);

				if (libName.equals(LIB_JSJY05B))
				{
					JHARDLib m_hardInterface = new JHARDLib();
					m_hardInterface.destroyCertificate(ctx);
					m_hardInterface.initLibrary(sessioncfg.getConfigName());
					this.sessions.put(configName, m_hardInterface);
				}
				else if (libName.equals(LIB_JSDF))
				{
					// The provider receives the full key (library name plus config name) along
					// with the native library path and name.
					SoftCryptoProvider sdfProvider =
						new JsdfCipherProvider(configName, 
							sessioncfg.getLibPath(), sessioncfg.getLibName());
					sdfProvider.destroyCertificate(ctx);
					this.sessions.put(configName, sdfProvider);
				}
				else
				{
					throw new PKIException("8100", libName + " unsupport initialize with HardSessionCfg!");
				}
			}
			else if ((config instanceof ChannelInfo))
			{
				ChannelInfo channelInfo = (ChannelInfo)config;
				// Keyed by serial number, so two channels with the same name but different serials
				// get separate devices.
				String configName1 = libName + channelInfo.getSerialNo();
				if (this.sessions.containsKey(configName1)) {
					return true;
				}
				if (libName.equals(LIB_JCLOUD))
				{
					// The class name embeds the channel name, so a name "Y" loads JSoftCloudYLib.
					// Its context is filled by loadContent from the channel's content.
					Object JCloudLib = Class.forName(
						"cn.com.talvevo.ida.util.pki.cipher.lib.JSoftCloud" + channelInfo.getChannel().getName() + "Lib").newInstance();
					if ((JCloudLib instanceof PkiDevice))
					{
						PkiDevice jCloudLib = (PkiDevice)JCloudLib;
						PkiContext ctx = new PkiContext();
						ctx.loadContent(channelInfo.getContent());
						jCloudLib.destroyCertificate(ctx);
						this.sessions.put(configName1, jCloudLib);
					}
				}
				else
				{
					throw new PKIException("8100", libName + " unsupport initialize with CloudSessionCfg!");
				}
			}
			else
			{
				throw new PKIException("8100", "unsupport param type!");
			}
			return true;
		}
		catch (Exception ex)
		{
			// Every failure, including the 8100 errors thrown above, is wrapped in a new 8100
			// exception that names the library.
			throw new PKIException("8100", "Initialized encryption device failed " + 
				libName, ex);
		}
	}

	/**
	 * Uses the same key as initialize(LIB_JSDF, sessioncfg), so either call turns the other into a
	 * no-op. Failures here propagate as thrown, without the 8100 wrapping.
	 */
	public synchronized boolean initializeSdf(String libName, HardSessionCfg sessioncfg)
		throws PKIException
	{
		String configName = "JSDF_LIB" + sessioncfg.getConfigName();
		if (this.sessions.containsKey(configName)) {
			return true;
		}
		PkiContext ctx = new PkiContext();
		ctx.load(sessioncfg);
		SoftCryptoProvider sdfProvider =
			new JsdfCipherProvider(configName, 
				sessioncfg.getLibPath(), sessioncfg.getLibName());
		sdfProvider.destroyCertificate(ctx);
		this.sessions.put(configName, sdfProvider);
		return true;
	}

	public PkiDevice getSession(String libName)
		throws PKIException
	{
		return getSession(libName, null);
	}

	public PkiDevice getSession(String libName, String configName)
		throws PKIException
	{
		if (configName == null)
			configName = "PKITOOL";
		// For example, libName JSDF_LIB with configName hsm1 looks up JSDF_LIBhsm1.
		String key = libName + configName;
		PkiDevice cip = this.sessions.get(key);
		if (cip == null)
		{
			// A missing entry throws 8102 instead of returning null. This includes a reflective
			// library whose class was not a PkiDevice.
			throw new PKIException("8102", 
					"Encrypted session was not initialized " + libName);
		}
		return cip;
	}
}
