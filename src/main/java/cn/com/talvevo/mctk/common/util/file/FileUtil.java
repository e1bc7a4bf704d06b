/*
 * Small static helpers for file names, for directory listings filtered by extension, and for
 * copying or reading a whole InputStream. listFileNamesByExtension builds on listFilesByExtension,
 * and buildFilePath places names under KeyStoreConfig.storageDir.
 */
package cn.com.talvevo.mctk.common.util.file;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import security.KeyStoreConfig;

public class FileUtil {

	public static String sanitizeFileName(String name){
		// replaceAll takes a regex, but "/" is literal there: "a/b/c" becomes "a-b-c".
		return name.replaceAll("/", "-");
	}

	/**
	 * 判断文件或者目录是否存在
	 * @param path
	 * @return
     */
	public static boolean fileExists(String path){
		return new File(path).exists();
	}

	public static File[] listFilesByExtension(String dir,final String extension){
		File f = new File(dir);

		// listFiles returns null when dir is not a readable directory. extension must be lowercase
		// with its leading dot, because it is compared with the lowercased text from the last dot:
		// ".jpg" matches "Photo.JPG", and a name without a dot never matches.
		return f.listFiles(new FileFilter() {

			@Override
			public boolean accept(File file) {
				if (file.isDirectory()) {
					return false;
				}
				String name = file.getName();
				int i = name.lastIndexOf(".");
				if (i != -1) {
					String ext = name.substring(i);
					if (extension.equals(ext.toLowerCase())) {
						return true;
					}
				}

				return false;
			}
		});
	}

	public static String[] listFileNamesByExtension(String dir,final String extension){
		File m[] = listFilesByExtension(dir,extension);
		String names[] = new String[m.length];
		for(int i=0;i<m.length;++i){
			// The extension is cut at the last dot, the same part the filter compared, so its
			// case does not matter.
			names[i] = m[i].getName().substring(0, m[i].getName().lastIndexOf("."));
		}
		return names;
	}
	
    public static void deleteFile(String dir) {
    	File file = new File(dir);
    	// File.delete removes only files or empty directories and signals failure through its
    	// return value, not an exception.
    	file.delete();
    }

    public static void writeStreamToFile(InputStream is,File outputFile) throws IOException, FileNotFoundException{
    	FileOutputStream fs = new FileOutputStream(outputFile);
    	try {
    		byte[] b = new byte[4096];
    		int i;
    		while ((i = is.read(b)) != -1) {
    			fs.write(b, 0, i);
    		}
    	} finally {
    		// The nested finally closes the output even if closing the input throws; the caller's
    		// stream is closed here either way.
    		try {
    			is.close();
    		} finally {
    			fs.close();
    		}
    	}
    }

	public static String buildFilePath(String fileName, String extension)
	{
		StringBuffer sb = new StringBuffer();
		// extension is appended directly, so it needs its own dot: ("log", ".txt") gives
		// storageDir/log.txt.
		sb.append(KeyStoreConfig.storageDir).append(File.separator).append(fileName).append(extension);
		return sb.toString(); 
	}

    public static byte[] readStreamBytes(InputStream is) throws IOException
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        byte[] buf = new byte[4096];
        int read = 0;

        // The stream is read to its end but not closed; the caller still owns it.
        while(true)
        {
            read = is.read(buf);
            if(-1==read)
                break;
            bos.write(buf,0,read);
        }

        return bos.toByteArray();
    }
}
