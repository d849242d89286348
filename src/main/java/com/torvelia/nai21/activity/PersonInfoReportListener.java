/*
 * Reuses PersonInfoBlacklistListener, giving it the user/report path and its own success text.
 */
package com.torvelia.nai21.activity;

class PersonInfoReportListener extends PersonInfoBlacklistListener {
    PersonInfoReportListener(PersonInfoActivity activity) {
        super(activity, "user/report", "举报成功");
    }
}
