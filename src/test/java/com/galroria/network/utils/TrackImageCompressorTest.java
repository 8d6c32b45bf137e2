package com.galroria.network.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The track-image field the speaker carries for the now-playing cover: "GZ:"+Base64(GZIP(JSON)), or a plain or URI-encoded value. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrackImageCompressorTest {

    @Test
    public void coverComesBackFromEachFieldForm() {
        String json = "{\"id\":\"7\",\"name\":\"晴天\",\"coverUrl\":\"http://127.0.0.1/c.jpg\"}";
        String field = TrackImageCompressor.compress(json);
        assertTrue(field.startsWith("GZ:"));
        assertEquals(json, TrackImageCompressor.decodeAlbumArtUriToJson(field));
        assertEquals("http://127.0.0.1/c.jpg", TrackImageCompressor.extractCoverUrl(field));

        assertEquals("{\"a\":1}", TrackImageCompressor.decodeAlbumArtUriToJson("%7B&quot;a&quot;%3A1%7D"));
        assertEquals("http://127.0.0.1/plain.jpg", TrackImageCompressor.extractCoverUrl("http://127.0.0.1/plain.jpg"));
        // A damaged compressed field gives no cover rather than the damaged text.
        assertEquals("GZ:not-gzip", TrackImageCompressor.decompress("GZ:not-gzip"));
        assertEquals("", TrackImageCompressor.extractCoverUrl("GZ:not-gzip"));
    }
}
