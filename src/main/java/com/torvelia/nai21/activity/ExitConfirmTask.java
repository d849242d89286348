/*
 * Confirm action of the exit prompt: finishes MainActivity.
 */
package com.torvelia.nai21.activity;

class ExitConfirmTask implements Runnable {
    final MainActivity activity;

    ExitConfirmTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.finish();
    }
}
