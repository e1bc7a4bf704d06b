/*
 * Declares NextStepRemarkBean with no fields or methods of its own.
 */
package com.belsaren.bean.work;

public class NextStepRemarkBean {
}
