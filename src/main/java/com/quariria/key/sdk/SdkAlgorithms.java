package com.quariria.key.sdk;

/**
 * sdk支持的算法，算法类型为 AES或者PKI
 */

public final class SdkAlgorithms {
    public enum AlgorithmType {
        QuariRiaTA_AES, // AES算法
        QuariRiaTA_PKI  // PKI算法
    }
}
