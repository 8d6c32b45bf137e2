/*
 * Declares one backend's HTTP endpoints as a Retrofit service interface. A Retrofit instance turns
 * each method into a request against its base URL, and the annotated parameters become query
 * strings, request bodies, multipart parts or a full URL. Every method except download returns the
 * raw response body as an RxJava Observable<String>, so parsing is left to callers; download hands
 * back an unbuffered ResponseBody. Nothing here holds state, and each subscription to a returned
 * Observable issues its own request. Several paths are declared more than once, and the overload a
 * caller picks decides which query parameters are sent.
 */
package com.galroria.network.networks;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Paths have no leading slash, so each one is resolved relative to the base URL's path, and
 * Retrofit requires that base URL to end in a slash. Retrofit.create can only build this interface
 * if an RxJava 2 call adapter and a converter that produces String are registered.
 */
public interface ApiService {
    @POST("user/captcha")
    Observable<String> getSmsCode(@Body RequestBody body);

    @POST("user/login")
    Observable<String> doLogin(@Body RequestBody body);

    @GET("user/details")
    Observable<String> getUserInfo();

    @POST("user/update")
    Observable<String> updateUserInfo(@Body RequestBody body);

    /**
     * Each map entry becomes one part, named by its key and carrying the value's content type and
     * bytes. The parts follow the map's iteration order, and Retrofit rejects a null map, key or
     * value when it builds the request.
     */
    @Multipart
    @POST("file/feedback_img/upload")
    Observable<String> uploadImages(@PartMap Map<String, RequestBody> params);

    /**
     * Same multipart shape as uploadImages on a different path, so the caller's map alone decides
     * which files and fields are sent.
     */
    @Multipart
    @POST("file/video")
    Observable<String> uploadVideos(@PartMap Map<String, RequestBody> params);

    @POST("user/feedback")
    Observable<String> commitFeedback(@Body RequestBody body);

    /**
     * Avatar uploads use the same part-map form, so the part names the server expects must be set
     * as the map keys by the caller.
     */
    @Multipart
    @POST("file/user_avatar/upload")
    Observable<String> uploadAvatar(@PartMap Map<String, RequestBody> params);

    @GET
    @Streaming
    Observable<ResponseBody> download(@Url String url);

    /**
     * Two overloads share this path. This one never sends hardwareModel, while the next sends both
     * parameters. Passing null for a String query parameter also drops it, so getFirmware("X") and
     * getFirmware("X", null) both request version/firmware?model=X.
     */
    @GET("version/firmware")
    Observable<String> getFirmware(@Query("model") String model);

    @GET("version/firmware")
    Observable<String> getFirmware(@Query("model") String model,
                                   @Query("hardwareModel") String hardwareModel
    );

    @POST("user/logout")
    Observable<String> logout();

    @POST("user/facility/aiRouseWord")
    Observable<String> aiRouseWord(@Body RequestBody body);

    @GET("user/facility/getAdvancedList")
    Observable<String> getAdvancedList();

    @GET("user/facility/getAdvancedInfo")
    Observable<String> getAdvancedInfo(@Query("terraceType") String terraceType);

    /**
     * The id is sent as a query parameter on a GET. A primitive int cannot be null, so it is
     * always present; 0 goes out as id=0 rather than being left off.
     */
    @GET("user/facility/deleteAdvanced")
    Observable<String> deleteAdvanced(@Query("id") int id);

    @GET("user/facility/deleteAiRouseWord")
    Observable<String> deleteAiRouseWord(@Query("id") int id);

    @GET("user/facility/deleteAiImage")
    Observable<String> deleteAiImage(@Query("id") int id);

    @GET("user/getVisionInfo")
    Observable<String> getVisionInfo(@Query("visionType") String visionType);

    /**
     * Whatever the caller puts in facilityCodes is sent as one query parameter, percent-encoded
     * where needed by Retrofit.
     */
    @GET("user/getFacilityAi")
    Observable<String> getFacilityAi(@Query("facilityCodes") String facilityCodes);

