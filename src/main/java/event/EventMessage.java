/*
 * Plain mutable holder: posters fill the public fields directly, and both fields start null.
 */
package event;

/**
 * EventBus message: type names the event, data carries its payload.
 */
public class EventMessage {
    public String type;
    public Object data;
}
