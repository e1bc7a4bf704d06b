/*
 * Stand-in for Tencent Mars' libmarsxlog.so (and, built under the name c++_shared, for the NDK's
 * libc++_shared.so), which BaseApplication loads in its static block. The host has no Android .so;
 * the Java side of xlog is a stand-in in stubs/libs that writes through android.util.Log, so this
 * library holds no code: loading it is all that is asked of it. build/prepare.py builds it with gcc
 * into target/native, which the tests and the start command put on java.library.path.
 */
typedef int marsxlog_stand_in;
