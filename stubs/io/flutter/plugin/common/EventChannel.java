// Stand-in for the Flutter embedding (not served): the event stream channel's sink type.
package io.flutter.plugin.common;

public class EventChannel {
    public interface EventSink {
    }
}
