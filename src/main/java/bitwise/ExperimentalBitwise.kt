/*
 * Declares an opt-in marker that only annotation classes can carry; using it without opting in is
 * a compile error.
 */
package bitwise

@SinceKotlin(version = "1.3") 
@RequiresOptIn(level = RequiresOptIn.Level.ERROR) 
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.ANNOTATION_CLASS) 
@MustBeDocumented 
public annotation class ExperimentalBitwise
