// Stand-in for support-v4 ViewPropertyAnimatorCompat over View.animate() (a = alpha, b = cancel); a cancelled run skips the end callback.
package android.support.v4.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewPropertyAnimatorCompat {
    private final View view;

    ViewPropertyAnimatorCompat(View view) {
        this.view = view;
    }

    public ViewPropertyAnimatorCompat setListener(final ViewPropertyAnimatorListener listener) {
        view.animate().setListener(listener == null ? null : new AnimatorListenerAdapter() {
            boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                cancelled = false;
                listener.a(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                listener.c(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled) {
                    listener.b(view);
                }
            }
        });
        return this;
    }

    public ViewPropertyAnimatorCompat a(float alpha) {
        view.animate().alpha(alpha);
        return this;
    }

    public void b() {
        view.animate().cancel();
    }
}
