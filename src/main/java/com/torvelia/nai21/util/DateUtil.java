/*
 * Formats timestamps for display. birth2Age gives a whole number of years of age from a birth
 * time. getFormatTime turns a past time into a relative label.
 */
package com.torvelia.nai21.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    private static final long MINUTE = 60 * 1000, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

    public static int birth2Age(Long birthMillis) {
        if (birthMillis == null) return 0;
        Calendar birth = Calendar.getInstance();
        birth.setTimeInMillis(birthMillis);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Subtracts one year when this year's birthday has not come yet. For example, with a
        // birthday of 15 June and today 10 June, the months are equal and 10 < 15, so the age
        // drops by one.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        // A birth time in the future gives 0.
        return Math.max(age, 0);
    }

    public static String getFormatTime(long createTimeMillis) {
        long now = System.currentTimeMillis(), diff = now - createTimeMillis;
        // The thresholds are tested in order, and a future time (negative diff) also lands here. A
        // diff of 90 minutes fails the minute and hour tests and gives 1 with the hours suffix.
        if (diff < MINUTE) return "刚刚";
        if (diff < HOUR) return diff / MINUTE + "分钟前";
        if (diff < DAY) return diff / HOUR + "小时前";
        Calendar yesterday = Calendar.getInstance();
        yesterday.setTimeInMillis(now - DAY);
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(createTimeMillis);
        // Past 24 hours, the label is "yesterday" only if the time falls on the calendar day of
        // now minus 24 hours. For example, at 10:00 on the 5th, a time of 08:00 on the 4th (26
        // hours ago) matches. A time of 11:00 on the 4th is only 23 hours old and was already
        // labelled in hours.
        if (time.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                && time.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
            return "昨天";
        }
        // Anything older shows month and day only, such as "03-07", with no year.
        return new SimpleDateFormat("MM-dd", Locale.getDefault()).format(new Date(createTimeMillis));
    }
}
