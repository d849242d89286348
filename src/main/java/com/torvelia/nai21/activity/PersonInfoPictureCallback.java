/*
 * Uploads pictures chosen in the picture selector and reloads the photo list once every upload has
 * been answered. Each selected file is read, Base64-encoded, and posted to photo/add with its file
 * name. This object receives each reply, and the pending counter tracks how many replies are still
 * outstanding across batches.
 */
package com.torvelia.nai21.activity;

import android.util.Base64;

import com.torvelia.nai21.net.ViewResult;
import com.torvelia.nai21.net.okhttp.OkHttpUtils;
import com.torvelia.nai21.request.PhotoListRequest;
import com.yalantis.ucrop.entity.LocalMedia;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class PersonInfoPictureCallback implements com.luck.picture.lib.model.PictureConfig.OnSelectResultCallback, OkHttpUtils.ResultCallback {
    final PersonInfoActivity activity;
    /**
     * Counts uploads posted but not yet answered. It grows by a batch's size before any post and
     * drops by one for each reply or error.
     */
    int pending;

    PersonInfoPictureCallback(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectSuccess(List<LocalMedia> result) {
        if (result == null || result.isEmpty()) return;
        // Raised for the whole batch before the first post, so the reload only fires after the
        // batch's last reply.
        pending += result.size();
        for (LocalMedia media : result) {
            Map<String, String> params = new HashMap<>();
            // For an unreadable file, read returns null. The post still goes out and is still
            // counted.
            params.put("image", read(media.getPath()));
            params.put("name", new File(media.getPath()).getName());
            OkHttpUtils.getInstance().post("photo/add", params, activity, this);
        }
    }

    @Override
    public void onError() {
        activity.showToast("网络异常");
        answered();
    }

    @Override
    public void onResponse(ViewResult result, String rspText) {
        if (result.getCode() != 0) activity.showToast(result.getMsg());
        answered();
    }

    /** The picture's bytes, Base64 in the form field "image"; null when the file can't be read. */
    private static String read(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            // Copies the file in 8 KB chunks and stops once read returns no more bytes.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            // NO_WRAP keeps the Base64 text on a single line, without line breaks.
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }

    private void answered() {
        // Example: three pictures set pending to 3, and the third answer, success or error, brings
        // it to 0 and triggers a single PhotoListRequest.
        if (--pending == 0) new PhotoListRequest(activity).send(activity.userId);
    }
}
