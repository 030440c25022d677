/*
 * Runtime checks of the device's Android API level, read from Build.VERSION.SDK_INT.
 */
package app.version;

import android.os.Build;

public class AndroidVersion {

    /**
     * True from Android 8.0 (API 26) on.
     */
    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
