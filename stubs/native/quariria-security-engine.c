/*
 * Stand-in for the key SDK's native security engine, libquariria-security-engine.so, which
 * SecurityEngineImpl loads and whose `private native` functions it calls. The engine is the phone's
 * secure element / TEE, which the host has not: each function here only forwards through JNI to
 * com.quariria.security.stub.EngineStandIn (stubs/libs), which does the work with the JDK's crypto,
 * and EngineStandIn.onEvent hands requests back to the engine's onEvent, as the device's engine does
 * for work with the keys held in the Java key store. build/prepare.py builds it with gcc into
 * target/native (java.library.path).
 */
#include <jni.h>

#define STAND_IN "com/quariria/security/stub/EngineStandIn"
#define ID(name, sig) (*env)->GetStaticMethodID(env, (*env)->FindClass(env, STAND_IN), name, sig)
#define CALL(kind, name, sig, ...) (*env)->CallStatic##kind##Method(env, (*env)->FindClass(env, STAND_IN), ID(name, sig), __VA_ARGS__)
#define NATIVE(type, name) JNIEXPORT type JNICALL Java_com_quariria_security_SecurityEngineImpl_##name

NATIVE(jint, nativeClassInit)(JNIEnv *env, jclass cls) {
    return (*env)->CallStaticIntMethod(env, (*env)->FindClass(env, STAND_IN), ID("classInit", "()I"));
}

NATIVE(jlong, nativeObjectInit)(JNIEnv *env, jobject thiz, jobject context, jstring deviceId, jstring osVersion,
                                jstring root, jstring libPath) {
    return CALL(Long, "objectInit", "(Ljava/lang/Object;)J", thiz);
}

NATIVE(jint, nativeDestroy)(JNIEnv *env, jobject thiz, jlong handle) {
    return CALL(Int, "destroy", "(J)I", handle);
}

NATIVE(jint, nativeStoreKey)(JNIEnv *env, jobject thiz, jlong handle, jstring keyId, jbyteArray vck, jbyteArray df,
                             jbyteArray header) {
    return CALL(Int, "storeKey", "(JLjava/lang/String;[B[B[B)I", handle, keyId, vck, df, header);
}

NATIVE(jbyteArray, nativeRequestSession)(JNIEnv *env, jobject thiz, jlong handle, jstring keyId, jbyteArray data) {
    return CALL(Object, "requestSession", "(JLjava/lang/String;[B)[B", handle, keyId, data);
}

NATIVE(jint, nativeVerifySession)(JNIEnv *env, jobject thiz, jlong handle, jstring keyId, jbyteArray data) {
    return CALL(Int, "verifySession", "(JLjava/lang/String;[B)I", handle, keyId, data);
}

NATIVE(jint, nativeVerifyCertificate)(JNIEnv *env, jobject thiz, jlong handle, jbyteArray cert, jbyteArray ca,
                                      jobject chain, jbyteArray errorCode) {
    return CALL(Int, "verifyCertificate", "([B[BLjava/util/List;[B)I", cert, ca, chain, errorCode);
}

NATIVE(jbyteArray, nativeRequestAuth)(JNIEnv *env, jobject thiz, jlong handle, jstring keyId) {
    return CALL(Object, "requestAuth", "(JLjava/lang/String;)[B", handle, keyId);
}

NATIVE(jbyteArray, nativeKeyInfo)(JNIEnv *env, jobject thiz, jlong handle, jstring keyId) {
    return CALL(Object, "keyInfo", "(JLjava/lang/String;)[B", handle, keyId);
}

NATIVE(jbyteArray, nativeCreateCSR)(JNIEnv *env, jobject thiz, jlong handle, jstring keyId, jint type, jobject subject,
                                    jbyteArray pubkey) {
    return CALL(Object, "createCsr", "(JLjava/lang/String;ILjava/util/List;[B)[B", handle, keyId, type, subject, pubkey);
}

NATIVE(jbyteArray, nativeEncryptData)(JNIEnv *env, jobject thiz, jlong handle, jstring keyId, jbyteArray data) {
    return CALL(Object, "encryptData", "(JLjava/lang/String;[B)[B", handle, keyId, data);
}

NATIVE(jbyteArray, nativeDecryptData)(JNIEnv *env, jobject thiz, jlong handle, jstring keyId, jbyteArray data) {
    return CALL(Object, "decryptData", "(JLjava/lang/String;[B)[B", handle, keyId, data);
}

NATIVE(jint, nativeDeleteKey)(JNIEnv *env, jobject thiz, jlong handle, jstring keyId) {
    return CALL(Int, "deleteKey", "(JLjava/lang/String;)I", handle, keyId);
}

NATIVE(jbyteArray, nativeGetCertificateInfo)(JNIEnv *env, jobject thiz, jlong handle, jbyteArray der) {
    return CALL(Object, "certificateInfo", "([B)[B", der);
}

NATIVE(jbyteArray, nativeAddToBigNumber)(JNIEnv *env, jobject thiz, jlong handle, jbyteArray number, jint value) {
    return CALL(Object, "addToBigNumber", "([BI)[B", number, value);
}

/* the stand-in's way back into the engine object: its onEvent(int, byte[]) */
JNIEXPORT jbyteArray JNICALL Java_com_quariria_security_stub_EngineStandIn_onEvent(JNIEnv *env, jclass cls,
        jobject engine, jint id, jbyteArray request) {
    jmethodID onEvent = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, engine), "onEvent", "(I[B)[B");
    return (*env)->CallObjectMethod(env, engine, onEvent, id, request);
}
