/*
 * Defers one of eleven static calls that each need a receiver and two more arguments. It stores
 * them untyped and casts them in run according to kind. Two constructors fill the same fields: a
 * typed one for a callback, a ChangeVoiceBean and an ImageView, and a general one that takes any
 * objects. What first and second hold changes with each kind, so callers must pair every kind with
 * arguments of the matching types.
 */
package com.galroria.network.adapters;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.app.NotificationCompat;

import com.galroria.network.beans.ChangeVoiceBean;

import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SWDeviceUtils;

/** Runs one of several tasks on {@code target} with two payload values, chosen by {@code kind}. */
public final class MultiPayloadRunnable implements Runnable {
  public final int kind;
  public final Object target;
  /**
   * Holds a ChangeVoiceBean for kinds 0 to 7, a Bitmap for kind 8, a NotificationCompat.Builder
   * for kind 9 and an SWDevice for any other kind.
   */
  public final Object second;
  /**
   * Holds a SeekBar for kinds 0 to 5, an ImageView for kinds 6 and 7, a Builder for kind 8, a
   * String for kind 9 and a View for any other kind.
   */
  public final Object first;

  /**
   * Puts the ImageView in first and the bean in second, which matches the types that kinds 6 and 7
   * cast to.
   */
  public MultiPayloadRunnable(SWDeviceUtils.BaseCallback baseCallback, ChangeVoiceBean changeVoiceBean, ImageView imageView, int i) {
    this.kind = i;
    this.target = baseCallback;
    this.second = changeVoiceBean;
    this.first = imageView;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        MainActivityDialogsAdapter$10$1.syncSeekBar((MainActivityDialogsAdapter$10$1) this.target, (SeekBar) this.first, (ChangeVoiceBean) this.second);
        return;
      case 1:
        MainActivityDialogsAdapter$11$1.updateSeekBar((MainActivityDialogsAdapter$11$1) this.target, (SeekBar) this.first, (ChangeVoiceBean) this.second);
        return;
      case 2:
        MainActivityDialogsAdapter$12$1.refreshSeekBar((MainActivityDialogsAdapter$12$1) this.target, (SeekBar) this.first, (ChangeVoiceBean) this.second);
        return;
      case 3:
        MainActivityDialogsAdapter$13$1.applySeekBarValue((MainActivityDialogsAdapter$13$1) this.target, (SeekBar) this.first, (ChangeVoiceBean) this.second);
        return;
      case 4:
        MainActivityDialogsAdapter$14$1.showSeekBarValue((MainActivityDialogsAdapter$14$1) this.target, (SeekBar) this.first, (ChangeVoiceBean) this.second);
        return;
      case 5:
        MainActivityDialogsAdapter$15$1.setSeekBarValue((MainActivityDialogsAdapter$15$1) this.target, (SeekBar) this.first, (ChangeVoiceBean) this.second);
        return;
      case 6:
        // Kinds 6 and 7 pass the bean before the view, the reverse of the argument order used by
        // the SeekBar kinds above.
        MainActivityDialogsAdapter$5.updateVoiceIcon((MainActivityDialogsAdapter$5) this.target, (ChangeVoiceBean) this.second, (ImageView) this.first);
        return;
      case 7:
        MainActivityDialogsAdapter$6.refreshVoiceIcon((MainActivityDialogsAdapter$6) this.target, (ChangeVoiceBean) this.second, (ImageView) this.first);
        return;
      case 8:
        // Kind 8 reads the Builder from first and the Bitmap from second, while kind 9 reads the
        // Builder from second, so the roles of the two fields swap between these kinds.
        MainActivityBlePlayMusicAdapter.showNotificationCover((MainActivityBlePlayMusicAdapter) this.target, (NotificationCompat.Builder) this.first, (Bitmap) this.second);
        return;
      case 9:
        MainActivityBlePlayMusicAdapter.updateNotificationText((MainActivityBlePlayMusicAdapter) this.target, (String) this.first, (NotificationCompat.Builder) this.second);
        return;
      default:
        // Any kind above 9 or below 0 lands here.
        MainActivityDialogsAdapter.bindDeviceView((MainActivityDialogsAdapter) this.target, (View) this.first, (SWDevice) this.second);
        return;
    }
  }

  /**
   * The argument order is target, kind, first, second, unlike the typed constructor, where kind
   * comes last.
   */
  public MultiPayloadRunnable(Object target, int kind, Object first, Object second) {
    this.kind = kind;
    this.target = target;
    this.first = first;
    this.second = second;
  }
}
