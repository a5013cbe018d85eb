package com.valvavo.android.answer.utils;

import java.util.Calendar;

public class CommonUtil {

    /** The hour of the day, 0 to 23, in the device's time zone. */
    public static int getHourOfDay() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }
}
