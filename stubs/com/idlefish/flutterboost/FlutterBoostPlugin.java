// Stand-in for FlutterBoost (not served): the plugin that talks to the Dart router.
package com.idlefish.flutterboost;

public class FlutterBoostPlugin {
}
