/*
 * Manages on-disk key and certificate material: it builds paths under KeyStoreConfig.storageDir
 * for keys stored as three parts named alias_1, alias_2 and alias_3, checks for and deletes those
 * parts, reads certificates, parses PKCS#12 data and loads SM2 key files through Sm2KeyFile. The
 * SM2 loaders try one password and, on failure, retry with the other of the plain password and its
 * device-bound digest. Sm2KeyFile is used through static calls, so each loader reads the
 * certificate and key left by its own most recent successful load.
 */
package fileutil;

import android.content.Context;
import android.util.Log;

import app.crypto.Sm2KeyFile;
import app.device.AppConstants;
import app.device.ErrorCodes;
import app.log4.MctkLog;
import cert.CertEntry;
import device2.DeviceInfo;
import security.KeyStoreConfig;

import cn.com.talvevo.android.ida.util.pki.util.XorFileUtil;
import cn.com.talvevo.ida.util.pki.PKIException;
import cn.com.talvevo.ida.util.pki.cert.CertificateParser2;
import cn.com.talvevo.ida.util.pki.pkcs.Pkcs12File;
import cn.com.talvevo.mctk.cert.exception.PNXCertException;
import cn.com.talvevo.mctk.common.exception.PNXClientException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import cert.model.CertFile;

public class FileUtil {
    /**
     * Logs and throws CODE_SM2_FILE_MISSING when the path is absent; a directory counts as present
     * because only File.exists is checked.
     */
    public static void checkFileExists(String file) throws PNXCertException {
        if (!fileExists(file)) {
            MctkLog.error("FileUtil", "path:" + file + "is not exist");
            throw new PNXCertException(ErrorCodes.CODE_SM2_FILE_MISSING);
        }
    }

    /**
     * Concatenates storageDir, the separator, the name and the suffix with no dot added, e.g.
     * "k_1" and ".jit" give storageDir/k_1.jit; a null storageDir puts the text "null" into the
     * path.
     */
    public static String buildSplitPath(String fileName, String fileSuffix) {
        StringBuffer sb = new StringBuffer();
        sb.append(KeyStoreConfig.storageDir).append(File.separator).append(fileName)
                .append(fileSuffix);
        return sb.toString();
    }

    /**
     * Removes whichever of the three .doublejit parts are present and skips missing ones, so a
     * partly present set is cleared without error.
     */
    public static void deleteDoubleSplitFiles(String alias) {
        String pathSignPrik1 = buildSplitPath(alias + "_1", ".doublejit");
        if (fileExists(pathSignPrik1)) {
            deleteFile(pathSignPrik1);
        }

        String pathSignPrik2 = buildSplitPath(alias + "_2", ".doublejit");
        if (fileExists(pathSignPrik2)) {
            deleteFile(pathSignPrik2);
        }

        String pathSignPrik3 = buildSplitPath(alias + "_3", ".doublejit");
        if (fileExists(pathSignPrik3)) {
            deleteFile(pathSignPrik3);
        }
    }

    /**
     * File.delete reports failure only through its boolean result, which is discarded, so callers
     * cannot tell whether the file is gone.
     */
    public static void deleteFile(String path) {
        File file = new File(path);
        file.delete();
    }

    /**
     * Same three-part cleanup as deleteDoubleSplitFiles, for the .jit suffix.
     */
    public static void deleteSplitJitFiles(String alias) {
        String pathSignPrik1 = buildSplitPath(alias + "_1", ".jit");
        if (fileExists(pathSignPrik1)) {
            deleteFile(pathSignPrik1);
        }

        String pathSignPrik2 = buildSplitPath(alias + "_2", ".jit");
        if (fileExists(pathSignPrik2)) {
            deleteFile(pathSignPrik2);
        }

        String pathSignPrik3 = buildSplitPath(alias + "_3", ".jit");
        if (fileExists(pathSignPrik3)) {
            deleteFile(pathSignPrik3);
        }
    }



