/*
 * On Android M and later, asks at runtime for the microphone permission if it has not been granted
 * yet.
 */
package com.torvelia.nai21.request;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import com.torvelia.nai21.activity.MainActivity;

public class RecordPermissionRequest {
    private final MainActivity activity;

    public RecordPermissionRequest(MainActivity activity) {
        this.activity = activity;
    }

    public void request() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            // Request code 2 identifies this request in the activity's onRequestPermissionsResult.
            activity.requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 2);
        }
    }
}
