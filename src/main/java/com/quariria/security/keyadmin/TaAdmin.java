/*
 * Wraps one KeyEngine, picked lazily by getKeyStore(): an adapter over the platform
 * "AndroidKeyStore" when that instance was obtained, otherwise a DigitalKeyManager when compat
 * mode is on. Most public methods forward to that engine and return null, false or -1 when neither
 * engine is available. Setup starts in setCallback: it creates the wrap key pair under the empty
 * alias and, after a 3-second timer, runs the test wrapped-key import on a worker thread. That
 * thread then posts a message to a main-looper TaAdminHandler, which reports the result to the
 * stored callback. wrapKey and unwrapKey pass through doCipherOperate, which builds its cipher
 * objects by reflection from names produced by decodeName and decodeChars.
 */
package com.quariria.security.keyadmin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewConfiguration;

import com.cipher.state.DecoderState;
import com.quariria.key.business.key.DigitalKeyManager;
import com.quariria.key.ble.mtu.KeyStoreAdapter;
import com.quariria.security.CompatMode;
import com.quariria.security.SecurityState;
import com.quariria.security.callback.SecurityCallback;
import com.quariria.security.exception.ErrorStateException;
import com.quariria.security.keystore.engine.KeyEngine;
import com.quariria.security.keystore2.KeyWrapper;
import com.quariria.security.log.EngineLogger;

import java.lang.ref.WeakReference;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.interfaces.ECPublicKey;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECParameterSpec;
import java.util.Timer;
import java.util.TimerTask;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

/**
 * 该类是一个代理类，提供与Android KeyStore交互的接口，并且封装了与TA的交互逻辑。
 */
public final class TaAdmin {
    /**
     * Assigned once, in the static initializer below.
     */
    public static final int KEY_BITS;
    // 实际使用的key store实现
    private KeyEngine keyStoreImpl = null;
    // Android平台特有的keystore
    private KeyStore androidKeyStore = null;
    /**
     * Held weakly, so get() can return null once the context is collected; that null is then
     * passed on to engine calls such as createKeyPair and KeyWrapper.importWrappedKey.
     */
    private WeakReference<Context> contextRef;
    /**
     * Set by setCallback and read on the main thread by TaAdminHandler through getCallback.
     */
    private SecurityCallback callback;
    /**
     * Must stay equal to the value TaAdminHandler.handleMessage compares message.what against (1).
     */
    private static final int MSG_WHAT_IMPORT_TEST_WRAPPED_KEY_FINISH = 1;
    // 用来接收导入测试wrapped key完毕的消息
    private Handler mainHandler = new TaAdminHandler(this, Looper.getMainLooper());
    /**
     * Built at most once by getWrapper and reused afterwards.
     */
    private SecurityState cachedWrapper;

    /**
     * The KeyStore instance is only obtained here, never loaded. If getInstance throws,
     * androidKeyStore stays null and getKeyStore can only fall back to compat mode.
     */
    public TaAdmin(Context context) {
        contextRef = new WeakReference<Context>(context);
        try {
            androidKeyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (Exception e) {
            EngineLogger.logInfo("TaAdmin", Log.getStackTraceString(e));
        }
    }

    // 生成wrap key pair
    private void generateWrapKeyPair() {
        // Creates the pair under the empty alias, the same alias readPublicKey, importWrappedKey
        // and hasKeyPair look up. Any exception is only logged, so setup continues and a missing
        // pair is detected later by hasKeyPair.
        KeyPair keyPair = null;
        try {
            keyPair = getKeyStore().createKeyPair(contextRef.get(), "", null);
        } catch (Exception exe) {
            EngineLogger.logDebug("TaAdmin", "catch error when genWrapKeyPair, cause " + exe.getMessage());
        }
        if (keyPair == null) {
            EngineLogger.logError("TaAdmin", "keyPair == null  can't create wrapped key pair");
        } else {
            EngineLogger.logInfo("TaAdmin", "publicKeyStr = " + Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.DEFAULT));
        }
    }

    // 读取wrapped public key， 可能失败
    private String readPublicKey() {
        // Returns "" when the pair is absent or reading it throws. Base64.DEFAULT output includes
        // line breaks.
        String publicKeyStr = "";
        try {
            KeyPair keyPair = getKeyStore().getKeyPair("");
            if (keyPair != null) {
                publicKeyStr = Base64.encodeToString(keyPair.getPublic().getEncoded(), Base64.DEFAULT);
            }
        } catch (Exception exe) {
            EngineLogger.logError("TaAdmin", "readPublicKey: catch exception when checkImportResult " + exe.getMessage());
        }
        return publicKeyStr;
    }

