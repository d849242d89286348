// Stand-in for support-v4 ViewPropertyAnimatorListener (a = start, b = end, c = cancel).
package android.support.v4.view;

import android.view.View;

public interface ViewPropertyAnimatorListener {
    void a(View view);

    void b(View view);

    void c(View view);
}
