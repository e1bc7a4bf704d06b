/*
 * Declares three enum constants, SOURCE, BINARY and RUNTIME, with no fields or behavior.
 */
package annotation

enum class Retention2 {
    SOURCE,

    BINARY,

    RUNTIME,
}
