package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.content.ContextCompat

/**
 * Checks runtime permissions. It remembers the permissions of the last check, which the screens
 * make just before they ask for them, so that isGranted can answer the request's result.
 */
object PermissionUtils {
    private var context: Context? = null
    private var permissions: Array<String> = emptyArray()

    /**
     * True when every named permission is held.
     */
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        this.context = context.applicationContext
        this.permissions = permissions
        return isGranted()
    }

    /**
     * Whether the permissions of the last hasPermissions call are all held now.
     */
    fun isGranted(): Boolean {
        val context = context ?: return false
        return permissions.all {
            ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
        }
    }
}
