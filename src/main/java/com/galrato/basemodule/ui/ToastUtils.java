package com.galrato.basemodule.ui;

/** ToastHelper under the name the car's virtual tour screen uses. */
public class ToastUtils extends ToastHelper {
}
