// Stand-in for waynell ListItem (ProGuard visibility.b.a): a = setActive, b = deactivate.
package com.waynell.videolist.visibility.b;

import android.view.View;

public interface a {
    void a(View newActiveView, int position);

    void b(View currentView, int position);
}
