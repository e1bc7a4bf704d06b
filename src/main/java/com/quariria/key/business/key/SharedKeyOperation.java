/*
 * Lists the two operations on a shared key: freeze and unfreeze.
 */
package com.quariria.key.business.key;

public enum SharedKeyOperation {

    /**
     * 冻结
     */
    FREEZE_SHARED_KEY,
    /**
     * 解冻
     */
    UNFREEZE_SHARED_KEY;
}
