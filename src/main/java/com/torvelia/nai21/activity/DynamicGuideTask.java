package com.torvelia.nai21.activity;

/**
 * Shows the dynamic tab's guide once the freshly added tab has set itself up.
 */
class DynamicGuideTask implements Runnable {
    final MainActivity activity;

    DynamicGuideTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.dynamicFragment != null && !this.activity.isFinishing()) {
            this.activity.dynamicFragment.showGuideDialog();
        }
    }
}
