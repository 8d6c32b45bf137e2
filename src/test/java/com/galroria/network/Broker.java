package com.galroria.network;

import java.net.Socket;

/** The MQTT broker the app's "tcp://network.example" reaches on this machine: mosquitto on 1883, started if none runs. */
public final class Broker {
    private static Process started;

    public static synchronized void ensure() throws Exception {
        if (listening()) return;
        started = new ProcessBuilder("/usr/sbin/mosquitto", "-p", "1883").redirectErrorStream(true).start();
        Runtime.getRuntime().addShutdownHook(new Thread(started::destroy));
        for (int i = 0; i < 100 && !listening(); i++) Thread.sleep(50);
    }

    private static boolean listening() {
        try (Socket ignored = new Socket("127.0.0.1", 1883)) {
            return true;
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
