/*
 * Holds a set of string request values with plain getters and setters, and turns chosen subsets of
 * them into new String-to-String HashMaps, one building method per request kind, several of which
 * add a literal type code. In most of those maps the packageName value goes under a key that is
 * not a literal; the private decode routine builds that key at run time from the static
 * encodedBytes table and the bias fields. Every getter, setter and map-building method also
 * advances the static counters flowCounter and flowMirror, which all instances share. The maps
 * read the fields when they are called, so the setters must run first, and a field left unset
 * appears in a map as a null value.
 */
package com.quariria.key.nfc.interanl.wallet.oppo.business.bean;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.PhoneNumberUtils;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.HashMap;
import java.util.Map;

public class OppoBean {

    // Control-flow counters that drive the opaque branches below.
    private static int flowCounter = 1;
    /**
     * Both counters start at 1 and 0. Each update adds a positive constant to one of them and
     * reduces the sum modulo 128, so both stay within 0..127. In the getters both parity branches
     * read the same field.
     */
    private static int flowMirror = 0;
    /**
     * decode adds this to its index argument to get a table position. Callers pass a base of
     * -1428780814 plus an adjustment, so an adjustment of 0 gives position 0.
     */
    private static int indexBias = 1428780814;
    /**
     * decode reads this table only when encodedBytes is null. encodedBytes is set at declaration
     * and is not reassigned in this class.
     */
    private static short[] encodedShorts = null;
    /**
     * decode adds this to its firstChar argument to form the first character of the string it
     * builds.
     */
    private static int charBias = 1875964768;
    /**
     * Table read by decode. One entry can supply a string length, and the entries are also read
     * backward as per-character deltas. Its 11 entries bound every position decode may read.
     */
    private static byte[] encodedBytes = new byte[]{3, 61, -55, -42, 44, 59, -61, 51, -51, -57, 52};
    /**
     * decode adds this to its length argument. A sum of exactly -1, from a length of -9, makes
     * decode read the real count from encodedBytes; any other sum is used as the count itself.
     */
    private static int lengthBias = 8;
    /**
     * Request values, each copied into one or more of the maps below under a fixed key.
     */
    private String aid;
    /**
     * No map built here reads this field; it is reachable only through getApk_sign and
     * setApk_sign.
     */
    private String apk_sign;
    private String appName;
    private String carCode;
    private String carMode;
    private String cardId;
    private String channelID;
    private String command;
    private String cplc;
    private String endDate;
    /**
     * Goes into a map only under the carExtraInfo key, in finishransToParam.
     */
    private String extraInfo;
    /**
     * Goes out under the lowercase key keyid, and only in ExtaraInfoParam.
     */
    private String keyId;
    private String keyType;
    private String operationAuthority;
    private String packageName;
    private String signData;
    private String spID;
    private String startDate;
    /**
     * Used under two keys: createTm in ExtaraInfoParam and timestamp in the other maps that carry
     * it.
     */
    private String timestamp;
    /**
     * Sent under KEY_TOKEN by the delete, issue and personal request maps.
     */
    private String token;
    private String transactionID;
    /**
     * The maps set their own literal type code, so this field is read only through getType.
     */
    private String type;

    /**
     * Builds a fresh seven-entry map of key attributes, with no decoded key and no type code.
     * Callers may modify the returned map without touching this object.
     */
    public Map<String, String> ExtaraInfoParam() {
        Map<String, String> param = new HashMap();
        param.put("carMode", this.carMode);
        param.put("carCode", this.carCode);
        param.put("createTm", this.timestamp);
        param.put("keyid", this.keyId);
        param.put("operationAuthority", this.operationAuthority);
        param.put("endDate", this.endDate);
        param.put("keyType", this.keyType);
        // Counter step only. With flowCounter at its start value 1, next is 74 and flowMirror
        // becomes 74. The map is already complete at this point.
        int next = flowCounter + 73;
        flowMirror = next % 128;
        int parity = next % 2;
        return param;
    }

