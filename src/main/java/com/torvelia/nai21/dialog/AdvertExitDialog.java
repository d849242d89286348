package com.torvelia.nai21.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvelia.nai21.R;
import com.torvelia.nai21.download.DownloadService;
import com.torvelia.nai21.model.AdvertsModel;
import com.torvelia.nai21.util.glide.GlideImageUtil;

/**
 * The ad shown on leaving the app: download starts the ad's download, quit finishes the activity.
 */
public class AdvertExitDialog {
    private final Context context;
    private final AdvertsModel advert;

    public AdvertExitDialog(Context context, AdvertsModel advert, int kind) {
        this.context = context;
        this.advert = advert;
    }

    public void showDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_advert_exit, null);
        Dialog dialog = new Dialog(context, android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        dialog.setContentView(view);
        dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ((TextView) view.findViewById(R.id.advert_exit_name)).setText(advert.getAppName());
        ((TextView) view.findViewById(R.id.advert_exit_desc)).setText(advert.getDesc());
        GlideImageUtil.setPhotoFast(context, null, advert.getIconUrl(),
                (ImageView) view.findViewById(R.id.advert_exit_icon), R.drawable.photo_default);
        view.findViewById(R.id.advert_exit_download).setOnClickListener(v -> {
            dialog.dismiss();
            DownloadService.startDownload(advert, context);
        });
        view.findViewById(R.id.advert_exit_quit).setOnClickListener(v -> {
            dialog.dismiss();
            if (context instanceof Activity) ((Activity) context).finish();
        });
        dialog.show();
    }
}