    @GET("user/getBindingFacility")
    Observable<String> getBindingFacility();

    @GET("user/facility/getVisionData")
    Observable<String> getVisionData(@Query("facilityCode") String facilityCode);

    @POST("user/usePlatform")
    Observable<String> usePlatform(@Body RequestBody body);

    @POST("user/authentication")
    Observable<String> authentication(@Body RequestBody body);

    @POST("user/facility/updateFacilityAdvanced")
    Observable<String> updateFacilityAdvanced(@Body RequestBody body);

    @POST("user/facility/uploadVisualInfo")
    Observable<String> uploadVisualInfo(@Body RequestBody body);

    @POST("user/userDiyEq")
    Observable<String> userDiyEq(@Body RequestBody body);

    @GET("user/getUseHomePlatform")
    Observable<String> getUseHomePlatform();

    /**
     * Query parameters are appended in declaration order, versionCode then terraceType, and a null
     * in either one drops only that parameter.
     */
    @GET("user/getAuthentication")
    Observable<String> getAuthentication(@Query("versionCode") String versionCode,
                                         @Query("terraceType") String terraceType
    );

    /**
     * iso is an int, so it is always sent; type is left out when null.
     */
    @GET("about_us/get")
    Observable<String> getAbout(@Query("type") String type, @Query("iso") int iso);

    /**
     * The Java parameter named code goes out as keyword. The overload below sends no keyword at
     * all, which differs from getCityList(""): that call requests city/list?keyword= with an empty
     * value.
     */
    @GET("city/list")
    Observable<String> getCityList(@Query("keyword") String code);

    @GET("city/list")
    Observable<String> getCityList();

    /**
     * All four values are sent in order. For example, getBroadcastList("A", "B", 1, 20) requests
     * broadcast/list?cityCode=A&typeCode=B&current=1&size=20; a null cityCode or typeCode is
     * simply omitted.
     */
    @GET("broadcast/list")
    Observable<String> getBroadcastList(@Query("cityCode") String cityCode,
                                        @Query("typeCode") String typeCode,
                                        @Query("current") int current,
                                        @Query("size") int size
    );

    @GET("broadcast/type")
    Observable<String> getBroadcastType();

    @GET("user/getMusicTerraceList")
    Observable<String> getMusicTerraceList();

    /**
     * The same path as the no-argument form, with platformId always added because it is a
     * primitive.
     */
    @GET("user/getMusicTerraceList")
    Observable<String> getMusicTerraceList(@Query("platformId") int platformId);

    @GET("broadcast/getRadioList")
    Observable<String> getRadioList(@Query("iso") int iso);

    @GET("broadcast/getHarmonyFmList")
    Observable<String> getHarmonyFmList();

    @GET("broadcast/get90s90sList")
    Observable<String> get90s90sList();

    @GET("broadcast/getRadioSongList")
    Observable<String> getRadioSongList(@Query("radio_id") String radio_id);

    @GET("broadcast/recommend")
    Observable<String> getRecommendFmList();

    /**
     * Three overloads share music/getSongList. Only this four-argument form sends page and
     * page_size, where page_size is the wire name of the Java size parameter. The two shorter
     * forms send just type, plus terraceType in the middle one.
     */
    @GET("music/getSongList")
    Observable<String> getSongList(@Query("type") String type,
                                   @Query("page") int page,
                                   @Query("page_size") int size,
                                   @Query("terraceType") String terraceType
    );

    @GET("music/getSongList")
    Observable<String> getSongList(@Query("type") String type, @Query("terraceType") String terraceType);

    @GET("music/getSongList")
    Observable<String> getSongList(@Query("type") String type);

    @GET("music/getPrivateRecommend")
    Observable<String> getPrivateRecommend(@Query("iso") int iso);

    @GET("music/getNowSongRecommend")
    Observable<String> getNowSongRecommend(@Query("tag") int tag);

