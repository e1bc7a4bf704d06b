package com.galrato.basemodule.netManager;

import okhttp3.OkHttpClient;

/**
 * okhttp单例管理类
 */
public class OkHttpManager {
    /**
     * Shared base client. Services derive from it through newBuilder, so they reuse its connection
     * pool.
     */
    private static volatile OkHttpClient client = null;

    private OkHttpManager() {
    }

    public static OkHttpClient getClient() {
        if (client == null) {
            synchronized (OkHttpManager.class) {
                if (client == null) {
                    client = new OkHttpClient();

                }
            }
        }
        return client;
    }
}
