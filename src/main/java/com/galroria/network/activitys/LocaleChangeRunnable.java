/*
 * Lets MainActivity.LocaleChangeReceiver queue one of five actions, three play-last-music variants
 * and two Bluetooth list updates, with the tag choosing the action.
 */
package com.galroria.network.activitys;

public final class LocaleChangeRunnable implements Runnable {
    public final int type;
    public final MainActivity.LocaleChangeReceiver receiver;

    public LocaleChangeRunnable(MainActivity.LocaleChangeReceiver localeChangeReceiver, int i) {
        this.type = i;
        this.receiver = localeChangeReceiver;
    }

    @Override
    public final void run() {
        switch (this.type) {
            // Tag numbers do not follow the method suffixes: 1 calls playLastMusicTypeTwo and 2
            // calls playLastMusicTypeOne.
            case 0:
                MainActivity.LocaleChangeReceiver.playLastMusicTypeZero(this.receiver);
                return;
            case 1:
                MainActivity.LocaleChangeReceiver.playLastMusicTypeTwo(this.receiver);
                return;
            case 2:
                MainActivity.LocaleChangeReceiver.playLastMusicTypeOne(this.receiver);
                return;
            case 3:
                MainActivity.LocaleChangeReceiver.refreshBluetoothListDelayed(this.receiver);
                return;
            // Tags outside 0 to 3 set the Bluetooth list update.
            default:
                MainActivity.LocaleChangeReceiver.setBluetoothListUpdate(this.receiver);
                return;
        }
    }
}
