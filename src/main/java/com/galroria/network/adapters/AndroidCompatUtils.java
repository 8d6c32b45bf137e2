/*
 * Static helpers that each wrap one platform call, for notification channels, file-system
 * exceptions, directory walks and receiver registration; the class keeps no state. Each channel
 * helper sets one property on the channel it is given, so several can be applied to one object.
 * The settings only take effect if applied before that channel is registered.
 */
package com.galroria.network.adapters;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.tencent.connect.common.AssistActivity;

import java.nio.file.FileSystemException;
import java.nio.file.FileVisitOption;
import java.nio.file.FileVisitor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

public abstract class AndroidCompatUtils {

    /**
     * IMPORTANCE_HIGH lets notifications make noise and show as heads-up. The user-visible name is
     * a fixed Chinese string. The constructor needs API 26 or later.
     */
    public static NotificationChannel createMusicChannel(String id) {
        return new NotificationChannel(id, "音乐播放", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void silenceChannel(NotificationChannel channel) {
        // Passing null for both the sound URI and the audio attributes leaves the channel silent
        // despite its high importance.
        channel.setSound(null, null);
    }

    public static void setChannelDescription(NotificationChannel channel) {
        channel.setDescription("显示当前播放的音乐和控制按钮");
    }

    public static void enableBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    public static void setLockscreenPublic(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    /**
     * The one-argument constructor sets only the file name; the other file and the reason stay
     * null.
     */
    public static FileSystemException newFileSystemException(String file) {
        return new FileSystemException(file);
    }

    public static void noOp() {
    }

    // Walks one level deep; an IOException is rethrown without being declared.
    public static void walkFileTreeQuietly(Path start, Set<FileVisitOption> options, FileVisitor<? super Path> visitor) {
        try {
            Files.walkFileTree(start, options, 1, visitor);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static void registerReceiverCompat(AssistActivity activity, BroadcastReceiver receiver, IntentFilter filter) {
        // This overload with RECEIVER_EXPORTED needs API 33 or later and lets the receiver get
        // broadcasts sent by other apps.
        activity.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

}
