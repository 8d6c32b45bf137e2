// Stand-in for FlutterBoost (not served): a listener of events sent from Dart.
package com.idlefish.flutterboost;

public interface EventListener {
}
