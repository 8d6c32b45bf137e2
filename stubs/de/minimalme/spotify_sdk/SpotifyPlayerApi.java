// Stand-in for the spotify_sdk Flutter plugin (not served).
package de.minimalme.spotify_sdk;

public class SpotifyPlayerApi {
}
