/*
 * Pairs a field with a raw column type and a Converter subclass; neither member has a default, so
 * each use must supply both, and the annotation is source-only.
 */
package app.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import converter.Converter;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.SOURCE)
public @interface ConvertColumn {

    // 提供一个最原生类型也就是只能是这种的变量使用方式
    Class columnType();

    // 数据库类型与java bean 进行转换的类型
    Class<? extends Converter> converter();
}
