/*
 * Bundles two objects and an int code into one callback that implements many unrelated callback
 * interfaces. Each method casts target and payload to the types it needs and forwards them, with
 * any argument of its own, to a static helper. The interface a caller uses, and the code it gave,
 * decide how the two fields are read. In invoke, target is an event time. In execute, it is an
 * Uploader. In onError, it is the player API object or an EventChannel.EventSink, and so on. An
 * instance works only through the method matching what it was built with, because a mismatched
 * cast throws ClassCastException.
 */
package androidx.media3.exoplayer.analytics;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.FlagSet;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;
import androidx.media3.common.text.CueGroup;
import androidx.media3.common.util.ListenerSet;
import androidx.window.embedding.EmbeddingCompat;
import androidx.window.embedding.EmbeddingInterfaceCompat;
import androidx.window.extensions.core.util.function.Consumer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.galroria.network.MainService;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.AiRole;
import com.idlefish.flutterboost.EventListener;
import com.idlefish.flutterboost.FlutterBoostPlugin;
import com.idlefish.flutterboost.ListenerRemover;
import com.idlefish.flutterboost.Messages;
import com.spotify.protocol.client.ErrorCallback;
import com.spotify.protocol.types.PlaybackSpeed;

import de.minimalme.spotify_sdk.SpotifyPlayerApi;
import de.minimalme.spotify_sdk.subscriptions.CapabilitiesChannel;
import de.minimalme.spotify_sdk.subscriptions.PlayerContextChannel;
import de.minimalme.spotify_sdk.subscriptions.PlayerStateChannel;
import de.minimalme.spotify_sdk.subscriptions.UserStatusChannel;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugins.videoplayer.VideoPlayer;
import io.flutter.plugins.videoplayer.VideoPlayerPlugin;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public final class MultiEventAdapter implements ListenerSet.Event, ListenerSet.IterationFinishedEvent, Consumer, SynchronizationGuard.CriticalSection, MainService.OnWatingAuthActionListener, Messages.FlutterRouterApi.Reply, ListenerRemover, ErrorCallback, VideoPlayer.DisposeHandler {
    /**
     * Read only by execute, invoke(Object) and onError. The other methods ignore it. In the shown
     * switches, 0 to 9 are analytics event codes, 12 is a critical section code and 17 to 21 are
     * error callback codes.
     */
    public final int type;
    /**
     * First argument to every helper. Its runtime type must match whichever method will be called.
     */
    public final Object target;
    /**
     * Second helper argument, cast just as strictly as target.
     */
    public final Object payload;

    public MultiEventAdapter(Object target, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    @Override // androidx.window.extensions.core.util.function.Consumer
    public void accept(Object value) {
        // Target must be the embedding callback interface and payload the EmbeddingCompat
        // instance. The incoming value is cast to List before all three are passed to
        // EmbeddingCompat.a.
        EmbeddingCompat.a((EmbeddingInterfaceCompat.EmbeddingCallbackInterface) this.target, (EmbeddingCompat) this.payload, (List) value);
    }

    @Override // com.galroria.network.MainService.OnWatingAuthActionListener
    public void doAction() {
        // Ignores the type code. It forwards the activity held in target and the role data held in
        // payload to UIApplication.handleWaitingAuthAction.
        UIApplication.handleWaitingAuthAction((MainActivity) this.target, (AiRole.DataDTO) this.payload);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // Code 12 passes an Iterable payload to Uploader.e. Any other code passes a HashMap
        // payload to Uploader.h. Whatever the helper returns becomes the critical section's
        // result.
        switch (this.type) {
            case 12:
                return Uploader.e((Uploader) this.target, (Iterable) this.payload);
            default:
                return Uploader.h((Uploader) this.target, (HashMap) this.payload);
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object listener) {
        // Code 3 shares the default branch, so 3 and any code not listed here both treat the
        // payload as a CueGroup. For example, type 6 reads the payload as Tracks and calls v.
        switch (this.type) {
            case 0:
                DefaultAnalyticsCollector.I((AnalyticsListener.EventTime) this.target, (PlaybackParameters) this.payload, (AnalyticsListener) listener);
                return;
            case 1:
                DefaultAnalyticsCollector.a((AnalyticsListener.EventTime) this.target, (TrackSelectionParameters) this.payload, (AnalyticsListener) listener);
                return;
            case 2:
                DefaultAnalyticsCollector.d0((AnalyticsListener.EventTime) this.target, (Player.Commands) this.payload, (AnalyticsListener) listener);
                return;
            case 3:
            default:
                DefaultAnalyticsCollector.l0((AnalyticsListener.EventTime) this.target, (CueGroup) this.payload, (AnalyticsListener) listener);
                return;
            case 4:
                DefaultAnalyticsCollector.h((AnalyticsListener.EventTime) this.target, (AudioAttributes) this.payload, (AnalyticsListener) listener);
                return;
            case 5:
                DefaultAnalyticsCollector.E((AnalyticsListener.EventTime) this.target, (Metadata) this.payload, (AnalyticsListener) listener);
                return;
            case 6:
                DefaultAnalyticsCollector.v((AnalyticsListener.EventTime) this.target, (Tracks) this.payload, (AnalyticsListener) listener);
                return;
            case 7:
                DefaultAnalyticsCollector.M((AnalyticsListener.EventTime) this.target, (List) this.payload, (AnalyticsListener) listener);
                return;
            case 8:
                DefaultAnalyticsCollector.w((AnalyticsListener.EventTime) this.target, (DeviceInfo) this.payload, (AnalyticsListener) listener);
                return;
            case 9:
                DefaultAnalyticsCollector.o((AnalyticsListener.EventTime) this.target, (VideoSize) this.payload, (AnalyticsListener) listener);
                return;
        }
    }

    @Override // androidx.media3.common.util.ListenerSet.IterationFinishedEvent
    public void invoke(Object listener, FlagSet flagSet) {
        // Here target is the collector itself and payload the Player. The FlagSet the listener set
        // supplies after an iteration is passed through unchanged.
        DefaultAnalyticsCollector.A((DefaultAnalyticsCollector) this.target, (Player) this.payload, (AnalyticsListener) listener, flagSet);
    }

    @Override // io.flutter.plugins.videoplayer.VideoPlayer.DisposeHandler
    public void onDispose() {
        // Target must be a BinaryMessenger and payload a String. Both go straight to
        // VideoPlayerPlugin.a when the player is disposed.
        VideoPlayerPlugin.a((BinaryMessenger) this.target, (String) this.payload);
    }

    @Override // com.spotify.protocol.client.ErrorCallback
    public void onError(Throwable error) {
        // Code 17 reports the error with a playback speed payload. Codes 19, 20 and 21 use their
        // channel types. Code 18 shares the default branch, so it and any unlisted code treat
        // target as an event sink and payload as a UserStatusChannel.
        switch (this.type) {
            case 17:
                SpotifyPlayerApi.o((SpotifyPlayerApi) this.target, (PlaybackSpeed.PodcastPlaybackSpeed) this.payload, error);
                return;
            case 18:
            default:
                UserStatusChannel.a((EventChannel.EventSink) this.target, (UserStatusChannel) this.payload, error);
                return;
            case 19:
                CapabilitiesChannel.b((EventChannel.EventSink) this.target, (CapabilitiesChannel) this.payload, error);
                return;
            case 20:
                PlayerContextChannel.b((EventChannel.EventSink) this.target, (PlayerContextChannel) this.payload, error);
                return;
            case 21:
                PlayerStateChannel.a((EventChannel.EventSink) this.target, (PlayerStateChannel) this.payload, error);
                return;
        }
    }

    @Override // com.idlefish.flutterboost.ListenerRemover
    public void remove() {
        // Target must be the LinkedList of listeners and payload the EventListener. Both go to
        // FlutterBoostPlugin.o, with no type code involved.
        FlutterBoostPlugin.o((LinkedList) this.target, (EventListener) this.payload);
    }

    @Override // com.idlefish.flutterboost.Messages.FlutterRouterApi.Reply
    public void reply(Object result) {
        // The reply result is cast to Void and passed to FlutterBoostPlugin.k, along with the
        // String in target and the Runnable in payload.
        FlutterBoostPlugin.k((String) this.target, (Runnable) this.payload, (Void) result);
    }
}