    /**
     * Two request shapes share this path. This form sends cmd and iso, and the next sends cmd,
     * category_id, page and size but no iso.
     */
    @GET("music/getSongListClassify")
    Observable<String> getSongListClassify(@Query("cmd") int cmd, @Query("iso") int iso);

    @GET("music/getSongListClassify")
    Observable<String> getSongListClassify(@Query("cmd") int cmd,
                                           @Query("category_id") String category_id,
                                           @Query("page") int page,
                                           @Query("size") int size
    );

    @GET("music/getTopList")
    Observable<String> getTopList(@Query("iso") int iso);

    /**
     * Both this call and getSongLrc send the Java id as song_id; only the path differs.
     */
    @GET("music/getSongInfo")
    Observable<String> getSongInfo(@Query("song_id") String id, @Query("terraceType") String terraceType);

    @GET("music/getLyric")
    Observable<String> getSongLrc(@Query("song_id") String id, @Query("terraceType") String terraceType);

    @GET("music/getTopListDetails")
    Observable<String> getTopListDetails(@Query("top_id") String top_id,
                                         @Query("page") int page,
                                         @Query("page_size") int size
    );

    @GET("music/getSingerList")
    Observable<String> getSingerList(@Query("area") int area,
                                     @Query("type") int type,
                                     @Query("genre") int genre
    );

    @GET("music/getSingerList")
    Observable<String> getSingerList();

    /**
     * The method name and the path differ: this one reads music/getSingerInfo. Here terraceType is
     * an int, while methods such as getSongInfo take it as a String, so callers must pass the
     * matching type for each.
     */
    @GET("music/getSingerInfo")
    Observable<String> getArtistMusicList(@Query("singer_id") String id,
                                          @Query("page") int page,
                                          @Query("page_size") int size,
                                          @Query("terraceType") int terraceType
    );

    @POST("user/bindingFacility")
    Observable<String> bindingFacility(@Body RequestBody body);

    @GET("user/relieveFacility")
    Observable<String> relieveFacility(@Query("facilityCode") String facilityCode);

    @GET("version/getSoundFacility")
    Observable<String> getCompatibleModels(@Query("type") String type,
                                           @Query("page") int page,
                                           @Query("size") int size
    );

    /**
     * The overload below adds playlistType; this form leaves it out of the query entirely.
     */
    @GET("music/getSongListDetail")
    Observable<String> getPlaylistMusicList(@Query("dissid") String dissid,
                                            @Query("page") int page,
                                            @Query("page_size") int size,
                                            @Query("terraceType") int terraceType
    );

    @GET("music/getSongListDetail")
    Observable<String> getPlaylistMusicList(@Query("dissid") String dissid,
                                            @Query("page") int page,
                                            @Query("page_size") int size,
                                            @Query("terraceType") int terraceType,
                                            @Query("playlistType") int playlistType
    );

    @POST("order/refundOrInvoice")
    Observable<String> refundOrInvoice(@Body RequestBody body);

    @POST("order/recharge")
    Observable<String> recharge(@Body RequestBody body);

    /**
     * The Java parameter page is sent as current. For example, rechargeList(1, 2, 10) requests
     * order/rechargeList?status=1&current=2&size=10, and the overload below appends time unless
     * time is null.
     */
    @GET("order/rechargeList")
    Observable<String> rechargeList(@Query("status") int status,
                                    @Query("current") int page,
                                    @Query("size") int size
    );

    @GET("order/rechargeList")
    Observable<String> rechargeList(@Query("status") int status,
                                    @Query("current") int page,
                                    @Query("size") int size,
                                    @Query("time") String time
    );

    /**
     * As with rechargeList, page goes out as current, and the three-argument form below adds an
     * optional time.
     */
    @GET("order/consumeList")
    Observable<String> consumeList(@Query("current") int page, @Query("size") int size);

    @GET("order/consumeList")
    Observable<String> consumeList(@Query("current") int page,
                                   @Query("size") int size,
                                   @Query("time") String time
    );

    @GET("user/getQr")
    Observable<String> getQr();

