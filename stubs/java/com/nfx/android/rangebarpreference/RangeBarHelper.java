// Stands in for com.nfx.android.rangebarpreference's RangeBarHelper: writes a low and a high value
// into one JSON string and reads them back. RangeBarPreference stores the same format.
package com.nfx.android.rangebarpreference;

import com.google.gson.Gson;

public class RangeBarHelper {
    private static final Gson GSON = new Gson();

    private static class Range {
        float low;
        float high;
    }

    public static String convertValuesToJsonString(float low, float high) {
        Range range = new Range();
        range.low = low;
        range.high = high;
        return GSON.toJson(range);
    }

    public static float getLowValueFromJsonString(String json) {
        return GSON.fromJson(json, Range.class).low;
    }

    public static float getHighValueFromJsonString(String json) {
        return GSON.fromJson(json, Range.class).high;
    }
}
