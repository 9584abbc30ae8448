/*
 * Declares an internal function annotation kept in binary output but invisible to reflection.
 */
package unnamed

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
internal annotation class PlatformDependent(
)
