/*
 * Reads a URL override from a fixed text file on external storage. Every whitespace character is
 * stripped from the text, and the URL is returned only if the result passes RegexUtils.isURL;
 * otherwise the method returns null.
 */
package com.galrato.library.bluetooth.quariria;

import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.RegexUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

public class QuaririaUrlReader {

    public static final String urlFilePath = "/sdcard/quariria_url.txt";

    public static String readUrl() {
        if (!FileUtils.isFileExists(urlFilePath)) {
            return null;
        }
        byte[] buffer = null;
        FileInputStream fis = null;
        try {
            File file = new File(urlFilePath);
            // The buffer is sized to the whole file and filled by a single read call, so the
            // file's full text is decoded as UTF-8 below.
            buffer = new byte[(int)file.length()];
            fis = new FileInputStream(file);
            fis.read(buffer);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Even if opening or reading threw, the allocated buffer is still decoded here. Only text
        // that passes the URL check is returned.
        if (buffer != null) {
            String url = new String(buffer, Charset.forName("utf-8"));
            url = stripWhitespace(url);
            Log.d("ReadQuaririaUrl" , "read url: " + url);
            if (RegexUtils.isURL(url)) {
                return url;
            }
        }
        return null;
    }

    public static String stripWhitespace(String s) {
        if (s != null) {
            Pattern p = Pattern.compile("\\s*|\\t|\\r|\\n");
            java.util.regex.Matcher m = p.matcher(s);
            return m.replaceAll("");
        } else {
            return "";
        }
    }

}
