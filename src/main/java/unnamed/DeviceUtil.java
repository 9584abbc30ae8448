package unnamed;

import android.os.Build;

/**
 * Facts about the device the app runs on.
 */
public final class DeviceUtil {
    /**
     * The device's SDK level.
     */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private DeviceUtil() {
    }
}
