/*
 * Acts exactly like ShipinClickListener: it dismisses the dialog and opens PostPicTextActivity.
 */
package com.torvelia.nai21.activity.fragment;

import android.app.AlertDialog;

class YuyinClickListener extends ShipinClickListener {
    YuyinClickListener(TabDynamicFragment fragment, AlertDialog dialog) {
        super(fragment, dialog);
    }
}
