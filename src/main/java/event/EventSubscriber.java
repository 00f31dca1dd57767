/*
 * Implemented by EventBus receivers; events reach an implementation when their target equals its
 * class name.
 */
package event;

public interface EventSubscriber {
    void eventData(Event data);
}
