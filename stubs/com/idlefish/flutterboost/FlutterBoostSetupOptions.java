// Stand-in for FlutterBoost (not served): where the shared engine comes from.
package com.idlefish.flutterboost;

import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;

public class FlutterBoostSetupOptions {
    public interface FlutterEngineProvider {
        FlutterEngine provideFlutterEngine(Context context);
    }

    final FlutterEngineProvider engineProvider;

    private FlutterBoostSetupOptions(FlutterEngineProvider engineProvider) {
        this.engineProvider = engineProvider;
    }

    /**
     * Only the engine provider is kept here; the FlutterBoost builder also takes an initial route
     * and a Dart entrypoint.
     */
    public static class Builder {
        private FlutterEngineProvider engineProvider;

        public Builder flutterEngineProvider(FlutterEngineProvider provider) {
            engineProvider = provider;
            return this;
        }

        public FlutterBoostSetupOptions build() {
            return new FlutterBoostSetupOptions(engineProvider);
        }
    }
}