    /**
     * Builds one certificate-only entry per alias, preferring the alias's .doublecer file and
     * falling back to its .cer file. A .cer that cannot be opened throws FileNotFoundException and
     * abandons the whole array.
     */
    public static CertEntry[] loadDoubleSm2CertEntries(String alias[]) throws PKIException, FileNotFoundException {
        CertEntry[] certEntries = new CertEntry[alias.length];
        for (int i = 0; i < alias.length; i++) {
            certEntries[i] = new CertEntry();
            String filePath = cn.com.talvevo.mctk.common.util.file.FileUtil.buildFilePath(alias[i], ".doublecer");
            if (cn.com.talvevo.mctk.common.util.file.FileUtil.fileExists(filePath)) {
                Log.i("getDoubleSm2CertEntrys", ".doublecer, exist");
                certEntries[i].setCert(new CertificateParser2(new FileInputStream(filePath)));
            } else {
                Log.i("getDoubleSm2CertEntrys", ".cer,exist");
                String signCertPath = cn.com.talvevo.mctk.common.util.file.FileUtil.buildFilePath(alias[i], ".cer");
                certEntries[i].setCert(new CertificateParser2(new FileInputStream(signCertPath)));
            }
        }
        return certEntries;
    }

    private static CertFile readPubFile(File file) throws Exception {
        CertFile certFile = new CertFile();
        certFile.setFileName(file.getName());
        certFile.setPath(file.getAbsolutePath());
        BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
        String lineTxt = null;
        int index = 0;
        while ((lineTxt = bufferedReader.readLine()) != null) {
            if (index == 0) {
                certFile.setP10(lineTxt);
            } else {
                certFile.setEncP10(lineTxt);
            }
            index++;
        }
        return certFile;
    }


    /**
     * A file that fails to parse is logged and skipped, so the list can be shorter than the files
     * found and is empty rather than null when none load.
     */
    public static List<CertFile> loadPubFiles(String alias, String fileSuffix) {

        List<CertFile> entries = new ArrayList<CertFile>();

        for (File file : cn.com.talvevo.mctk.common.util.file.FileUtil.listFilesByExtension(alias, fileSuffix)) {
            try {
                entries.add(readPubFile(file));
            } catch (Exception e) {
                MctkLog.error("getPubFileContent", "getPubFileContent", e);
                continue;
            }
        }
        return entries;
    }


    /**
     * Only the certificate is set; the chain stays null.
     */
    public static CertEntry loadCertEntry(String alias) throws PKIException, FileNotFoundException {
        CertEntry certEntry = new CertEntry();
            String filePath = cn.com.talvevo.mctk.common.util.file.FileUtil.buildFilePath(alias, ".cer");
        certEntry.setCert(new CertificateParser2(new FileInputStream(filePath)));
        return certEntry;
    }

    /**
     * No .doublecer preference here; the first alias whose .cer cannot be opened aborts the call.
     */
    public static CertEntry[] loadCertEntries(String alias[]) throws PKIException, FileNotFoundException {
        CertEntry[] certEntries = new CertEntry[alias.length];
        for (int i = 0; i < alias.length; i++) {
            certEntries[i] = new CertEntry();
            String signCertPath = cn.com.talvevo.mctk.common.util.file.FileUtil.buildFilePath(alias[i], ".cer");
            certEntries[i].setCert(new CertificateParser2(new FileInputStream(signCertPath)));
        }
        return certEntries;
    }

    /**
     * True for directories as well, since only existence is tested.
     */
    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    /**
     * The && short-circuits, so .doublejit is not examined when no .jit part exists; either check
     * throws if its set is only partly present.
     */
    public static boolean isDoubleSplitExists(String alias) throws PNXCertException {
        return isSplitFileExists(alias, ".jit") && isSplitFileExists(alias, ".doublejit");
    }


