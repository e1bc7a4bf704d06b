/*
 * Empty key manager that inherits from BaseKeyManager and is created on the non-PKI key paths.
 */
package com.quariria.key.business.key;

final class AesKeyManager extends BaseKeyManager {

    public AesKeyManager() {}

}
