/*
 * Returns the current time in milliseconds since the epoch, a value that is the same in every time
 * zone.
 */
package com.evberia.uld.helper;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeZoneHelper {
    public static long timeInGMT(){
        return Calendar.getInstance(TimeZone.getTimeZone("GMT")).getTimeInMillis();
    }
}
