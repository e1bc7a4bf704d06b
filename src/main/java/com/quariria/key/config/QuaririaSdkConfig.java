/*
 * Keeps the key SDK's process-wide settings in static fields with static getters and setters.
 * These cover the server path, BLE MTU, name prefix and type codes, offline usage time, the
 * handshake switch and timeout, the three environment-check switches, GATT version and algorithm
 * type. Every accessor also advances the two shared counters: it reads one, adds a small constant
 * (often spelled as a mix of AND, OR and XOR), and stores the sum modulo 128 into one or both. So
 * each call changes what the next call sees, and many accessors reach their normal return only for
 * one parity. Three setters filter input: MTU must be positive, offline time non-negative, and
 * GATT version 0 or 1.
 */
package com.quariria.key.config;

import com.quariria.SdkDefaults;
import com.quariria.key.sdk.SdkAlgorithms;

public class QuaririaSdkConfig {

    /**
     * Relative request path handed out by getSdkServerPath; setSdkServerPath stores whatever
     * string it receives, null included, without checks.
     */
    private static String sdkServerPath = "/v3/quariria/business_operation";
    /**
     * Starts as SdkDefaults.legacyVersion when the class initializes; afterwards setLegacyVersion
     * is its only writer.
     */
    private static boolean legacyVersion = SdkDefaults.legacyVersion;
    /**
     * 支持调试模式
     */
    private static boolean supportDebug = false;

    /**
     * Default 203; setBleMtuSize replaces it only with a positive value, so a zero or negative
     * request leaves the previous size in place.
     */
    private static int bleMtuSize = 203;
    /**
     * 蓝牙钥匙名称前缀
     */
    private static String bleNamePrefix = "GAC";
    /**
     * 蓝牙钥匙名称类型
     */
    private static int bleNameType;
    /**
     * 离线使用时间，默认50，不接受负值
     */
    private static int offlineUsageTime = 50;
    /**
     * 激活类型
     */
    private static int activationType;
    /**
     * 蓝牙广播类型
     */
    private static int bleAdvertisingType;
    /**
     * 车辆钥匙定位类型
     */
    private static int bleLocationType;
    /**
     * Written by setPersonalizationType and read by getPersonalizationSettingType; neither side
     * checks the range.
     */
    private static int personalizationSettingType;

    /**
     * -1 marks a version never set: setGattVersion stores only 0 or 1, so once replaced the field
     * cannot return to -1 through this class.
     */
    private static int gattVersion = -1;
    /**
     * Default 0; setRtcCalibrateType stores any int unchecked.
     */
    private static int rtcCalibrateType;
    /**
     * 主动配对
     */
    private static boolean supportAutoPair = true;

    /**
     * 是否支持钥匙直连方式
     */
    private static boolean supportDirectConnect = false;

    /**
     * 是否使用加签协议
     */
    private static boolean enableHandshakeProtocol = true;

    /**
     * 加签协议超时时间
     */
    private static int handshakeProtocolTimeOut = 3000;

    /**
     * 安全检测，Hook检测
     */
    private static boolean hookCheck = true;

    /**
     * 安全检测，Debug检测
     */
    private static boolean debuggingCheck = true;

    /**
     * 安全检测，运行环境检测
     */
    private static boolean runTimeCheck = true;

    /**
     * 无限期连接车辆
     */
    private static boolean infiniteConnectVehicle = false;

    /**
     * Copied from SdkDefaults.securityType when the class initializes and handed out by
     * getSecurityType.
     */
    private static SdkAlgorithms.AlgorithmType securityType = SdkDefaults.securityType;
    // Counters mixed by every accessor; their parity selects the branch taken.
    private static int counterPrimary = 1;
    /**
     * Starts at the int default 0, which the static block below feeds into its first sum.
     */
    private static int counterSecondary;

    static {
        // The initializer value 1 of counterPrimary never reaches a caller, because this block
        // runs after the field initializers and overwrites it. With counterSecondary at 0, i1 is 0
        // XOR 0x6f = 111 and i2 is 0. Then i3 = (i1 & i2) + (i1 | i2) = i1 + i2 = 111, so
        // counterPrimary starts at 111.
        int i = counterSecondary;
        int i1 = i & ~0x6f | ~i & 0x6f;
        int i2 = (i & 0x6f) << 1;
        int i3 = (i1 & i2) + (i2 | i1);
        counterPrimary = i3 % 128;
        int i4 = i3 % 2;
    }

    public static void enablePKISupport() {
        // The two masked halves add up to counterSecondary + 0x6f, stored mod 128 in
        // counterPrimary; no branch follows, so the switch below happens on every call.
        int i = counterSecondary;
        int i1 = i & 0x6f;
        int i2 = ((i | 0x6f) & ~i1) + (i1 << 1);
        counterPrimary = i2 % 128;
        int i3 = i2 % 2;
        // After this call getSecurityType returns QuariRiaTA_PKI. No method in this class switches
        // it back.
        securityType = SdkAlgorithms.AlgorithmType.QuariRiaTA_PKI;
        // counterSecondary becomes (counterPrimary + 15) mod 128, since (x & 15) + (x | 15) equals
        // x + 15; from the initial 111 that gives 126.
        int i4 = counterPrimary;
        int i5 = i4 & 0xf;
        int i6 = i4 ^ 0xf | i5;
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        counterSecondary = i7 % 128;
        int i8 = i7 % 2;
    }