    /**
     * True only when both the .doublep12 and the .p12 file exist for the alias.
     */
    public static boolean hasDoubleP12Files(String alias) {
        String doublePath = cn.com.talvevo.mctk.common.util.file.FileUtil.buildFilePath(alias, ".doublep12");
        String p12Path = cn.com.talvevo.mctk.common.util.file.FileUtil.buildFilePath(alias, ".p12");
        return cn.com.talvevo.mctk.common.util.file.FileUtil.fileExists(doublePath) && cn.com.talvevo.mctk.common.util.file.FileUtil.fileExists(p12Path);
    }

    public static boolean isSplitJitExists(String alias) throws PNXCertException {
        return isSplitFileExists(alias, ".jit");
    }

    /**
     * Three outcomes: false when no part exists, true when all three do, and CODE_SM2_FILE_MISSING
     * from checkSplitFiles when one or two exist, e.g. k_1.jit and k_3.jit present but k_2.jit
     * absent throws.
     */
    public static boolean isSplitFileExists(String alias, String fileSuffix)
            throws PNXCertException {
        File file1 = new File(buildSplitPath(alias + "_1", fileSuffix));
        File file2 = new File(buildSplitPath(alias + "_2", fileSuffix));
        File file3 = new File(buildSplitPath(alias + "_3", fileSuffix));
        if (!file1.exists() && !file2.exists() && !file3.exists()) {
            MctkLog.info("FileUtil isSm2SplitFileExists", "alias:" + alias + ",fileSuffix:" + fileSuffix + ", not exist");
            return false;
        }
        MctkLog.info("FileUtil isSm2SplitFileExists", "alias:" + alias + ",fileSuffix:" + fileSuffix + ", one of exist");
        checkSplitFiles(alias, fileSuffix);
        return true;
    }

    public static boolean checkSplitJitFiles(String alias) throws PNXCertException {
        return checkSplitFiles(alias, ".jit");
    }

    /**
     * Checks _1, _2, _3 in order and throws at the first missing part, so it only ever returns
     * true.
     */
    public static boolean checkSplitFiles(String alias, String fileSuffix)
            throws PNXCertException {
        MctkLog.info("FileUtil isSm2SplitFileExists", "alias:" + alias);
        checkFileExists(buildSplitPath(alias + "_1", fileSuffix));
        checkFileExists(buildSplitPath(alias + "_2", fileSuffix));
        checkFileExists(buildSplitPath(alias + "_3", fileSuffix));
        return true;
    }


    /**
     * Any PKIException, including one from a wrong password, becomes CODE_P12_PARSE_FAIL; the
     * stream is not closed here, so the caller keeps ownership of it.
     */
    public static CertEntry loadP12Stream(InputStream p12InputStream, char[] userPwd)
            throws PNXClientException {
        try {
            Pkcs12File p12 = new Pkcs12File();
            p12.loadStream(p12InputStream);
            p12.decrypt(userPwd);
            CertEntry certEntry = new CertEntry();
            certEntry.setCert(p12.getCertificate());
            certEntry.setChain(p12.getKey());
            return certEntry;
        } catch (PKIException e) {
            MctkLog.error("loadP12File", "InputStream May be a wrong password", e);
            throw new PNXClientException(ErrorCodes.CODE_P12_PARSE_FAIL, e);
        }
    }

    /**
     * Byte-array counterpart of loadP12Stream with the same error mapping.
     */
    public static CertEntry loadP12Bytes(byte[] p12Bytes, char[] userPwd) throws PNXClientException {
        try {
            Pkcs12File p12 = new Pkcs12File();
            p12.loadBytes(p12Bytes);
            p12.decrypt(userPwd);
            CertEntry certEntry = new CertEntry();
            certEntry.setCert(p12.getCertificate());
            certEntry.setChain(p12.getKey());
            return certEntry;
        } catch (PKIException e) {
            MctkLog.error("loadP12File", "May be a wrong password", e);
            throw new PNXClientException(ErrorCodes.CODE_P12_PARSE_FAIL, e);
        }
    }

