package com.belsaren.tab.carlibrary;

/**
 * The same ids as BR, under the second name the bindings and screens use.
 */
public final class BR2 extends BR {
}