    /**
     * The first getKeyStore() call creates and caches the engine, so the second call returns that
     * same instance.
     */
    public final boolean checkKey(String alias) {
        if (getKeyStore() == null) {
            return false;
        }
        return getKeyStore().isValidKey(alias);
    }

    /**
     * Synchronized so concurrent callers cannot build two engines. The first engine created is
     * cached in keyStoreImpl and returned from then on. Example: with androidKeyStore non-null,
     * the KeyStoreAdapter is chosen even in compat mode.
     */
    private synchronized KeyEngine getKeyStore() {
        KeyEngine engine;
        if (keyStoreImpl != null) {
            engine = keyStoreImpl;
        } else if (androidKeyStore != null) {
            EngineLogger.logInfo("TaAdmin", "use android key store");
            keyStoreImpl = new KeyStoreAdapter(androidKeyStore);
            engine = keyStoreImpl;
        } else if (CompatMode.isCompatMode()) {
            EngineLogger.logInfo("TaAdmin", "use compat key store");
            keyStoreImpl = new DigitalKeyManager(contextRef.get());
            engine = keyStoreImpl;
        } else {
            engine = null;
        }
        return engine;
    }

    /**
     * Without platform support, the key data is unwrapped in-process with the private key of the
     * empty-alias pair, and the raw bytes go to the engine's verifyData under name. With support,
     * the wrapped bytes go to installCertificate, with "" as the wrapping alias. Any exception,
     * including a missing pair or engine, yields false.
     */
    public final boolean importWrappedKey(String name, byte[] keyData) {
        boolean result = false;
        try {
            // 平台是否支持导入wrapped key
            if (!KeyWrapper.isSupportImportWrappedKey()) {
                byte[] unwrapped = KeyWrapper.unwrapAesKey(getKeyStore().getKeyPair("").getPrivate(), keyData);
                getKeyStore().verifyData(name, unwrapped);
            } else {
                getKeyStore().installCertificate(contextRef.get(), keyData, "", name);
            }
            result = true;
        } catch (Exception exe) {
            EngineLogger.logError("TaAdmin", "catch exception when importWrappedKey " + exe.getMessage());
        }
        return result;
    }

    /**
     * Does nothing without an engine; a KeyStoreException from the engine propagates to the
     * caller.
     */
    public final void deleteKeyPair(String keyAlias) throws KeyStoreException {
        if (getKeyStore() == null){
            return;
        }
        getKeyStore().deleteKey(keyAlias);
    }

    /**
     * Lazily creates the SecurityState from the current public key string. While the context is
     * collected and nothing is cached yet, this returns null.
     */
    public final SecurityState getWrapper() {
        if ( this.cachedWrapper == null && contextRef.get() != null ) {
            this.cachedWrapper = SecurityState.create(contextRef.get(), readPublicKey());
        }
        return this.cachedWrapper;
    }

    /**
     * The message is sent whether or not the import threw, so the handler always runs its
     * hasKeyPair check on the main thread.
     */
    private void importTestWrappedKey(final Context context) {
        new Thread(new Runnable() {// 运行在子线程，并且通过Handler异步通知结果
            @Override
            public void run() {
                try {
                    KeyWrapper.importWrappedKey(context);
                } catch (Exception exe) {
                    EngineLogger.logError("TaAdmin", "catch error when importTestWrappedKey " + exe.getMessage());
                }
                Message msg = new Message();
                msg.what = MSG_WHAT_IMPORT_TEST_WRAPPED_KEY_FINISH;
                mainHandler.sendMessage(msg);// 回到主线程
            }
        }).start();
    }

    /**
     * Encrypt direction of doCipherOperate; signature is used as the bytes for the reflectively
     * built parameter object.
     */
    public final byte[] wrapKey(String alias, byte[] plain, byte[] signature) {
        return doCipherOperate(alias, plain, signature, Cipher.ENCRYPT_MODE);
    }

    public final KeyPair getKeyPair() {
        if (getKeyStore() == null) {
            return null;
        }
        return getKeyStore().generateKeyPair();
    }

    /**
     * Short-circuits: a null or empty alias returns false without querying the engine.
     */
    public final boolean hasValidKey(String keyAlias) {
        return getKeyStore() != null
                && !TextUtils.isEmpty(keyAlias)
                && getKeyStore().keyExists(keyAlias);
    }

