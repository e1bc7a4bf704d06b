/*
 * Loads a properties file from the Android app's assets into a string map and answers lookups on
 * it, including views filtered by an "alg.prefix." key pattern. The two-argument constructor first
 * scans the asset root for the exact file name, which sets loaded, and parses the file only then.
 * The three-argument constructor instead lists file names, leaving the property map null and
 * loaded false.
 */
package cn.com.talvevo.mctk.net.utils;

import android.content.res.Resources;

import app.log4.MctkLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class AssetReader2 {
    public static final String CERT_DIR = "jitcert";
    private Map<String, String> properties = null;
    private boolean loaded = false;
    private String[] fileNames = null;

    /**
     * Uses "keyalg.properties" as the asset file name.
     */
    public AssetReader2(Resources resources) {
        this(resources, "keyalg.properties");
    }

    private void logExistence(String name) {
        if(this.loaded) {
            System.out.println("file:" + name + " is exist and read....");
        } else {
            System.out.println("file:" + name + " is not exist and read....");
        }

    }

    public void putProperty(String key, String value) {
        this.properties.put(key, value);
    }

    public Object getProperty(String key) {
        return this.properties.get(key);
    }

    /**
     * The returned stream belongs to the caller, who must close it.
     */
    public InputStream openAsset(Resources resources, String path) throws IOException {
        MctkLog.debug("getDataByFileName", "getDataByFileName filename = > " + path);
        return resources.getAssets().open(path);
    }

    public String[] getFileNames() {
        return this.fileNames;
    }

    /**
     * Builds the pattern algName + "." + prefix + "." and keeps every key that contains it
     * anywhere, with each occurrence removed. For example, algName RSA and prefix key turn
     * "RSA.key.size"=2048 into "size"=2048. Null arguments give null, and a null map gives an
     * empty map.
     */
    public Map<String, String> getPropertiesWithPrefix(String algName, String prefix) {
        if(algName != null && prefix != null) {
            Map<String, String> newProperties = new HashMap<>();
            StringBuffer sb = (new StringBuffer()).append(algName).append(".").append(prefix).append(".");
            String pre = sb.toString();
            if(this.properties != null) {
                for (Map.Entry<String, String> entry : this.properties.entrySet()) {
                    if(entry.getKey().indexOf(pre) != -1) {
                        newProperties.put(entry.getKey().replace(pre, ""), entry.getValue());
                    }
                }
            }

            return newProperties;
        } else {
            return null;
        }
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    /**
     * Only top-level asset names are compared. A match sets loaded to true, and this method never
     * sets it back to false.
     */
    public void checkAssetExists(Resources resources, String fileName) throws IOException {
        String[] names = resources.getAssets().list("");

        for (String name : names) {
            if(name.equals(fileName)) {
                this.loaded = true;
                break;
            }
        }

    }

    public AssetReader2(Resources resources, String proFileName) {
        this.properties = new HashMap<>();

        try {
            this.checkAssetExists(resources, proFileName);
            if(this.loaded) {
                Properties props = new Properties();
                try (InputStream inStream = resources.getAssets().open(proFileName);
                     BufferedReader reader = new BufferedReader(new InputStreamReader(inStream))) {
                    // The reader decodes the file with the platform default charset.
                    props.load(reader);
                }

                // The String casts hold because Properties.load stores only strings.
                for (Object key : props.keySet()) {
                    this.properties.put((String)key, (String)props.get(key));
                }
            }
        } catch (IOException e) {
            // An IOException clears loaded even if the file was found, so callers see an unloaded
            // reader; the finally block logs the outcome on both paths.
            MctkLog.debug("ProReader", "strut method =>" + e.toString());
            this.loaded = false;
        } finally {
            this.logExistence(proFileName);
        }

    }

    /**
     * proFileName is ignored. With isLoadAll, fileNames lists the "jitcert" asset directory and
     * stays null if listing fails; without it, fileNames holds the single name "proName".
     */
    public AssetReader2(Resources resources, String proFileName, boolean isLoadAll) {
        if(isLoadAll) {
            try {
                this.fileNames = resources.getAssets().list("jitcert");
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            this.fileNames = new String[1];
            this.fileNames[0] = "proName";
        }

    }
}
