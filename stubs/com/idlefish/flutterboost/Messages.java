// Stand-in for FlutterBoost (not served): the router messages' reply type.
package com.idlefish.flutterboost;

public class Messages {
    public interface FlutterRouterApi {
        interface Reply<T> {
            void reply(T result);
        }
    }
}
