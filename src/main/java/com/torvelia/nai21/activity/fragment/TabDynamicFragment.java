/*
 * Hosts one NewDynamicFragment in the viewpager_dynamic container and switches its content type
 * from three tab labels, bolding the label of the chosen tab. The more button opens a
 * release-choice dialog. The fragment also offers a photo dialog, camera capture and gallery pick.
 * Their results return through onActivityResult, are resolved to a file path through MediaStore,
 * and go to PostPicTextActivity only when the path ends in a png or jpeg extension. photoUri is
 * shared between takePhoto, which sets it before launching the camera, and handleImageResult,
 * which reads it.
 */
package com.torvelia.nai21.activity.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.torvelia.nai21.R;
import com.torvelia.nai21.activity.BaseActivity;
import com.torvelia.nai21.activity.PostPicTextActivity;

/**
 * 动态
 */
public class TabDynamicFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Assigned in initData. showGuideDialog builds its dialog from it, so it must run after
     * initData.
     */
    public BaseActivity activity;
    @Bind(R.id.text_1)
    TextView text_1;
    @Bind(R.id.text_2)
    TextView text_2;
    @Bind(R.id.text_3)
    TextView text_3;
    @Bind(R.id.viewpager_dynamic)
    LinearLayout viewpager_dynamic;

    /**
     * Created in initData. onclick calls switchType on it, so tab clicks rely on initData having
     * run.
     */
    NewDynamicFragment newDynamicFragment;
    @Bind(R.id.more)
    TextView more;
    /**
     * initData passes tabOne (1) to changeTabState, which bolds text_2, the label whose tab
     * selects type 3.
     */
    private final int tabOne = 1;
    private final int tabTwo = 2;

    public TabDynamicFragment() {
        super(R.layout.fragment_tab_dynamic);
    }

    @Override
    protected void initData() {
        more.setBackgroundResource(R.drawable.edit_selector);
        more.setVisibility(View.VISIBLE);

        activity = (BaseActivity) getActivity();

        // The child replaces whatever is in viewpager_dynamic, and the change is committed in one
        // transaction.
        FragmentTransaction transaction = f().beginTransaction();

        newDynamicFragment=new NewDynamicFragment();
        // Type 3 is also what tab_2 selects in onclick, so the initial content matches the bolded
        // text_2.
        newDynamicFragment.setType(3);
        transaction.replace(R.id.viewpager_dynamic, newDynamicFragment);

        transaction.commit();

        changeTabState(tabOne);

    }


    /**
     * Resets all three label colors to one color, then bolds the label at index num (0 to 2) and
     * sets the other two to normal. For example, num 2 bolds text_3. Any other value still resets
     * the colors but leaves the typefaces as they were.
     */
    public void changeTabState(int num) {
        text_1.setTextColor(getResources().getColor(R.color.btn_text_color));
        text_2.setTextColor(getResources().getColor(R.color.btn_text_color));
        text_3.setTextColor(getResources().getColor(R.color.btn_text_color));
        if (num == 0) {
            text_1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            text_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            text_3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        if (num == 1) {
            text_2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            text_1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            text_3.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        if (num == 2) {

            text_3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            text_1.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            text_2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    @Override
    protected void onPauseHook() {

    }

    @Override
    protected void onStopHook() {

    }

    @Override
    protected void onDestroyHook() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    /**
     * Tab index and child type do not follow the same order. tab_1 maps to index 0 and type 1,
     * tab_2 to index 1 and type 3, and tab_3 to index 2 and type 2.
     */
    @OnClick({R.id.tab_1, R.id.more, R.id.tab_2, R.id.tab_3})
    public void onclick(View v) {
        switch (v.getId()) {

            case R.id.tab_1:
                changeTabState(0);

                newDynamicFragment.switchType(1);
                break;
            case R.id.tab_2:
                changeTabState(1);
                newDynamicFragment.switchType(3);

                break;
            case R.id.more:
                showReleaseDialog();

                break;
            case R.id.tab_3:
                changeTabState(2);
                newDynamicFragment.switchType(2);
                break;
            default:
                break;
        }
    }


    /**
     * A centered, full-width dialog. show() is called before the window is sized and its content
     * set, because AlertDialog installs its own layout when first shown, which would overwrite an
     * earlier setContentView.
     */
    private void showReleaseDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(), R.style.mycustom_dialog))
                .create();
        dialog.show();
        dialog.setCancelable(true);


        Window window = dialog.getWindow();
        // The decor view's padding is cleared so the MATCH_PARENT width reaches the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.CENTER);
        window.setAttributes(lp);

        window.setContentView(R.layout.dialog_release_select);
        // Each of the three buttons gets a listener built from this fragment and the dialog.
        window.findViewById(R.id.btn_tuwen)
                .setOnClickListener(new TuwenClickListener(this, dialog));
        window.findViewById(R.id.btn_shipin)
                .setOnClickListener(new ShipinClickListener(this, dialog));
        window.findViewById(R.id.btn_yuyin)
                .setOnClickListener(new YuyinClickListener(this, dialog));

    }


    /**
     * Set by takePhoto before the camera starts, or replaced from the result data for request code
     * 2. It is kept in a field because the camera result is handled by reading this stored Uri.
     */
    private Uri photoUri;
    /**
     * The file path last resolved from a MediaStore query. It is passed to PostPicTextActivity
     * when its extension is accepted.
     */
    private String photoPath;

    /**
     * Same sizing steps as the release dialog, but anchored to the bottom of the screen. Its three
     * rows get listeners built from this fragment and the dialog.
     */
    final void showPhotoDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.mycustom_dialog)).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);
        window.setAttributes(lp);

        window.setContentView(R.layout.dialog_user_photo);
        window.findViewById(R.id.rl_takephoto).setOnClickListener(new TakePhotoClickListener(this, dialog));
        window.findViewById(R.id.rl_pickphoto).setOnClickListener(new PickPhotoClickListener(this, dialog));
        window.findViewById(R.id.rl_cancle_photo).setOnClickListener(new CancelPhotoClickListener(this, dialog));
    }

    /**
     * Runs only when external storage is mounted. It inserts an empty MediaStore image row to get
     * a Uri, then passes that Uri as EXTRA_OUTPUT so the camera writes its image there. The
     * request code is 1.
     */
    final void takePhoto() {
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Intent intent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            photoUri = getActivity().getContentResolver().insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, 1);
        } else {
            Toast.makeText(getActivity(), "内存卡不存在",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the gallery image picker with request code 2. handleImageResult tells the two sources
     * apart by these codes.
     */
    final void pickPhoto() {
        Intent intent = new Intent();
        intent.setType("image/*");// 开启Pictures画面Type设定为image
        intent.setAction(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode, Intent data) {
        Log.d("TAG", "onActivityResult===============" + requestCode);
        // Any result other than RESULT_OK, such as a cancel, is dropped without a message.
        if (resultCode == Activity.RESULT_OK) {
            handleImageResult(requestCode,data);
        }
    }

    private void handleImageResult(int requestCode, Intent data) {
        // For request code 2 the Uri comes from the returned Intent, and a missing Intent or Uri
        // ends with a toast. For any other code, the camera's request 1, the Uri stored by
        // takePhoto is used.
        if (requestCode == 2) {
            Log.d("TAG", "拍照===============");
            if (data == null) {
                Toast.makeText(getActivity(), "选择图片文件出错",
                        Toast.LENGTH_SHORT).show();
                return;
            }
            photoUri = data.getData();
            if (photoUri == null) {
                Toast.makeText(getActivity(), "选择图片文件出错",
                        Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // The DATA column holds the image's file path, which is the value read below.
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().managedQuery(photoUri, projection, null, null,
                null);
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
            cursor.moveToFirst();
            photoPath = cursor.getString(columnIndex);
            try {
                // The cursor comes from managedQuery, so it is closed here only below API level
                // 14. Build.VERSION.SDK is a string, and its parse is guarded by the try.
                if (Integer.parseInt(Build.VERSION.SDK) < 14) {
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Only all-lowercase or all-uppercase extensions pass. For example, "a.JPEG" is accepted,
        // while "a.Png" gets the wrong-file toast.
        if (photoPath != null && (photoPath.endsWith(".png") || photoPath.endsWith(".PNG")
                || photoPath.endsWith(".jpg") || photoPath.endsWith(".JPG")
                || photoPath.endsWith(".jpeg") || photoPath.endsWith(".JPEG"))) {
            Intent intent = new Intent(getActivity(), PostPicTextActivity.class);
            intent.putExtra("path", photoPath);
            startActivity(intent);
        } else {
            Toast.makeText(getActivity(), "选择图片文件不正确", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * A full-width dialog anchored to the top-right corner. It uses the activity field instead of
     * getActivity(). Its image gets a listener built from this fragment and the dialog.
     */
    public void showGuideDialog() {

        final AlertDialog dialog = new AlertDialog.Builder(
                new ContextThemeWrapper(activity, R.style.mycustom_dialog))
                .create();
        dialog.show();


        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
        window.setAttributes(lp);

        window.setContentView(R.layout.dialog_dynamic_gudie);

        window.findViewById(R.id.img_guide).setOnClickListener(new GuideClickListener(this, dialog));


    }


    /**
     * Both refresh-delegate callbacks do nothing here. The load-more callback always returns
     * false.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
