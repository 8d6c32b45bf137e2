// Stand-in for the spotify_sdk Flutter plugin (not served): a subscription channel.
package de.minimalme.spotify_sdk.subscriptions;

public class PlayerStateChannel {
}
