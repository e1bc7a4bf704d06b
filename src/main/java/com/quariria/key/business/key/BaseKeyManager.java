/*
 * Empty base type with no members; AesKeyManager extends it.
 */
package com.quariria.key.business.key;

public class BaseKeyManager {

}
