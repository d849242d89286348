package com.torvelia.nai21.activity;

/**
 * Cancel of the exit confirm dialog: the dialog closes itself and the app stays.
 */
class ExitCancelTask implements Runnable {
    final MainActivity activity;

    ExitCancelTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
    }
}
