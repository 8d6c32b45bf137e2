/*
 * Bridges Flutter method channels and the FlutterBoost start callback to static UIApplication
 * methods, passing the stored application along. For onMethodCall, kind 0 goes to
 * handleRecommendPageCall, 1 to handleNetworkCodeCall and any other value to handlePageCall.
 */
package com.galroria.network;

import com.idlefish.flutterboost.FlutterBoost;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public final class UIChannelHandler implements MethodChannel.MethodCallHandler, FlutterBoost.Callback {
  public final int kind;
  public final UIApplication application;

  public UIChannelHandler(UIApplication application, int kind) {
    this.kind = kind;
    this.application = application;
  }

  @Override 
  public void onMethodCall(MethodCall methodCall, MethodChannel.Result result) {
    switch (kind) {
      default: {
        UIApplication.handlePageCall(application, methodCall, result);
        return;
      }
      case 0: {
        UIApplication.handleRecommendPageCall(application, methodCall, result);
        return;
      }
      case 1: {
        UIApplication.handleNetworkCodeCall(application, methodCall, result);
        return;
      }
    }
  }

  /**
   * Does not consult kind, so an instance of any kind registers the started engine with the
   * application.
   */
  @Override 
  public void onStart(FlutterEngine flutterEngine) {
    UIApplication.registerBoostEngine(application, flutterEngine);
  }
}
