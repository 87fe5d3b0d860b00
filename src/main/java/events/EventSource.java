package events;

/**
 * A source of events.
 */
public class EventSource {
}
