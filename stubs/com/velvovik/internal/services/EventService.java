// Stand-in for the CAS ad SDK's event service (the SDK, renamed com.velvovik.*, is not available):
// no event is created.
package com.velvovik.internal.services;

import com.velvovik.internal.main.EventFactory;

public class EventService {
    public EventFactory.Event createEvent(int type) {
        return null;
    }
}