    /**
     * With a null id this request matches the no-argument getQr above, because the null parameter
     * is dropped.
     */
    @GET("user/getQr")
    Observable<String> getQr(@Query("id") String id);

    @POST("user/qrLogin")
    Observable<String> qrLogin(@Body RequestBody body);

    @POST("user/relieveThirdPartyLogin")
    Observable<String> relieveThirdPartyLogin(@Body RequestBody body);

    @POST("user/loginLog")
    Observable<String> loginLog(@Body RequestBody body);

    /**
     * Both values go in the query of a GET, with type always present and orderNo omitted if null.
     */
    @GET("order/cancelOrContinuePay")
    Observable<String> cancelOrContinuePay(@Query("type") int type,
                                           @Query("orderNo") String orderNo
    );

    /**
     * Here the Java name current is sent as page, the reverse of rechargeList, so the names on the
     * wire, not the Java names, must match what the server reads.
     */
    @GET("music/getAlbumList")
    Observable<String> getAlbumList(@Query("page") int current, @Query("size") int size);

    /**
     * The query order is album_id, terraceType, page, size, and the Java current becomes page.
     */
    @GET("music/getAlbumDetail")
    Observable<String> getAblumMusicList(@Query("album_id") String id,
                                         @Query("terraceType") int terraceType,
                                         @Query("page") int current,
                                         @Query("size") int size
    );

    @GET("music/getHomeTopList")
    Observable<String> getQQTopList();

    @GET("user/getFamilyCrew")
    Observable<String> getFamilyList();

    @POST("user/family")
    Observable<String> createOrEditFamily(@Body RequestBody body);

    /**
     * The overload below sends no paging or filter parameters; this one always sends all four
     * ints.
     */
    @GET("kugou/singerList")
    Observable<String> getKugouSingerList(@Query("current") int current,
                                          @Query("size") int size,
                                          @Query("singerArea") int singerArea,
                                          @Query("singerType") int singerType
    );

    @GET("kugou/singerList")
    Observable<String> getKugouSingerList();

    @GET("kugou/recommend")
    Observable<String> getKugouRecommend();

    @GET("music/getRecommendSongList")
    Observable<String> getRecommendPlaylists(@Query("page") int current,
                                             @Query("page_size") int size
    );

    @GET("kugou/everyDay")
    Observable<String> getKugouEveryDay();

    @GET("kugou/everyDayHome")
    Observable<String> getKugouEveryDayHome();

    @GET("kugou/MyFavorite")
    Observable<String> getKugouMyFavorite();

    @GET("kugou/playlistAwesome")
    Observable<String> getKugouPlaylistAwesome();

    @GET("kugou/topList")
    Observable<String> getKugouTopList();

    @GET("kugou/topSong")
    Observable<String> getKugouTopSong(@Query("top_id") String top_id);

    @GET("kugou/radioList")
    Observable<String> getKugouRadioListData();

    @GET("kugou/radioSong")
    Observable<String> getKugouRadioSong(@Query("radio_id") String radio_id);

    @GET("music/getChoicenessMv")
    Observable<String> getChoicenessMv();

    /**
     * The Java names differ from the wire names: rank is sent as type, and lang is sent as tag and
     * dropped when null.
     */
    @GET("music/getMvTopList")
    Observable<String> getMvTopList(@Query("type") int rank, @Query("tag") String lang);

    @POST("user/unsubscribe")
    Observable<String> unsubscribe(@Body RequestBody body);

    /**
     * Paging here uses page_index and num_per_page in place of page and size; the Java current and
     * size map onto them.
     */
    @GET("music/getSingerAlbum")
    Observable<String> getArtistAlbumList(@Query("singer_id") String singerId,
                                          @Query("page_index") int current,
                                          @Query("num_per_page") int size,
                                          @Query("order") int order,
                                          @Query("terraceType") int terraceType
    );

    @GET("music/top")
    Observable<String> getRecommendMusicList();

    @GET("music/details")
    Observable<String> getRecommendMusicUrl(@Query("id") String id, @Query("type") String type);

