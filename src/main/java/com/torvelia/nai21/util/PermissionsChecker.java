/*
 * Reports whether any of the given permissions has not been granted to the app.
 */
package com.torvelia.nai21.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionsChecker {
    private final Context context;

    public PermissionsChecker(Context context) {
        // Keeps the application context, so holding a checker does not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            // Returns at the first missing permission. An empty argument list returns false.
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return true;
        }
        return false;
    }
}
