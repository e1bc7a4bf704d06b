/*
 * Opt-in marker whose use without opting in gives only a compiler warning.
 */
package experimental

@SinceKotlin(version = "1.4") 
@RequiresOptIn(level = RequiresOptIn.Level.WARNING) 
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented 
public annotation class PreviewApi
