package com.torvelia.nai21.helper;

import com.torvelia.nai21.activity.MainActivity;
import com.torvelia.nai21.request.ChangeModeRequest;

public class OnlineModeHelper {
    private final MainActivity activity;

    public OnlineModeHelper(MainActivity activity) {
        this.activity = activity;
    }

    public void setMode(int mode) {
        new ChangeModeRequest(activity).request(mode);
    }
}
