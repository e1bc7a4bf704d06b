/*
 * A final class with no members, offering only its implicit no-argument constructor.
 */
package com.belsaren.bean.base;

public final class BasePlaceholder {
}
