/*
 * Installs a process-wide uncaught-exception handler that turns a crash into a text report, writes
 * it to LogUtils and then ends the process. init must run first: it stores the Context used for
 * package lookups and keeps the previously installed default handler. On a crash, handlerCrash
 * builds the report with collectDeviceInfo (a timestamp, version fields read by reflection, every
 * declared Build field and stack traces), and saveInfo passes the report on. Names for the
 * reflective lookups come from decodeByteString and decodeIntString, which depend on static tables
 * filled in by the static initializer.
 */
package com.quariria.key.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Process;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import com.cipher.block.BleStateUtils;
import com.quariria.key.components.implementation.log.LogUtils;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 系统崩溃处理器
 */
public class QuaririaCrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Millisecond units; DAY is 1000 × 60 × 60 × 24 = 86,400,000.
     */
    public static final long SECOND = 1000;
    public static final long MINUTE = SECOND * 60;
    public static final long HOUR = MINUTE * 60;
    public static final long DAY = HOUR * 24;
    /**
     * Patterns for formatTime; the report header uses TIME_FORMAT_0.
     */
    public static final String TIME_FORMAT_0 = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_FORMAT_1 = "MM-dd HH:mm";
    public static final String TIME_FORMAT_2 = "HH:mm";
    /**
     * Created lazily by getInstance.
     */
    private static QuaririaCrashHandler INSTANCE = null;
    /**
     * Set by init; collectDeviceInfo calls getPackageManager on it, so a crash handled before init
     * fails while the report is being built.
     */
    private Context mContext;
    /**
     * Default handler that was installed before init, kept so uncaughtException can delegate to
     * it; it is null if none was set.
     */
    private Thread.UncaughtExceptionHandler mDefaultHandler;

    private QuaririaCrashHandler() {

    }

    /**
     * Saves the current default handler before replacing it with this instance, so the old one
     * stays reachable for delegation.
     */
    public void init(Context context) {
        int counter = stateIndex + 69;
        opCounter = counter % 128;
        mContext = context;
        mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        if (counter % 2 == 0) {
            throw null;
        }
        int next = opCounter + 77;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            // raises ArithmeticException on this path
            int unused = 92 / 0;
        }
    }

    /**
     * Delegates to the previous handler only when handlerCrash returns false, which happens just
     * for a null throwable, and only if that handler is non-null. Every other case, including a
     * crash that was reported, kills the current process and exits with status 1, so the previous
     * handler never receives a non-null throwable.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        int counter = stateIndex + 103;
        opCounter = counter % 128;
        if (!handlerCrash(e) && mDefaultHandler != null) {
            int next = stateIndex + 59;
            opCounter = next % 128;
            mDefaultHandler.uncaughtException(t, e);
            if (next % 2 == 0) {
                // raises ArithmeticException on this path
                int unused = 0 / 0;
            }
        } else {
            Process.killProcess(Process.myPid());
            System.exit(1);
        }
    }

    /**
     * Double-checked creation under the class lock, so concurrent first calls create a single
     * instance.
     */
    public static QuaririaCrashHandler getInstance() {
        if (INSTANCE == null) {
            synchronized (QuaririaCrashHandler.class) {
                if (INSTANCE == null) {
                    INSTANCE = new QuaririaCrashHandler();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Returns false without logging for a null throwable; otherwise it builds and saves the report
     * and returns true. An exception thrown while building the report propagates out of
     * uncaughtException.
     */
    private boolean handlerCrash(Throwable throwable) {
        int counter = stateIndex + 101;
        opCounter = counter % 128;
        if (throwable == null) {
            stateIndex = (opCounter + 59) % 128;
            return false;
        } else {
            String info = collectDeviceInfo(mContext, throwable);
            saveInfo(info);
            stateIndex = (opCounter + 5) % 128;
        }
        return true;
    }

    private void saveInfo(String info) {
        int counter = opCounter + 75;
        stateIndex = counter % 128;
        writeToFile(info);
        int next = stateIndex + 63;
        opCounter = next % 128;
    }

    private void writeToFile(String info) {
        int counter = opCounter + 23;
        stateIndex = counter % 128;
        // The report goes to LogUtils under the "QuaririaCrash" tag.
        LogUtils.i("QuaririaCrash", info);
        if (counter % 2 != 0) {
            // raises ArithmeticException on this path
            int unused = 3 / 0;
        }
        int next = opCounter + 25;
        stateIndex = next % 128;
    }

    // 获取APP崩溃异常报告
    private String collectDeviceInfo(Context ctx, Throwable e) {
        // The report's first line is the current time in TIME_FORMAT_0, followed by one key=value
        // line per map entry and then the stack traces. Because the map is a HashMap, the order of
        // entries is not fixed.
        try {
            Map<String, String> infoMap = new HashMap<>();
            try {
                PackageManager packageManager = ctx.getPackageManager();
                Object packageName;
                try {
                    // stringKeyLength is 185 after the static initializer, so the seed is 185 & 7
                    // = 1. The same value fills all three decodeByteString arguments, and the
                    // decoded names select a class and a no-argument method that is invoked on ctx
                    // to obtain packageName.
                    byte contextSeed = (byte) (stringKeyLength & 7);
                    Object[] contextClassName = new Object[1];
                    decodeByteString(contextSeed, contextSeed, contextSeed, contextClassName);
                    Class<?> contextClass = Class.forName((String) contextClassName[0]);
                    // The seed here is the last entry of the 39-byte encodedBytes table.
                    byte methodSeed = encodedBytes[38];
                    Object[] methodName = new Object[1];
                    decodeByteString(methodSeed, methodSeed, methodSeed, methodName);
                    packageName = contextClass.getMethod((String) methodName[0], null).invoke(ctx, null);
                } catch (Throwable reflectionError) {
                    // Method.invoke wraps anything the target throws in InvocationTargetException;
                    // rethrowing the cause lets a NameNotFoundException reach the catch below
                    // instead of the outer Throwable handler.
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                int counter = stateIndex + 9;
                opCounter = counter % 128;
                Object packageInfo;
                try {
                    // Arguments for a method looked up with parameters (String, int): the package
                    // name from the previous call and the int 1.
                    Object[] arguments = new Object[2];
                    arguments[1] = 1;
                    arguments[0] = packageName;
                    int[] managerClassCode = {255183802, 2061633012, 456264541, 296139493, -1406146485, 1289389419,
                            709421650, 1529263041, 483780909, -655976660, -1890919715, -349211073, -153897043,
                            483115396, -1320648583, -1610095257, -829362238, -738114370};
                    // The decoded text is cut to this length. Any fling velocity below 65536
                    // shifts to 0, which keeps 33 of the 36 chars that 18 ints decode to.
                    int managerClassLength = 33 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    Object[] managerClassName = new Object[1];
                    decodeIntString(managerClassCode, managerClassLength, managerClassName);
                    Class<?> managerClass = Class.forName(((String) managerClassName[0]).intern());
                    int[] infoMethodCode = {-1648963830, -995022188, -1890919715, -349211073, 396240386, -273651741,
                            -1780323368, 475448740};
                    // getAbsoluteGravity(0, 0) returns 0, so the method name is 14 of the 16 chars
                    // that 8 ints decode to.
                    int infoMethodLength = Gravity.getAbsoluteGravity(0, 0) + 14;
                    Object[] infoMethodName = new Object[1];
                    decodeIntString(infoMethodCode, infoMethodLength, infoMethodName);
                    packageInfo = managerClass.getMethod(((String) infoMethodName[0]).intern(), String.class, Integer.TYPE)
                            .invoke(packageManager, arguments);
                } catch (Throwable reflectionError) {
                    Throwable cause = reflectionError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectionError;
                }
                // When packageInfo is null, no version entries are added and the report continues
                // with the device fields.
                if (packageInfo != null) {
                    // The same 16-int table is decoded three times in this block, each time to
                    // length 30. Here elapsedRealtime is positive after boot, so the sign term
                    // adds 1 to 29.
                    int[] infoClassCode = {255183802, 2061633012, 456264541, 296139493, -1406146485, 1289389419,
                            709421650, 1529263041, 483780909, -655976660, -1890919715, -349211073, 396240386,
                            -273651741, -1780323368, 475448740};
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    int infoClassLength = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 29;
                    Object[] infoClassName = new Object[1];
                    decodeIntString(infoClassCode, infoClassLength, infoClassName);
                    Class<?> infoClass = Class.forName(((String) infoClassName[0]).intern());
                    int[] codeFieldCode = {1620130801, 88368636, 1450314695, -1971123478, -857023011, -173287442};
                    int codeFieldLength = 11 - (ViewConfiguration.getTapTimeout() >> 16);
                    Object[] codeFieldName = new Object[1];
                    decodeIntString(codeFieldCode, codeFieldLength, codeFieldName);
                    // Reads an int field of packageInfo by its decoded name and turns it into a
                    // string by concatenation.
                    String versionCode = "" + infoClass.getField(((String) codeFieldName[0]).intern()).getInt(packageInfo);

                    int[] nameClassCode = {255183802, 2061633012, 456264541, 296139493, -1406146485, 1289389419,
                            709421650, 1529263041, 483780909, -655976660, -1890919715, -349211073, 396240386,
                            -273651741, -1780323368, 475448740};
                    // Thread ids below 2^22 shift to 0, giving a length of 30.
                    int nameClassLength = 30 - (Process.myTid() >> 22);
                    Object[] nameClassName = new Object[1];
                    decodeIntString(nameClassCode, nameClassLength, nameClassName);
                    Class<?> nameClass = Class.forName(((String) nameClassName[0]).intern());
                    int[] nameFieldCode = {1620130801, 88368636, -420171413, 1493806392, -204479367, 1917669319};
                    int nameFieldLength = 11 - KeyEvent.keyCodeFromString("");
                    Object[] nameFieldName = new Object[1];
                    decodeIntString(nameFieldCode, nameFieldLength, nameFieldName);
                    String versionName;
                    // TextUtils.isEmpty treats null and "" alike, so either one yields the
                    // placeholder "没有版本名称".
                    if (TextUtils.isEmpty((CharSequence) nameClass.getField(((String) nameFieldName[0]).intern())
                            .get(packageInfo))) {
                        versionName = "没有版本名称";
                    } else {
                        int[] valueClassCode = {255183802, 2061633012, 456264541, 296139493, -1406146485,
                                1289389419, 709421650, 1529263041, 483780909, -655976660, -1890919715, -349211073,
                                396240386, -273651741, -1780323368, 475448740};
                        int valueClassLength = Gravity.getAbsoluteGravity(0, 0) + 30;
                        Object[] valueClassName = new Object[1];
                        decodeIntString(valueClassCode, valueClassLength, valueClassName);
                        Class<?> valueClass = Class.forName(((String) valueClassName[0]).intern());
                        int[] valueFieldCode = {1620130801, 88368636, -420171413, 1493806392, -204479367, 1917669319};
                        int valueFieldLength = 11 - Color.red(0);
                        Object[] valueFieldName = new Object[1];
                        decodeIntString(valueFieldCode, valueFieldLength, valueFieldName);
                        versionName = (String) valueClass.getField(((String) valueFieldName[0]).intern()).get(packageInfo);
                    }
                    // The map keys are decoded from the same tables as the two field names.
                    // Because lastIndexOf finds nothing in an empty string, codeKeyLength is 10 -
                    // (-1) = 11, which matches codeFieldLength when the tap timeout is below
                    // 65536.
                    int[] codeKeyCode = {1620130801, 88368636, 1450314695, -1971123478, -857023011, -173287442};
                    int codeKeyLength = 10 - TextUtils.lastIndexOf("", '0', 0);
                    Object[] codeKey = new Object[1];
                    decodeIntString(codeKeyCode, codeKeyLength, codeKey);
                    infoMap.put(((String) codeKey[0]).intern(), versionCode);
                    int[] nameKeyCode = {1620130801, 88368636, -420171413, 1493806392, -204479367, 1917669319};
                    // resolveOpacity returns the shared value when both arguments are equal, so
                    // this gives 11, the same as nameFieldLength.
                    int nameKeyLength = 11 - Drawable.resolveOpacity(0, 0);
                    Object[] nameKey = new Object[1];
                    decodeIntString(nameKeyCode, nameKeyLength, nameKey);
                    infoMap.put(((String) nameKey[0]).intern(), versionName);
                }
                int next = opCounter + 37;
                stateIndex = next % 128;
            } catch (PackageManager.NameNotFoundException nameNotFound) {
                nameNotFound.printStackTrace();
            }
            // Each declared Build field is read statically. A field whose read or toString throws
            // is printed and skipped without stopping the loop, and a field name equal to an
            // earlier key overwrites that entry.
            Field[] declaredFields = Build.class.getDeclaredFields();
            int fieldCount = declaredFields.length;
            for (int fieldIndex = 0; fieldIndex < fieldCount; fieldIndex++) {
                int counter = opCounter + 21;
                stateIndex = counter % 128;
                Field field = declaredFields[fieldIndex];
                try {
                    field.setAccessible(true);
                    infoMap.put(field.getName(), field.get(null).toString());
                } catch (Exception fieldError) {
                    fieldError.printStackTrace();
                }
            }
            // The trace of e is written first, then each cause in its chain, all into one string.
            StringWriter stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            e.printStackTrace(printWriter);
            Throwable cause = e.getCause();
            while (cause != null) {
                cause.printStackTrace(printWriter);
                cause = cause.getCause();
            }
            printWriter.close();
            String stackTrace = stringWriter.toString();
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(formatTime(TIME_FORMAT_0, System.currentTimeMillis()));
            stringBuffer.append("\n");
            for (Map.Entry<String, String> entry : infoMap.entrySet()) {
                int counter = opCounter + 57;
                stateIndex = counter % 128;
                String key = entry.getKey();
                String value = entry.getValue();
                stringBuffer.append(key);
                stringBuffer.append("=");
                stringBuffer.append(value);
                stringBuffer.append("\n");
            }
            stringBuffer.append(stackTrace);
            return stringBuffer.toString();
        } catch (Throwable error) {
            // rethrowUnchecked lets checked throwables from the reflection code leave this method
            // without a throws clause.
            throw rethrowUnchecked(error);
        }
    }

    /**
     * 格式化时间
     */
    public static String formatTime(String pattern, long timeMillis) {
        // Locale.CHINA fixes the formatting conventions. A new formatter is built on each call, so
        // no SimpleDateFormat instance is shared between threads.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        Date date = new Date();
        date.setTime(timeMillis);
        String formatted = format.format(date);
        int counter = stateIndex + 93;
        opCounter = counter % 128;
        return formatted;
    }

    // Decodes a string from encodedBytes into objects[0].
    private static void decodeByteString(short length, short sid, short delta, Object[] objects) {
        // When stateIndex + 61 is odd, seed s gives a buffer of 9s + 14 bytes (23 for s = 1). The
        // first read is source[26 - 22s], and each following byte is the previous value minus the
        // byte read minus 8. new String(result, 0) maps each byte to a char whose high byte is 0.
        int state = stateIndex;
        int counter = state + 61;
        opCounter = counter % 128;
        int value;
        int readIndex;
        byte[] source;
        byte[] result;
        int lastIndex;
        int writeIndex;
        if (counter % 2 == 0) {
            int size = (sid << 60) + 35;
            value = 39 >>> (delta % 94);
            readIndex = 97 / (length * 109);
            source = encodedBytes;
            result = new byte[size];
            lastIndex = size + 97;
            writeIndex = 1;
        } else {
            int size = sid * 9 + 14;
            value = 103 - delta * 6;
            readIndex = 25 - length * 22;
            source = encodedBytes;
            result = new byte[size];
            lastIndex = size - 1;
            writeIndex = 0;
        }
        if (source == null) {
            state += 13;
            opCounter = state % 128;
            int next = opCounter + 93;
            stateIndex = next % 128;
            value = value - lastIndex - 8;
        }
        while (true) {
            readIndex++;
            result[writeIndex] = (byte) value;
            if (writeIndex == lastIndex) {
                objects[0] = new String(result, 0);
                return;
            }
            writeIndex++;
            byte current = source[readIndex];
            int next = opCounter + 61;
            stateIndex = next % 128;
            next = opCounter + 93;
            stateIndex = next % 128;
            value = value - current - 8;
        }
    }

    /**
     * 18 round keys: decodeIntString uses entries 0–15 in its rounds and entries 16 and 17 at the
     * end.
     */
    private static int[] cipherKeys;

    public static void initCipherKeys() {
        cipherKeys = new int[18];
    }

    // Decodes a string packed into pairs of ints; the first length chars go to out[0].
    private static void decodeIntString(int[] encoded, int length, Object[] out) {
        // BleStateUtils' static index, left and right serve as scratch space for every caller, so
        // locking on BleStateUtils.received keeps concurrent decodes from overwriting each other.
        synchronized (BleStateUtils.received) {
            char[] block = new char[4];
            char[] chars = new char[encoded.length << 1];
            // Works on a copy, so whatever expandKey does to keys leaves cipherKeys as built.
            int[] keys = (int[]) cipherKeys.clone();
            BleStateUtils.index = 0;
            // Each pass splits two ints into four 16-bit halves. It runs 16 rounds that XOR a
            // round key into one half, mix that half into the other and swap the two, then undoes
            // the last swap, XORs in keys[16] and keys[17], and writes four chars. An encoded
            // array of odd length would read past its end.
            while (BleStateUtils.index < encoded.length) {
                block[0] = (char) (encoded[BleStateUtils.index] >> 16);
                block[1] = (char) encoded[BleStateUtils.index];
                block[2] = (char) (encoded[BleStateUtils.index + 1] >> 16);
                block[3] = (char) encoded[BleStateUtils.index + 1];
                BleStateUtils.left = (block[0] << 16) + block[1];
                BleStateUtils.right = (block[2] << 16) + block[3];
                BleStateUtils.expandKey(keys);
                for (int round = 0; round < 16; round++) {
                    BleStateUtils.left ^= keys[round];
                    BleStateUtils.right = BleStateUtils.mix(BleStateUtils.left) ^ BleStateUtils.right;
                    int swap = BleStateUtils.left;
                    BleStateUtils.left = BleStateUtils.right;
                    BleStateUtils.right = swap;
                }
                int swap = BleStateUtils.left;
                BleStateUtils.left = BleStateUtils.right;
                BleStateUtils.right = swap;
                BleStateUtils.right = BleStateUtils.right ^ keys[16];
                BleStateUtils.left ^= keys[17];
                int leftValue = BleStateUtils.left;
                block[0] = (char) (leftValue >>> 16);
                block[1] = (char) leftValue;
                int rightValue = BleStateUtils.right;
                block[2] = (char) (rightValue >>> 16);
                block[3] = (char) rightValue;
                BleStateUtils.expandKey(keys);
                chars[BleStateUtils.index << 1] = block[0];
                chars[(BleStateUtils.index << 1) + 1] = block[1];
                chars[(BleStateUtils.index << 1) + 2] = block[2];
                chars[(BleStateUtils.index << 1) + 3] = block[3];
                BleStateUtils.index += 2;
            }
            // length must not exceed 2 × encoded.length.
            out[0] = new String(chars, 0, length);
        }
    }

    /**
     * The branch taken depends on the parity of stateIndex + 29. From the static initializer,
     * where stateIndex is 0, that sum is 29, which is odd, so stringKeyLength becomes 185; both
     * branches store the same 39-byte table.
     */
    public static void initEncodedBytes() {
        int state = stateIndex;
        int counter = state + 29;
        opCounter = counter % 128;
        if (counter % 2 == 0) {
            encodedBytes = new byte[]{119, -22, -45, -28, -21, 2, -22, -5, -2, -3, 46, -61, -20, -7, -14, 7, -17, -14, 62,
                    -29, -52, -7, -14, 7, -27, -4, -6, -23, 28, -25, -10, -16, 2, -14, -6, 15, -27, -20, 0};
            stringKeyLength = 27682;
        } else {
            encodedBytes = new byte[]{119, -22, -45, -28, -21, 2, -22, -5, -2, -3, 46, -61, -20, -7, -14, 7, -17, -14, 62,
                    -29, -52, -7, -14, 7, -27, -4, -6, -23, 28, -25, -10, -16, 2, -14, -6, 15, -27, -20, 0};
            stringKeyLength = 185;
        }
        state += 31;
        opCounter = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
    }

    /**
     * The cast to T is erased, so the original throwable leaves unchanged, and callers can write
     * throw rethrowUnchecked(x) to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static byte[] encodedBytes;
    // Control-flow state shared by the methods of this class.
    private static int opCounter = 1;
    /**
     * Each update shown adds a non-negative amount and takes % 128, which keeps both counters
     * within 0..127.
     */
    private static int stateIndex = 0;
    /**
     * Public and mutable; collectDeviceInfo derives its first decode seed from it.
     */
    public static int stringKeyLength;

    static {
        // Runs after the field initializers above, so opCounter is 1 and stateIndex is 0 at this
        // point, and the tables are ready before any decode call. initEncodedBytes leaves
        // opCounter at 31, so stateIndex becomes (31 + 75) % 128 = 106.
        stringKeyLength = 0;
        initCipherKeys();
        initEncodedBytes();
        int counter = opCounter + 75;
        stateIndex = counter % 128;
    }

}
