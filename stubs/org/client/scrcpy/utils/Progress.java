// Stand-in for the scrcpy client (not served): its progress dialog, which nothing here opens.
package org.client.scrcpy.utils;

public class Progress {
    public static void closeDialog() {
    }
}
