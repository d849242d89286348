/*
 * On Android M and later, when this app may not draw over other apps, opens the system settings
 * page for that permission. Below M it does nothing.
 */
package com.torvelia.nai21.request;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.torvelia.nai21.activity.MainActivity;

public class FloatPermissionRequest {
    private final MainActivity activity;

    public FloatPermissionRequest(MainActivity activity) {
        this.activity = activity;
    }

    public void request() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(activity)) {
            // The package: URI opens the settings page for this app specifically.
            activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
        }
    }
}
