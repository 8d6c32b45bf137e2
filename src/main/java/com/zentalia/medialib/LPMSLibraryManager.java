/*
 * Reads the device's external audio library through MediaStore and turns its rows into
 * LPMSLibraryPlayItem lists of songs, albums, artists, folder-based song lists and genres, plus
 * album art URLs. Each public search method normalises the paging fields of an LPPlayHeader,
 * starts a new thread, runs one private query method, wraps the results in an LPPlayMusicList and
 * hands it to the listener on that thread. The track-building queries also register every accepted
 * row as a MusicTrack in the ContentTree root container and as a ContentNode holding its file
 * path. They also give the item a URL that points at MediaServer on the device's IPv4 address.
 * Paging is written into the sort-order text as a "limit offset,size" clause, and one shared
 * instance keeps the Application from the first getInstance call.
 */
package com.zentalia.medialib;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.zentalia.lpmdpkit.LPPlaySourceType;
import com.zentalia.lpmdpkit.bean.LPPlayHeader;
import com.zentalia.lpmdpkit.bean.LPPlayItem;
import com.zentalia.lpmdpkit.bean.LPPlayMusicList;
import com.zentalia.medialib.server.MediaServer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.teleal.cling.support.model.DIDLObject;
import org.teleal.cling.support.model.PersonWithRole;
import org.teleal.cling.support.model.Res;
import org.teleal.cling.support.model.WriteStatus;
import org.teleal.cling.support.model.container.Container;
import org.teleal.cling.support.model.item.Item;
import org.teleal.cling.support.model.item.MusicTrack;
import org.teleal.common.util.MimeType;

public class LPMSLibraryManager {
    /**
     * Context source for every ContentResolver query, for the IPv4 lookup in FinalDataUtil and for
     * FileUtils; it is set once by the private constructor.
     */
    private Application application;

    /**
     * Volatile so that the double-checked locking in getInstance never lets a thread see the
     * reference before the instance is fully built.
     */
    private static volatile LPMSLibraryManager instance;

    private LPMSLibraryManager(Application application) {
        this.application = application;
    }

    /**
     * Only the Application passed on the very first call is kept; arguments on later calls are
     * ignored. The second null check inside the lock stops two racing first callers from each
     * creating an instance.
     */
    public static LPMSLibraryManager getInstance(Application application) {
        if (instance == null) {
            synchronized (LPMSLibraryManager.class) {
                if (instance == null) {
                    instance = new LPMSLibraryManager(application);
                }
            }
        }
        return instance;
    }

