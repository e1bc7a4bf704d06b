/*
 * Computes the log file pattern inside the given folder, creating the folder first, and hands it
 * with the size limit, file count and append flag to the standard FileHandler.
 */
package cn.com.talvevo.mctk.log.handler;

import java.io.File;
import java.io.IOException;
import java.util.logging.FileHandler;

/**
 * Rotating log file handler writing mctk0.log, mctk1.log ... into one folder, which it creates.
 */
public class FileLogHandler extends FileHandler {

    public FileLogHandler(String dir, int limit, int count, boolean append) throws IOException {
        super(pattern(dir), limit, count, append);
    }

    /**
     * Static so it can run inside the super call, before the handler opens any file.
     */
    private static String pattern(String dir) throws IOException {
        File folder = new File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create log folder " + dir);
        }
        // FileHandler replaces %g with the generation number 0 to count-1.
        return new File(folder, "mctk%g.log").getPath();
    }
}
