// Stand-in for BGA's BGAOnRVItemClickListener (ProGuard name l).
package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

public interface l {
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
