// Stand-in for com.clevertap.android.sdk.EventHandler (CleverTap SDK 3.x, served by no registry): keeps each pushed
// event, its name and a copy of its properties, in memory.
package com.clevertap.android.sdk;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventHandler {

    private final List<Map.Entry<String, Map<String, Object>>> pushed = new ArrayList<>();

    /** push */
    public synchronized void e(String eventName, Map<String, Object> eventActions) {
        pushed.add(new AbstractMap.SimpleImmutableEntry<String, Map<String, Object>>(eventName, new HashMap<>(eventActions)));
    }

    /** The events pushed so far, oldest first. */
    public synchronized List<Map.Entry<String, Map<String, Object>>> getPushedEvents() {
        return new ArrayList<>(pushed);
    }
}