    public final byte[] computeSharedSecret(PrivateKey privateKey, PublicKey publicKey) {
        if (getKeyStore() == null) {
            return null;
        }
        return getKeyStore().agreeKey(privateKey, publicKey);
    }

    /**
     * Returns the engine's getKeyLevel result, or -1 without an engine.
     */
    public final int getKeyVersion(String alias) {
        if (getKeyStore() != null) {
            return getKeyStore().getKeyLevel(alias);
        }
        return -1;
    }

    /**
     * Returns the engine's digestData result for data, or null without an engine.
     */
    public final byte[] decryptData(byte[] data) {
        if (getKeyStore() == null){
            return null;
        }
        return getKeyStore().digestData(data);
    }

    /**
     * A pair counts as present only when both keyExists("") and containsAlias("") hold. When only
     * keyExists holds, the leftover entry is deleted and false is returned; a failed delete is
     * only logged.
     */
    public final boolean hasKeyPair() {
        boolean hasKeyPair = false;
        if (getKeyStore() != null) {
            if (getKeyStore().keyExists("")) {
                if (getKeyStore().containsAlias("")) {
                    hasKeyPair = true;
                } else {
                    try {
                        deleteKeyPair("");
                    } catch (KeyStoreException e) {
                        EngineLogger.logInfo("TaAdmin", "delete key pair");
                    }
                }
            }
        }
        return hasKeyPair;
    }

    /**
     * Returns the engine's signData result for the alias, or null without an engine.
     */
    public final byte[] decrypt(String keyAlias, byte[] data) {
        if (getKeyStore() == null) {
            return null;
        }
        return getKeyStore().signData(keyAlias, data);
    }

