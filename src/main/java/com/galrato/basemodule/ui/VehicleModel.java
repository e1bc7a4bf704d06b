/*
 * Annotation for fields, methods and parameters that hold a vehicle model code. With CLASS
 * retention it is kept in class files but cannot be read through reflection at run time.
 */
package com.galrato.basemodule.ui;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 整车类型，方便对不同车型进行区分
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface VehicleModel {

    // Constants in an annotation type are implicitly public static final, so callers read them as
    // VehicleModel.MODEL_GSE and so on.
    String MODEL_GSE = "GSE";
    String MODEL_D180 = "D180";
    String MODEL_EV5 = "EV5";
    String MODEL_EV2 = "EV2";
    String MODEL_E300N = "E300N";
    String MODEL_E300P = "E300P";
    String MODEL_S01 = "S01";
    String MODEL_E300G = "E300G";
    String MODEL_E180 = "E180";
    String MODEL_E400 = "E400";
    String MODEL_E300 = "E300";
    String MODEL_EV3 = "EV3";
}