    /**
     * Uses jitPwd as given with no device-bound retry; a null jitPwd throws NullPointerException
     * at toString, outside the PKIException mapping.
     */
    public static CertEntry loadSm2File(String keyStorePath, String jitPwd)
            throws PNXCertException {
        try {
            Sm2KeyFile.loadFromPath(keyStorePath, jitPwd.toString());
            CertEntry certEntry = new CertEntry();
            certEntry.setCert(Sm2KeyFile.getCertificate());
            certEntry.setChain(Sm2KeyFile.getPrivateKey());
            return certEntry;
        } catch (PKIException e) {
            MctkLog.error("loadSM2File", "May be a wrong password", e);
            throw new PNXCertException(ErrorCodes.CODE_P12_PARSE_FAIL, e);
        }
    }


    /**
     * With hitPBind "1", jitPwd becomes the device digest and tmpJitPsw keeps the plain password;
     * any other value, null included, keeps jitPwd plain and puts the digest in tmpJitPsw, so both
     * attempts use the same pair in swapped order.
     */
    public static CertEntry loadSm2FileWithRetry(String keyStorePath, String jitPwd, Context ctx, String hitPBind) throws PNXClientException,
            PNXCertException {

        String tmpJitPsw = jitPwd;
        // with hitPBind "1" the device-derived password is tried first, otherwise the plain one
        if ("1".equals(hitPBind)) {
            jitPwd = DeviceInfo.getP10Digest(ctx, jitPwd);
        } else {
            tmpJitPsw = DeviceInfo.getP10Digest(ctx, jitPwd);
        }

        // on failure, retry with the other password
        boolean flag = false;
        // Catching every Exception means any first failure leads to the retry; the retry maps only
        // PKIException, so other exceptions from it reach the caller unwrapped.
        try {
            Sm2KeyFile.loadFromPath(keyStorePath, jitPwd);
        } catch (Exception e) {
            MctkLog.info("Parse P12 Cert exception", "May be a wrong password or bind is not match,continue find next p12", e);
            flag = true;
        }

        if (flag) {
            MctkLog.info("againP", "op againP:");
            try {
                Sm2KeyFile.loadFromPath(keyStorePath, tmpJitPsw);
            } catch (PKIException e) {
                MctkLog.error("loadSM2File", "May be a wrong password", e);
                throw new PNXCertException(ErrorCodes.CODE_P12_PARSE_FAIL, e);
            }
        }

        // Reads whatever Sm2KeyFile holds from the load that succeeded.
        try {
            CertEntry certEntry = new CertEntry();
            certEntry.setCert(Sm2KeyFile.getCertificate());
            certEntry.setChain(Sm2KeyFile.getPrivateKey());
            return certEntry;
        } catch (Exception e) {
            MctkLog.error("loadSM2File", "May be a wrong password", e);
            throw new PNXCertException(ErrorCodes.CODE_P12_PARSE_FAIL, e);
        }
    }

    /**
     * Takes the password first and the path second, the reverse of loadSm2File; the rethrow leaves
     * errors unchanged.
     */
    public static CertEntry loadSm2FileSwapped(String pwd, String sign) throws PNXCertException {
        try {
            return loadSm2File(sign, pwd);
        } catch (PNXCertException cpe) {
            throw cpe;
        }
    }

    /**
     * Delegates to loadSm2FileWithRetry with the password and path parameters in swapped
     * positions.
     */
    public static CertEntry loadSm2FileAlt(String jitPwd, String keyStorePath, Context ctx, String hitp) throws PNXCertException,
            PNXClientException {
        return loadSm2FileWithRetry(keyStorePath, jitPwd, ctx, hitp);
    }

    public static CertEntry loadSm2SplitFile(String alias, String jitPwd, Context ctx, String hitp) throws PNXClientException, PNXCertException {
        return loadSm2SplitFileBySuffix(alias, jitPwd, ctx, hitp, ".jit");
    }


