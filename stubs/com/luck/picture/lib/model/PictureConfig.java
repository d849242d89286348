// Stand-in for luck PictureConfig: opens the system picture picker and hands the selection to the callback.
package com.luck.picture.lib.model;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureConfig {

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> result);
    }

    private static final PictureConfig INSTANCE = new PictureConfig();
    private OnSelectResultCallback callback;

    public static PictureConfig getInstance() {
        return INSTANCE;
    }

    public PictureConfig setResultCallback(OnSelectResultCallback callback) {
        this.callback = callback;
        return this;
    }

    public void openPhoto(Activity activity, int maxSize, List<LocalMedia> selected) {
        PickFragment picker = new PickFragment();
        picker.maxSize = maxSize;
        picker.selected = selected == null ? new ArrayList<>() : new ArrayList<>(selected);
        picker.callback = callback;
        // Unlike the library, which shows its own album screen, this stub adds a fragment with no
        // view that starts the system content picker.
        activity.getFragmentManager().beginTransaction().add(picker, "luck_picture_picker").commitAllowingStateLoss();
    }

    public static class PickFragment extends Fragment {
        int maxSize;
        List<LocalMedia> selected = new ArrayList<>();
        OnSelectResultCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSize - selected.size() > 1);
                startActivityForResult(intent, 0x1c3);
            }
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode != Activity.RESULT_OK || data == null || callback == null) {
                return;
            }
            List<LocalMedia> result = new ArrayList<>(selected);
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    add(result, clip.getItemAt(i).getUri());
                }
            } else {
                add(result, data.getData());
            }
            callback.onSelectSuccess(result);
        }

        private void add(List<LocalMedia> result, Uri uri) {
            // The system picker cannot cap the count, so picks past maxSize are dropped here
            // without notice; a maxSize of zero or less means no limit.
            if (uri == null || (maxSize > 0 && result.size() >= maxSize)) {
                return;
            }
            String path = "file".equals(uri.getScheme()) ? uri.getPath() : null;
            if (path == null) {
                try (Cursor c = getActivity().getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                    if (c != null && c.moveToFirst() && c.getColumnIndex(MediaStore.Images.Media.DATA) >= 0) {
                        path = c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA));
                    }
                } catch (Exception ignored) {
                }
            }
            result.add(new LocalMedia(path != null ? path : uri.toString()));
        }
    }
}
