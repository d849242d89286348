// Stand-in for waynell ListItem: a list item the visibility calculator activates and deactivates.
package com.waynell.videolist.visibility.items;

import android.view.View;

public interface ListItem {
    void setActive(View newActiveView, int position);

    void deactivate(View currentView, int position);
}