    /**
     * Reads the three parts, combines them with XorFileUtil.xorThree and then loads with the same
     * two-password order as loadSm2FileWithRetry.
     */
    public static CertEntry loadSm2SplitFileBySuffix(String alias, String jitPwd, Context ctx, String hitPBind, String splitSuffix) throws
            PNXCertException, PNXClientException {
        MctkLog.info("FileUtil loadSM2SplitFile", "alias:" + alias);

        String tmpJitPsw = jitPwd;
        // with hitPBind "1" the device-derived password is tried first, otherwise the plain one
        if ("1".equals(hitPBind)) {
            jitPwd = DeviceInfo.getP10Digest(ctx, jitPwd);
        } else {
            tmpJitPsw = DeviceInfo.getP10Digest(ctx, jitPwd);
        }
        byte[] encP1ByteArray1;
        byte[] encP1ByteArray2;
        byte[] encP1ByteArray3;
        // Any read failure is raised as PNXClientException with CODE_SM2_READ_FAIL, distinct from
        // the PNXCertException used for a password failure.
        try {
            //read A、B、C
            encP1ByteArray1 = FileUtil.readFileBytes(buildSplitPath(alias + "_1", splitSuffix));
            encP1ByteArray2 = FileUtil.readFileBytes(buildSplitPath(alias + "_2", splitSuffix));
            encP1ByteArray3 = FileUtil.readFileBytes(buildSplitPath(alias + "_3", splitSuffix));
        } catch (Exception e) {
            throw new PNXClientException(ErrorCodes.CODE_SM2_READ_FAIL, e);
        }

        // combine the three parts into the encrypted key data
        byte encPrivatab[] = XorFileUtil.xorThree(encP1ByteArray1, encP1ByteArray2, encP1ByteArray3);
        boolean flag = false;
        try {
            Sm2KeyFile.loadFromBytes(encPrivatab, jitPwd);
        } catch (Exception e) {
            MctkLog.error("Parse P12 Cert exception", "May be a wrong password or bind is not match,continue find next p12", e);
            flag = true;
        }

        // Only a PKIException from the retry is wrapped as CODE_P12_PARSE_FAIL.
        if (flag) {
            MctkLog.info("againP", "op againP:");
            try {
                Sm2KeyFile.loadFromBytes(encPrivatab, tmpJitPsw);
            } catch (PKIException e) {
                MctkLog.error("Parse P12 Cert exception[C0100110]",
                        "May be a wrong password", e);
                throw new PNXCertException(ErrorCodes.CODE_P12_PARSE_FAIL, e);
            }
        }

        // Unlike loadSm2FileWithRetry, a failure here is thrown as PNXClientException.
        try {
            CertEntry certEntry = new CertEntry();
            certEntry.setCert(Sm2KeyFile.getCertificate());
            certEntry.setChain(Sm2KeyFile.getPrivateKey());
            return certEntry;
        } catch (Exception e) {
            MctkLog.error("loadSM2SplitFile", "May be a wrong password", e);
            throw new PNXClientException(ErrorCodes.CODE_P12_PARSE_FAIL, e);
        }
    }


    /**
     * Mode "rw" creates a missing file as an empty one, giving an empty array instead of an error,
     * and needs write permission to open; the buffer is sized from the length at open time.
     */
    public static byte[] readFileBytes(String path) throws Exception {
        RandomAccessFile f = new RandomAccessFile(path, "rw");
        byte[] tempContent = new byte[(int) f.length()];
        f.read(tempContent);
        f.close();
        return tempContent;
    }

    /**
     * For "SM2" the path is made absolute against the working directory; any other key type, null
     * included, stores configPath unchanged.
     */
    public static void setConfigPath(String configPath, String keyType) {
        if ("SM2".equals(keyType)) {
            AppConstants.rootPath = new File(configPath).getAbsolutePath();
        } else {
            AppConstants.rootPath = configPath;
        }
    }
}
