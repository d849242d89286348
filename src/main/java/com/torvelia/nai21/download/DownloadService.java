package com.torvelia.nai21.download;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.torvelia.nai21.model.AdvertsModel;
import com.torvelia.nai21.util.StringUtil;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okio.BufferedSink;
import okio.Okio;

public class DownloadService extends IntentService {
    private static final String EXTRA_URL = "url", EXTRA_NAME = "name";

    public DownloadService() {
        super("DownloadService");
    }

    public static void startDownload(AdvertsModel ad, Context context) {
        if (ad == null || StringUtil.isBlank(ad.getDownloadUrl())) return;
        String name = StringUtil.isNotBlank(ad.getPackageName()) ? ad.getPackageName() : "app" + ad.getId();
        context.startService(new Intent(context, DownloadService.class)
                .putExtra(EXTRA_URL, ad.getDownloadUrl()).putExtra(EXTRA_NAME, name));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) return;
        File root = getExternalFilesDir(null);
        File dir = new File(root != null ? root : getFilesDir(), "cache");
        dir.mkdirs();
        File apk = new File(dir, intent.getStringExtra(EXTRA_NAME) + ".apk");
        File tmp = new File(dir, apk.getName() + ".tmp");
        Request request = new Request.Builder().url(intent.getStringExtra(EXTRA_URL)).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) return;
            try (BufferedSink sink = Okio.buffer(Okio.sink(tmp))) {
                sink.writeAll(response.body().source());
            }
            if (!tmp.renameTo(apk)) return;
        } catch (IOException | IllegalArgumentException e) {
            tmp.delete();
            return;
        }
        startActivity(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
