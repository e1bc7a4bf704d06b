/*
 * Declares an empty public class with no fields or methods.
 */
package com.galrato.module.service.ui;

public class ServicePlaceholder {
}