    @GET("wyy/music/playlistTag")
    Observable<String> getWyySongListClassify(@Query("iso") int iso);

    /**
     * The single-argument overload below never sends tag; passing null here has the same effect.
     */
    @GET("wyy/music/recommend")
    Observable<String> getWyyRecommendMusic(@Query("type") int type, @Query("tag") String tag);

    @GET("wyy/music/recommend")
    Observable<String> getWyyRecommendMusic(@Query("type") int type);

    /**
     * Paging is by limit and offset. The values pass through unchanged, and nothing here converts
     * a page number into an offset.
     */
    @GET("wyy/music/playlistOfTag")
    Observable<String> getWyyPlaylistOfSongListClassify(@Query("tag") String tag,
                                                        @Query("limit") int limit,
                                                        @Query("offset") int offset
    );

    @GET("wyy/music/homeRecommend")
    Observable<String> getWyyRecommendPlaylists();

    @GET("wyy/music/topList")
    Observable<String> getWyyTopList();

    @GET("wyy/music/podcastCategory")
    Observable<String> getWyyPodcastListClassify();

    @GET("wyy/music/podcastVoice")
    Observable<String> getWyyPodcastList(@Query("categoryId") int categoryId,
                                         @Query("limit") int limit,
                                         @Query("offset") int offset
    );

    @GET("wyy/music/voiceList")
    Observable<String> getWyyPodcastSongList(@Query("id") String id,
                                             @Query("limit") int limit,
                                             @Query("offset") int offset
    );

    /**
     * Paging by cursor and limit, both always sent as ints.
     */
    @GET("wyy/music/myPodCast")
    Observable<String> getWyyCollectPodcastList(@Query("cursor") int cursor, @Query("limit") int limit);

    @GET("wyy/music/radioFm")
    Observable<String> getWyyPrivateRoamingList();

    /**
     * A GET whose effect depends on type; radioId is dropped when null.
     */
    @GET("wyy/music/podcastSubscribe")
    Observable<String> collectOrCancelWyyPodcast(@Query("type") int type, @Query("radioId") String radioId);

    @POST("wyy/music/playRecord")
    Observable<String> playRecord(@Body RequestBody body);

    @GET("wyy/music/artistsList")
    Observable<String> getWyySingerList(@Query("areaId") int areaId, @Query("gender") int gender);

    /**
     * keyword is percent-encoded by Retrofit, so it can hold spaces or non-ASCII text; a null
     * keyword is omitted while the three ints are always sent.
     */
    @GET("music/search")
    Observable<String> searchDatas(@Query("type") int type,
                                   @Query("keyword") String keyword,
                                   @Query("numType") int numType,
                                   @Query("terraceType") int terraceType
    );

    @GET("user/getUserSumMoney")
    Observable<String> getUserSumMoney();

    @GET("user/getLatelyBroadcast")
    Observable<String> getNearPlayFmList();

    @GET("user/getLatelyPlay")
    Observable<String> getNearPlayMusicList();

    /**
     * A versioned path under user/v2, separate from the unversioned getters just above.
     */
    @GET("user/v2/getLatelyBroadcastAndSong")
    Observable<String> getLatelyBroadcastAndSong(@Query("type") int type, @Query("iso") int iso);

    @POST("user/latelyBroadcast")
    Observable<String> addNearPlayFm(@Body RequestBody body);

    @POST("user/latelyPlay")
    Observable<String> addNearPlayMusic(@Body RequestBody body);

    @POST("music/addILike")
    Observable<String> addOrCancelFavoriteMusic(@Body RequestBody body);

    @GET("user/getHomUp")
    Observable<String> getHomUp();

    @GET("user/getHomeMusic")
    Observable<String> getHomeMusic();

    @GET("user/getHomeDown")
    Observable<String> getHomeDown();

    @POST("user/familyCrew")
    Observable<String> addOrRemoveFamilier(@Body RequestBody body);

    @POST("user/latelySinger")
    Observable<String> addNearPlayArtist(@Body RequestBody body);

