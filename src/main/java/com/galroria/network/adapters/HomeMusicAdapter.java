/*
 * Reports a just-played item (song, album, artist, playlist, FM station or podcast) to the backend
 * as a JSON body, then posts a sticky EventBus string so the main screen's recent-play area can
 * refresh. Each static upload method fills a local HashMap with the item's fields. Most of them
 * also check the app-wide device state: when deviceModeIndex is 0 and a current device exists,
 * they add the host device's SSID as hostSound and ask SWDeviceUtils for its slave list. The
 * reply's SSIDs are joined into sonSound, and the request is sent from inside that callback, so
 * the map is shared with the callback and posted only after the reply arrives. The adapter's own
 * list binding does nothing; the upload methods take a MainService argument and use no instance
 * state.
 */
package com.galroria.network.adapters;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.galroria.network.MainService;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.LastPlayResponeBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.networks.ApiService;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.MusicDataBean;
import io.flutter.adapter.SlaveBean;
import io.flutter.adapter.LogUtils;
import io.flutter.adapter.SWDeviceUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * List adapter over MusicDataBean rows built on BaseQuickAdapter. The static upload methods below
 * need no adapter instance, so callers can use them from anywhere that has a MainService.
 */
public class HomeMusicAdapter extends BaseQuickAdapter<MusicDataBean, BaseViewHolder> {
    /**
     * Activity handed in at construction; public so other code can reach it through the adapter.
     */
    public BaseActivity activity;
/**
 * Service handed in at construction. The static methods below take their own MainService argument
 * instead of this field.
 */
public MainService mainService;
    /**
     * Passes the row layout and the initial list to BaseQuickAdapter and keeps the service and
     * activity; data is annotated as possibly null.
     */
    public HomeMusicAdapter(MainService mainService,BaseActivity activity, int layoutResId, @Nullable List<MusicDataBean> data) {
        super(layoutResId, data);

        this.activity = activity;
        this.mainService=mainService;

    }

    /**
     * Binds no fields from the MusicDataBean, so each row shows its layout exactly as inflated.
     */
    @Override
    public void convert(BaseViewHolder baseViewHolder, MusicDataBean musicDataBean) {
    }

