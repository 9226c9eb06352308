// Stand-in for the maker's analytics service (not rebuilt): each event is written to the log.
package com.wedobest.common.statistic;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class StatisticHelper {
    public static void onEvent(String eventId, HashMap<String, Object> params) {
        Log.i("StatisticHelper", eventId + " " + params);
    }

    public static void onEventDuration(Context ctx, String eventId, String label, int count, int duration) {
        Log.i("StatisticHelper", eventId + " " + label + " x" + count + " " + duration);
    }
}
