/*
 * Receives a named exception event together with its JSON data and the throwable behind it.
 */
package com.lorradex.event;

import org.json.JSONObject;

public interface EventService {

    void onExceptionEvent(String event, JSONObject data, Throwable error);
}