    /**
     * 将回调对象传递给TaAdmin，初始化TA的环境，并生成用来导入wrapped key的密钥对
     */
    public final void setCallback(SecurityCallback callback) {
        // The callback is stored before any branch, because the handler later reads it back.
        this.callback = callback;
        // With neither the platform store nor compat mode, getKeyStore would return null. The
        // error is therefore reported at once, and no key pair or timer is set up.
        if (androidKeyStore == null && CompatMode.isCompatMode() == false) {
            callback.onError(new ErrorStateException());
        } else {
            // 生成用来导入wrapped key的密钥对
            generateWrapKeyPair();
            // 创建并装载了wrapped key后通知调用者结果
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    // Runs on the Timer's thread. importTestWrappedKey then starts its own worker
                    // thread, and the context is read only at this point, after the 3000 ms delay.
                    importTestWrappedKey(contextRef.get());
                }

            }, 3000);
        }
    }

    public final boolean verifyWithPublicKey(PublicKey publicKey, byte[] data, byte[] ivSeed) {
        if (getKeyStore() == null) {
            return false;
        }
        return getKeyStore().verifyEcdsa(publicKey, data, ivSeed);
    }

    /**
     * @return byte[] in success or null in error
     */
    public final byte[] unwrapKey(String version, byte[] key, byte[] params) {
        // Decrypt direction of doCipherOperate; returns null when any step fails with an
        // Exception.
        return doCipherOperate(version, key, params, Cipher.DECRYPT_MODE);
    }

    /**
     * Gets a SecretKey from the engine for version, then decodes a transform string with
     * decodeChars. By reflection it calls a static factory taking that string, builds a parameter
     * object whose constructor takes params, calls a (mode, key, spec) method and returns the
     * result of a byte[] method called with input. Each inner catch rethrows the cause, the
     * exception thrown inside the invoked code, so the outer handlers see that instead of the
     * reflection wrapper.
     */
    private byte[] doCipherOperate(String version, byte[] input, byte[] params, int type) {
        try {
            Class<?> byteArrayClass = byte[].class;
            if (getKeyStore() == null) {
                return null;
            }
            try {
                // The second argument is passed as null.
                SecretKey secretKey = getKeyStore().generateSecretKey(version, null);
                Object[] transformHolder = new Object[1];
                decodeChars((ViewConfiguration.getScrollDefaultDelay() >> 16) + 7,
                        17 - Gravity.getAbsoluteGravity(0, 0),
                        true,
                        Color.blue(0) + 256,
                        "",
                        transformHolder);
                // intern() returns the canonical pooled instance of the decoded string.
                String transform = ((String) transformHolder[0]).intern();
                // 通过反射创建cipher实例
                Object cipher;
                try {
                    Object[] getInstanceArgs = {transform};
                    byte[] table = obfuscatedBytes;
                    byte classFirst = (byte) (table[7] - 1);
                    byte classLength = (byte) -table[28];
                    byte classValue = table[20];
                    Object[] className = new Object[1];
                    decodeName(classFirst, classLength, classValue, className);
                    Class<?> cipherClass = Class.forName((String) className[0]);
                    byte[] methodTable = obfuscatedBytes;
                    byte methodFirst = (byte) (methodTable[33] - 1);
                    byte methodValue = methodTable[3];
                    Object[] methodName = new Object[1];
                    decodeName(methodFirst, (short) 22, methodValue, methodName);
                    // Invoked with a null receiver because the method is static; the returned
                    // object is the instance that the two later calls run on.
                    cipher = cipherClass.getMethod((String) methodName[0], String.class).invoke(null, getInstanceArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // 通过反射用params创建参数对象
                Object parameterSpec;
                try {
                    Object[] constructorArgs = {params};
                    byte specSeed = obfuscatedBytes[20];
                    Object[] specClassName = new Object[1];
                    decodeName(60, specSeed, specSeed, specClassName);
                    parameterSpec = Class.forName((String) specClassName[0]).getDeclaredConstructor(byteArrayClass).newInstance(constructorArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // 初始化cipher
                try {
                    // The array order must match the parameter types looked up below: int, Key,
                    // AlgorithmParameterSpec.
                    Object[] initArgs = new Object[3];
                    initArgs[2] = parameterSpec;
                    initArgs[1] = secretKey;
                    initArgs[0] = type;
                    byte[] table = obfuscatedBytes;
                    byte classFirst = (byte) (table[7] - 1);
                    byte classLength = (byte) -table[28];
                    byte classValue = table[20];
                    Object[] className = new Object[1];
                    decodeName(classFirst, classLength, classValue, className);
                    Class<?> cipherClass = Class.forName((String) className[0]);
                    byte[] methodTable = obfuscatedBytes;
                    byte methodFirst = methodTable[16];
                    byte methodLength = methodTable[33];
                    byte methodValue = methodTable[18];
                    Object[] methodName = new Object[1];
                    decodeName(methodFirst, methodLength, methodValue, methodName);
                    // Uses type, the ENCRYPT_MODE or DECRYPT_MODE constant chosen by wrapKey or
                    // unwrapKey.
                    cipherClass.getMethod((String) methodName[0], int.class, Key.class, AlgorithmParameterSpec.class).invoke(cipher, initArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // 处理输入数据
                try {
                    Object[] operateArgs = {input};
                    byte[] table = obfuscatedBytes;
                    byte classFirst = (byte) (table[7] - 1);
                    byte classLength = (byte) -table[28];
                    byte classValue = table[20];
                    Object[] className = new Object[1];
                    decodeName(classFirst, classLength, classValue, className);
                    Class<?> cipherClass = Class.forName((String) className[0]);
                    byte[] methodTable = obfuscatedBytes;
                    byte methodFirst = methodTable[20];
                    byte methodValue = methodTable[29];
                    Object[] methodName = new Object[1];
                    decodeName(methodFirst, (byte) (methodFirst | 0x1a), methodValue, methodName);
                    return (byte[]) cipherClass.getMethod((String) methodName[0], byteArrayClass).invoke(cipher, operateArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (Exception e) {
                EngineLogger.logError("TaAdmin", "doCipherOperate: " + e.getMessage());
                return null;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Forwards to the engine's processData, which takes the alias as bytes plus the update flag;
     * returns null without an engine.
     */
    public final byte[] verifySignature(byte[] keyAlias, byte[] data, byte[] ivSeed, boolean update) {
        if (getKeyStore() == null) {
            return null;
        }
        return getKeyStore().processData(keyAlias, data, ivSeed, update);
    }

    /**
     * Returns null without an engine; exceptions from the decode propagate.
     */
    public final ECPublicKey parsePublicKey(byte[] publicKey, ECParameterSpec spec) throws Exception {
        if (getKeyStore() == null) {
            return null;
        }
        return getKeyStore().decodePublicKey(publicKey, spec);
    }

    public final byte[] exportKey(String keyAlias) {
        if (getKeyStore() == null){
            return null;
        }
        return getKeyStore().getKeyData(keyAlias);
    }

    public final boolean verifyWithKey(String keyAlias, byte[] plain, byte[] signature) {
        if (getKeyStore() == null) {
            return false;
        }
        return getKeyStore().verifySignature(keyAlias, plain, signature);
    }

    /**
     * Returns the engine's getKeyVersion result for the alias and data, or -1 without an engine.
     */
    public final int getStatus(String keyAlias, byte[] data) {
        if (getKeyStore() == null){
            return -1;
        }
        return getKeyStore().getKeyVersion(keyAlias, data);
    }

    public final byte[] encodePublicKey(ECPublicKey publicKey) {
        if (getKeyStore() == null){
            return null;
        }
        return getKeyStore().encodePublicKey(publicKey);
    }

    /**
     * Returns the engine's hashData result over both byte arrays, or null without an engine.
     */
    public final byte[] deriveKey(byte[] publicKey, byte[] privatekey) {
        if (getKeyStore() == null){
            return null;
        }
        return getKeyStore().hashData(publicKey, privatekey);
    }

    public final Certificate getCertificate(String keyAlias) {
        if (getKeyStore() == null) {
            return null;
        }
        return getKeyStore().getCertificate(keyAlias);
    }

    private static int cipherShift;
    private static byte[] obfuscatedBytes;

    static {
        // Runs first, so cipherShift is set before any decodeChars call can read it.
        initCipherShift();
        obfuscatedBytes = new byte[]{};
        KEY_BITS = 34;
    }

    /**
     * Static accessors that expose private members to other code in this package. TaAdminHandler
     * uses getCallback.
     */
    public static WeakReference getContextRef(TaAdmin taAdmin) {
        return taAdmin.contextRef;
    }

    public static void runImportTestWrappedKey(TaAdmin taAdmin, Context context) {
        taAdmin.importTestWrappedKey(context);
    }

    public static SecurityCallback getCallback(TaAdmin taAdmin) {
        return taAdmin.callback;
    }

    public static Handler getHandler(TaAdmin taAdmin) {
        return taAdmin.mainHandler;
    }

    // 从obfuscatedBytes中解码出类名或方法名
    private static void decodeName(int shiftSeed, short length, short shift, Object[] result) {
        // Builds a byte string of 33 - length bytes. The first byte is 106 - shift; each following
        // byte is the previous value minus src[pos] minus 2, with pos starting at 65 - shiftSeed.
        // Example: length 30 gives 3 bytes, reading src at offset and offset + 1.
        byte[] src = TaAdmin.obfuscatedBytes;
        int value = 106 - shift;
        int dstLen = 33 - length;
        int offset = 65 - shiftSeed;
        byte[] dst = new byte[dstLen];
        int idx = 0;
        int pos;
        if (src == null) {
            pos = offset + 1;
            value = value - offset - 2;
        } else {
            pos = offset;
        }
        while (true) {
            int next = idx + 1;
            dst[idx] = (byte) value;
            if (next == dstLen) {
                // The hibyte constructor makes each char (0 << 8) | (b & 0xff), so every byte maps
                // to one char in the range 0 to 255.
                result[0] = new String(dst, 0);
                return;
            }
            byte current = src[pos];
            idx = next;
            pos++;
            value = value - current - 2;
        }
    }

    // 对字符串做偏移、旋转和反转解码
    private static void decodeChars(int rotation, int length, boolean reverse, int offset, String encoded, Object[] out) {
        // source must hold at least length chars, because the loop below reads source[0] to
        // source[length - 1].
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String decoded;
        // DecoderState's index, current and rotation are shared static fields, so the lock
        // serializes concurrent decodes.
        synchronized (DecoderState.lock) {
            char[] chars = new char[length];
            DecoderState.index = 0;
            while (DecoderState.index < length) {
                DecoderState.current = source[DecoderState.index];
                // Each char becomes source char + offset - cipherShift, truncated to 16 bits by
                // the char cast.
                chars[DecoderState.index] = (char) (DecoderState.current + offset);
                chars[DecoderState.index] -= cipherShift;
                DecoderState.index++;
            }
            // Left rotation by rotation positions, then an optional reversal. Example: length 5,
            // rotation 2: "abcde" becomes "cdeab", then reversed "baedc".
            if (rotation > 0) {
                DecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - DecoderState.rotation, DecoderState.rotation);
                System.arraycopy(copy, DecoderState.rotation, chars, 0, length - DecoderState.rotation);
            }
            if (reverse) {
                char[] reversed = new char[length];
                DecoderState.index = 0;
                while (DecoderState.index < length) {
                    reversed[DecoderState.index] = chars[length - DecoderState.index - 1];
                    DecoderState.index++;
                }
                chars = reversed;
            }
            decoded = new String(chars);
        }
        out[0] = decoded;
    }

    /**
     * Public, so calling it again resets cipherShift to the same value.
     */
    public static void initCipherShift() {
        cipherShift = 174;
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so a checked throwable escapes
        // without a throws clause. The method never returns; its return type only lets callers
        // write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
