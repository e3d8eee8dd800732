// Stand-in for the TalkingData analytics SDK, which no registry serves: it only logs each event.
package com.tendcloud.tenddata;

import android.util.Log;

public class TalkingDataGA {
    public static void onEvent(String eventId) {
        Log.i("TalkingDataGA", "onEvent " + eventId);
    }
}
