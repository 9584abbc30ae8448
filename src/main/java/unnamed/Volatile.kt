/*
 * Declares a documented field annotation with source retention, so compiling drops it.
 */
package unnamed

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
@MustBeDocumented
annotation class Volatile