    /**
     * 支持的格式：
     * MPEG-4 (.mp4 .m4a) AAC LC
     * APE
     * FLAC
     * WAVE
     * MP3
     * OGG
     * WMA
     */
    public int getCount() {

        // Counts rows whose MIME subtype (the text after "/") passes isSupportedSubType:
        // "audio/mpeg" gives "mpeg" and is counted, while "audio/x-aiff" is not. There is no
        // "audio" check and no extension fallback here, so the count can differ from the number of
        // items the search methods return. Any exception returns the count reached so far.
        int count = 0;
        Cursor cursor = null;
        try {
            String[] Cols = new String[]{
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.AudioColumns.MIME_TYPE,
            };
            ContentResolver cr = application.getApplicationContext().getContentResolver();

            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

            cursor = cr.query(
                    uri,
                    Cols,
                    null,
                    null,
                    null);
            // A null cursor from the resolver means nothing can be read, so the count is zero.
            if (cursor == null) {
                return 0;
            }
            while (cursor.moveToNext()) {
                String sMimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.MIME_TYPE));
                // A null MIME type, or one without "/", keeps the empty subtype, which
                // isSupportedSubType rejects, so such rows are not counted.
                String subType = "";
                if (sMimeType != null && sMimeType.contains("/")) {
                    try {
                        subType = sMimeType.substring(sMimeType.indexOf("/") + 1);
                    } catch (Exception e) {

                    }
                }
                boolean isSupportedMime = isSupportedSubType(subType);
                if (isSupportedMime) {
                    count++;
                }

            }
            return count;
        } catch (Exception e) {

            return count;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 获取搜索本地音乐
     *
     * @param item
     */
    private Collection<LPMSLibraryPlayItem> searchAudios(MusicSplitPageItem item) {
        // Results are keyed by play ID, so a row appears at most once. A LinkedHashMap returns
        // its values in insertion order, so the "desc" order of the query is kept in the returned
        // collection.
        Map<String, LPMSLibraryPlayItem> map = new LinkedHashMap<>();
        Cursor cursor = null;

        try {
            // Without paging and filter data there is nothing to query, so the empty collection is
            // returned; the finally block still runs with a null cursor.
            if (item == null) {
                return map.values();
            }

            // The root node's container is shared with the media server tree; every accepted row
            // below is added to it so the server can find the track by its play ID.
            ContentNode contentNode = ContentTree.getRootNode();
            String where = null;
            String[] selectionArgs = null;

            Container audio = new Container("2", "0", "Audios", "GNaP MediaServer", new DIDLObject.Class("object.container"), 0);
            audio.setRestricted(true);
            audio.setWriteStatus(WriteStatus.NOT_WRITABLE);

            String[] Cols = new String[]{
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.AudioColumns.TITLE,
                    MediaStore.Audio.AudioColumns.DATA,
                    MediaStore.Audio.AudioColumns.ARTIST,
                    MediaStore.Audio.AudioColumns.MIME_TYPE,
                    MediaStore.Audio.AudioColumns.SIZE,
                    MediaStore.Audio.AudioColumns.DURATION,
                    MediaStore.Audio.AudioColumns.ALBUM,
                    MediaStore.Audio.AudioColumns.ALBUM_ID,
                    MediaStore.Audio.AudioColumns.TRACK,
                    MediaStore.Audio.AudioColumns.ARTIST_ID,

            };
            // Only for a paged artist listing without a search key does the projection gain a
            // count column. Together with the group by on the artist column, each grouped row then
            // carries the number of songs by that artist, which is read into songCount further
            // down.
            boolean shouldCountArtist = item.isPaged && item.classify == ELocSearchType.LP_ARTIST && !item.shouldExecuteSearchKey;
            if (shouldCountArtist) {
                String[] countCols = new String[Cols.length + 1];
                for (int i = 0; i < Cols.length; i++) {
                    countCols[i] = Cols[i];
                }
                // The alias COUNT_ARTIST is the exact name that getColumnIndexOrThrow looks up
                // later; renaming one side breaks the artist song counts.
                countCols[Cols.length] = "COUNT(" + MediaStore.Audio.AudioColumns.ARTIST + ") as COUNT_ARTIST";
                Cols = countCols;
            }
            // Pages are numbered from 1, and anything below is clamped to 1 so that the offset
            // below is never negative.
            int pageNumber = item.page;
            if (pageNumber <= 1) {
                pageNumber = 1;
            }
            int pageSize = item.pageSize;
            pageNumber--;

            // The offset and size are appended to the sort-order text, so newest rows (highest
            // _id) come first. Page 3 with pageSize 50 gives pageNumber 2 and "_id desc limit
            // 100,50", while page 0 or 1 gives "limit 0,50".
            String sortOrder = "  " + MediaStore.Audio.AudioColumns._ID + " desc limit " + (pageNumber * pageSize) + "," + pageSize;

            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

            // With a key, only rows whose album equals it exactly are selected, with the key bound
            // as an argument; "0==0" completes the trailing "and". Without a key, the text closes
            // the parenthesis the selection is wrapped in and appends a group by on the album, so
            // each album yields one row, that is one representative track.
            if (item.classify == ELocSearchType.LP_ALBUM) {
                if (item.shouldExecuteSearchKey) {
                    where = MediaStore.Audio.AudioColumns.ALBUM + "= ? " + " and ";
                    where += " 0==0 ";
                    selectionArgs = new String[]{item.searchKey};
                } else {
                    where = "";
                    where += " 0==0 ) group by (" + MediaStore.Audio.AudioColumns.ALBUM;
                }
            } else if (item.classify == ELocSearchType.LP_ARTIST) {

                // Mirrors the album branch on the artist column: an exact match on the key, or one
                // grouped row per artist, whose COUNT_ARTIST column holds that artist's song
                // count.
                if (item.shouldExecuteSearchKey) {
                    where = MediaStore.Audio.AudioColumns.ARTIST + "= ? " + " and ";
                    where += " 0==0 ";
                    selectionArgs = new String[]{item.searchKey};
                } else {
                    where = "";
                    where += " 0==0 ) group by (" + MediaStore.Audio.AudioColumns.ARTIST;
                }
            } else if (item.classify == ELocSearchType.LP_SONGS) {

                // The key is a comma-separated list of media IDs, one placeholder each. For
                // example "12, 40,7" becomes "_id IN (?,?,?)" with the arguments "12", "40" and
                // "7". Without a key the selection stays null and all audio rows are paged.
                if (item.shouldExecuteSearchKey) {
                    String[] ids = item.searchKey.split(",");
                    StringBuilder placeholders = new StringBuilder();
                    selectionArgs = new String[ids.length];
                    for (int i = 0; i < ids.length; i++) {
                        if (i > 0) {
                            placeholders.append(",");
                        }
                        placeholders.append("?");
                        selectionArgs[i] = ids[i].trim();
                    }
                    where = MediaStore.Audio.AudioColumns._ID + " IN (" + placeholders + ")";
                }
            }
            cursor = application.getContentResolver().query(
                    uri,
                    Cols,
                    where,
                    selectionArgs,
                    sortOrder);
            // A null cursor returns the still empty map view.
            if (cursor == null) {
                return map.values();
            }


            while (cursor.moveToNext()) {
                // ARTIST_ID and _ID use getColumnIndex while the other columns use
                // getColumnIndexOrThrow; both are in the projection, so the index is found.
                int artistId = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST_ID));
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID));
                // The play ID, for example "audio-item-42" for _id 42, is the common key for the
                // result map, the ContentTree node, the MusicTrack and the last path segment of
                // the track URL.
                String playID = "audio-item-" + id;
                LPMSLibraryPlayItem lpItem = null;
                String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE));
                String artistStr = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA));

                String sMimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.MIME_TYPE));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.SIZE));
                long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION));
                String albumStr = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM));
                String albumNumber = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TRACK));
                String albumId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM_ID));

                // Splits the stored type at the first "/": "audio/flac" gives texture "audio" and
                // subMime "flac". A null type leaves texture null and subMime empty, and those two
                // values go into the Res built below.
                String texture = sMimeType;
                String subMime = "";
                if (sMimeType != null) {
                    if (sMimeType.contains("/")) {
                        texture = sMimeType.substring(0, sMimeType.indexOf("/"));
                        try {
                            subMime = sMimeType.substring(sMimeType.indexOf("/") + 1);
                        } catch (Exception e) {

                        }
                    }
                }
                boolean isAudio = (sMimeType != null && sMimeType.contains("audio"));

                // Fall back to the file extension when the stored MIME type is not audio
                if (isAudio == false) {
                    // A file "song.flac" stored as "application/octet-stream" yields ".flac",
                    // which matches, so sMimeType becomes "audio/.flac" and passes the filter
                    // below; texture and subMime keep the split of the stored type. A null path
                    // throws here, which ends the whole loop, and rows gathered earlier are still
                    // returned.
                    int pathIndex = path.lastIndexOf(".");
                    if (pathIndex > -1) {
                        String sStrIndex = path.substring(pathIndex);
                        if (isSupportedSubType(sStrIndex)) {
                            sMimeType = "audio/" + sStrIndex;
                        }
                    }
                }

                // Only types containing "audio" that are not on the excluded list in
                // isSupportedMimeType get a MusicTrack and a result item; other rows are skipped
                // silently.
                if (isSupportedMimeType(sMimeType)) {
                    Res resource = new Res(new MimeType(texture, subMime), size, "http://" + "#IP_Param#" + playID);
                    // Milliseconds are split without zero padding: 3725000 ms gives 1 hour,
                    // (3725000 % 3600000) / 60000 = 2 minutes and (3725000 % 60000) / 1000 = 5
                    // seconds, so "1:2:5".
                    long hours = duration / 3600000;
                    long minutes = (duration % 3600000) / 60000;
                    long seconds = (duration % 60000) / 1000;
                    resource.setDuration(hours + ":" + minutes + ":" + seconds);

                    MusicTrack musicTrack = new MusicTrack(playID, "2", title, artistStr, albumStr, new PersonWithRole(artistStr, "Performer"), resource);

                    // Each accepted row is added to the shared root container once, raising its
                    // child count by one. It is also registered in ContentTree under
                    // its play ID, together with its file path.
                    Container root = contentNode.getContainer();
                    // Search threads run concurrently, so the lock makes the hasItem check and the
                    // add one step. Without it, two threads could add the same play ID and raise
                    // the child count twice.
                    synchronized (root) {
                        if (!hasItem(root, playID)) {
                            root.addItem(musicTrack);
                            root.setChildCount(root.getChildCount() + 1);
                        }
                    }

                    // This runs for every accepted row, including rows hasItem found already
                    // present in the root container.
                    ContentTree.addNode(playID, new ContentNode(playID, musicTrack, path));

                    lpItem = new LPMSLibraryPlayItem();
                    lpItem.setAlbumName(albumStr == null ? "" : albumStr);
                    lpItem.setTrackImage("");
                    lpItem.setTrackArtist(artistStr == null ? "" : artistStr);
                    lpItem.setTrackUrl("http://" + FinalDataUtil.makeIPV4IP(application) + ":" + MediaServer.port + "/" + playID);
                    lpItem.setLocal_id(playID);
                    lpItem.setTrackName(title == null ? "" : title);
                    // The duration stays in milliseconds and is narrowed to int; values up to
                    // about 24 days fit.
                    lpItem.setTrackDuration((int) duration);
                    lpItem.setArtistId("" + artistId);
                    lpItem.setAlbumId(albumId);
                    // A missing, blank or "0" track number is replaced by "2147483647", the text
                    // of Integer.MAX_VALUE, so every item carries a numeric track string.
                    if (albumNumber == null || albumNumber.trim().length() == 0 || albumNumber.trim().equals("0") || albumNumber.trim().equals("")) {
                        albumNumber = "" + Integer.MAX_VALUE;
                    }
                    lpItem.setTrack(albumNumber);
                    lpItem.setTrackId(playID);
                    if (shouldCountArtist) {
                        // Only present when shouldCountArtist added the column; reading it in
                        // other modes would throw and end the scan.
                        int songCount = cursor.getInt(cursor.getColumnIndexOrThrow("COUNT_ARTIST"));
                        lpItem.setSongCount(songCount);
                    }
                    // For genre listings the play ID is turned back into the media ID
                    // ("audio-item-42" gives 42), and each accepted row costs one more genre
                    // query.
                    if (item.classify == ELocSearchType.LP_GENRE) {
                        String key = playID;
                        key = key.replaceAll("audio-item-", "");
                        String songGenre = getGenreName(Integer.parseInt(key));
                        lpItem.setGenreName(songGenre);
                    }

                    (map).put(playID, lpItem);
                }
            }

        } catch (Exception e) {
            // Any failure, such as a missing column or a null path, ends the scan; the rows added
            // before it are still returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Returns the live values view of the map, in insertion order; callers copy it into their
        // own list.
        return map.values();
    }


    /**
     * 根据输入音乐名称搜索相应内容
     *
     * @param header
     * @param key
     * @param searchType
     * @param listener
     */
    private void searchSongsByKey(LPPlayHeader header, final String key, final ELocSearchType searchType, final LPSearchMediaResultListener listener) {
        // The caller's header object is normalised in place and is later the same object handed to
        // the listener.
        final LPPlayHeader transPlayHeader;
        if (header == null) {
            transPlayHeader = new LPPlayHeader();
        } else {
            transPlayHeader = header;
        }
        // A page below 1 becomes 1; the else branch writes back the value it just read, so valid
        // pages are unchanged.
        if (transPlayHeader.getCurrentPage() < 1) {
            transPlayHeader.setCurrentPage(1);
        } else {
            transPlayHeader.setCurrentPage(transPlayHeader.getCurrentPage());
        }
        // A page size below 1 becomes 50, which keeps the limit clause from being zero or
        // negative.
        if (transPlayHeader.getPerPage() < 1) {
            transPlayHeader.setPerPage(50);
        } else {
            transPlayHeader.setPerPage(transPlayHeader.getPerPage());
        }
        // Marks every result list from this class as local music of type "SONGLIST-LOCAL".
        transPlayHeader.setMediaType("SONGLIST-LOCAL");
        transPlayHeader.setMediaSource(LPPlaySourceType.LP_LOCALMUSIC);

        // The query runs on a new thread, and listener.success is called on that thread, not on
        // the caller's.
        new Thread(new Runnable() {
            @Override
            public void run() {

                MusicSplitPageItem item = new MusicSplitPageItem(true, transPlayHeader.getPerPage(), transPlayHeader.getCurrentPage(), searchType, key, true);
                // Errors inside searchAudios are caught there, so a failure reaches the listener
                // only as a shorter or empty list.
                Collection<LPMSLibraryPlayItem> musicList = searchAudios(item);
                // Deliver the results to the listener
                if (listener != null) {

                    List<LPPlayItem> sendList = new ArrayList<>();
                    sendList.addAll(musicList);
                    LPPlayMusicList playMusicList = new LPPlayMusicList();
                    playMusicList.setHeader(transPlayHeader);
                    playMusicList.setList(sendList);

                    listener.success(playMusicList);

                }

            }
        }).start();


    }


    /**
     * 根据输入音乐名称搜索相应内容
     *
     * @param header
     * @param searchType
     * @param listener
     */
    private void search(LPPlayHeader header, final ELocSearchType searchType, final LPSearchMediaResultListener listener) {
        // Only the page is clamped here; the per-page value passes through unchanged into the
        // limit clause of searchAudios.
        if (header == null) {
            header = new LPPlayHeader();
        }
        if (header.getCurrentPage() < 1) {
            header.setCurrentPage(1);
        } else {
            header.setCurrentPage(header.getCurrentPage());
        }
        header.setPerPage(header.getPerPage());
        header.setMediaType("SONGLIST-LOCAL");
        header.setMediaSource(LPPlaySourceType.LP_LOCALMUSIC);

        // The Runnable needs an effectively final reference, and header was reassigned above.
        final LPPlayHeader transPlayHeader = header;

        new Thread(new Runnable() {
            @Override
            public void run() {

                MusicSplitPageItem item = new MusicSplitPageItem(true, transPlayHeader.getPerPage(), transPlayHeader.getCurrentPage(), searchType);
                Collection<LPMSLibraryPlayItem> musicList = searchAudios(item);
                // Deliver the results to the listener
                if (listener != null) {

                    List<LPPlayItem> sendList = new ArrayList<>();
                    sendList.addAll(musicList);
                    LPPlayMusicList playMusicList = new LPPlayMusicList();
                    playMusicList.setHeader(transPlayHeader);
                    playMusicList.setList(sendList);

                    listener.success(playMusicList);

                }

            }
        }).start();


    }


    /**
     * 根据艺术家搜索歌曲
     *
     * @param key
     * @param listener
     */
    public void searchArtistSongs(String key, LPPlayHeader header, LPSearchMediaResultListener listener) {
        // The key is compared for exact equality with the artist column, so partial names match
        // nothing.
        searchSongsByKey(header, key, ELocSearchType.LP_ARTIST, listener);
    }

    /**
     * 根据专辑搜索歌曲
     *
     * @param key
     * @param listener
     */
    public void searchAlbumSongs(String key, LPPlayHeader header, LPSearchMediaResultListener listener) {
        // The key is compared for exact equality with the album column.
        searchSongsByKey(header, key, ELocSearchType.LP_ALBUM, listener);

    }

    /**
     * 获取所有歌曲
     *
     * @param listener
     */
    public void searchSongs(LPPlayHeader header, LPSearchMediaResultListener listener) {
        // Lists songs through search(), newest first, without a search key.
        search(header, ELocSearchType.LP_SONGS, listener);

    }

    /**
     * 获取所有专辑
     *
     * @param listener
     */
    public void searchAlbums(LPPlayHeader header, LPSearchMediaResultListener listener) {
        // The album branch groups by album, so each result is one track standing for its album.
        search(header, ELocSearchType.LP_ALBUM, listener);
    }


    /**
     * 获取所有艺术家
     *
     * @param listener
     */
    public void searchArtists(LPPlayHeader header, LPSearchMediaResultListener listener) {
        // The artist branch groups by artist, and in paged mode each item carries the artist's
        // song count.
        search(header, ELocSearchType.LP_ARTIST, listener);
    }

    /**
     * 获取专辑图片
     *
     * @param item
     */

    public String getAlbumArt(LPMSLibraryPlayItem item) {
        // Looks up the album art path for the item's title and duration, stores the album id and
        // art path on the item, and turns a found path into a URL. A null item or one without a
        // track name gives "".
        item = getImageFromLocal(item);
        if (item == null) {
            return "";
        }
        String albumArt = "";
        // An empty art path skips the caching, and the method then returns "" or the stored value.
        if (!TextUtils.isEmpty(item.getTrackImage())) {

            // The art is saved through FileUtils only when getFile finds no copy yet, so repeated
            // calls reuse the saved file.
            FileUtils fileUtils = FileUtils.getInstance(application.getApplicationContext());
            if (fileUtils.getFile(item.getTrackImage()) == null) {
                fileUtils.saveFile(item.getTrackImage());
            }

            String sdFilePath = fileUtils.getSDFilePath(item.getTrackImage());

            // The item's track image is overwritten with the URL, so the item passed in is changed
            // as well as the return value.
            item.setTrackImage(getLocalIPUrl(FinalDataUtil.makeIPV4IP(application), sdFilePath));

        }
        // getAlbumArt(long) can return null when the column is null; TextUtils.isEmpty treats null
        // as empty, and this check then keeps the result "".
        if (item.getTrackImage() != null) {
            albumArt = item.getTrackImage();
        }
        return albumArt;
    }

    /**
     * 获取专辑图片
     *
     * @param item
     */
    private LPMSLibraryPlayItem getImageFromLocal(LPMSLibraryPlayItem item) {
        if (item == null) {
            return null;
        }

        // The name is needed because getAlbumIDByAlbum matches on title; without it there is
        // nothing to look up.
        if (TextUtils.isEmpty(item.getTrackName())) {
            return null;
        }

        try {
            // Any exception in either lookup is only printed, and the item is returned with
            // whatever fields were already set.
            long albumId = getAlbumIDByAlbum(item);
            item.setAlbumId(albumId + "");
            String albumArt = getAlbumArt(albumId);
            item.setTrackImage(albumArt);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return item;
    }


    private long getAlbumIDByAlbum(LPMSLibraryPlayItem item) {
        String[] projection = new String[]{"album_id"};
        // Matches title and duration exactly, with the duration in milliseconds as text. When
        // several rows match, the first by title key wins.
        String selection = "title=?" + " and duration=?";
        String[] selectionArgs = new String[]{item.getTrackName(), String.valueOf(item.getTrackDuration())};
        String sortOrder = MediaStore.Audio.Media.TITLE_KEY;
        Cursor cursor = application.getApplicationContext().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, selection, selectionArgs, sortOrder);

        long albumIDByAlbum = 0L;
        if (cursor != null) {
            // When no row matches, the album id stays 0, and the art lookup then queries album 0.
            if (cursor.getCount() > 0 && cursor.getColumnCount() > 0) {
                cursor.moveToFirst();
                // A null album_id string makes Long.parseLong throw; the exception reaches
                // getImageFromLocal's catch.
                albumIDByAlbum = Long.parseLong(cursor.getString(0));
            }
            cursor.close();
        }
        return albumIDByAlbum;

    }

    private String getAlbumArt(long paramLong) {
        String[] projection = new String[]{"album_art"};
        String str = "";
        // Reads the album_art column of the albums row for this id, for example
        // ".../audio/albums/7" for id 7.
        Cursor cursor = application.getApplicationContext().getContentResolver().query(Uri.parse("content://media/external/audio/albums/" + Long.toString(paramLong)),
                projection, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0 && cursor.getColumnCount() > 0) {
                // From the position before the first row, moveToNext lands on the first row.
                cursor.moveToNext();
                str = cursor.getString(0);
            }
            cursor.close();
        }
        return str;
    }

    private String getLocalIPUrl(String ipAddr, String localUrl) {
        if (TextUtils.isEmpty(localUrl)) {
            return "";
        }
        StringBuffer url = new StringBuffer();

        url.append("");
        if (!localUrl.startsWith("http://")) {
            url.append("http://");
            url.append(ipAddr + ":" + MediaServer.port);
            url.append(localUrl);
        }

        return url.toString();
    }

    /**
     * 通过id 获取流派
     *
     * @param id
     * @return
     */
    private String getGenreName(int id) {
        // "unknown" is returned when there is no genre row, the name is blank or the query fails.
        String name = "unknown";
        String[] proj = {MediaStore.Audio.Genres._ID, MediaStore.Audio.Genres.NAME};
        Cursor cursor = null;
        try {
            // Queries the genres linked to this audio id in the external volume, and only the
            // first row is used.
            cursor = application.getContentResolver().query(MediaStore.Audio.Genres.getContentUriForAudioId("external", id), proj, null, null, null);
            if (cursor != null && cursor.moveToNext()) {
                String genreName = cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Genres.NAME));
                // A null name makes trim() throw, which is caught and keeps "unknown".
                if (!TextUtils.isEmpty(genreName.trim())) {
                    name = genreName;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return name;
    }

    /**
     * 获取文件目录
     *
     * @param path
     * @return
     */
    private String getFileDir(String path) {
        // Returns everything before the last "/": "/sdcard/Music/a.mp3" gives "/sdcard/Music".
        // Both "a.mp3" and "/a.mp3" give "", as does a null or empty path.
        String dir = "";
        if (path != null && path.length() > 0) {
            int i = path.lastIndexOf("/");
            if (i == -1) {
                return dir;
            }
            dir = path.substring(0, i);
            if (dir != null && dir.length() > 0) {
                return dir;
            }

        }
        return dir;
    }

    /**
     * 获取文件夹名
     *
     * @param path
     * @return
     */
    private String getFolderName(String path) {
        // Returns the last segment of the directory: "/sdcard/Music/a.mp3" gives "Music".
        // "Music/a.mp3", "/a.mp3" and paths without "/" give "".
        String dir = "";
        if (path != null && path.length() > 0) {
            int i = path.lastIndexOf("/");
            if (i == -1) {
                return dir;
            }
            dir = path.substring(0, i);
            if (dir != null && dir.length() > 0) {
                i = dir.lastIndexOf("/");
                if (i == -1) {
                    return "";
                }
                dir = dir.substring(i + 1);
                return dir;
            }

        }
        return dir;
    }

    /**
     * A linear scan of the container's items by id; callers hold the container's lock while
     * calling it and adding.
     */
    private static boolean hasItem(Container container, String id) {
        for (Item existing : container.getItems()) {
            if (id.equals(existing.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * In SQLite GLOB, "[", "*" and "?" are special; wrapping each in brackets makes it literal.
     * "/sdcard/My[1]?" becomes "/sdcard/My[[]1][?]". A null text throws.
     */
    private static String globEscape(String text) {
        return text.replace("[", "[[]").replace("*", "[*]").replace("?", "[?]");
    }

    /**
     * Substring test, so it accepts subtypes ("x-flac", "mpeg") and extensions with their dot
     * (".mp3", ".wav"); null or "" gives false.
     */
    private boolean isSupportedSubType(String subType) {
        boolean isSupported = false;
        if (subType != null) {
            String lowCaseSubMime = subType.toLowerCase();

            if (lowCaseSubMime.contains("aac") || lowCaseSubMime.contains("m4a")
                    || lowCaseSubMime.contains("mp3") || lowCaseSubMime.contains("flac")
                    || lowCaseSubMime.contains("ape") || lowCaseSubMime.contains("wma")
                    || lowCaseSubMime.contains("mpeg") || lowCaseSubMime.contains("mp4")
                    || lowCaseSubMime.contains("ogg") || lowCaseSubMime.contains("wav")
                    || lowCaseSubMime.contains("monkeys")
                    ) {
                isSupported = true;
            }
        }
        return isSupported;
    }


    /**
     * Requires "audio" and then drops a fixed list of types: "audio/mpeg" and "audio/x-ms-wma"
     * pass, while "audio/x-aiff", "audio/midi" and "audio/x-scpls" fail.
     */
    private boolean isSupportedMimeType(String mimeType) {
        boolean isSupported = false;
        if (mimeType != null) {
            String lowCaseMime = mimeType.toLowerCase();
            if (lowCaseMime.contains("audio")) {
                isSupported = true;
                if (lowCaseMime.contains("mid") || lowCaseMime.contains("basic") || lowCaseMime.contains("aiff")) {
                    isSupported = false;
                } else if (lowCaseMime.contains("real") || lowCaseMime.contains("scpls") || lowCaseMime.contains("musicnet") || lowCaseMime.contains("liquid")) {
                    isSupported = false;
                }
            }
        }
        return isSupported;
    }


    /**
     * 获取歌单
     *
     * @param item
     */
    private Collection<LPMSLibraryPlayItem> searchSonglists(MusicSplitPageItem item) {
        // Keyed by the play ID of the first song found in each directory; one entry per directory,
        // in no defined order.
        Map<String, LPMSLibraryPlayItem> map = new HashMap<>();
        Container audio = new Container("2", "0", "Audios", "GNaP MediaServer", new DIDLObject.Class("object.container"), 0);
        audio.setRestricted(true);
        audio.setWriteStatus(WriteStatus.NOT_WRITABLE);

        String[] Cols = new String[]{
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.AudioColumns.DATA,
                MediaStore.Audio.AudioColumns.MIME_TYPE,

        };
        // Page and size are read, but the query carries no limit, so every audio row is scanned on
        // each call.
        int pageNumber = item.page;
        int pageSize = item.pageSize;
        Cursor cursor = null;
        try {

            // Ascending id order decides which song's id becomes the fileId of each directory
            // entry.
            String sortOrder = "  " + MediaStore.Audio.AudioColumns._ID + " ";

            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

            cursor = application.getContentResolver().query(
                    uri,
                    Cols,
                    null,
                    null,
                    sortOrder);
            if (cursor == null) {
                return map.values();
            }

            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID));
                String playID = "audio-item-" + id;

                LPMSLibraryPlayItem lpItem = null;
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA));
                String sMimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.MIME_TYPE));

                // The same extension fallback as in searchAudios: a non-audio type with a
                // supported extension becomes "audio/.<ext>".
                boolean isAudio = (sMimeType != null && sMimeType.contains("audio"));

                if (isAudio == false) {
                    int pathIndex = path.lastIndexOf(".");
                    if (pathIndex > -1) {
                        String sStrIndex = path.substring(pathIndex);
                        if (isSupportedSubType(sStrIndex)) {
                            sMimeType = "audio/" + sStrIndex;
                        }
                    }
                }

                if (isSupportedMimeType(sMimeType)) {
                    lpItem = new LPMSLibraryPlayItem();
                    // The first accepted song of a directory supplies fileId, songlist (the full
                    // directory path) and folderName (its last segment).
                    lpItem.setFileId(id);
                    lpItem.setSonglist(getFileDir(path));
                    lpItem.setFolderName(getFolderName(path));

                    // One entry per directory; count the songs in each
                    List<LPMSLibraryPlayItem> dirItems = new ArrayList<>();
                    // Each row copies and scans all directory entries, so the work grows with rows
                    // times directories. For "/m/a.mp3", "/m/b.mp3" and "/x/c.mp3", two entries
                    // result, and "/m" gets one more count than "/x".
                    dirItems.addAll(map.values());
                    boolean isExist = false;
                    for (int i = 0; i < dirItems.size(); i++) {
                        LPMSLibraryPlayItem temItem = dirItems.get(i);
                        // Files without "/" share the directory "", so they are counted together
                        // as one entry.
                        if (temItem.getSonglist().equals(lpItem.getSonglist())) {
                            isExist = true;
                            temItem.setSongCount(temItem.getSongCount() + 1);
                            break;
                        }
                    }
                    // A new directory starts at its item's initial count plus one and is stored
                    // under this row's play ID.
                    if (isExist == false) {
                        lpItem.setSongCount(lpItem.getSongCount() + 1);
                        (map).put(playID, lpItem);
                    }

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        // Returns the live values view; the HashMap keeps no row order.
        return map.values();
    }


    /**
     * 获取歌单
     *
     * @param header
     * @param listener
     */
    public void searchSonglists(LPPlayHeader header, final LPSearchMediaResultListener listener) {
        // The same header normalisation as searchSongsByKey: page at least 1 and page size
        // defaulting to 50, changed in place.
        if (header == null) {
            header = new LPPlayHeader();
        }
        if (header.getCurrentPage() < 1) {
            header.setCurrentPage(1);
        } else {
            header.setCurrentPage(header.getCurrentPage());
        }
        if (header.getPerPage() < 1) {
            header.setPerPage(50);
        } else {
            header.setPerPage(header.getPerPage());
        }
        header.setMediaType("SONGLIST-LOCAL");
        header.setMediaSource(LPPlaySourceType.LP_LOCALMUSIC);

        final LPPlayHeader transPlayHeader = header;


        new Thread(new Runnable() {
            @Override
            public void run() {

                // Page and size are passed along, but searchSonglists applies no limit, so every
                // directory is returned in one list.
                MusicSplitPageItem item = new MusicSplitPageItem(true, transPlayHeader.getPerPage(), transPlayHeader.getCurrentPage());
                Collection<LPMSLibraryPlayItem> musicList = searchSonglists(item);
                // Deliver the results to the listener
                if (listener != null) {
                    LPPlayMusicList playMusicList = new LPPlayMusicList();
                    playMusicList.setHeader(transPlayHeader);
                    List<LPPlayItem> sendList = new ArrayList<>();
                    sendList.addAll(musicList);
                    playMusicList.setList(sendList);
                    listener.success(playMusicList);
                }

            }
        }).start();


    }


    /**
     * 获取搜索歌单音乐
     *
     * @param item
     */
    private Collection<LPMSLibraryPlayItem> searchSongsBySonglist(MusicSplitPageItem item) {
        // The insertion order of the LinkedHashMap keeps the newest-first order of the query.
        Map<String, LPMSLibraryPlayItem> musicMap = new LinkedHashMap<>();
        Cursor cursor = null;

        try {
            if (item == null) {
                return musicMap.values();
            }

            ContentNode contentNode = ContentTree.getRootNode();

            Container audio = new Container("2", "0", "Audios", "GNaP MediaServer", new DIDLObject.Class("object.container"), 0);
            audio.setRestricted(true);
            audio.setWriteStatus(WriteStatus.NOT_WRITABLE);

            String[] Cols = new String[]{
                    MediaStore.Audio.Media._ID,
                    MediaStore.Audio.AudioColumns.TITLE,
                    MediaStore.Audio.AudioColumns.DATA,
                    MediaStore.Audio.AudioColumns.ARTIST,
                    MediaStore.Audio.AudioColumns.MIME_TYPE,
                    MediaStore.Audio.AudioColumns.SIZE,
                    MediaStore.Audio.AudioColumns.DURATION,
                    MediaStore.Audio.AudioColumns.ALBUM,
                    MediaStore.Audio.AudioColumns.ALBUM_ID,
                    MediaStore.Audio.AudioColumns.TRACK,
                    MediaStore.Audio.AudioColumns.ARTIST_ID,

            };
            // Paging is applied to the rows directly inside the directory, which the query
            // selects.
            int pageNumber = item.page;
            if (pageNumber <= 1) {
                pageNumber = 1;
            }
            int pageSize = item.pageSize;
            pageNumber--;

            // The same "limit offset,size" scheme as searchAudios: page 2 with size 50 gives
            // "limit 50,50".
            String sortOrder = "  " + MediaStore.Audio.AudioColumns._ID + " desc limit " + (pageNumber * pageSize) + "," + pageSize;

            Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;


            String dirPattern = globEscape(item.searchKey) + "/*";
            cursor = application.getContentResolver().query(
                    uri,
                    Cols,
                    MediaStore.Audio.AudioColumns.DATA + " GLOB ? AND " + MediaStore.Audio.AudioColumns.DATA + " NOT GLOB ?",
                    new String[]{dirPattern, dirPattern + "/*"},
                    sortOrder);
            if (cursor == null) {
                return musicMap.values();
            }

            while (cursor.moveToNext()) {
                int artistId = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.ARTIST_ID));
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.AudioColumns._ID));
                String playID = "audio-item-" + id;

                LPMSLibraryPlayItem lpItem = null;
                String title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TITLE));
                String artistStr = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ARTIST));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA));

                String sMimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.MIME_TYPE));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.SIZE));
                long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DURATION));
                String albumStr = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM));
                String albumNumber = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.TRACK));
                String albumId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.ALBUM_ID));

                String texture = sMimeType;
                String subMime = "";
                //判断是否为指定的歌单
                boolean isSameSongList = item.searchKey.equals(getFileDir(path));
                // The key must match the getFileDir form, such as "/sdcard/Music" with no trailing
                // slash. A null search key throws before the query, so the result is empty.
                if (isSameSongList == false) {
                    // Rows skipped here still took a place in the page limit, so a page can hold
                    // fewer items than the page size.
                    continue;
                }

                if (sMimeType != null) {
                    if (sMimeType.contains("/")) {
                        texture = sMimeType.substring(0, sMimeType.indexOf("/"));
                        try {
                            subMime = sMimeType.substring(sMimeType.indexOf("/") + 1);
                        } catch (Exception e) {

                        }
                    }
                }
                boolean isAudio = (sMimeType != null && sMimeType.contains("audio"));

                // Fall back to the file extension when the stored MIME type is not audio
                if (isAudio == false) {
                    int pathIndex = path.lastIndexOf(".");
                    if (pathIndex > -1) {
                        String sStrIndex = path.substring(pathIndex);
                        if (isSupportedSubType(sStrIndex)) {
                            sMimeType = "audio/" + sStrIndex;
                        }
                    }
                }

                // Only accepted audio types get a MusicTrack, a ContentTree node and a result
                // item.
                if (isSupportedMimeType(sMimeType)) {
                    Res resource = new Res(new MimeType(texture, subMime), size, "http://" + "#IP_Param#" + playID);
                    long hours = duration / 3600000;
                    long minutes = (duration % 3600000) / 60000;
                    long seconds = (duration % 60000) / 1000;
                    resource.setDuration(hours + ":" + minutes + ":" + seconds);

                    MusicTrack musicTrack = new MusicTrack(playID, "2", title, artistStr, albumStr, new PersonWithRole(artistStr, "Performer"), resource);

                    // The same lock as in searchAudios, because both methods add to this one root
                    // container from their own threads.
                    Container root = contentNode.getContainer();
                    synchronized (root) {
                        if (!hasItem(root, playID)) {
                            root.addItem(musicTrack);
                            root.setChildCount(root.getChildCount() + 1);
                        }
                    }

                    // Registers the play ID with its file path, so the URL set below resolves to
                    // this file.
                    ContentTree.addNode(playID, new ContentNode(playID, musicTrack, path));

                    lpItem = new LPMSLibraryPlayItem();
                    lpItem.setAlbumName(albumStr == null ? "" : albumStr);
                    lpItem.setTrackImage("");
                    lpItem.setTrackArtist(artistStr == null ? "" : artistStr);
                    lpItem.setTrackUrl("http://" + FinalDataUtil.makeIPV4IP(application) + ":" + MediaServer.port + "/" + playID);
                    lpItem.setLocal_id(playID);
                    lpItem.setTrackName(title == null ? "" : title);
                    lpItem.setTrackDuration((int) duration);
                    lpItem.setArtistId("" + artistId);
                    lpItem.setAlbumId(albumId);
                    // The same track number fallback: missing, blank or "0" becomes "2147483647".
                    if (albumNumber == null || albumNumber.trim().length() == 0 || albumNumber.trim().equals("0") || albumNumber.trim().equals("")) {
                        albumNumber = "" + Integer.MAX_VALUE;
                    }
                    lpItem.setTrack(albumNumber);

                    (musicMap).put(playID, lpItem);
                }


            }

        } catch (Exception e) {
            // A failure ends the scan, and the songs gathered before it are still returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return musicMap.values();
    }


    /**
     * 获取歌单音乐
     *
     * @param key
     * @param transPlayHeader
     * @param listener
     */
    public void searchSonglistSongs(final String key, LPPlayHeader transPlayHeader, final LPSearchMediaResultListener listener) {
        // The parameter is normalised in place (page at least 1, size defaulting to 50), then
        // copied to a final variable for the Runnable.
        if (transPlayHeader == null) {
            transPlayHeader = new LPPlayHeader();
        }
        if (transPlayHeader.getCurrentPage() < 1) {
            transPlayHeader.setCurrentPage(1);
        } else {
            transPlayHeader.setCurrentPage(transPlayHeader.getCurrentPage());
        }
        if (transPlayHeader.getPerPage() < 1) {
            transPlayHeader.setPerPage(50);
        } else {
            transPlayHeader.setPerPage(transPlayHeader.getPerPage());
        }
        transPlayHeader.setMediaType("SONGLIST-LOCAL");
        transPlayHeader.setMediaSource(LPPlaySourceType.LP_LOCALMUSIC);
        final LPPlayHeader finalTransPlayHeader = transPlayHeader;
        new Thread(new Runnable() {
            @Override
            public void run() {

                // searchSongsBySonglist reads only page, pageSize and searchKey from the item, so
                // the key must be a directory in getFileDir form.
                MusicSplitPageItem item = new MusicSplitPageItem(true, finalTransPlayHeader.getPerPage(), finalTransPlayHeader.getCurrentPage(), ELocSearchType.LP_SONGS, key, true);
                // Runs on the new thread, so registration in ContentTree and the listener callback
                // both happen off the caller's thread.
                Collection<LPMSLibraryPlayItem> musicList = searchSongsBySonglist(item);
                // Deliver the results to the listener
                if (listener != null) {

                    List<LPPlayItem> sendList = new ArrayList<>();
                    sendList.addAll(musicList);
                    LPPlayMusicList playMusicList = new LPPlayMusicList();
                    playMusicList.setHeader(finalTransPlayHeader);
                    playMusicList.setList(sendList);

                    listener.success(playMusicList);

                }

            }
        }).start();


    }

}
