// Stand-in for the Flutter embedding (not served; the engine is a host, not rebuilt).
package io.flutter.embedding.android;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * A fragment bound to a cached engine by id, showing an empty view where Flutter would draw.
 */
public class FlutterFragment extends Fragment {
    public static CachedEngineFragmentBuilder withCachedEngine(String engineId) {
        return new CachedEngineFragmentBuilder(engineId);
    }

    public static class CachedEngineFragmentBuilder {
        private final Bundle args = new Bundle();

        CachedEngineFragmentBuilder(String engineId) {
            args.putString("cached_engine_id", engineId);
        }

        public CachedEngineFragmentBuilder renderMode(RenderMode renderMode) {
            args.putString("flutterview_render_mode", renderMode.name());
            return this;
        }

        public CachedEngineFragmentBuilder transparencyMode(TransparencyMode transparencyMode) {
            args.putString("flutterview_transparency_mode", transparencyMode.name());
            return this;
        }

        @SuppressWarnings("unchecked")
        public <T extends FlutterFragment> T build() {
            FlutterFragment fragment = new FlutterFragment();
            fragment.setArguments(args);
            return (T) fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }
}
