/*
 * Deferred task that stores three untyped values and a type code, then on run casts them to what
 * the selected handler expects and calls it. Types 0 to 7 pass a seek bar or image view together
 * with a ChangeVoiceBean to voice-setting callbacks. The remaining types pass strings,
 * notification builders or bitmaps to MainActivityBlePlayMusicAdapter. Two constructors fill the
 * same fields with different argument orders.
 */
package com.galroria.network.adapters;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.core.app.NotificationCompat;

import com.galroria.network.beans.ChangeVoiceBean;
import io.flutter.adapter.SWDeviceUtils;

/**
 * Runnable holding three captured values that forwards them to one of several handlers, chosen by type.
 */
public final class MultiActionRunnable implements Runnable {

    public final int type;
    public final Object callback;
    public final Object bean;
    /**
     * Holds a SeekBar, ImageView, String or NotificationCompat.Builder depending on type, and bean
     * may likewise hold a builder or a Bitmap instead of a ChangeVoiceBean.
     */
    public final Object view;

    /**
     * The declared parameter types fit cases 4 and 5, where view is read as an ImageView. For the
     * other cases the Object constructor is needed.
     */
    public MultiActionRunnable(SWDeviceUtils.BaseCallback callback, ChangeVoiceBean bean, ImageView view, int type) {
        this.type = type;
        this.callback = callback;
        this.bean = bean;
        this.view = view;
    }

    @Override
    public void run() {
        switch (this.type) {
            case 0:
                MainActivityDialogsAdapter$10$1.invokeStep((MainActivityDialogsAdapter$10$1) this.callback, (SeekBar) this.view, (ChangeVoiceBean) this.bean);
                break;
            case 1:
                MainActivityDialogsAdapter$11$1.invokeStep((MainActivityDialogsAdapter$11$1) this.callback, (SeekBar) this.view, (ChangeVoiceBean) this.bean);
                break;
            case 2:
                MainActivityDialogsAdapter$12$1.invokeStep((MainActivityDialogsAdapter$12$1) this.callback, (SeekBar) this.view, (ChangeVoiceBean) this.bean);
                break;
            case 3:
                MainActivityDialogsAdapter$13$1.invokeStep((MainActivityDialogsAdapter$13$1) this.callback, (SeekBar) this.view, (ChangeVoiceBean) this.bean);
                break;
            case 4:
                MainActivityDialogsAdapterSlaveChannelResultCallback.applyChannelIcon((MainActivityDialogsAdapterSlaveChannelResultCallback) this.callback, (ChangeVoiceBean) this.bean, (ImageView) this.view);
                break;
            case 5:
                MainActivityDialogsAdapterMasterChannelResultCallback.applyChannelIcon((MainActivityDialogsAdapterMasterChannelResultCallback) this.callback, (ChangeVoiceBean) this.bean, (ImageView) this.view);
                break;
            case 6:
                MainActivityDialogsAdapterFreqDownRepeatThread.nudgeSeekBarDown((MainActivityDialogsAdapterFreqDownRepeatThread) this.callback, (SeekBar) this.view, (ChangeVoiceBean) this.bean);
                break;
            case 7:
                MainActivityDialogsAdapterFreqUpRepeatThread.nudgeSeekBarUp((MainActivityDialogsAdapterFreqUpRepeatThread) this.callback, (SeekBar) this.view, (ChangeVoiceBean) this.bean);
                break;
            // Case 8 swaps roles: view carries a String and bean a NotificationCompat.Builder,
            // whereas the default case expects the builder in view and a Bitmap in bean.
            case 8:
                MainActivityBlePlayMusicAdapter.loadCoverImage((MainActivityBlePlayMusicAdapter) this.callback, (String) this.view, (NotificationCompat.Builder) this.bean);
                break;
            // Every type above 8 or below 0 reaches this cover handler.
            default:
                MainActivityBlePlayMusicAdapter.applyNotificationCover((MainActivityBlePlayMusicAdapter) this.callback, (NotificationCompat.Builder) this.view, (Bitmap) this.bean);
                break;
        }
    }

    /**
     * Takes view before type and bean last, unlike the typed constructor. Nothing checks the
     * values until run() casts them, so a misplaced argument fails only then.
     */
    public MultiActionRunnable(Object callback, Object view, int type, Object bean) {
        this.type = type;
        this.callback = callback;
        this.view = view;
        this.bean = bean;
    }
}
