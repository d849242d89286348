// Stand-in for support-v7 LinearLayoutManager: only the orientation of the RecyclerView stand-in.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    private int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    /**
     * Any value accepted; support-v7 rejects all but HORIZONTAL/VERTICAL.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
        if (host != null) {
            host.build();
        }
    }

    public int getOrientation() {
        return orientation;
    }
}
