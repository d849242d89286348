/*
 * Shows a screen titled 发布动态. When the intent carries a path, it prints the path and shows the
 * decoded image file below it, sized to its bounds.
 */
package com.torvelia.nai21.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class PostPicTextActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = setPlainContent("发布动态");
        String path = getIntent().getStringExtra("path");
        if (path != null) {
            addText(path);
            ImageView image = new ImageView(this);
            image.setAdjustViewBounds(true);
            // decodeFile loads the bitmap at full size. A file that can't be decoded yields null,
            // which leaves the image empty.
            image.setImageBitmap(BitmapFactory.decodeFile(path));
            content.addView(image);
        }
    }
}