    @POST("user/latelySongList")
    Observable<String> addNearPlaySongList(@Body RequestBody body);

    @POST("user/latelyAlbum")
    Observable<String> addNearPlayAlbum(@Body RequestBody body);

    @POST("user/favoriteMusic")
    Observable<String> addFavoriteMusic(@Body RequestBody body);

    @POST("user/latelyVoice")
    Observable<String> addNearPlayPodcast(@Body RequestBody body);

    @POST("order/googlePayVerification")
    Observable<String> googlePayVerification(@Body RequestBody body);

    @GET("user/getUserDiyEq")
    Observable<String> getUserDiyEq(@Query("soundId") String soundId);

    @POST("user/cutAiTerrace")
    Observable<String> cutAiTerrace(@Body RequestBody body);

    @POST("user/favorite")
    Observable<String> addOrEditFavorite(@Body RequestBody body);

    /**
     * Every parameter is a primitive int, so all four always appear, in the order terraceType,
     * size, iso, current.
     */
    @GET("user/getFavoriteList")
    Observable<String> getFavoriteList(@Query("terraceType") int terraceType,
                                       @Query("size") int size,
                                       @Query("iso") int iso,
                                       @Query("current") int current
    );

    @POST("user/deleteFavorite")
    Observable<String> deleteFavorite(@Body RequestBody body);

    @GET("user/v2/getFavoriteMusic")
    Observable<String> getFavoriteMusic(@Query("favoriteId") String id,
                                        @Query("current") int current,
                                        @Query("size") int size,
                                        @Query("terraceType") int terraceType
    );

    @POST("user/cancelFavoriteMusic")
    Observable<String> cancelFavoriteMusic(@Body RequestBody body);

    @POST("user/v2/musicTerrace")
    Observable<String> addOrRemoveMusicTerrace(@Body RequestBody body);

    /**
     * Four methods share music/operSongList, and Java picks among them by argument count and
     * types. A String second argument reaches a dissid form; this form also sends
     * playlist_extra_id. Two ints pick the shortest form, and four ints pick the paging form.
     */
    @GET("music/operSongList")
    Observable<String> getOperSongListKugou(@Query("cmd") int cmd,
                                            @Query("dissid") String dissid,
                                            @Query("playlist_extra_id") String playlist_extra_id,
                                            @Query("terraceType") int terraceType
    );

    /**
     * Same path without playlist_extra_id; a null dissid is dropped from the query.
     */
    @GET("music/operSongList")
    Observable<String> getOperSongList(@Query("cmd") int cmd,
                                       @Query("dissid") String dissid,
                                       @Query("terraceType") int terraceType
    );

    /**
     * The paging variant: cmd, terraceType, current and size are all ints and are always sent.
     */
    @GET("music/operSongList")
    Observable<String> getOperSongList(@Query("cmd") int cmd,
                                       @Query("terraceType") int terraceType,
                                       @Query("current") int current,
                                       @Query("size") int size
    );

    @GET("music/operSongList")
    Observable<String> getOperSongList(@Query("cmd") int cmd, @Query("terraceType") int terraceType);

    @POST("user/compositePlaylist/create")
    Observable<String> createCompositePlaylist(@Body RequestBody body);

    @GET("user/compositePlaylist/list")
    Observable<String> getCompositePlaylistList();

    /**
     * Mixes a query parameter with a body: the long id goes into the URL and the body is posted
     * unchanged, so a call must supply both.
     */
    @POST("user/compositePlaylist/addSource")
    Observable<String> addSourceToCompositePlaylist(@Query("id") long id, @Body RequestBody body);

    @POST("user/compositePlaylist/update")
    Observable<String> updateCompositePlaylist(@Body RequestBody body);

    /**
     * A GET carrying the id as a query parameter; long keeps ids outside int range intact,
     * matching addSourceToCompositePlaylist.
     */
    @GET("user/compositePlaylist/delete")
    Observable<String> deleteCompositePlaylist(@Query("id") long id);
}
