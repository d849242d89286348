/*
 * Subclasses call setPlainContent first. It inflates the shared plain layout, and then rows are
 * added with addText and fragment slots with addContainer. Both of these look up plain_content
 * again, so they need setPlainContent to have run first.
 */
package com.torvelia.nai21.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torvelia.nai21.R;
import com.torvelia.nai21.dialog.AlertDialog;

/**
 * Base of every screen: toasts, the confirm dialog, the shared feed item height and the plain
 * title-plus-content layout used by the screens that only show what they are given.
 */
public class BaseActivity extends FragmentActivity {
    /**
     * Static and recomputed in every onCreate as three quarters of the screen width, so a 1080 px
     * wide screen gives 810. All screens share the value from the most recently created one.
     */
    public static int contentHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentHeight = getResources().getDisplayMetrics().widthPixels * 3 / 4;
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Either runnable may be null, and that button then runs no extra action.
     */
    public void showConfirmDialog(String msg, String cancelText, final Runnable onCancel, String okText, final Runnable onOk) {
        new AlertDialog(this).builder().setMsg(msg)
                .setNegativeButton(cancelText, v -> { if (onCancel != null) onCancel.run(); })
                .setPositiveButton(okText, v -> { if (onOk != null) onOk.run(); })
                .show();
    }

    /**
     * Starting an activity from a non-activity context, such as the application, needs
     * FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
     */
    protected static void launch(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Returns the content container so callers can add their own views after the title is set.
     */
    protected LinearLayout setPlainContent(String title) {
        setContentView(R.layout.activity_plain);
        setTitleText(title);
        return (LinearLayout) findViewById(R.id.plain_content);
    }

    protected void setTitleText(String title) {
        ((TextView) findViewById(R.id.plain_title)).setText(title);
    }

    protected TextView addText(String text) {
        TextView tv = newText(text);
        ((ViewGroup) findViewById(R.id.plain_content)).addView(tv);
        return tv;
    }

    /**
     * Builds a 16 sp row with 16 dp side padding and 8 dp vertical padding, without attaching it,
     * so callers can place it elsewhere.
     */
    protected TextView newText(String text) {
        TextView tv = new TextView(this);
        tv.setText(text);
        tv.setTextSize(16);
        tv.setPadding(dp(16), dp(8), dp(16), dp(8));
        return tv;
    }

    /**
     * A height of 0 makes the frame fill the remaining space with weight 1. Any other value is a
     * fixed height in pixels. The generated id is returned for use as a fragment container.
     */
    protected int addContainer(int height) {
        FrameLayout frame = new FrameLayout(this);
        frame.setId(View.generateViewId());
        ((ViewGroup) findViewById(R.id.plain_content)).addView(frame, height == 0
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return frame.getId();
    }

    protected int dp(int value) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, plus 0.5 gives 5 after
        // truncation.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