    /**
     * Builds the map from aid, appName and channelID, packageName under a decoded key, then
     * timestamp, signData, carExtraInfo (from extraInfo) and transactionID.
     */
    public Map<String, String> finishransToParam() {
        Map<String, String> param = new HashMap();
        param.put("aid", this.aid);
        param.put("appName", this.appName);
        param.put("channelID", this.channelID);
        // None of the decode arguments reads an instance field, so the decoded key does not depend
        // on this object's state. Each argument joins a constant to a platform query.
        int index = -1428780814 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The nested conditional turns the float into its sign, -1, 0 or 1. A positive friction
        // therefore gives xorKey = -58 - 1 = -59.
        byte xorKey = (byte) (-58 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
        int length = -10 - TextUtils.indexOf("", '0', 0, 0);
        short addend = (short) TextUtils.getOffsetBefore("", 0);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        // intern() returns the canonical instance of the decoded key, so every call hands the map
        // an equal key object.
        param.put(decode(index, xorKey, length, addend,
                (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 1875964656).intern(),
                this.packageName);
        param.put("timestamp", this.timestamp);
        param.put("signData", this.signData);
        param.put("carExtraInfo", this.extraInfo);
        param.put("transactionID", this.transactionID);
        // Runs after the map is filled, so the parity test cannot change its contents. With
        // flowCounter 1 the sum is 2, which is even, and the map is returned directly.
        int next = flowCounter + 1;
        flowMirror = next % 128;
        if ((next % 2 != 0 ? 95 : 3) != 3) {
            try {
                ((OppoBean) null).superHashCode();
                return param;
            } catch (Throwable e) {
                throw e;
            }
        }
        return param;
    }

    // Decodes an obfuscated string from the lookup tables.
    private static String decode(int index, byte xorKey, int length, short addend, int firstChar) {
        // Builds the result one char at a time. The first char is firstChar + charBias. Each later
        // char is the previous char plus (table entry + addend) XOR xorKey, with the table read
        // from a start cursor toward lower positions. A count of 0 or less returns an empty
        // builder.
        StringBuilder builder = new StringBuilder();
        int bias = lengthBias;
        // count is the number of chars to produce. For example, length -9 gives -9 + 8 = -1, the
        // signal to take the count from encodedBytes instead.
        int count = length + bias;
        int extra = 0;
        int pos = 1;
        int lengthFromTable;
        // Only the -1 sentinel sets lengthFromTable. The counter arithmetic in this branch does
        // not change which path decode takes.
        if (count == -1) {
            int next = flowMirror + 73;
            flowCounter = next % 128;
            int parity = next % 2;
            lengthFromTable = 1;
        } else {
            lengthFromTable = 0;
        }
        // Reads the count from the table. The parity of the updated counter chooses the index
        // expression, and the byte cast keeps the count within -128..127.
        if ((lengthFromTable != 0 ? 1 : 0) != 0) {
            int next = flowCounter + 43;
            int state = next % 128;
            flowMirror = state;
            int parity = next % 2;
            byte[] bytes = encodedBytes;
            // encodedBytes is non-null from its declaration, so this byte path is the one taken.
            if (bytes != null) {
                state += 71;
                flowCounter = state % 128;
                count = (byte) (state % 2 == 0 ? bytes[index - indexBias] % bias : bytes[indexBias + index] + bias);
            } else {
                count = (short) (encodedShorts[indexBias + index] + bias);
            }
        }
        // Characters are built only when count is positive.
        if ((count > 0 ? 63 : 24) != 24) {
            // start is the highest position read. The loop reads count - 1 entries downward, down
            // to index + indexBias + extra, so all of these positions must lie in 0..10 for the
            // array reads to succeed. For example, with count 4, index + indexBias = 0 and extra
            // 0, start is 2 and the loop reads positions 2, 1 and 0.
            int start = index + count - 2 + indexBias;
            // Applies only when the count came from the table: an odd flowMirror + 123 sets extra
            // to 1 and moves the whole read window up by one position.
            if (lengthFromTable != 0) {
                int next = flowMirror + 123;
                flowCounter = next % 128;
                if ((next % 2 == 0 ? 1 : 0) == 0) {
                    extra = 1;
                }
            }
            int cursor = start + extra;
            // The cast truncates the int sum to 16 bits before the first char is appended.
            char c = (char) (firstChar + charBias);
            builder.append(c);
            for (; pos < count; pos++) {
                int next = flowMirror + 55;
                flowCounter = next % 128;
                int parity = next % 2;
                byte[] bytes = encodedBytes;
                int nextCursor;
                short delta;
                if (bytes != null) {
                    nextCursor = cursor - 1;
                    // The byte cast wraps entry + addend into -128..127 before the XOR with
                    // xorKey.
                    delta = (byte) (bytes[cursor] + addend);
                } else {
                    short[] shorts = encodedShorts;
                    nextCursor = cursor - 1;
                    delta = (short) (shorts[cursor] + addend);
                }
                // The compound assignment narrows back to char, so the running value wraps modulo
                // 65536. Each char therefore depends on every entry read before it.
                c += delta ^ xorKey;
                // Decrementing the cursor means the table is consumed from higher positions toward
                // lower ones.
                cursor = nextCursor;
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Returns the aid field, with counter updates around it. With flowCounter 1: next is 104,
     * flowMirror becomes 104, after is 133, and flowCounter becomes 5.
     */
    public String getAid() {
        int next = flowCounter + 103;
        int state = flowMirror = next % 128;
        int parity = next % 2;
        String aid = this.aid;
        int after = state + 29;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return aid;
    }

    /**
     * An odd flowMirror + 97 takes the branch that only reads the field. The value read is
     * apk_sign on both branches.
     */
    public String getApk_sign() {
        int state = flowMirror;
        int next = state + 97;
        flowCounter = next % 128;
        String apk_sign;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            apk_sign = this.apk_sign;
        } else {
            apk_sign = this.apk_sign;
            try {
                int trap = 7 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // state is still the flowMirror snapshot, so flowCounter ends at that snapshot + 57 modulo
        // 128. From flowMirror 0 both sums, 97 and 57, are odd, and the method returns directly.
        state += 57;
        flowCounter = state % 128;
        if ((state % 2 == 0 ? 12 : 95) != 12) {
            return apk_sign;
        }
        try {
            ((OppoBean) null).superHashCode();
            return apk_sign;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * An odd flowMirror + 37 takes the branch that only reads the field. From flowMirror 0,
     * flowCounter becomes 37 and flowMirror then 66.
     */
    public String getAppName() {
        int next = flowMirror + 37;
        int state = next % 128;
        flowCounter = state;
        String appName;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            appName = this.appName;
        } else {
            appName = this.appName;
            try {
                int trap = 6 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        state += 29;
        flowMirror = state % 128;
        int parity = state % 2;
        return appName;
    }

    /**
     * Both counter writes start from the same flowCounter snapshot, so flowMirror ends at snapshot
     * + 43 and the earlier snapshot + 31 is replaced.
     */
    public String getCarCode() {
        int state = flowCounter;
        int next = state + 31;
        flowMirror = next % 128;
        int parity = next % 2;
        String carCode = this.carCode;
        // With flowCounter 1, after is 44, which is even, so the field is returned directly.
        int after = state + 43;
        flowMirror = after % 128;
        if ((after % 2 != 0 ? 13 : 29) != 29) {
            try {
                ((OppoBean) null).superHashCode();
                return carCode;
            } catch (Throwable e) {
                throw e;
            }
        }
        return carCode;
    }

    /**
     * An odd flowMirror + 65 takes the branch that only reads the field; flowMirror 0 gives 65, so
     * that branch runs.
     */
    public String getCarMode() {
        int next = flowMirror + 65;
        flowCounter = next % 128;
        String carMode;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            carMode = this.carMode;
        } else {
            carMode = this.carMode;
            try {
                ((OppoBean) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return carMode;
    }

    /**
     * With flowCounter 1, next is 2, which is even, so the branch that only reads the field runs.
     */
    public String getCardId() {
        int state = flowCounter;
        int next = state + 1;
        flowMirror = next % 128;
        String cardId;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            cardId = this.cardId;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            cardId = this.cardId;
        }
        // Built from the same snapshot, so flowMirror is overwritten with snapshot + 81. From 1
        // that is 82, which is even, so the field is returned directly.
        state += 81;
        flowMirror = state % 128;
        if ((state % 2 != 0 ? 71 : 86) != 86) {
            try {
                int trap = 67 / 0;
                return cardId;
            } catch (Throwable e) {
                throw e;
            }
        }
        return cardId;
    }

    /**
     * Builds the list request: literal type 1003, then appName and channelID, packageName under a
     * decoded key, then aid, timestamp and signData.
     */
    public Map<String, String> getCardListtransToParam() {
        Map<String, String> param = new HashMap();
        param.put("type", "1003");
        param.put("appName", this.appName);
        param.put("channelID", this.channelID);
        // Each argument is a constant shifted by a platform value. The three-way conditionals turn
        // long values into -1, 0 or 1 before any arithmetic.
        int index = -1428780814 - (android.os.Process.myPid() >> 22);
        byte xorKey = (byte) (TextUtils.lastIndexOf("", '0', 0) - 58);
        int length = ExpandableListView.getPackedPositionChild(0L) - 8;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // For example, if packedPositionForGroup is 0 the addend is 0. If getPackedPositionChild
        // returns -1, length is -9 and decode reads the count from its table.
        param.put(decode(index, xorKey, length,
                (short) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                -1875964655 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern(),
                this.packageName);
        param.put("aid", this.aid);
        param.put("timestamp", this.timestamp);
        param.put("signData", this.signData);
        // From flowMirror 0 the sum is 119, which is odd, and the map is returned directly.
        int next = flowMirror + 119;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? 10 : 43) != 43) {
            try {
                int trap = 30 / 0;
                return param;
            } catch (Throwable e) {
                throw e;
            }
        }
        return param;
    }

    /**
     * The test != 1 sends an even flowMirror + 67 to the first branch. Both branches read
     * channelID.
     */
    public String getChannelID() {
        int next = flowMirror + 67;
        flowCounter = next % 128;
        String channelID;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            channelID = this.channelID;
            try {
                ((OppoBean) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            channelID = this.channelID;
        }
        return channelID;
    }

    /**
     * Builds a map of channelID, packageName under a decoded key, then aid, timestamp and
     * signData. No literal type code is set.
     */
    public Map<String, String> getCheckConditionToParam() {
        Map<String, String> param = new HashMap();
        param.put("channelID", this.channelID);
        // The index base here is -1428780943 adjusted by toaFromString, not the -1428780814 base
        // used by the other builders.
        param.put(decode(PhoneNumberUtils.toaFromString("") - 1428780943,
                (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) - 59), AndroidCharacter.getEastAsianWidth('0') - 13,
                (short) Color.blue(0), (android.os.Process.myTid() >> 22) - 1875964656).intern(), this.packageName);
        param.put("aid", this.aid);
        param.put("timestamp", this.timestamp);
        param.put("signData", this.signData);
        // Bookkeeping only: with flowCounter 1, flowMirror becomes 112.
        int next = flowCounter + 111;
        flowMirror = next % 128;
        int parity = next % 2;
        return param;
    }

    /**
     * The ternary yields 56 for an odd sum, so an even flowCounter + 13 takes the branch that only
     * reads the field. flowCounter 1 gives 14, which is even.
     */
    public String getCommand() {
        int next = flowCounter + 13;
        flowMirror = next % 128;
        String command;
        if ((next % 2 != 0 ? 56 : 47) != 56) {
            command = this.command;
        } else {
            command = this.command;
            try {
                ((OppoBean) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return command;
    }

    /**
     * flowCounter becomes (flowMirror + 17) mod 128, and flowMirror becomes that + 15. From
     * flowMirror 0 these are 17 and 32; 32 is even, so cplc is returned directly.
     */
    public String getCplc() {
        int next = flowMirror + 17;
        int state = flowCounter = next % 128;
        int parity = next % 2;
        String cplc = this.cplc;
        int after = state + 15;
        flowMirror = after % 128;
        if ((after % 2 != 0 ? 2 : 40) != 2) {
            return cplc;
        }
        try {
            int trap = 98 / 0;
            return cplc;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds a map of aid and channelID, packageName under a decoded key, and timestamp. signData
     * is not included.
     */
    public Map<String, String> getCplcToParam() {
        Map<String, String> param = new HashMap();
        param.put("aid", this.aid);
        param.put("channelID", this.channelID);
        // Color.red(0) and Color.alpha(0) are both 0, since those channels of 0 are 0. That makes
        // xorKey -59 and addend 0.
        param.put(decode(View.resolveSize(0, 0) - 1428780814, (byte) (Color.red(0) - 59),
                TextUtils.indexOf("", "", 0) - 9, (short) Color.alpha(0),
                -1875964656 - (ViewConfiguration.getLongPressTimeout() >> 16)).intern(), this.packageName);
        param.put("timestamp", this.timestamp);
        // From flowMirror 0 the sum is 71, which is odd, so the map is returned directly.
        int next = flowMirror + 71;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 32 / 0;
                return param;
            } catch (Throwable e) {
                throw e;
            }
        }
        return param;
    }

    /**
     * Builds the delete-card request: literal type 1004, aid and channelID, packageName under a
     * decoded key, then timestamp, signData, transactionID, appName and the token under KEY_TOKEN.
     */
    public Map<String, String> getDeleteCardransToParam() {
        Map<String, String> param = new HashMap();
        param.put("type", "1004");
        param.put("aid", this.aid);
        param.put("channelID", this.channelID);
        // Color.red(0) is 0 and an empty string trims to length 0. That gives index -1428780814
        // (offset 0 after indexBias), xorKey -59 and length -9, so decode reads its count from the
        // table.
        param.put(decode(Color.red(0) - 1428780814, (byte) (-59 - TextUtils.getTrimmedLength("")), Color.red(0) - 9,
                (short) (ViewConfiguration.getTapTimeout() >> 16), -1875964657 - TextUtils.indexOf("", '0', 0)).intern(),
                this.packageName);
        param.put("timestamp", this.timestamp);
        param.put("signData", this.signData);
        param.put("transactionID", this.transactionID);
        param.put("appName", this.appName);
        param.put("KEY_TOKEN", this.token);
        // From flowMirror 0 the sum is 39, which is odd, and the map is returned directly.
        int next = flowMirror + 39;
        flowCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            return param;
        }
        try {
            int length = ((Object[]) null).length;
            return param;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Puts the same fields under the same literal keys as the delete-card map, with type 1008. Its
     * decoded key comes from different arguments.
     */
    public Map<String, String> getDeleteKeytransToParam() {
        Map<String, String> param = new HashMap();
        param.put("type", "1008");
        param.put("aid", this.aid);
        param.put("channelID", this.channelID);
        // makeMeasureSpec(0, 0) combines size 0 with mode 0 and gives 0, so index is exactly
        // -1428780814.
        int index = View.MeasureSpec.makeMeasureSpec(0, 0) - 1428780814;
        byte xorKey = (byte) (-59 - TextUtils.getOffsetBefore("", 0));
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        // The sign of the global-action timeout sets length. A positive timeout gives 1 - 10 = -9,
        // the table-count signal.
        param.put(decode(index, xorKey, (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 10,
                (short) (-1 - ImageFormat.getBitsPerPixel(0)),
                -1875964656 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern(), this.packageName);
        param.put("timestamp", this.timestamp);
        param.put("signData", this.signData);
        param.put("transactionID", this.transactionID);
        param.put("appName", this.appName);
        param.put("KEY_TOKEN", this.token);
        // From flowMirror 0 the sum is 83, which is odd, and the map is returned directly.
        int next = flowMirror + 83;
        flowCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            try {
                int length = ((Object[]) null).length;
                return param;
            } catch (Throwable e) {
                throw e;
            }
        }
        return param;
    }

    /**
     * An odd flowCounter + 23 takes the first branch. flowCounter 1 gives 24, which is even, so
     * the branch that only reads the field runs.
     */
    public String getEndDate() {
        int next = flowCounter + 23;
        flowMirror = next % 128;
        String endDate;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            endDate = this.endDate;
            try {
                int trap = 7 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            endDate = this.endDate;
        }
        return endDate;
    }

    /**
     * An even flowCounter + 53 takes the branch that only reads the field. flowCounter 1 gives 54,
     * which is even.
     */
    public String getExtraInfo() {
        int next = flowCounter + 53;
        flowMirror = next % 128;
        String extraInfo;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            extraInfo = this.extraInfo;
        } else {
            extraInfo = this.extraInfo;
            try {
                int trap = 6 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return extraInfo;
    }

    /**
     * An odd flowCounter + 85 takes the first branch. flowCounter 1 gives 86, which is even, so
     * the branch that only reads the field runs.
     */
    public String getKeyId() {
        int next = flowCounter + 85;
        flowMirror = next % 128;
        String keyId;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            keyId = this.keyId;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            keyId = this.keyId;
        }
        return keyId;
    }

    /**
     * An odd flowCounter + 57 takes the first branch. From flowCounter 1, next is 58, which is
     * even, so the branch that only reads the field runs.
     */
    public String getKeyType() {
        int next = flowCounter + 57;
        flowMirror = next % 128;
        String keyType;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            keyType = this.keyType;
            try {
                ((OppoBean) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            keyType = this.keyType;
        }
        // Reads the flowMirror just written. From flowCounter 1 that is 58, and flowCounter
        // becomes 159 mod 128 = 31.
        int after = flowMirror + 101;
        flowCounter = after % 128;
        int parity = after % 2;
        return keyType;
    }

    /**
     * fallback only supplies the odd result of the second test. From flowCounter 1: next 72 is
     * even, so the branch that only reads the field runs; after is 103, which is odd, so the
     * method returns directly.
     */
    public String getOperationAuthority() {
        int next = flowCounter + 71;
        flowMirror = next % 128;
        int parity = next % 2;
        int fallback = 1;
        String operationAuthority;
        if ((parity != 0 ? 1 : 0) != 1) {
            operationAuthority = this.operationAuthority;
        } else {
            operationAuthority = this.operationAuthority;
            try {
                ((OppoBean) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        // Reads the flowMirror updated above, not the value on entry.
        int after = flowMirror + 31;
        flowCounter = after % 128;
        if ((after % 2 == 0 ? 42 : fallback) != 42) {
            return operationAuthority;
        }
        try {
            int length = ((Object[]) null).length;
            return operationAuthority;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * An even flowCounter + 125 takes the branch that only reads the field. From flowCounter 1 the
     * sum is 126.
     */
    public String getPackageName() {
        int next = flowCounter + 125;
        flowMirror = next % 128;
        String packageName;
        if ((next % 2 != 0 ? 67 : 85) != 67) {
            packageName = this.packageName;
        } else {
            packageName = this.packageName;
            try {
                ((OppoBean) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        // Continuing from 126, after is 129, so flowCounter returns to 1. 129 is odd, so
        // packageName is returned directly.
        int after = flowMirror + 3;
        flowCounter = after % 128;
        if ((after % 2 == 0 ? 45 : 66) != 45) {
            return packageName;
        }
        try {
            int length = ((Object[]) null).length;
            return packageName;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds the personal request: literal type 1009, aid, appName and channelID, packageName
     * under a decoded key, then transactionID, timestamp, signData, KEY_TOKEN and command. It is
     * the only map built from the command field.
     */
    public Map<String, String> getPersonalToParam() {
        Map<String, String> param = new HashMap();
        param.put("type", "1009");
        param.put("aid", this.aid);
        param.put("appName", this.appName);
        param.put("channelID", this.channelID);
        // If the fraction is 0, its sign term is 0 and the index argument is exactly -1428780814.
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        param.put(decode((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) - 1428780814,
                (byte) (KeyEvent.getDeadChar(0, 0) - 59), -9 - Drawable.resolveOpacity(0, 0),
                (short) (ViewConfiguration.getTouchSlop() >> 8), -1875964657 - android.os.Process.getGidForName(""))
                .intern(), this.packageName);
        param.put("transactionID", this.transactionID);
        param.put("timestamp", this.timestamp);
        param.put("signData", this.signData);
        param.put("KEY_TOKEN", this.token);
        param.put("command", this.command);
        // Counter step after the map is complete: with flowCounter 1, flowMirror becomes 110.
        int next = flowCounter + 109;
        flowMirror = next % 128;
        int parity = next % 2;
        return param;
    }

    /**
     * Builds the request with literal type 1001: appName and channelID, packageName under a
     * decoded key, then aid, timestamp and signData.
     */
    public Map<String, String> getSeIDtransToParam() {
        Map<String, String> param = new HashMap();
        param.put("type", "1001");
        param.put("appName", this.appName);
        param.put("channelID", this.channelID);
        // Every argument joins a constant to a platform value. The window touch slop is shifted
        // right by 8 before it feeds length.
        param.put(decode(-1428780814 - ExpandableListView.getPackedPositionType(0L),
                (byte) (-60 - ExpandableListView.getPackedPositionChild(0L)),
                (ViewConfiguration.getWindowTouchSlop() >> 8) - 9, (short) View.resolveSize(0, 0),
                TextUtils.getOffsetAfter("", 0) - 1875964656).intern(), this.packageName);
        param.put("aid", this.aid);
        param.put("timestamp", this.timestamp);
        param.put("signData", this.signData);
        // From flowMirror 0 the sum is 119, which is odd, so the map is returned directly.
        int next = flowMirror + 119;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            return param;
        }
        try {
            int trap = 53 / 0;
            return param;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * An odd flowCounter + 7 takes the first branch. flowCounter 1 gives 8, which is even, so the
     * branch that only reads the field runs.
     */
    public String getSignData() {
        int next = flowCounter + 7;
        flowMirror = next % 128;
        String signData;
        if ((next % 2 != 0 ? 4 : 18) != 18) {
            signData = this.signData;
            try {
                ((OppoBean) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            signData = this.signData;
        }
        return signData;
    }

    /**
     * Reads the spID field and advances the counters; the field read happens the same way on
     * either parity.
     */
    public String getSpID() {
        int next = flowCounter + 1;
        int state = next % 128;
        flowMirror = state;
        // The variable odd holds 0 exactly when next is odd. From flowCounter 1, next is 2 and odd
        // is 1, so the guarded block is skipped.
        int odd = next % 2 != 0 ? 0 : 1;
        String spID = this.spID;
        if (odd == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        // From that state of 2, flowCounter becomes 121.
        state += 119;
        flowCounter = state % 128;
        int parity = state % 2;
        return spID;
    }

    /**
     * Both writes to flowCounter use the same flowMirror snapshot, so snapshot + 35 replaces
     * snapshot + 97.
     */
    public String getStartDate() {
        int state = flowMirror;
        int next = state + 97;
        flowCounter = next % 128;
        int parity = next % 2;
        String startDate = this.startDate;
        // From flowMirror 0, after is 35, which is odd, so startDate is returned directly.
        int after = state + 35;
        flowCounter = after % 128;
        if ((after % 2 == 0 ? 64 : 35) != 35) {
            try {
                int length = ((Object[]) null).length;
                return startDate;
            } catch (Throwable e) {
                throw e;
            }
        }
        return startDate;
    }

    /**
     * Builds a map of channelID, packageName under a decoded key, aid and timestamp. It has no
     * signData and no literal type code.
     */
    public Map<String, String> getSupportNfctransToParam() {
        Map<String, String> param = new HashMap();
        param.put("channelID", this.channelID);
        // AndroidCharacter.getMirror returns a char unchanged when it has no mirror pair. '0' is
        // 48, so length is 39 - 48 = -9 and decode reads its count from the table.
        param.put(decode((ViewConfiguration.getDoubleTapTimeout() >> 16) - 1428780814,
                (byte) (TextUtils.getTrimmedLength("") - 59), 39 - AndroidCharacter.getMirror('0'),
                (short) (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                (android.os.Process.myTid() >> 22) - 1875964656).intern(), this.packageName);
        param.put("aid", this.aid);
        param.put("timestamp", this.timestamp);
        // From flowCounter 1 the sum is 30, which is even, so the map is returned directly.
        int next = flowCounter + 29;
        flowMirror = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return param;
        }
        try {
            int length = ((Object[]) null).length;
            return param;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Builds a map of aid and channelID, packageName under a decoded key, then timestamp and
     * signData.
     */
    public Map<String, String> getTansIDctransToParam() {
        Map<String, String> param = new HashMap();
        param.put("aid", this.aid);
        param.put("channelID", this.channelID);
        // The touch slop is shifted right by 8 and subtracted from the base index.
        int index = -1428780814 - (ViewConfiguration.getTouchSlop() >> 8);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        param.put(decode(index, (byte) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 59),
                -9 - ExpandableListView.getPackedPositionGroup(0L),
                (short) (ViewConfiguration.getLongPressTimeout() >> 16), -1875964656 - KeyEvent.getDeadChar(0, 0))
                .intern(), this.packageName);
        param.put("timestamp", this.timestamp);
        param.put("signData", this.signData);
        // From flowCounter 1 the sum is 126, which is even, so the map is returned directly.
        int next = flowCounter + 125;
        flowMirror = next % 128;
        if ((next % 2 != 0 ? 25 : 11) != 25) {
            return param;
        }
        try {
            int trap = 74 / 0;
            return param;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * flowMirror is written twice from one flowCounter snapshot, so it ends at snapshot + 43. From
     * 1 it is 50 first, then 44.
     */
    public String getTimestamp() {
        int state = flowCounter;
        int next = state + 49;
        flowMirror = next % 128;
        int parity = next % 2;
        String timestamp = this.timestamp;
        int after = state + 43;
        flowMirror = after % 128;
        int afterParity = after % 2;
        return timestamp;
    }

    /**
     * flowMirror ends at the flowCounter snapshot + 47. From 1 it is 116 first, then 48.
     */
    public String getToken() {
        int state = flowCounter;
        int next = state + 115;
        flowMirror = next % 128;
        int parity = next % 2;
        String token = this.token;
        int after = state + 47;
        flowMirror = after % 128;
        int afterParity = after % 2;
        return token;
    }

    /**
     * An even flowMirror + 91 takes the first branch. flowMirror 0 gives 91, which is odd, so the
     * branch that only reads the field runs.
     */
    public String getTransactionID() {
        int next = flowMirror + 91;
        flowCounter = next % 128;
        String transactionID;
        if ((next % 2 == 0 ? 80 : 97) != 97) {
            transactionID = this.transactionID;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            transactionID = this.transactionID;
        }
        return transactionID;
    }

    /**
     * From flowMirror 0, flowCounter becomes 19 and flowMirror becomes 144 mod 128 = 16.
     */
    public String getType() {
        int next = flowMirror + 19;
        int state = flowCounter = next % 128;
        int parity = next % 2;
        String type = this.type;
        int after = state + 125;
        flowMirror = after % 128;
        int afterParity = after % 2;
        return type;
    }

    /**
     * Builds the issue-card request: literal type 1006, aid, appName and channelID, packageName
     * under a decoded key, then transactionID, timestamp, signData and KEY_TOKEN.
     */
    public Map<String, String> getissueCardtransToParam() {
        Map<String, String> param = new HashMap();
        param.put("type", "1006");
        param.put("aid", this.aid);
        param.put("appName", this.appName);
        param.put("channelID", this.channelID);
        int index = -1428780815 - ExpandableListView.getPackedPositionChild(0L);
        // A minimum volume of 0.0 has sign 0 and gives xorKey -59.
        float minVolume = AudioTrack.getMinVolume();
        byte xorKey = (byte) (-59 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
        int length = -9 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The thread time is compared with -1, not 0. Any non-negative time gives sign 1 and an
        // addend of 1 - 1 = 0.
        param.put(decode(index, xorKey, length,
                (short) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)),
                android.os.Process.getGidForName("") - 1875964655).intern(), this.packageName);
        param.put("transactionID", this.transactionID);
        param.put("timestamp", this.timestamp);
        param.put("signData", this.signData);
        param.put("KEY_TOKEN", this.token);
        // From flowCounter 1 the sum is 18, which is even, so the map is returned directly.
        int next = flowCounter + 17;
        flowMirror = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            try {
                ((OppoBean) null).superHashCode();
                return param;
            } catch (Throwable e) {
                throw e;
            }
        }
        return param;
    }

    /**
     * Puts the same fields under the same literal keys as the two delete maps, with type 1007.
     */
    public Map<String, String> getissueKeytransToParam() {
        Map<String, String> param = new HashMap();
        param.put("type", "1007");
        param.put("aid", this.aid);
        param.put("channelID", this.channelID);
        // Color.red(0) is 0, so length is -9 and decode reads its count from the table.
        param.put(decode(KeyEvent.getDeadChar(0, 0) - 1428780814, (byte) (Drawable.resolveOpacity(0, 0) - 59),
                Color.red(0) - 9, (short) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                ExpandableListView.getPackedPositionGroup(0L) - 1875964656).intern(), this.packageName);
        param.put("timestamp", this.timestamp);
        param.put("signData", this.signData);
        param.put("transactionID", this.transactionID);
        param.put("appName", this.appName);
        param.put("KEY_TOKEN", this.token);
        int next = flowMirror + 11;
        flowCounter = next % 128;
        int parity = next % 2;
        return param;
    }

    /**
     * Builds a map of aid and channelID, packageName under a decoded key, then timestamp and
     * signData.
     */
    public Map<String, String> isLoginToParam() {
        Map<String, String> param = new HashMap();
        param.put("aid", this.aid);
        param.put("channelID", this.channelID);
        // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216 as an int. So index is -1445558030
        // + 16777216 = -1428780814, the same base the other builders use.
        int index = -1445558030 - Color.rgb(0, 0, 0);
        byte xorKey = (byte) (Color.blue(0) - 59);
        float complexToFloat = TypedValue.complexToFloat(0);
        float minVolume = AudioTrack.getMinVolume();
        long uptimeMillis = SystemClock.uptimeMillis();
        // A positive uptime gives sign 1, so firstChar is 1 - 1875964657 = -1875964656.
        param.put(decode(index, xorKey, -9 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 1875964657).intern(), this.packageName);
        param.put("timestamp", this.timestamp);
        param.put("signData", this.signData);
        int next = flowCounter + 53;
        flowMirror = next % 128;
        int parity = next % 2;
        return param;
    }

    /**
     * Builds a map of aid and channelID, packageName under a decoded key, then timestamp, signData
     * and appName.
     */
    public Map<String, String> requestLoginToParam() {
        Map<String, String> param = new HashMap();
        param.put("aid", this.aid);
        param.put("channelID", this.channelID);
        // If TextUtils.lastIndexOf on an empty string returns -1, length is -10 + 1 = -9, the
        // table-count signal.
        param.put(decode(-1428780814 - (ViewConfiguration.getEdgeSlop() >> 16),
                (byte) (-60 - ImageFormat.getBitsPerPixel(0)), -10 - TextUtils.lastIndexOf("", '0', 0),
                (short) Color.alpha(0), -1875964656 - View.MeasureSpec.getMode(0)).intern(), this.packageName);
        param.put("timestamp", this.timestamp);
        param.put("signData", this.signData);
        param.put("appName", this.appName);
        int next = flowMirror + 11;
        flowCounter = next % 128;
        int parity = next % 2;
        return param;
    }

    /**
     * Stores the argument as given, including null. From flowCounter 1, flowMirror becomes 54 and
     * flowCounter becomes 59.
     */
    public void setAid(String aid) {
        int next = flowCounter + 53;
        int state = flowMirror = next % 128;
        int parity = next % 2;
        this.aid = aid;
        int after = state + 5;
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * The field is written before either parity test runs. From flowMirror 0 the first sum, 79, is
     * odd, so the first guarded block is skipped.
     */
    public void setApk_sign(String apk_sign) {
        int state = flowMirror;
        int next = state + 79;
        flowCounter = next % 128;
        int parity = next % 2;
        int fallback = 0;
        int marker = parity == 0 ? 0 : 20;
        this.apk_sign = apk_sign;
        if (marker == 0) {
            try {
                int trap = 70 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Uses the flowMirror snapshot, so flowCounter ends at snapshot + 47. From 0 that is 47,
        // which is odd, and the method returns.
        state += 47;
        flowCounter = state % 128;
        if ((state % 2 == 0 ? 1 : fallback) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * From flowCounter 1, flowMirror becomes 30 and flowCounter becomes 33.
     */
    public void setAppName(String appName) {
        int next = flowCounter + 29;
        int state = flowMirror = next % 128;
        int parity = next % 2;
        this.appName = appName;
        int after = state + 3;
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * From flowMirror 0, flowCounter becomes 105, which is odd, so marker is 0.
     */
    public void setCarCode(String carCode) {
        int next = flowMirror + 105;
        int state = next % 128;
        flowCounter = state;
        int parity = next % 2;
        int fallback = 1;
        int marker = parity == 0 ? 1 : 0;
        this.carCode = carCode;
        if (marker != 0) {
            try {
                int trap = 24 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Continuing from 105, flowMirror becomes 108. That is even, so fallback is not chosen and
        // the method returns.
        state += 3;
        flowMirror = state % 128;
        if ((state % 2 == 0 ? 0 : fallback) != 0) {
            try {
                int trap = 32 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * marker comes from the parity of flowMirror + 109. From 0 the sum is 109, which is odd, so
     * marker is 72 and the guarded block is skipped.
     */
    public void setCarMode(String carMode) {
        int next = flowMirror + 109;
        flowCounter = next % 128;
        int marker = next % 2 == 0 ? 31 : 72;
        this.carMode = carMode;
        if (marker != 72) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Stores the argument as given.
     */
    public void setCardId(String cardId) {
        int state = flowCounter;
        int next = state + 25;
        flowMirror = next % 128;
        int parity = next % 2;
        this.cardId = cardId;
        // From the same flowCounter snapshot, flowMirror is overwritten with snapshot + 125: from
        // 1 it is 26 first, then 126.
        int after = state + 125;
        flowMirror = after % 128;
        int afterParity = after % 2;
    }

    /**
     * From flowCounter 1 the sum is 40, which is even, so marker is 0 and only the assignment
     * takes effect.
     */
    public void setChannelID(String channelID) {
        int next = flowCounter + 39;
        flowMirror = next % 128;
        int marker = next % 2 != 0 ? 1 : 0;
        this.channelID = channelID;
        if (marker != 0) {
            try {
                int trap = 54 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * From flowCounter 1 the sum is 10, which is even, so marker is 87 and the guarded block is
     * skipped.
     */
    public void setCommand(String command) {
        int next = flowCounter + 9;
        flowMirror = next % 128;
        int marker = next % 2 != 0 ? 53 : 87;
        this.command = command;
        if (marker != 87) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * From flowCounter 1 the sum is 48, which is even, so marker is 0 and the guarded block is
     * skipped.
     */
    public void setCplc(String cplc) {
        int next = flowCounter + 47;
        flowMirror = next % 128;
        int marker = next % 2 != 0 ? 1 : 0;
        this.cplc = cplc;
        if (marker == 1) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * From flowMirror 0, flowCounter becomes 117 and flowMirror becomes 148 mod 128 = 20.
     */
    public void setEndDate(String endDate) {
        int next = flowMirror + 117;
        int state = flowCounter = next % 128;
        int parity = next % 2;
        this.endDate = endDate;
        int after = state + 31;
        flowMirror = after % 128;
        int afterParity = after % 2;
    }

    /**
     * From flowMirror 0 the sum is 93, which is odd, so marker is 0 and the guarded block is
     * skipped.
     */
    public void setExtraInfo(String extraInfo) {
        int next = flowMirror + 93;
        flowCounter = next % 128;
        int marker = next % 2 == 0 ? 1 : 0;
        this.extraInfo = extraInfo;
        if (marker != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * From flowCounter 1, flowMirror becomes 26 and flowCounter becomes 31. 31 is odd, so the
     * method returns.
     */
    public void setKeyId(String keyId) {
        int next = flowCounter + 25;
        int state = flowMirror = next % 128;
        int parity = next % 2;
        this.keyId = keyId;
        int after = state + 5;
        flowCounter = after % 128;
        if ((after % 2 == 0 ? 23 : 9) != 9) {
            try {
                int trap = 66 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * From flowMirror 0 the sum is 37, which is odd, so marker is 66 and the first guarded block
     * is skipped.
     */
    public void setKeyType(String keyType) {
        int next = flowMirror + 37;
        flowCounter = next % 128;
        int marker = next % 2 == 0 ? 88 : 66;
        this.keyType = keyType;
        if (marker == 88) {
            try {
                ((OppoBean) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        // Reads the flowCounter just written. From 37 it gives 84, which is even, so the method
        // returns.
        int after = flowCounter + 47;
        flowMirror = after % 128;
        if ((after % 2 != 0 ? 65 : 28) != 65) {
            return;
        }
        try {
            ((OppoBean) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Stores the argument, then advances flowCounter from the flowMirror snapshot.
     */
    public void setOperationAuthority(String operationAuthority) {
        int state = flowMirror;
        int next = state + 63;
        flowCounter = next % 128;
        int parity = next % 2;
        this.operationAuthority = operationAuthority;
        // This write from the same snapshot replaces the earlier one, leaving flowCounter at
        // snapshot + 21. From 0 that is 21, which is odd, so the method returns.
        int after = state + 21;
        flowCounter = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * From flowCounter 1 the sum is 126, which is even, so marker is 19 and the guarded block is
     * skipped.
     */
    public void setPackageName(String packageName) {
        int next = flowCounter + 125;
        flowMirror = next % 128;
        int marker = next % 2 != 0 ? 16 : 19;
        this.packageName = packageName;
        if (marker == 16) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * From flowCounter 1, flowMirror becomes 84 and flowCounter becomes 109. 109 is odd, so the
     * method returns.
     */
    public void setSignData(String signData) {
        int next = flowCounter + 83;
        int state = flowMirror = next % 128;
        int parity = next % 2;
        this.signData = signData;
        int after = state + 25;
        flowCounter = after % 128;
        if ((after % 2 == 0 ? 64 : 69) != 69) {
            try {
                int trap = 54 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * From flowCounter 1, flowMirror becomes 94 and flowCounter becomes 209 mod 128 = 81. 209 is
     * odd, so the method returns.
     */
    public void setSpID(String spID) {
        int next = flowCounter + 93;
        int state = flowMirror = next % 128;
        int parity = next % 2;
        this.spID = spID;
        int after = state + 115;
        flowCounter = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((OppoBean) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * From flowCounter 1, flowMirror becomes 108 and flowCounter becomes 149 mod 128 = 21. 149 is
     * odd, so the method returns.
     */
    public void setStartDate(String startDate) {
        int next = flowCounter + 107;
        int state = flowMirror = next % 128;
        int parity = next % 2;
        this.startDate = startDate;
        int after = state + 41;
        flowCounter = after % 128;
        if ((after % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            ((OppoBean) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * From flowCounter 1 the sum is 122, which is even, so marker is 1 and the guarded block is
     * skipped.
     */
    public void setTimestamp(String timestamp) {
        int next = flowCounter + 121;
        flowMirror = next % 128;
        int marker = next % 2 != 0 ? 0 : 1;
        this.timestamp = timestamp;
        if (marker == 0) {
            try {
                ((OppoBean) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * From flowMirror 0, flowCounter becomes 117 and flowMirror becomes 144 mod 128 = 16.
     */
    public void setToken(String token) {
        int next = flowMirror + 117;
        int state = flowCounter = next % 128;
        int parity = next % 2;
        this.token = token;
        int after = state + 27;
        flowMirror = after % 128;
        int afterParity = after % 2;
    }

    /**
     * Both flowCounter writes use the same flowMirror snapshot, so flowCounter ends at snapshot +
     * 81.
     */
    public void setTransactionID(String transactionID) {
        int state = flowMirror;
        int next = state + 27;
        flowCounter = next % 128;
        int parity = next % 2;
        this.transactionID = transactionID;
        // From flowMirror 0 this leaves flowCounter at 81.
        int after = state + 81;
        flowCounter = after % 128;
        int afterParity = after % 2;
    }

    /**
     * From flowCounter 1, next is 98, which is even, so marker is 0 and the first guarded block is
     * skipped.
     */
    public void setType(String type) {
        int state = flowCounter;
        int next = state + 97;
        flowMirror = next % 128;
        int parity = next % 2;
        int fallback = 1;
        int marker = parity != 0 ? 1 : 0;
        this.type = type;
        if (marker != 0) {
            try {
                int trap = 8 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // Built from the snapshot, so flowMirror is overwritten with snapshot + 69. From 1 that is
        // 70, which is even, and the method returns.
        state += 69;
        flowMirror = state % 128;
        if ((state % 2 == 0 ? 0 : fallback) != 0) {
            try {
                int trap = 49 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Builds the only map that carries spID and cplc, along with aid and timestamp. It has no
     * decoded key and no type code.
     */
    public Map<String, String> singDataToParam() {
        Map<String, String> param = new HashMap();
        param.put("aid", this.aid);
        param.put("spID", this.spID);
        param.put("cplc", this.cplc);
        param.put("timestamp", this.timestamp);
        int next = flowMirror + 25;
        flowCounter = next % 128;
        int parity = next % 2;
        return param;
    }

    /**
     * Delegates to Object.hashCode, because this class extends Object directly and does not
     * override hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
