package cn.com.talvevo.mctk.log.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * File helpers of the log package: appending text to a log file and pruning old log files.
 */
public class LogFileUtil {

    /**
     * Appends text to dir/fileName, creating the folder when needed.
     */
    public static void writeFile(Context context, String text, String dir, String fileName) throws IOException {
        File folder = new File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create log folder " + dir);
        }
        Writer writer = new OutputStreamWriter(new FileOutputStream(new File(folder, fileName), true), "UTF-8");
        try {
            writer.write(text);
        } finally {
            writer.close();
        }
    }

    /**
     * Keeps the newest maxCount files of dir whose names start with prefix and deletes the rest.
     */
    public static void deleteOldFiles(int maxCount, String dir, String prefix) {
        File[] files = new File(dir).listFiles();
        if (files == null) {
            return;
        }
        List<File> matching = new ArrayList<>();
        for (File file : files) {
            if (file.isFile() && file.getName().startsWith(prefix)) {
                matching.add(file);
            }
        }
        Collections.sort(matching, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (int i = Math.max(maxCount, 0); i < matching.size(); i++) {
            matching.get(i).delete();
        }
    }
}
