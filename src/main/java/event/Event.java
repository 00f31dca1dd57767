/*
 * An immutable message for EventBus, routed by target, which is the subscriber's class name. The
 * two-argument constructor fills code 0, an empty tag and flag true.
 */
package event;

public final class Event {
    public final int code;
    public final Object payload;
    public final String target;
    public final String tag;
    public final boolean flag;

    public Event(int code, Object payload, String target, String tag, boolean flag) {
        this.code = code;
        this.payload = payload;
        this.target = target;
        this.tag = tag;
        this.flag = flag;
    }

    public Event(Object payload, String target) {
        this(0, payload, target, "", true);
    }
}
