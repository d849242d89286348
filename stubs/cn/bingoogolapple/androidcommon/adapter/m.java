// Stand-in for BGA's BGAOnRVItemLongClickListener (ProGuard name m).
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface m {
    boolean onRVItemLongClick(ViewGroup parent, View itemView, int position);
}
