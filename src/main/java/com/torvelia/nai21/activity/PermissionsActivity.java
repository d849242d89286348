/*
 * The permission names arrive as a string array extra from startForResult, and each one is listed
 * as a text row. The system request is made only if at least one is not yet granted. The result
 * code is then set from its answer, and the screen finishes right away.
 */
package com.torvelia.nai21.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Asks for the given permissions and finishes with result 0 when all are granted, 1 when any is
 * still denied.
 */
public class PermissionsActivity extends BaseActivity {
    public static final int PERMISSIONS_GRANTED = 0;
    public static final int PERMISSIONS_DENIED = 1;

    public static void startForResult(Activity activity, int requestCode, String... permissions) {
        activity.startActivityForResult(new Intent(activity, PermissionsActivity.class).putExtra("permissions", permissions), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPlainContent("权限申请");
        String[] permissions = getIntent().getStringArrayExtra("permissions");
        // A missing or empty array counts as granted.
        if (permissions == null || permissions.length == 0) {
            finishWith(PERMISSIONS_GRANTED);
            return;
        }
        boolean lacking = false;
        for (String p : permissions) {
            addText(p);
            // The |= keeps lacking true once any permission is missing, while the loop still lists
            // every one.
            lacking |= checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED;
        }
        if (lacking) {
            requestPermissions(permissions, 1);
        } else {
            finishWith(PERMISSIONS_GRANTED);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // requestCode is not checked, since this screen makes only one request.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                finishWith(PERMISSIONS_DENIED);
                return;
            }
        }
        // An empty result array, which the system returns when the request is interrupted, counts
        // as denied.
        finishWith(grantResults.length == 0 ? PERMISSIONS_DENIED : PERMISSIONS_GRANTED);
    }

    private void finishWith(int resultCode) {
        // setResult must come before finish so the caller's onActivityResult receives the code.
        setResult(resultCode);
        finish();
    }
}
