// Stand-in for the vimedia statistics SDK (com.vimedia.tj.TJManager): keeps events in memory, sends nothing.
package com.vimedia.tj;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TJManager {
    private static final TJManager INSTANCE = new TJManager();
    private final List<Map.Entry<String, Map<String, ?>>> events = Collections.synchronizedList(new ArrayList<>());

    public static TJManager getInstance() { return INSTANCE; }

    public void event(Context context, String eventId, Map<String, ?> params) {
        events.add(new java.util.AbstractMap.SimpleEntry<>(eventId, params == null ? new HashMap<String, Object>() : params));
    }

    public List<Map.Entry<String, Map<String, ?>>> getEvents() { return events; }
}
