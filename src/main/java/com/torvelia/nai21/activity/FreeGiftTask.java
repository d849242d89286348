package com.torvelia.nai21.activity;

/**
 * After a free gift was taken (result 10088): the me tab shows the new balances.
 */
class FreeGiftTask implements Runnable {
    final MainActivity activity;

    FreeGiftTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.refreshMeTab();
    }
}
