// Stand-in for the analytics SDK's event recorder: keeps the page mode and the events it is given
// so a test can read them. No network.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class MobclickAgent {

    public static PageMode pageMode;
    /** The event ids recorded, oldest first. */
    public static final List<String> events = new ArrayList<>();

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static void onEvent(Context context, String eventId) {
        events.add(eventId);
    }

    public enum PageMode {
        AUTO
    }
}
