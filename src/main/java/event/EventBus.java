/*
 * post() tries delivery at once and parks the event only if no subscriber matched.
 * resume(className) later takes every parked event for that class out of the list, in posting
 * order, and delivers each one again.
 */
package event;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Delivers an event to every registered subscriber whose class name is the event's target; an
 * event nobody takes waits until a subscriber of that class resumes.
 */
public final class EventBus {
    public static final ArrayList<EventSubscriber> subscribers = new ArrayList<>();
    private static final ArrayList<Event> parked = new ArrayList<>();

    public static void register(EventSubscriber subscriber) {
        // A subscriber already in the list (by equals()) is not added twice, so it receives each
        // event only once.
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public static void unregister(EventSubscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public static void post(Event event) {
        if (!deliver(event)) parked.add(event);
    }

    public static void resume(String className) {
        ArrayList<Event> ready = new ArrayList<>();
        for (Iterator<Event> it = parked.iterator(); it.hasNext(); ) {
            Event e = it.next();
            if (className.equals(e.target)) {
                ready.add(e);
                // Removed through the iterator so the list can change during the loop. Events are
                // taken out before delivery, so any that still match no subscriber are dropped,
                // not parked again.
                it.remove();
            }
        }
        for (Event e : ready) deliver(e);
    }

    private static boolean deliver(Event event) {
        boolean found = false;
        // Iterates over a copy, so a subscriber can register or unregister inside eventData
        // without breaking the loop. The match is on the exact runtime class name, so a subclass
        // instance does not receive events aimed at its parent class.
        for (EventSubscriber s : new ArrayList<>(subscribers)) {
            if (s.getClass().getName().equals(event.target)) {
                found = true;
                s.eventData(event);
            }
        }
        return found;
    }
}
