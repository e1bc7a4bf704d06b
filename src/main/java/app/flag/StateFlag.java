/*
 * Defines three int state constants, 0 to 2; SOURCE retention drops the annotation itself after
 * compilation.
 */
package app.flag;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface StateFlag {

    int FLAG_FIRST = 0; // 第一状态
    int FLAG_SECOND = 1; // 第二状态
    int FLAG_THIRD = 2; // 第三状态
}