    /**
     * Uploads a played album through addNearPlayAlbum and, on success, posts a refresh event with
     * playType 5 and album_pic as the cover. All six arguments go into the body under snake_case
     * keys, plus terraceType. In device mode 0 with a current device, the body also gets hostSound
     * and sonSound before it is sent. Otherwise it is sent at once without those two keys.
     */
    public static void uploadLastAblum(MainService mainService, String albumid,String albumname,String album_pic,String singer_name,String public_time,String terraceType ){
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("album_id", albumid);
        paramMap.put("album_name", albumname);
        paramMap.put("album_pic", album_pic);
        paramMap.put("singer_name", singer_name);
        paramMap.put("public_time", public_time);
        paramMap.put("terraceType", terraceType);
        // Both conditions must hold to take the device path. deviceModeIndex 0 with no current
        // device falls through to the plain upload, as does any other mode index.
        if(UIApplication.deviceModeIndex==0&&UIApplication.getCurrentDevice()!=null){
            // hostSound is read from the current device's status SSID before the slave lookup
            // starts, so it is already in the map when the callback adds sonSound.
            paramMap.put("hostSound",UIApplication.getCurrentDevice().getSwDeviceInfo().getSWDeviceStatus().getSsid());
            // The slave lookup is asynchronous and is steered by the device's MQTT flag, uuid and
            // ip. The upload happens only in onResponse, so the empty onFailure means a failed
            // lookup sends nothing for this album.
            SWDeviceUtils.getSlaveList(UIApplication.getCurrentDevice().isMqttMode(),
                    UIApplication.getCurrentDevice().getUuid(),
                    UIApplication.getCurrentDevice().getIp(),
                    new SWDeviceUtils.GetSlaveListCallback() {
                        @Override
                        public void onFailure(String msg) {

                        }

                        @Override
                        public void onResponse(List<SlaveBean.SlaveListDTO> slaveListDTOS) {
                            // Any exception thrown while the join runs or the request is issued is
                            // swallowed here, so that failure sends nothing and logs nothing.
                            try
                            {
                                // Joins slave SSIDs with commas. For example, slaves A, B, C give
                                // "A,B,C". An empty list takes the else branch and stores "".
                                // Because the test is sonSound.equals(""), a slave with an empty
                                // SSID leaves the string empty, and the next SSID is then written
                                // with no leading comma.
                                if(slaveListDTOS.size()!=0){
                                    String sonSound="";
                                    for (SlaveBean.SlaveListDTO model : slaveListDTOS) {
                                        if(sonSound.equals("")){
                                            sonSound=model.getSsid();
                                        }else{
                                            sonSound=sonSound+","+model.getSsid();
                                        }
                                    }
                                    // paramMap is a local captured by this callback. The key is
                                    // added here, after the method itself has already returned.
                                    paramMap.put("sonSound",sonSound);
                                }else{
                                    paramMap.put("sonSound","");
                                }
                                // Logs the final body, including hostSound and sonSound, under the
                                // "test" tag.
                                LogUtils.e("test", "uploadLastAblum:" +new Gson().toJson( paramMap));

                                ((UIApplication) mainService.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.getApplication()).myRetrofitManager.
                                        createString(ApiService.class).addNearPlayAlbum(RequestBody.
                                        create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramMap))), new ModelListener<String>() {
                                    // Request failures are ignored: no log, no event, no retry.
                                    @Override
                                    public void onFailed(String msg) {

                                    }

                                    @Override
                                    public void onSuccess(String st) {
                                        // Parses the reply into ResopneBean and hands its code to
                                        // MainActivity.handleNetRequestErro together with the
                                        // service's mainActivity and false. The refresh event
                                        // below is posted regardless of what that code is.
                                        ResopneBean modelModeListRespone = new Gson().fromJson(st, ResopneBean.class);
                                        MainActivity.handleNetRequestErro(mainService.mainActivity,
                                                modelModeListRespone.getCode(), false);
                                        LogUtils.e("test", "uploadLastAblumsuccess:" + st);

                                        // Only playType and coverUrl are set on the DTO. It is
                                        // serialized and appended to the
                                        // "refreshMainFragmentNearData:" prefix, so subscribers
                                        // must split on that prefix to read the JSON. postSticky
                                        // keeps the last such event for subscribers that register
                                        // later.
                                        LastPlayResponeBean.DataDTO dataDTO=new LastPlayResponeBean.DataDTO();
                                        dataDTO.setPlayType(5);
                                        dataDTO.setCoverUrl(album_pic);
                                        EventBus.getDefault().postSticky("refreshMainFragmentNearData:" + new Gson().toJson(dataDTO));
                                    }
                                });
                            }catch (Exception ignored){

                            }


                        }
                    });
        }else{
            // Non-device path: the map has no hostSound or sonSound keys and is sent immediately
            // with the same success handling as above.
            LogUtils.e("test", "uploadLastAblum:" +new Gson().toJson(  paramMap));
            ((UIApplication) mainService.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.getApplication()).myRetrofitManager.
                    createString(ApiService.class).addNearPlayAlbum(RequestBody.
                    create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramMap))), new ModelListener<String>() {
                @Override
                public void onFailed(String msg) {

                }

                @Override
                public void onSuccess(String st) {
                    ResopneBean modelModeListRespone = new Gson().fromJson(st, ResopneBean.class);
                    MainActivity.handleNetRequestErro(mainService.mainActivity,
                            modelModeListRespone.getCode(), false);

                    // Same event as the device path: playType 5 and the album cover.
                    LastPlayResponeBean.DataDTO dataDTO=new LastPlayResponeBean.DataDTO();
                    dataDTO.setPlayType(5);
                    dataDTO.setCoverUrl(album_pic);
                    EventBus.getDefault().postSticky("refreshMainFragmentNearData:" + new Gson().toJson(dataDTO));
                }
            });
        }






    }

    /**
     * Uploads a played artist through addNearPlayArtist. The flow matches the album upload: the
     * body gets singer fields plus terraceType, and the device path adds hostSound and sonSound
     * from the async slave lookup. On success the posted DTO carries playType 4 and singer_pic as
     * the cover.
     */
    public static void uploadLastArtist(MainService mainService,String singer_id,String singer_name,String singer_pic,String terraceType ){
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("singer_id", singer_id);
        paramMap.put("singer_name", singer_name);
        paramMap.put("singer_pic", singer_pic);
        paramMap.put("terraceType", terraceType);
        // Same device test as the album upload. Any other mode, or no current device, sends the
        // body straight away.
        if(UIApplication.deviceModeIndex==0&&UIApplication.getCurrentDevice()!=null){
            paramMap.put("hostSound",UIApplication.getCurrentDevice().getSwDeviceInfo().getSWDeviceStatus().getSsid());
            SWDeviceUtils.getSlaveList(UIApplication.getCurrentDevice().isMqttMode(),
                    UIApplication.getCurrentDevice().getUuid(),
                    UIApplication.getCurrentDevice().getIp(),
                    new SWDeviceUtils.GetSlaveListCallback() {
                        @Override
                        public void onFailure(String msg) {

                        }

                        @Override
                        public void onResponse(List<SlaveBean.SlaveListDTO> slaveListDTOS) {
                            try
                            {
                                // Same comma join as the album upload: SSIDs X and Y give "X,Y",
                                // and no slaves give "".
                                if(slaveListDTOS.size()!=0){
                                    String sonSound="";
                                    for (SlaveBean.SlaveListDTO model : slaveListDTOS) {
                                        if(sonSound.equals("")){
                                            sonSound=model.getSsid();
                                        }else{
                                            sonSound=sonSound+","+model.getSsid();
                                        }
                                    }
                                    paramMap.put("sonSound",sonSound);
                                }else{
                                    paramMap.put("sonSound","");
                                }
                                // Logs the body after sonSound has been set, so the device-path
                                // log includes both device keys.
                                LogUtils.e("test", "uploadLastArtist:" + new Gson().toJson(  paramMap));

                                ((UIApplication) mainService.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.getApplication()).myRetrofitManager.
                                        createString(ApiService.class).addNearPlayArtist(RequestBody.
                                        create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramMap))), new ModelListener<String>() {
                                    // Failures of the artist request are dropped silently.
                                    @Override
                                    public void onFailed(String msg) {

                                    }

                                    @Override
                                    public void onSuccess(String st) {
                                        // The response code goes to handleNetRequestErro; the
                                        // event below is posted whatever the code is.
                                        ResopneBean modelModeListRespone = new Gson().fromJson(st, ResopneBean.class);
                                        MainActivity.handleNetRequestErro(mainService.mainActivity,
                                                modelModeListRespone.getCode(), false);
                                        LogUtils.e("test", "uploadLastArtistsuccess:" + st);

                                        LastPlayResponeBean.DataDTO dataDTO=new LastPlayResponeBean.DataDTO();
                                        // playType 4 pairs with the artist picture as coverUrl in
                                        // the refresh event.
                                        dataDTO.setPlayType(4);
                                        dataDTO.setCoverUrl(singer_pic);
                                        EventBus.getDefault().postSticky("refreshMainFragmentNearData:" + new Gson().toJson(dataDTO));
                                    }
                                });
                            }catch (Exception ignored){

                            }

                        }
                    });
        }else{
            // Plain path without device keys; the log shows only the four artist fields.
            LogUtils.e("test", "uploadLastArtist:" + new Gson().toJson(  paramMap));

            ((UIApplication) mainService.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.getApplication()).myRetrofitManager.
                    createString(ApiService.class).addNearPlayArtist(RequestBody.
                    create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramMap))), new ModelListener<String>() {
                @Override
                public void onFailed(String msg) {

                }

                @Override
                public void onSuccess(String st) {
                    ResopneBean modelModeListRespone = new Gson().fromJson(st, ResopneBean.class);
                    MainActivity.handleNetRequestErro(mainService.mainActivity,
                            modelModeListRespone.getCode(), false);

                    LastPlayResponeBean.DataDTO dataDTO=new LastPlayResponeBean.DataDTO();
                    // Same artist event as the device path: playType 4 and singer_pic.
                    dataDTO.setPlayType(4);
                    dataDTO.setCoverUrl(singer_pic);
                    EventBus.getDefault().postSticky("refreshMainFragmentNearData:" + new Gson().toJson(dataDTO));
                }
            });
        }






    }

    /**
     * Uploads a played FM station through addNearPlayFm with no device lookup at all, so the body
     * never carries hostSound or sonSound. On success it posts playType 2 with cover as the cover
     * URL. Unlike the other uploads, the request is always sent synchronously from this method.
     */
    public static void uploadLastFm(MainService mainService,String description, String name,String city,String cover ,String url,String type,String typeCode ){
        LogUtils.e("test", "uploadLastFm" );
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("description",description);
        paramMap.put("name",name);
        paramMap.put("city",city);
        paramMap.put("cover",cover);
        paramMap.put("url",url);
        paramMap.put("type",type);
        // terraceType is filled from the same type argument, so both keys always hold equal
        // values; typeCode is a separate argument.
        paramMap.put("terraceType",type);
        paramMap.put("typeCode",typeCode);
        LogUtils.e("test", "uploadLastfm:" + new Gson().toJson(  paramMap));
        ((UIApplication) mainService.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.getApplication()).myRetrofitManager.
                createString(ApiService.class).addNearPlayFm(RequestBody.
                create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramMap))), new ModelListener<String>() {
            // FM request failures are ignored.
            @Override
            public void onFailed(String msg) {

            }

            @Override
            public void onSuccess(String st) {
                // The parsed code goes to handleNetRequestErro before the event is built.
                ResopneBean modelModeListRespone = new Gson().fromJson(st, ResopneBean.class);
                MainActivity.handleNetRequestErro(mainService.mainActivity,
                        modelModeListRespone.getCode(), false);
                LastPlayResponeBean.DataDTO dataDTO=new LastPlayResponeBean.DataDTO();
                // playType 2 marks an FM entry in the refresh event.
                dataDTO.setPlayType(2);
                dataDTO.setCoverUrl(cover);
                EventBus.getDefault().postSticky("refreshMainFragmentNearData:" + new Gson().toJson(dataDTO));
            }
        });
    }

    /**
     * Uploads a played song through addNearPlayMusic and, on success, posts playType 1 with
     * photourl as the cover. It differs from the album, artist, playlist and podcast uploads in
     * two ways. A failed slave lookup still sends the song, with sonSound set to "". The join in
     * onResponse runs without a try block.
     */
    public static void uploadLastMusic(MainService mainService,String musicId,String songName,String singerName,String photourl ,String musicUrl,String type,String typename,String vip,String hot ){
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("musicId",musicId);
        paramMap.put("songName",songName);
        paramMap.put("singerName",singerName);
        // The body key is camel-cased photoUrl even though the argument is named photourl.
        paramMap.put("photoUrl",photourl);
        paramMap.put("musicUrl",musicUrl);
        paramMap.put("type",type);
        paramMap.put("typeName",typename);
        paramMap.put("vip",vip);
        paramMap.put("hot",hot);
        // As in the FM upload, terraceType repeats the type argument.
        paramMap.put("terraceType",type);
            // The numbered log markers trace the path. 1 is always logged. 2 and 3 mean the device
            // path was taken. 4 means the slave list arrived, 8 means it failed, 5 is the body
            // about to be sent, and 6 or 7 is the request's success or failure.
            LogUtils.e("test", "uploadLastMusic:1" );
        if(UIApplication.deviceModeIndex==0&&UIApplication.getCurrentDevice()!=null){
            LogUtils.e("test", "uploadLastMusic:2" );
            // hostSound is set before the lookup, so both the onFailure and onResponse paths send
            // it.
            paramMap.put("hostSound",UIApplication.getCurrentDevice().getSwDeviceInfo().getSWDeviceStatus().getSsid());
            LogUtils.e("test", "uploadLastMusic:3");
            SWDeviceUtils.getSlaveList(UIApplication.getCurrentDevice().isMqttMode(),
                    UIApplication.getCurrentDevice().getUuid(),
                    UIApplication.getCurrentDevice().getIp(),
                    new SWDeviceUtils.GetSlaveListCallback() {
                        // Unlike the other device-aware uploads, a failed lookup still sends the
                        // song. sonSound becomes "", so the body has the same keys as a lookup
                        // that returned no slaves.
                        @Override
                        public void onFailure(String msg) {
                            LogUtils.e("test", "uploadLastMusic:8" +msg);
                            paramMap.put("sonSound","");
                            LogUtils.e("test", "uploadLastMusic:5" + new Gson().toJson( paramMap));

                            ((UIApplication) mainService.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.getApplication()).myRetrofitManager.
                                    createString(ApiService.class).addNearPlayMusic(RequestBody.
                                    create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramMap))), new ModelListener<String>() {
                                @Override
                                public void onFailed(String msg) {
                                    // Only this method logs request failures. In both device
                                    // branches the message is prefixed with marker 7.
                                    LogUtils.e("test", "uploadLastMusic:7" +msg);
                                }

                                @Override
                                public void onSuccess(String st) {
                                    // Response handling matches the other branches: pass the code
                                    // on, then post the event whatever the code is.
                                    ResopneBean modelModeListRespone = new Gson().fromJson(st, ResopneBean.class);
                                    MainActivity.handleNetRequestErro(mainService.mainActivity,
                                            modelModeListRespone.getCode(), false);

                                    LogUtils.e("test", "uploadLastMusic:6" +st);
                                    LastPlayResponeBean.DataDTO dataDTO=new LastPlayResponeBean.DataDTO();
                                    // playType 1 with the song's photo URL as the cover.
                                    dataDTO.setPlayType(1);
                                    dataDTO.setCoverUrl(photourl);
                                    EventBus.getDefault().postSticky("refreshMainFragmentNearData:" + new Gson().toJson(dataDTO));
                                }
                            });
                        }

                        @Override
                        public void onResponse(List<SlaveBean.SlaveListDTO> slaveListDTOS) {
                            LogUtils.e("test", "uploadLastMusic:4");
                            // Comma join as elsewhere. Because this block has no try, an exception
                            // here is not caught inside this callback.
                            if(slaveListDTOS.size()!=0){
                                String sonSound="";
                                for (SlaveBean.SlaveListDTO model : slaveListDTOS) {
                                    if(sonSound.equals("")){
                                        sonSound=model.getSsid();
                                    }else{
                                        sonSound=sonSound+","+model.getSsid();
                                    }
                                }
                                paramMap.put("sonSound",sonSound);
                            }else{
                                paramMap.put("sonSound","");
                            }
                            // Marker 5 logs the full body, including hostSound and the joined
                            // sonSound, right before it is sent.
                            LogUtils.e("test", "uploadLastMusic:5" + new Gson().toJson( paramMap));


                            ((UIApplication) mainService.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.getApplication()).myRetrofitManager.
                                    createString(ApiService.class).addNearPlayMusic(RequestBody.
                                    create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramMap))), new ModelListener<String>() {
                                // Failure of the request sent after a successful lookup is logged
                                // with marker 7.
                                @Override
                                public void onFailed(String msg) {
                                    LogUtils.e("test", "uploadLastMusic:7" +msg);
                                }

                                @Override
                                public void onSuccess(String st) {
                                    // Same success handling as the onFailure branch, so either
                                    // lookup outcome posts identical events.
                                    ResopneBean modelModeListRespone = new Gson().fromJson(st, ResopneBean.class);
                                    MainActivity.handleNetRequestErro(mainService.mainActivity,
                                            modelModeListRespone.getCode(), false);

                                    LogUtils.e("test", "uploadLastMusic:6" +st);
                                    LastPlayResponeBean.DataDTO dataDTO=new LastPlayResponeBean.DataDTO();
                                    dataDTO.setPlayType(1);
                                    dataDTO.setCoverUrl(photourl);
                                    EventBus.getDefault().postSticky("refreshMainFragmentNearData:" + new Gson().toJson(dataDTO));
                                }
                            });
                        }
                    });
        }else{
            // Non-device path: logged without a marker number and sent at once without hostSound
            // or sonSound.
            LogUtils.e("test", "uploadLastMusic:" + new Gson().toJson(  paramMap));
            ((UIApplication) mainService.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.getApplication()).myRetrofitManager.
                    createString(ApiService.class).addNearPlayMusic(RequestBody.
                    create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramMap))), new ModelListener<String>() {
                // In this path request failures are not logged, unlike the device path.
                @Override
                public void onFailed(String msg) {

                }

                @Override
                public void onSuccess(String st) {
                    ResopneBean modelModeListRespone = new Gson().fromJson(st, ResopneBean.class);
                    MainActivity.handleNetRequestErro(mainService.mainActivity,
                            modelModeListRespone.getCode(), false);
                    // The event is posted before the success log here, the reverse of the device
                    // branches; this order changes only the log order.
                    LastPlayResponeBean.DataDTO dataDTO=new LastPlayResponeBean.DataDTO();
                    dataDTO.setPlayType(1);
                    dataDTO.setCoverUrl(photourl);
                    EventBus.getDefault().postSticky("refreshMainFragmentNearData:" + new Gson().toJson(dataDTO));

                    LogUtils.e("test", "uploadLastMusicsuccess:" + st);
                }
            });
        }




    }








    /**
     * Uploads a played playlist through addNearPlaySongList and, on success, posts playType 3 with
     * diss_pic as the cover. The parameter order (id, name, pic) differs from the insertion order,
     * but it has no effect on the JSON keys. The device path matches the album upload, including
     * sending nothing when the slave lookup fails.
     */
    public  static   void uploadLastPlaylist(MainService mainService,String dissid,String  dissname ,String diss_pic, String terraceType,String create_name,String song_num,String create_time){
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("diss_id",dissid);
        paramMap.put("diss_pic",diss_pic);
        paramMap.put("diss_name",dissname);
        paramMap.put("terraceType",terraceType);


        paramMap.put("create_time",create_time);
        paramMap.put("song_num",song_num);
        paramMap.put("create_name",create_name);
        // This log runs before the device branch, so it never shows hostSound or sonSound; the
        // branch logs below show the final body.
        LogUtils.e("test", "uploadLastPlaylistparamMap:" + new Gson().toJson( paramMap));


        // Same device test as the other uploads; the else branch sends without the device keys.
        if(UIApplication.deviceModeIndex==0&&UIApplication.getCurrentDevice()!=null){
            paramMap.put("hostSound",UIApplication.getCurrentDevice().getSwDeviceInfo().getSWDeviceStatus().getSsid());
            SWDeviceUtils.getSlaveList(UIApplication.getCurrentDevice().isMqttMode(),
                    UIApplication.getCurrentDevice().getUuid(),
                    UIApplication.getCurrentDevice().getIp(),
                    new SWDeviceUtils.GetSlaveListCallback() {
                        @Override
                        public void onFailure(String msg) {

                        }

                        @Override
                        public void onResponse(List<SlaveBean.SlaveListDTO> slaveListDTOS) {
                            try
                            {
                                // Joins slave SSIDs as "A,B,...", or stores "" when there are
                                // none.
                                if(slaveListDTOS.size()!=0){
                                    String sonSound="";
                                    for (SlaveBean.SlaveListDTO model : slaveListDTOS) {
                                        if(sonSound.equals("")){
                                            sonSound=model.getSsid();
                                        }else{
                                            sonSound=sonSound+","+model.getSsid();
                                        }
                                    }
                                    paramMap.put("sonSound",sonSound);
                                }else{
                                    paramMap.put("sonSound","");
                                }
                                LogUtils.e("test", "uploadLastPlaylistparam:" + new Gson().toJson( paramMap));

                                ((UIApplication) mainService.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.getApplication()).myRetrofitManager.
                                        createString(ApiService.class).addNearPlaySongList(RequestBody.
                                        create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramMap))), new ModelListener<String>() {
                                    // Playlist request failures are ignored.
                                    @Override
                                    public void onFailed(String msg) {

                                    }

                                    @Override
                                    public void onSuccess(String st) {
                                        // The code goes to handleNetRequestErro; the event follows
                                        // regardless.
                                        ResopneBean modelModeListRespone = new Gson().fromJson(st, ResopneBean.class);
                                        MainActivity.handleNetRequestErro(mainService.mainActivity,
                                                modelModeListRespone.getCode(), false);
                                        LogUtils.e("test", "uploadLastPlaylistparamsuccess:" + st);
                                        LastPlayResponeBean.DataDTO dataDTO=new LastPlayResponeBean.DataDTO();
                                        // playType 3 with the playlist picture as the cover.
                                        dataDTO.setPlayType(3);
                                        dataDTO.setCoverUrl(diss_pic);
                                        EventBus.getDefault().postSticky("refreshMainFragmentNearData:" + new Gson().toJson(dataDTO));
                                    }
                                });
                            }catch (Exception ignored){

                            }

                        }
                    });
        }else{
            // Plain path: the body is the seven playlist fields only.
            LogUtils.e("test", "uploadLastPlaylistparam:" + new Gson().toJson( paramMap));
            ((UIApplication) mainService.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.getApplication()).myRetrofitManager.
                    createString(ApiService.class).addNearPlaySongList(RequestBody.
                    create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramMap))), new ModelListener<String>() {
                @Override
                public void onFailed(String msg) {

                }

                @Override
                public void onSuccess(String st) {
                    ResopneBean modelModeListRespone = new Gson().fromJson(st, ResopneBean.class);
                    MainActivity.handleNetRequestErro(mainService.mainActivity,
                            modelModeListRespone.getCode(), false);
                    LastPlayResponeBean.DataDTO dataDTO=new LastPlayResponeBean.DataDTO();
                    // Same playlist event as the device path.
                    dataDTO.setPlayType(3);
                    dataDTO.setCoverUrl(diss_pic);
                    EventBus.getDefault().postSticky("refreshMainFragmentNearData:" + new Gson().toJson(dataDTO));
                }
            });
        }
    }



    /**
     * Uploads a played podcast through addNearPlayPodcast with just id, name and picUrl, and no
     * terraceType key. On success it posts playType 6 with picUrl as the cover. The device path
     * matches the album upload, so a failed slave lookup sends nothing.
     */
    public static void uploadLastPodcast(MainService mainService,String id,String name,String picUrl ){
        LogUtils.e("test", "uploadLastPodcast" );
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("id",id);
        paramMap.put("name",name);
        paramMap.put("picUrl",picUrl);
        // Device mode 0 with a current device adds hostSound now and sonSound after the lookup.
        // Otherwise the three-field body is sent as is.
        if(UIApplication.deviceModeIndex==0&&UIApplication.getCurrentDevice()!=null){
            paramMap.put("hostSound",UIApplication.getCurrentDevice().getSwDeviceInfo().getSWDeviceStatus().getSsid());
            SWDeviceUtils.getSlaveList(UIApplication.getCurrentDevice().isMqttMode(),
                    UIApplication.getCurrentDevice().getUuid(),
                    UIApplication.getCurrentDevice().getIp(),
                    new SWDeviceUtils.GetSlaveListCallback() {
                        @Override
                        public void onFailure(String msg) {

                        }

                        @Override
                        public void onResponse(List<SlaveBean.SlaveListDTO> slaveListDTOS) {
                            // Exceptions during the join or while issuing the request are
                            // swallowed without logging.
                            try
                            {
                                // Example: slaves P and Q produce sonSound "P,Q"; an empty list
                                // produces "".
                                if(slaveListDTOS.size()!=0){
                                    String sonSound="";
                                    for (SlaveBean.SlaveListDTO model : slaveListDTOS) {
                                        if(sonSound.equals("")){
                                            sonSound=model.getSsid();
                                        }else{
                                            sonSound=sonSound+","+model.getSsid();
                                        }
                                    }
                                    paramMap.put("sonSound",sonSound);
                                }else{
                                    paramMap.put("sonSound","");
                                }
                                LogUtils.e("test", "uploadLastPodcast:" + new Gson().toJson( paramMap));


                                ((UIApplication) mainService.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.getApplication()).myRetrofitManager.
                                        createString(ApiService.class).addNearPlayPodcast(RequestBody.
                                        create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramMap))), new ModelListener<String>() {
                                    // Podcast request failures are ignored.
                                    @Override
                                    public void onFailed(String msg) {

                                    }

                                    @Override
                                    public void onSuccess(String st) {
                                        // The response code goes to handleNetRequestErro before
                                        // the event is built.
                                        ResopneBean modelModeListRespone = new Gson().fromJson(st, ResopneBean.class);
                                        MainActivity.handleNetRequestErro(mainService.mainActivity,
                                                modelModeListRespone.getCode(), false);
                                        LogUtils.e("test", "uploadLastPodcastsuccess:" + st);

                                        LastPlayResponeBean.DataDTO dataDTO=new LastPlayResponeBean.DataDTO();
                                        // playType 6 with the podcast picture as coverUrl.
                                        dataDTO.setPlayType(6);
                                        dataDTO.setCoverUrl(picUrl);
                                        EventBus.getDefault().postSticky("refreshMainFragmentNearData:" + new Gson().toJson(dataDTO));


                                    }
                                });
                            }catch (Exception ignored){

                            }

                        }
                    });
        }else{
            // Non-device path: the log and body carry only id, name and picUrl.
            LogUtils.e("test", "uploadLastPodcast:" + new Gson().toJson( paramMap));
            ((UIApplication) mainService.getApplication()).myRetrofitManager.excute(((UIApplication) mainService.getApplication()).myRetrofitManager.
                    createString(ApiService.class).addNearPlayPodcast(RequestBody.
                    create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(paramMap))), new ModelListener<String>() {
                @Override
                public void onFailed(String msg) {

                }

                @Override
                public void onSuccess(String st) {
                    ResopneBean modelModeListRespone = new Gson().fromJson(st, ResopneBean.class);
                    MainActivity.handleNetRequestErro(mainService.mainActivity,
                            modelModeListRespone.getCode(), false);


                    LastPlayResponeBean.DataDTO dataDTO=new LastPlayResponeBean.DataDTO();
                    // Same podcast event as the device path, posted sticky so a later subscriber
                    // still receives it.
                    dataDTO.setPlayType(6);
                    dataDTO.setCoverUrl(picUrl);
                    EventBus.getDefault().postSticky("refreshMainFragmentNearData:" + new Gson().toJson(dataDTO));

                }
            });
        }

    }


}
