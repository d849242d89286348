// Stand-in for support-v4 ViewPropertyAnimatorCompat over View.animate(); a cancelled run skips the end callback.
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
                listener.onAnimationStart(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
                listener.onAnimationCancel(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The support library's listener on API 16 and later passes every framework end
                // callback through, including the one after a cancel; this stub drops it.
                if (!cancelled) {
                    listener.onAnimationEnd(view);
                }
            }
        });
        return this;
    }

    public ViewPropertyAnimatorCompat alpha(float alpha) {
        view.animate().alpha(alpha);
        return this;
    }

    public void cancel() {
        view.animate().cancel();
    }
}
