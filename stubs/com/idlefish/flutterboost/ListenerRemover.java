// Stand-in for FlutterBoost (not served): removes a listener it was returned for.
package com.idlefish.flutterboost;

public interface ListenerRemover {
    void remove();
}
