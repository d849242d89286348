package com.torvelia.nai21.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torvelia.nai21.R;
import com.torvelia.nai21.activity.MainActivity;
import com.torvelia.nai21.activity.SignInTask;
import com.torvelia.nai21.model.SignInModel;

/**
 * The daily sign-in: days in a row and the day's reward. Before today's sign-in the button claims
 * it (SignInTask, which shows the answer); after it the button only closes.
 */
public class NewSignInDialog {
    private final Context context;
    private SignInModel model;
    private Dialog dialog;
    private TextView daysView;
    private TextView rewardView;
    private TextView button;

    public NewSignInDialog(Context context, SignInModel model) {
        this.context = context;
        this.model = model;
    }

    public NewSignInDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign_in, null);
        daysView = view.findViewById(R.id.sign_in_days);
        rewardView = view.findViewById(R.id.sign_in_reward);
        button = view.findViewById(R.id.sign_in_button);
        button.setOnClickListener(v -> {
            if (model != null && !model.isSigned()) {
                new SignInTask((MainActivity) context).run();
            } else {
                dismiss();
            }
        });
        dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        dialog.setContentView(view);
        dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bind();
        return this;
    }

    private void bind() {
        boolean signed = model != null && model.isSigned();
        daysView.setText("已连续签到 " + (model == null ? 0 : model.getDays()) + " 天");
        rewardView.setText((signed ? "今日已领取 " : "今日可领取 ") + (model == null ? 0 : model.getGold()) + " 金币");
        button.setText(signed || model == null ? "关闭" : "立即签到");
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
