/*
 * Holds a selector and four untyped values. On run() it casts the values to the parameter types of
 * one of six static methods and calls that method. The branches are unrelated: an audio sink track
 * callback, activity and dialog updates, a transport scheduler step, and a Flutter channel call.
 * Only the selector ties an instance to one of them, so callers must pass the values in the exact
 * order and types that the chosen branch expects.
 */
package androidx.media3.exoplayer.audio;

import android.graphics.Bitmap;
import android.media.AudioTrack;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.galroria.network.activitys.DeviceParamsSettingActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.utils.FirmwareUpgradeMonitor;

import io.flutter.AppleMusicFlutterChannel;
import io.flutter.adapter.SWDevice;

import java.util.ArrayList;

/** Runs a callback taking four values; {@code a} selects which one. */
public final class i implements Runnable {
    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;

    public i(int kind, Object first, Object second, Object third, Object fourth) {
        this.a = kind;
        this.b = first;
        this.c = second;
        this.d = third;
        this.e = fourth;
    }

    @Override
    public final void run() {
        // All casts happen here, so a wrong value order surfaces as a ClassCastException when the
        // Runnable runs, not where it was constructed.
        switch (this.a) {
            case 0:
                // Branch 0 passes the track, listener, handler and config in the order the
                // constructor received them.
                DefaultAudioSink.c((AudioTrack) this.b, (AudioSink.Listener) this.c, (Handler) this.d, (AudioSink.AudioTrackConfig) this.e);
                return;
            case 1:
                DeviceParamsSettingActivity.applyDeviceParams((DeviceParamsSettingActivity) this.b, (SWDevice) this.c, (ArrayList) this.d, (ArrayList) this.e);
                return;
            case 2:
                MainActivity.showImageOverlay((ViewGroup) this.b, (ImageView) this.c, (Bitmap) this.d, (Runnable) this.e);
                return;
            case 3:
                FirmwareUpgradeMonitor.changeDialogText((FirmwareUpgradeMonitor) this.b, (String) this.c, (String) this.d, (String) this.e);
                return;
            case 4:
                DefaultScheduler.b((DefaultScheduler) this.b, (TransportContext) this.c, (TransportScheduleCallback) this.d, (EventInternal) this.e);
                return;
            default:
                // The third value goes through uncast as Object, so any type is accepted there.
                // Every selector outside 0 to 4 lands in this branch.
                AppleMusicFlutterChannel.b((AppleMusicFlutterChannel) this.b, (String) this.c, this.d, (AppleMusicFlutterChannel.ResultCallback) this.e);
                return;
        }
    }
}
