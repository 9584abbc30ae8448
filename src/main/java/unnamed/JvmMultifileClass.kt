/*
 * Declares a file-level documented annotation with source retention, so compiled output drops it.
 */
package unnamed

@Target(AnnotationTarget.FILE)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class JvmMultifileClass
