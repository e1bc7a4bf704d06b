package cn.com.talvevo.ida.util.pki;

import app.pki.model.HardSessionCfg;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.Properties;

/**
 * Configuration a crypto library session is initialised with (CryptoDeviceManager hands it to each
 * library; PkiDevice.getLibraryInfo returns it). A named configuration is the section [name] of
 * the file that the system property "PKIToolConfig" names (ClientContext points it at
 * pkitool.ini); without that file every value is absent.
 */
public class PkiContext {
    public static final String CONFIG_PROPERTY = "PKIToolConfig";

    private String name;
    private final Properties values = new Properties();
    private String configData = "";

    /** Loads the section [name] of the configuration file. */
    public void load(String name) throws PKIException {
        this.name = name;
        String path = System.getProperty(CONFIG_PROPERTY);
        if (path == null) {
            return;
        }
        StringBuilder section = new StringBuilder();
        try (InputStream in = new FileInputStream(path)) {
            boolean inSection = false;
            for (String line : new String(readAll(in), "UTF-8").split("\r?\n")) {
                String t = line.trim();
                if (t.startsWith("[") && t.endsWith("]")) {
                    inSection = t.substring(1, t.length() - 1).trim().equals(name);
                } else if (inSection) {
                    section.append(t).append('\n');
                }
            }
        } catch (IOException e) {
            return;
        }
        loadContent(section.toString());
    }

    /** Takes the name, library path and library name of a hardware session. */
    public void load(HardSessionCfg cfg) {
        this.name = cfg.getConfigName();
        if (cfg.getLibPath() != null) values.setProperty("LibPath", cfg.getLibPath());
        if (cfg.getLibName() != null) values.setProperty("LibName", cfg.getLibName());
    }

    /** Reads "key=value" lines, as a cloud channel hands them over. */
    public void loadContent(String content) throws PKIException {
        try {
            values.load(new StringReader(content));
        } catch (IOException e) {
            throw new PKIException("8100", "invalid library configuration", e);
        }
        configData = content;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    public String getName() { return name; }
    public String getConfigData() { return configData; }
    /** The library type of the section, such as "JNI8"; empty when absent. */
    public byte[] getLibType() { return values.getProperty("LibType", "").getBytes(); }
    /** Whether the soft library goes through the native toolkit. */
    public boolean isToolkitEnabled() { return Boolean.parseBoolean(values.getProperty("UseToolkit")); }
    public boolean isAutoDigest() { return Boolean.parseBoolean(values.getProperty("AutoDigest")); }
    /** Whether a parsed certification request has its signature checked. */
    public boolean isVerifyEnabled() { return Boolean.parseBoolean(values.getProperty("VerifyEnabled")); }
    /** The configured information value number index, as the device keeps it. */
    public String getInfoValue(int index) { return values.getProperty("Info" + index, ""); }
    public boolean isCurveMode() { return Boolean.parseBoolean(values.getProperty("CurveMode")); }
    public String getMutexFlag() { return values.getProperty("MutexFlag"); }
    public String getMasterKey() { return values.getProperty("MasterKey"); }
    public String getMasterKeyIndex() { return values.getProperty("MasterKeyIndex"); }
    public String getMasterKeyMechanism() { return values.getProperty("MasterKeyMechanism"); }
    public String getRsaIndex() { return values.getProperty("RsaIndex"); }
    public String getRsaMkEncrypt() { return values.getProperty("RsaMkEncrypt"); }
    public String getRsaMkfEncrypt() { return values.getProperty("RsaMkfEncrypt"); }
    public String getRsaMkfSign() { return values.getProperty("RsaMkfSign"); }
    public String getEcdsaIndex() { return values.getProperty("EcdsaIndex"); }
    public String getEcdsaMkEncrypt() { return values.getProperty("EcdsaMkEncrypt"); }
    public String getEcdsaMkfEncrypt() { return values.getProperty("EcdsaMkfEncrypt"); }
    public String getSm2Index() { return values.getProperty("Sm2Index"); }
    public String getSm2MkSign() { return values.getProperty("Sm2MkSign"); }
    public String getSm2MkfSign() { return values.getProperty("Sm2MkfSign"); }
    public String getSm2MkEncrypt() { return values.getProperty("Sm2MkEncrypt"); }
    public String getSm2MkfEncrypt() { return values.getProperty("Sm2MkfEncrypt"); }
    public String getDsaIndex() { return values.getProperty("DsaIndex"); }
    public String getDsaMkEncrypt() { return values.getProperty("DsaMkEncrypt"); }
    public String getDsaMkfEncrypt() { return values.getProperty("DsaMkfEncrypt"); }
}
