// Stand-in for support-v4 ViewCompat (r = animate).
package android.support.v4.view;

import android.view.View;

public class ViewCompat {

    public static ViewPropertyAnimatorCompat r(View view) {
        return new ViewPropertyAnimatorCompat(view);
    }
}
