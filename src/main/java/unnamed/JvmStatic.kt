/*
 * Declares a documented annotation for functions, properties and accessors, with Kotlin's default
 * runtime retention.
 */
package unnamed

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
@MustBeDocumented
annotation class JvmStatic
