package com.galroria.network.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import io.flutter.adapter.MusicDataBean;

import org.junit.Test;

/** Which platform the now-playing panel names: a cast stream by its URI and metadata, an app track by its fields in order. */
public class PlatformRecognitionTest {

    @Test
    public void castSourceByUriAndMetadata() {
        assertTrue(ExternalCastSourceDetector.isNetEase("http://m701.music.126.net/a.mp3?dlna=1", null));
        assertFalse(ExternalCastSourceDetector.isNetEase("http://example.org/a.mp3?dlna=1", null));
        assertTrue(ExternalCastSourceDetector.isNetEase("http://x/y", "&lt;item xmlns:netease=&quot;http://music.163.com/dlna/&quot;&gt;"));
        assertTrue(ExternalCastSourceDetector.isQQ("qplay://track/1", null));
        assertTrue(ExternalCastSourceDetector.isKuGou("http://fs.kugou.com/a.mp3", null));
        // The app's own pushes carry its song metadata (XML-escaped here): not a Kugou cast, even on a Kugou URL.
        assertFalse(ExternalCastSourceDetector.isKuGou("http://fs.kugou.com/a.mp3",
                "{&quot;musicType&quot;:&quot;酷狗音乐&quot;,&quot;coverUrl&quot;:&quot;c&quot;,&quot;id&quot;:&quot;7&quot;}"));
        assertTrue(ExternalCastSourceDetector.isSpotify(null, "<upnp:class>spotify track</upnp:class>"));
    }

    @Test
    public void appTrackPlatformInFieldOrder() {
        MusicDataBean.DataBean song = new MusicDataBean.DataBean();
        song.setTerraceType("4.0");
        song.setPlayUrl("https://y.qq.com/song.m4a");
        assertEquals(MusicPlatformResolver.PLATFORM_KUGOU, MusicPlatformResolver.resolveFromMusic(song));
        song.setMusicType("网易云音乐");
        assertEquals(MusicPlatformResolver.PLATFORM_NETEASE, MusicPlatformResolver.resolveFromMusic(song));
        song.setMusicType(null);
        song.setTerraceType("9");
        assertEquals(MusicPlatformResolver.PLATFORM_QQ, MusicPlatformResolver.resolveFromMusic(song));
        song.setPlayUrl(null);
        song.setUpload_terrace_type("3");
        assertEquals(MusicPlatformResolver.PLATFORM_NETEASE, MusicPlatformResolver.resolveFromMusic(song));
        // A URL with both a NetEase and a QQ host counts as NetEase.
        assertEquals(MusicPlatformResolver.PLATFORM_NETEASE, MusicPlatformResolver.normalize("http://music.163.com/x?from=qq.com"));
        assertEquals("", MusicPlatformResolver.fromTerraceType("null"));
    }
}
