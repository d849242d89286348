package com.torvelia.nai21.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvelia.nai21.R;

/**
 * The app's confirm dialog: optional title, a message and up to two buttons; a button dismisses the
 * dialog and then runs its listener. With no button set, a lone "确定" closes it.
 */
public class AlertDialog {
    private final Context context;
    private Dialog dialog;
    private TextView titleView;
    private TextView msgView;
    private TextView negativeView;
    private TextView positiveView;

    public AlertDialog(Context context) {
        this.context = context;
    }

    public AlertDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_alert, null);
        titleView = view.findViewById(R.id.alert_title);
        msgView = view.findViewById(R.id.alert_msg);
        negativeView = view.findViewById(R.id.alert_negative);
        positiveView = view.findViewById(R.id.alert_positive);
        dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        dialog.setContentView(view);
        dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    public AlertDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(View.VISIBLE);
        return this;
    }

    public AlertDialog setMsg(String msg) {
        msgView.setText(msg);
        return this;
    }

    public AlertDialog setMsgCenter() {
        msgView.setGravity(Gravity.CENTER);
        return this;
    }

    public AlertDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public AlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        return setButton(positiveView, text, listener);
    }

    public AlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        return setButton(negativeView, text, listener);
    }

    private AlertDialog setButton(TextView button, String text, View.OnClickListener listener) {
        button.setText(text);
        button.setVisibility(View.VISIBLE);
        button.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) listener.onClick(v);
        });
        return this;
    }

    public void show() {
        if (positiveView.getVisibility() != View.VISIBLE && negativeView.getVisibility() != View.VISIBLE) {
            setPositiveButton("确定", null);
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