    public static int getActivationType() {
        // The sum works out to counterPrimary + 0x4b: i2 is twice (i | 0x4b), i3 is minus (i XOR
        // 0x4b), and 2(a|b) − (a^b) = a + b. The stored type is read on the plain path when that
        // sum is even.
        int i = counterPrimary;
        int i1 = i & 0x4b;
        int i2 = (i ^ 0x4b | i1) << 1;
        int i3 = -(~i1 & (i | 0x4b));
        int i4 = (i2 & i3) + (i2 | i3);
        counterSecondary = i4 % 128;
        int activationType;
        if ((i4 % 2 != 0 ? 0 : 1) != 1) {
            activationType = QuaririaSdkConfig.activationType;
            try {
                int i5 = 42 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            activationType = QuaririaSdkConfig.activationType;
        }
        // This second step again starts from the counterPrimary read at entry and overwrites
        // counterSecondary with (i + 15) mod 128, discarding the first result.
        int i5 = i & 0xf;
        int i6 = -(-(i ^ 0xf | i5));
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        counterSecondary = i7 % 128;
        if ((i7 % 2 != 0 ? 39 : 22) != 22) {
            try {
                int i8 = 44 / 0;
                return activationType;
            } catch (Throwable e) {
                throw e;
            }
        }
        return activationType;
    }

    public static int getBleAdvertisingType() {
        // counterSecondary becomes (counterPrimary + 7) mod 128, and the stored type is read when
        // that sum is even.
        int i = counterPrimary;
        int i1 = i ^ 7;
        int i2 = -(-((i & 7) << 1));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        int i4 = i3 % 128;
        counterSecondary = i4;
        if ((i3 % 2 != 0 ? 0 : 1) == 1) {
            int bleAdvertisingType = QuaririaSdkConfig.bleAdvertisingType;
            // counterPrimary then becomes the new counterSecondary plus 0x71, mod 128, and the
            // value is returned directly when that sum is odd.
            int i5 = i4 & ~0x71 | ~i4 & 0x71;
            int i6 = (i4 & 0x71) << 1;
            int i7 = (i5 & i6) + (i6 | i5);
            counterPrimary = i7 % 128;
            if ((i7 % 2 == 0 ? 50 : 18) != 50) {
                return bleAdvertisingType;
            }
            try {
                int i8 = 82 / 0;
                return bleAdvertisingType;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static int getBleLocationType() {
        // Has no parity branch, so the stored type comes back on every call.
        int i = counterPrimary;
        int i1 = i & 0xf;
        int i2 = i1 + (i ^ 0xf | i1);
        counterSecondary = i2 % 128;
        int i3 = i2 % 2;
        int bleLocationType = QuaririaSdkConfig.bleLocationType;
        // Subtracting ~-(-(i4 << 1)) and then 1 amounts to adding i4 << 1, so the total is
        // counterPrimary + 0x57; it overwrites the counterSecondary set three lines above.
        int i4 = i & 0x57;
        int i5 = ((i | 0x57) & ~i4) - ~-(-(i4 << 1)) - 1;
        counterSecondary = i5 % 128;
        int i6 = i5 % 2;
        return bleLocationType;
    }

    public static int getBleMtuSize() {
        // Adds 61 to counterPrimary, and the MTU is returned when that is even, i.e. when
        // counterPrimary is odd. Starting from the counters the static block leaves (primary 111),
        // i is 172, so 203 is returned. counterSecondary becomes 44 and counterPrimary becomes (44
        // + 0x69) mod 128 = 21.
        int i = counterPrimary + 62 + 0 - 1;
        int i1 = i % 128;
        counterSecondary = i1;
        if ((i % 2 != 0 ? 80 : 28) == 28) {
            int bleMtuSize = QuaririaSdkConfig.bleMtuSize;
            int i2 = i1 ^ 0x69;
            int i3 = (i1 & 0x69) << 1;
            int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
            counterPrimary = i4 % 128;
            int i5 = i4 % 2;
            return bleMtuSize;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static String getBleNamePrefix() {
        // counterSecondary becomes (counterPrimary + 0x1d) mod 128, then counterPrimary becomes
        // that plus 0x77. The prefix is returned when the first sum is even and the second odd.
        int i = counterPrimary;
        int i1 = i & 0x1d;
        int i2 = ((i | 0x1d) & ~i1) + (i1 << 1);
        int i3 = i2 % 128;
        counterSecondary = i3;
        if ((i2 % 2 != 0 ? 88 : 8) != 88) {
            String bleNamePrefix = QuaririaSdkConfig.bleNamePrefix;
            int i4 = (i3 ^ 0x77) + ((i3 & 0x77) << 1);
            counterPrimary = i4 % 128;
            if ((i4 % 2 == 0 ? 0 : 1) == 1) {
                return bleNamePrefix;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static int getBleNameType() {
        // No branch: counterPrimary becomes counterSecondary + 0x3c − 1, counterSecondary becomes
        // that plus 0x2d, both mod 128, and then the stored type is returned.
        int i = counterSecondary;
        int i1 = (i & 0x3c) + (i | 0x3c) + 0 - 1;
        int i2 = i1 % 128;
        counterPrimary = i2;
        int i3 = i1 % 2;
        int bleNameType = QuaririaSdkConfig.bleNameType;
        int i4 = i2 & 0x2d;
        int i5 = ((i2 | 0x2d) & ~i4) + (i4 << 1);
        counterSecondary = i5 % 128;
        int i6 = i5 % 2;
        return bleNameType;
    }

    public static int getGattVersion() {
        // Returns the stored value on every call, which is -1 until a successful setGattVersion;
        // the counters move to counterSecondary + 0x73 and then that plus 0x61.
        int i = counterSecondary;
        int i1 = i & 0x73;
        int i2 = -(-(i ^ 0x73 | i1));
        int i3 = (i1 & i2) + (i2 | i1);
        int i4 = i3 % 128;
        counterPrimary = i4;
        int i5 = i3 % 2;
        int gattVersion = QuaririaSdkConfig.gattVersion;
        int i6 = i4 & ~0x61 | ~i4 & 0x61;
        int i7 = -(-((i4 & 0x61) << 1));
        int i8 = ((i6 | i7) << 1) - (i7 ^ i6);
        counterSecondary = i8 % 128;
        int i9 = i8 % 2;
        return gattVersion;
    }

    public static int getHandshakeProtocolTimeOut() {
        // Adds 0x59 to counterPrimary to get counterSecondary, then 0x33 to that to get
        // counterPrimary; the timeout, 3000 by default, is returned when the second sum is odd.
        int i = counterPrimary;
        int i1 = i & 0x59;
        int i2 = ((i | 0x59) & ~i1) - ~(i1 << 1) - 1;
        int i3 = i2 % 128;
        counterSecondary = i3;
        int i4 = i2 % 2;
        int handshakeProtocolTimeOut = QuaririaSdkConfig.handshakeProtocolTimeOut;
        int i5 = i3 & 0x33;
        int i6 = i3 | 0x33;
        int i7 = (i5 & i6) + (i6 | i5);
        counterPrimary = i7 % 128;
        if ((i7 % 2 == 0 ? 99 : 62) != 99) {
            return handshakeProtocolTimeOut;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static int getOfflineUsageTime() {
        // Straight-line: counterPrimary gets counterSecondary + 0x69 and counterSecondary gets
        // that plus 0x4b. The stored value is then returned, and it cannot be negative because the
        // default is 50 and the setter refuses negatives.
        int i = counterSecondary;
        int i1 = (i & 0x69) + (i | 0x69);
        int i2 = i1 % 128;
        counterPrimary = i2;
        int i3 = i1 % 2;
        int offlineUsageTime = QuaririaSdkConfig.offlineUsageTime;
        int i4 = i2 & 0x4b;
        int i5 = i4 - ~-(-(i2 ^ 0x4b | i4)) - 1;
        counterSecondary = i5 % 128;
        int i6 = i5 % 2;
        return offlineUsageTime;
    }

    public static int getPersonalizationSettingType() {
        // i1 is twice (i | 0x1b) and i2 is minus (i XOR 0x1b), so their sum is counterPrimary +
        // 0x1b; the stored type is returned when that is even.
        int i = counterPrimary;
        int i1 = (i ^ 0x1b | i & 0x1b) << 1;
        int i2 = -(~i & 0x1b | i & ~0x1b);
        int i3 = (i1 & i2) + (i2 | i1);
        counterSecondary = i3 % 128;
        if ((i3 % 2 != 0 ? 85 : 48) != 85) {
            return personalizationSettingType;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static int getRtcCalibrateType() {
        // Both steps start from counterPrimary: the first stores counterPrimary + 0x75 and the
        // second overwrites it with counterPrimary + 0x63. The stored value is returned when that
        // second sum is even.
        int i = counterPrimary;
        int i1 = i & 0x75;
        int i2 = i | 0x75;
        int i3 = (i1 & i2) + (i1 | i2);
        counterSecondary = i3 % 128;
        int i4 = i3 % 2;
        int rtcCalibrateType = QuaririaSdkConfig.rtcCalibrateType;
        int i5 = (i & ~0x63 | ~i & 0x63) - ~-(-((i & 0x63) << 1)) - 1;
        counterSecondary = i5 % 128;
        if ((i5 % 2 != 0 ? 63 : 2) == 2) {
            return rtcCalibrateType;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static String getSdkServerPath() {
        // Reads counterSecondary once and writes counterPrimary twice, first with counterSecondary
        // + 0x5d, then with counterSecondary + 47, and only the second survives. There is no
        // branch, so the path is returned on every call.
        int i = counterSecondary;
        int i1 = (i ^ 0x5d) + ((i & 0x5d) << 1);
        counterPrimary = i1 % 128;
        int i2 = i1 % 2;
        String sdkServerPath = QuaririaSdkConfig.sdkServerPath;
        int i3 = i + 49 - 1 + 0 - 1;
        counterPrimary = i3 % 128;
        int i4 = i3 % 2;
        return sdkServerPath;
    }

    public static SdkAlgorithms.AlgorithmType getSecurityType() {
        // 2·(i | 0x79) minus ((i | 0x79) & ~(i & 0x79)) equals i + 0x79. The algorithm type is
        // returned when that is odd, that is, when counterSecondary is even.
        int i = counterSecondary;
        int i1 = i | 0x79;
        int i2 = (i1 << 1) - (~(i & 0x79) & i1);
        counterPrimary = i2 % 128;
        if ((i2 % 2 == 0 ? 42 : 50) == 50) {
            return securityType;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static boolean isDebuggingCheck() {
        // counterSecondary becomes (counterPrimary + 5) mod 128, and the flag is returned when
        // that is even.
        int i = counterPrimary;
        int i1 = (i ^ 5) + ((i & 5) << 1);
        counterSecondary = i1 % 128;
        if ((i1 % 2 != 0 ? 15 : 70) != 15) {
            return debuggingCheck;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static boolean isEnableHandshakeProtocol() {
        // Both parity checks depend on counterPrimary alone, because i1 is counterPrimary + 0x63
        // and i7 is counterPrimary + 0x77. When counterPrimary is odd both sums are even, so the
        // flag is returned and counterSecondary is left at counterPrimary + 0x77.
        int i = counterPrimary;
        int i1 = (0x63 & ~i | i & ~0x63) + ((i & 0x63) << 1);
        counterSecondary = i1 % 128;
        int i2 = i1 % 2;
        int i3 = 0;
        if ((i2 != 0 ? 1 : 0) != 1) {
            boolean enableHandshakeProtocol = QuaririaSdkConfig.enableHandshakeProtocol;
            int i4 = i & 0x77;
            int i5 = (i | 0x77) & ~i4;
            int i6 = i4 << 1;
            int i7 = (i5 ^ i6) + ((i5 & i6) << 1);
            counterSecondary = i7 % 128;
            if ((i7 % 2 == 0 ? 1 : i3) == 1) {
                return enableHandshakeProtocol;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static boolean isHookCheck() {
        // Both checks depend on counterSecondary: counterPrimary is written first as
        // counterSecondary + 0x29, then as counterSecondary + 0x11. An even counterSecondary makes
        // both sums odd, which is the case that returns the flag.
        int i = counterSecondary;
        int i1 = (i & 0x29) + (i | 0x29);
        counterPrimary = i1 % 128;
        if ((i1 % 2 == 0 ? 1 : 0) != 1) {
            boolean hookCheck = QuaririaSdkConfig.hookCheck;
            int i2 = ((i | 0x11) << 1) - (i ^ 0x11);
            counterPrimary = i2 % 128;
            if ((i2 % 2 == 0 ? 21 : 50) == 50) {
                return hookCheck;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static boolean isInfiniteConnectVehicle() {
        // i3 is counterSecondary + 1 and i8 is counterSecondary + 0x75. Both are written to
        // counterPrimary, the later one winning, and the flag is returned when i8 is odd.
        int i = counterSecondary;
        int i1 = i & 1;
        int i2 = -(-(i ^ 1 | i1));
        int i3 = ((i1 | i2) << 1) - (i1 ^ i2);
        counterPrimary = i3 % 128;
        int i4 = i3 % 2;
        boolean infiniteConnectVehicle = QuaririaSdkConfig.infiniteConnectVehicle;
        int i5 = i & 0x75;
        int i6 = (i | 0x75) & ~i5;
        int i7 = -(-(i5 << 1));
        int i8 = ((i6 | i7) << 1) - (i6 ^ i7);
        counterPrimary = i8 % 128;
        if ((i8 % 2 != 0 ? 0 : 1) == 0) {
            return infiniteConnectVehicle;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static boolean isLegacyVersion() {
        // i3 is twice (i | 1) and i4 is minus (i XOR 1), so i5 is counterSecondary + 1; when it is
        // odd, the flag is read on the plain path.
        int i = counterSecondary;
        int i1 = i & 1;
        int i2 = 1;
        int i3 = (i ^ 1 | i1) << 1;
        int i4 = -((i | 1) & ~i1);
        int i5 = (i3 ^ i4) + ((i4 & i3) << 1);
        int i6 = i5 % 128;
        counterPrimary = i6;
        boolean legacyVersion;
        if ((i5 % 2 == 0 ? 29 : 50) != 29) {
            legacyVersion = QuaririaSdkConfig.legacyVersion;
        } else {
            legacyVersion = QuaririaSdkConfig.legacyVersion;
            try {
                int i7 = 89 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // counterSecondary becomes counterPrimary + 0x13. With counterPrimary odd from the step
        // above, this sum is even and the flag is returned.
        int i7 = i6 & 0x13;
        int i8 = i7 - ~(i6 ^ 0x13 | i7) - 1;
        counterSecondary = i8 % 128;
        if ((i8 % 2 != 0 ? 0 : i2) != 0) {
            return legacyVersion;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static boolean isRunTimeCheck() {
        // No branch: counterSecondary gets counterPrimary + 0x2d, counterPrimary gets that plus
        // 0x19, and then the flag is returned.
        int i = counterPrimary;
        int i1 = i & 0x2d;
        int i2 = i1 + (i ^ 0x2d | i1);
        int i3 = i2 % 128;
        counterSecondary = i3;
        int i4 = i2 % 2;
        boolean runTimeCheck = QuaririaSdkConfig.runTimeCheck;
        int i5 = (i3 & 0x19) + (i3 | 0x19);
        counterPrimary = i5 % 128;
        int i6 = i5 % 2;
        return runTimeCheck;
    }

    public static boolean isSupportDebug() {
        // The first result, counterSecondary + 0x5f, is stored in counterPrimary and then replaced
        // by counterSecondary + 0x55; the flag is returned when the latter is odd.
        int i = counterSecondary;
        int i1 = i & 0x5f;
        int i2 = ~i1 & (i | 0x5f);
        int i3 = -(-(i1 << 1));
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        counterPrimary = i4 % 128;
        int i5 = i4 % 2;
        boolean supportDebug = QuaririaSdkConfig.supportDebug;
        int i6 = ((i | 0x55) << 1) - (i ^ 0x55);
        counterPrimary = i6 % 128;
        if ((i6 % 2 == 0 ? 0 : 1) == 1) {
            return supportDebug;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void setActivationType(int activationType) {
        // counterPrimary gets counterSecondary + 0x7d; the new type is stored before any parity
        // test and with no range check.
        int i = counterSecondary;
        int i1 = i & 0x7d;
        int i2 = i1 + (i ^ 0x7d | i1);
        counterPrimary = i2 % 128;
        int i3 = i2 % 2;
        QuaririaSdkConfig.activationType = activationType;
        // i5 equals i4 − 1 because ~x + 2x = x − 1, so counterPrimary ends as counterSecondary +
        // 0x66 − 1; an odd result returns at once.
        int i4 = (i & 0x66) + (i | 0x66);
        int i5 = ~i4 + ((i4 & ~0) << 1);
        counterPrimary = i5 % 128;
        if ((i5 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int i6 = 22 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void setBleAdvertisingType(int bleAdvertisingType) {
        // Stores the type unconditionally. counterSecondary first gets counterPrimary + 0x16 − 1
        // and is then overwritten with counterPrimary + 0x2d.
        int i = counterPrimary;
        int i1 = (i ^ 0x16) + ((i & 0x16) << 1) - 1;
        counterSecondary = i1 % 128;
        int i2 = i1 % 2;
        QuaririaSdkConfig.bleAdvertisingType = bleAdvertisingType;
        int i3 = (i | 0x2d) << 1;
        int i4 = -(~i & 0x2d | i & ~0x2d);
        int i5 = (i3 ^ i4) + ((i3 & i4) << 1);
        counterSecondary = i5 % 128;
        int i6 = i5 % 2;
    }

    public static void setBleLocationType(int bleLocationType) {
        // counterSecondary becomes counterPrimary + 0x47. The value is stored before the parity of
        // that sum is tested, so it is written on both paths.
        int i = counterPrimary;
        int i1 = i ^ 0x47;
        int i2 = 1;
        int i3 = (i & 0x47 | i1) << 1;
        int i4 = -i1;
        int i5 = (i3 & i4) + (i3 | i4);
        int i6 = i5 % 128;
        counterSecondary = i6;
        int i7 = i5 % 2 != 0 ? 86 : 67;
        QuaririaSdkConfig.bleLocationType = bleLocationType;
        if (i7 == 86) {
            try {
                int i8 = 50 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // counterPrimary becomes the new counterSecondary + 0x31, and the plain return is reached
        // when that sum is odd.
        int i8 = i6 & 0x31;
        int i9 = i8 + (i6 ^ 0x31 | i8);
        counterPrimary = i9 % 128;
        if ((i9 % 2 != 0 ? 0 : i2) != 0) {
            try {
                int i10 = 41 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public static void setBleMtuSize(int bleMtuSize) {
        // counterPrimary becomes counterSecondary + 0x2d, and the size is validated on the branch
        // taken when that sum is odd.
        int i = counterSecondary;
        int i1 = 1;
        int i2 = ((i | 0x2d) << 1) - (i ^ 0x2d);
        int i3 = i2 % 128;
        counterPrimary = i3;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            // A non-positive size returns without storing, after moving counterSecondary by 0x73;
            // for example, 0 or −20 leaves a previously set 247 unchanged.
            if (bleMtuSize <= 0) {
                int i4 = (i3 & 0x73) + (i3 | 0x73);
                counterSecondary = i4 % 128;
                int i5 = i4 % 2;
                return;
            }
            QuaririaSdkConfig.bleMtuSize = bleMtuSize;
            // The accepted size replaces the old value, and counterPrimary then becomes
            // counterSecondary + 0x4d.
            int i4 = ((i ^ 0x4d | i & 0x4d) << 1) - (0x4d & ~i | i & ~0x4d);
            counterPrimary = i4 % 128;
            if ((i4 % 2 == 0 ? 0 : i1) != 0) {
                return;
            }
            try {
                int i5 = 63 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void setBleNamePrefix(String bleNamePrefix) {
        // i1 is counterSecondary + 0x3e, and i2 is i1 − 1, because (x | −1) is −1 and the
        // expression reduces to −2 + x + 1. The prefix is stored as given, with no check for null,
        // empty, or length.
        int i = counterSecondary;
        int i1 = (i & 0x3e) + (i | 0x3e);
        int i2 = ((i1 | 0xffffffff) << 1) - ~i1;
        int i3 = i2 % 128;
        counterPrimary = i3;
        int i4 = i2 % 2;
        QuaririaSdkConfig.bleNamePrefix = bleNamePrefix;
        // counterSecondary becomes counterPrimary + 0x19, and an even sum returns normally.
        int i5 = ((i3 | 0x19) << 1) - (i3 ^ 0x19);
        counterSecondary = i5 % 128;
        if ((i5 % 2 != 0 ? 76 : 57) != 76) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void setBleNameType(int bleNameType) {
        // Straight-line: counterSecondary gets counterPrimary + 0xd, the type is stored unchecked,
        // and counterPrimary gets counterSecondary + 0x43.
        int i = counterPrimary;
        int i1 = (i ^ 0xd) + ((i & 0xd) << 1);
        int i2 = i1 % 128;
        counterSecondary = i2;
        int i3 = i1 % 2;
        QuaririaSdkConfig.bleNameType = bleNameType;
        int i4 = i2 & 0x43;
        int i5 = ((i2 ^ 0x43 | i4) << 1) - ((i2 | 0x43) & ~i4);
        counterPrimary = i5 % 128;
        int i6 = i5 % 2;
    }

    public static void setDebuggingCheck(boolean debuggingCheck) {
        // counterPrimary becomes counterSecondary + 0x39; the flag is assigned before the parity
        // is acted on, and an odd sum returns normally.
        int i = counterSecondary;
        int i1 = i & 0x39;
        int i2 = (i | 0x39) & ~i1;
        int i3 = -(-(i1 << 1));
        int i4 = ((i2 | i3) << 1) - (i2 ^ i3);
        counterPrimary = i4 % 128;
        int i5 = i4 % 2 == 0 ? 0 : 1;
        QuaririaSdkConfig.debuggingCheck = debuggingCheck;
        if (i5 == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void setEnableHandshakeProtocol(boolean enableHandshakeProtocol) {
        // i3 is 2·(i | 0x7b) − (i XOR 0x7b) = counterPrimary + 0x7b. The flag is stored before the
        // test. An even sum then sets counterPrimary to counterSecondary + 1, which is odd and
        // returns normally.
        int i = counterPrimary;
        int i1 = i ^ 0x7b;
        int i2 = 1;
        int i3 = ((i & 0x7b | i1) << 1) - i1;
        int i4 = i3 % 128;
        counterSecondary = i4;
        int i5 = i3 % 2 != 0 ? 0 : 1;
        QuaririaSdkConfig.enableHandshakeProtocol = enableHandshakeProtocol;
        if (i5 == 1) {
            int i6 = i4 & 1;
            int i7 = ~i6 & (i4 | 1);
            int i8 = i6 << 1;
            int i9 = ((i7 | i8) << 1) - (i8 ^ i7);
            counterPrimary = i9 % 128;
            if ((i9 % 2 != 0 ? 0 : i2) == 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static int setGattVersion(int gattVersion) {
        // counterPrimary becomes counterSecondary + 0x69, and the version is examined when that
        // sum is odd.
        int i = counterSecondary;
        int i1 = ((i ^ 0x69 | i & 0x69) << 1) - ~-(i & ~0x69 | ~i & 0x69) - 1;
        int i2 = i1 % 128;
        counterPrimary = i2;
        if ((i1 % 2 == 0 ? 76 : 15) != 76) {
            // Only 0 and 1 are accepted; anything else returns 1 without storing
            if ((gattVersion != 0 ? 70 : 97) != 97 && (gattVersion == 1 ? 1 : 0) != 1) {
                // counterPrimary then becomes counterSecondary + 9. The result 1 tells the caller
                // that, for example, setGattVersion(2) left getGattVersion at its old value, -1 if
                // never set.
                int i3 = i | 9;
                int i4 = (i3 << 1) - ~-(i3 & ~(i & 9)) - 1;
                counterPrimary = i4 % 128;
                if ((i4 % 2 == 0 ? 51 : 71) != 51) {
                    return 1;
                }
                try {
                    int i5 = 72 / 0;
                    return 1;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // On success counterSecondary gets counterPrimary + 0x79 and 0 is returned, so
            // setGattVersion(1) returns 0 and getGattVersion then returns 1.
            QuaririaSdkConfig.gattVersion = gattVersion;
            int i3 = i2 & 0x79;
            int i4 = i3 - ~-(-(i2 ^ 0x79 | i3)) - 1;
            counterSecondary = i4 % 128;
            int i5 = i4 % 2;
            return 0;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void setHandshakeProtocolTimeOut(int handshakeProtocolTimeOut) {
        // Stores any int unchecked, zero and negative timeouts included; counterSecondary gets
        // counterPrimary + 0x79.
        int i = counterPrimary;
        int i1 = (i & ~0x79 | ~i & 0x79) - ~((i & 0x79) << 1) - 1;
        int i2 = i1 % 128;
        counterSecondary = i2;
        int i3 = i1 % 2;
        QuaririaSdkConfig.handshakeProtocolTimeOut = handshakeProtocolTimeOut;
        // i5 equals i4 − 1, so counterPrimary ends at counterSecondary + 0x26 − 1.
        int i4 = ((i2 | 0x26) << 1) - (i2 ^ 0x26);
        int i5 = ~i4 + ((i4 & ~0) << 1);
        counterPrimary = i5 % 128;
        int i6 = i5 % 2;
    }

    public static void setHookCheck(boolean hookCheck) {
        // Stores the flag unconditionally. counterPrimary is written twice, first as
        // counterSecondary + 0x76 − 1, then as counterSecondary + 3, which is the value that
        // stays.
        int i = counterSecondary;
        int i1 = (i ^ 0x76) + ((i & 0x76) << 1);
        int i2 = ((i1 | 0xffffffff) << 1) - ~i1;
        counterPrimary = i2 % 128;
        int i3 = i2 % 2;
        QuaririaSdkConfig.hookCheck = hookCheck;
        int i4 = (i ^ 3) - ~((i & 3) << 1) - 1;
        counterPrimary = i4 % 128;
        int i5 = i4 % 2;
    }

    public static void setInfiniteConnectVehicle(boolean infiniteConnectVehicle) {
        // counterPrimary becomes (counterSecondary + 99) mod 128. The flag is stored before that
        // parity is acted on, and an odd sum ends the method normally.
        int i = counterSecondary + 100 - 1;
        counterPrimary = i % 128;
        int i1 = i % 2 == 0 ? 53 : 15;
        QuaririaSdkConfig.infiniteConnectVehicle = infiniteConnectVehicle;
        if (i1 != 15) {
            try {
                int i2 = 0 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public static void setLegacyVersion(boolean legacyVersion) {
        // Straight-line: counterPrimary is set to counterSecondary + 43, the flag is stored, and
        // counterPrimary is then overwritten with counterSecondary + 0x7c − 1.
        int i = counterSecondary;
        int i1 = i + 45 - 1 - 1;
        counterPrimary = i1 % 128;
        int i2 = i1 % 2;
        QuaririaSdkConfig.legacyVersion = legacyVersion;
        int i3 = (i ^ 0x7c) + ((i & 0x7c) << 1) - 1;
        counterPrimary = i3 % 128;
        int i4 = i3 % 2;
    }

    public static void setOfflineUsageTime(int offlineUsageTime) {
        // counterSecondary becomes (counterPrimary + 79) mod 128. Zero passes the check below and
        // is stored, so only strictly negative values are refused.
        int i = counterPrimary + 81 - 1 + 0 - 1;
        int i1 = i % 128;
        counterSecondary = i1;
        int i2 = i % 2;
        if (offlineUsageTime < 0) {
            // A negative time returns without storing, after counterPrimary is set to
            // counterSecondary + 0x6b; setOfflineUsageTime(-5) keeps 50 or the last accepted
            // value.
            int i3 = i1 & ~0x6b | ~i1 & 0x6b;
            int i4 = (0x6b & i1) << 1;
            int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
            counterPrimary = i5 % 128;
            if ((i5 % 2 == 0 ? 15 : 32) != 15) {
                return;
            }
            try {
                int i6 = 55 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        QuaririaSdkConfig.offlineUsageTime = offlineUsageTime;
        // After the store, counterPrimary becomes counterSecondary + 0x3b.
        int i3 = i1 ^ 0x3b;
        int i4 = -(-((i1 & 0x3b) << 1));
        int i5 = (i3 & i4) + (i3 | i4);
        counterPrimary = i5 % 128;
        int i6 = i5 % 2;
    }

    public static void setPersonalizationType(int personalizationSettingType) {
        // i2 is counterPrimary + 0x1a − 1, since the (x | −1) form again subtracts one. The type
        // is stored before the even/odd outcome is used, and an even sum returns normally.
        int i = counterPrimary;
        int i1 = (i ^ 0x1a) + ((i & 0x1a) << 1);
        int i2 = ((i1 | 0xffffffff) << 1) - ~i1;
        counterSecondary = i2 % 128;
        int i3 = i2 % 2 != 0 ? 74 : 13;
        QuaririaSdkConfig.personalizationSettingType = personalizationSettingType;
        if (i3 == 13) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void setRtcCalibrateType(int rtcCalibrateType) {
        // Straight-line: counterPrimary gets counterSecondary + 0x55, the value is stored
        // unchecked, and then counterSecondary gets counterPrimary + 0x37.
        int i = counterSecondary;
        int i1 = i & 0x55;
        int i2 = i | 0x55;
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        int i4 = i3 % 128;
        counterPrimary = i4;
        int i5 = i3 % 2;
        QuaririaSdkConfig.rtcCalibrateType = rtcCalibrateType;
        int i6 = i4 ^ 0x37;
        int i7 = -(-((i4 & 0x37) << 1));
        int i8 = (i6 & i7) + (i6 | i7);
        counterSecondary = i8 % 128;
        int i9 = i8 % 2;
    }

    public static void setRunTimeCheck(boolean runTimeCheck) {
        // counterSecondary becomes counterPrimary + 0x30 − 1, and the flag is stored before the
        // parity is used. When that sum is even, counterPrimary is odd, so the second value,
        // counterPrimary + 57, is even as well and returns normally.
        int i = counterPrimary;
        int i1 = 0;
        int i2 = (i ^ 0x30) + ((i & 0x30) << 1) - 0 - 1;
        counterSecondary = i2 % 128;
        int i3 = i2 % 2 != 0 ? 0 : 1;
        QuaririaSdkConfig.runTimeCheck = runTimeCheck;
        if (i3 != 0) {
            i += 58;
            int i4 = i - 1;
            counterSecondary = i4 % 128;
            if ((i4 % 2 != 0 ? 1 : i1) != 1) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void setSdkServerPath(String sdkServerPath) {
        // Stores the path unchecked. Both counter steps compute counterPrimary + 0x39 into
        // counterSecondary, so the second write repeats the first.
        int i = counterPrimary;
        int i1 = i & 0x39;
        int i2 = ~i1 & (i | 0x39);
        int i3 = -(-(i1 << 1));
        int i4 = ((i2 | i3) << 1) - (i3 ^ i2);
        counterSecondary = i4 % 128;
        int i5 = i4 % 2;
        QuaririaSdkConfig.sdkServerPath = sdkServerPath;
        int i6 = i ^ 0x39;
        int i7 = (i & 0x39) << 1;
        int i8 = ((i6 | i7) << 1) - (i6 ^ i7);
        counterSecondary = i8 % 128;
        int i9 = i8 % 2;
    }

    public static void setSupportAutoPair(boolean supportAutoPair) {
        // counterSecondary becomes counterPrimary + 0x6d. The flag, read back through
        // supportAutoPair(), is stored before an even sum returns normally.
        int i = counterPrimary;
        int i1 = i & 0x6d;
        int i2 = -(-(i ^ 0x6d | i1));
        int i3 = ((i1 | i2) << 1) - (i2 ^ i1);
        counterSecondary = i3 % 128;
        int i4 = i3 % 2 != 0 ? 0 : 1;
        QuaririaSdkConfig.supportAutoPair = supportAutoPair;
        if (i4 == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void setSupportDebug(boolean supportDebug) {
        // counterPrimary becomes counterSecondary + 0x17 and the flag is stored. When that sum is
        // odd, counterPrimary is replaced by counterSecondary + 0x36 − 1, also odd, which returns
        // normally.
        int i = counterSecondary;
        int i1 = i & 0x17;
        int i2 = (~i1 & (i | 0x17)) + (i1 << 1);
        counterPrimary = i2 % 128;
        int i3 = i2 % 2 == 0 ? 1 : 0;
        QuaririaSdkConfig.supportDebug = supportDebug;
        if (i3 != 1) {
            int i4 = (i & 0x36) + (i | 0x36) - 1;
            counterPrimary = i4 % 128;
            if ((i4 % 2 == 0 ? 57 : 16) != 57) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static void setSupportDirectConnect(boolean supportDirectConnect) {
        // counterSecondary becomes counterPrimary + 125; the flag is stored first, and an even sum
        // returns normally.
        int i = counterPrimary + 126 - 1;
        counterSecondary = i % 128;
        int i1 = i % 2 != 0 ? 1 : 0;
        QuaririaSdkConfig.supportDirectConnect = supportDirectConnect;
        if (i1 != 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static boolean supportAutoPair() {
        // Getter for the auto-pair flag, true by default: counterSecondary becomes counterPrimary
        // + 0x37, and the flag is returned when that is even.
        int i = counterPrimary;
        int i1 = i & 0x37;
        int i2 = -(-(i ^ 0x37 | i1));
        int i3 = (i1 ^ i2) + ((i2 & i1) << 1);
        counterSecondary = i3 % 128;
        if ((i3 % 2 != 0 ? 53 : 2) != 53) {
            return supportAutoPair;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public static boolean supportDirectConnect() {
        // Getter for the direct-connect flag, false by default: counterSecondary becomes
        // counterPrimary + 0x1d, and the plain read is taken when that is even.
        int i = counterPrimary;
        int i1 = i | 0x1d;
        int i2 = (i1 << 1) - (~(i & 0x1d) & i1);
        int i3 = i2 % 128;
        counterSecondary = i3;
        boolean supportDirectConnect;
        if ((i2 % 2 != 0 ? 74 : 82) != 82) {
            supportDirectConnect = QuaririaSdkConfig.supportDirectConnect;
            try {
                int i4 = 33 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            supportDirectConnect = QuaririaSdkConfig.supportDirectConnect;
        }
        // i7 equals counterSecondary + 0x71, by the rule that 2·(a|b) minus (a XOR b) is a + b; it
        // is stored in counterPrimary before the flag is returned.
        int i4 = i3 | 0x71;
        int i5 = i4 << 1;
        int i6 = -(~(i3 & 0x71) & i4);
        int i7 = (i5 & i6) + (i6 | i5);
        counterPrimary = i7 % 128;
        int i8 = i7 % 2;
        return supportDirectConnect;
    }
}
