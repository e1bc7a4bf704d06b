/*
 * Declares one empty top-level function marked available since Kotlin 1.6, exposed to Java through
 * the PreviewApi class.
 */
@file:JvmName("PreviewApi")

package preview

@SinceKotlin(version = "1.6")
fun previewFeature() {

}
