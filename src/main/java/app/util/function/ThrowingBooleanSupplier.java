/*
 * Boolean supplier whose getAsBoolean may throw any checked Exception.
 */
package app.util.function;

public interface ThrowingBooleanSupplier {

    boolean getAsBoolean() throws Exception;

}
