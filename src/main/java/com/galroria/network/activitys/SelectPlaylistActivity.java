/*
 * Shows the user's playlists for one music platform in a three-column grid and adds every song
 * passed in through the intent to the playlist the user taps. The platform string from the intent
 * picks one of two list and adapter pairs. The qq_music, neteasy_music and kugou_music strings use
 * the QQ-style list and addToQQPlaylist, and any other value uses the general list and
 * addToPlaylist. getPlaylists fills the lists, starting from the refresh layout's auto refresh. In
 * the general list, and in the QQ list for qq_music, row 0 is a placeholder that opens a
 * create-playlist dialog; after creation the list is reloaded and the songs go to the new
 * playlist, found by name.
 */
package com.galroria.network.activitys;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.adapters.SelectPlaylistAdapter;
import com.galroria.network.adapters.SelectQQPlaylistAdapter;
import com.galroria.network.beans.FavoriteResponeBean;
import com.galroria.network.beans.QQFavoriteResponeBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.databinding.ActivitySelectPlaylistBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.SmartUtil;

import io.flutter.adapter.LogUtils;
import io.flutter.adapter.MusicDataBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class SelectPlaylistActivity extends BaseActivity<ActivitySelectPlaylistBinding> {
    /**
     * Backing list for SelectPlaylistAdapter. After each refresh, index 0 holds the placeholder
     * entry, which has only a name and no id, so real playlists start at index 1.
     */
    List<FavoriteResponeBean.DataDTO.ListDTO> playListslist = new ArrayList<>();
    /**
     * Backing list for SelectQQPlaylistAdapter. It holds the placeholder at index 0 only when the
     * platform is qq_music; for the other two platforms index 0 is already a real playlist.
     */
    List<QQFavoriteResponeBean.DataDTO.ListDTO> qqplayListslist = new ArrayList<>();
    /**
     * Filled from the "musiclist" intent extra in initViews; each song becomes one object in the
     * add request.
     */
    List<MusicDataBean.DataBean> musiclist = new ArrayList<>();
    /**
     * Overwritten by the "terraceType" extra in initViews. The extra must be present, because
     * every branch calls equals on this field.
     */
    String terraceType = "Swans";

    /**
     * Only one of these two adapters is created, chosen by platform in initViews. getPlaylists
     * tests the same platform condition, so it touches only the adapter that exists.
     */
    SelectPlaylistAdapter adapter;
    SelectQQPlaylistAdapter qqAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_select_playlist);
    }

    /**
     * initViews runs here rather than in onCreate, so the first load starts after the base class
     * reports the connection; the request callbacks read mainService.mainActivity.
     */
    @Override
    public void onServiceConnected() {
        initViews();
    }
    /**
     * The create-playlist dialog now on screen. The dismiss listener resets it to null, so each
     * call to showCreateNewPlaylistDialog builds a fresh dialog.
     */
    AlertDialog dialog;
    /**
     * Set when a 50006 response schedules a retry. Nothing resets it, so that code triggers at
     * most one retry while the activity lives.
     */
    boolean hasTryToAuthQQ = false;
    /**
     * Name entered in the create dialog. After the reload, getPlaylists compares list entries
     * against it to find the new playlist.
     */
    String newPlaylistName;

    /**
     * Builds one JSON object per song in musiclist, all aimed at the id of playListslist[which],
     * and sends the whole array in one addFavoriteMusic request. which must point at a real
     * playlist, not the placeholder at 0. On failure only the loading dialog is hidden and the
     * screen stays open.
     */
    private void addToPlaylist(int which) {
        showLoadingDialog(getString(R.string.adding_to) + playListslist.get(which).getName());
        ArrayList datas = new ArrayList();
        for(MusicDataBean.DataBean f : musiclist) {
            HashMap params = new HashMap();
            // Concatenating with "" sends the playlist id as a string.
            params.put("favoriteId", "" + playListslist.get(which).getId());
            params.put("musicId", f.getId());
            params.put("songName", f.getName());
            params.put("singerName",f.getArtist());
            params.put("photoUrl", f.getCoverUrl());
            params.put("musicUrl", f.getPlayUrl());
            // Maps the song's own platform code to a number: either of the first two codes gives
            // 1, the next gives 3, the next gives 4, and anything else gives 0. These are the same
            // values getTerraceTypeCode returns for the screen's platform. getFmTypeCode must not
            // be null.
            params.put("type",f.getFmTypeCode().equals("QQ\u97f3\u4e50") || f.getFmTypeCode().equals("QQMusic") ? 1 : (f.getFmTypeCode().equals("\u7f51\u6613\u4e91\u97f3\u4e50") ? 3 : (f.getFmTypeCode().equals("\u9177\u72d7\u97f3\u4e50") ? 4 : 0)));
            params.put("typeName", f.getFmTypeCode());
            params.put("terraceType", getTerraceTypeCode());
            // Both flags are sent as the strings "1" and "0", not as JSON booleans.
            params.put("vip", f.isVip() ? "1" : "0");
            params.put("hot", f.isCollected() ? "1" : "0");
            datas.add(params);
        }
        LogUtils.e("test", "params:" + new Gson().toJson(datas));
        UIApplication.myRetrofitManager.excute(((UIApplication)getApplication()).myRetrofitManager.createString(ApiService.class).addFavoriteMusic(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(datas))), new ModelListener() {
            @Override
            public void onFailed(String response) {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                hideLoadingDialog();
                ResopneBean resopneBean = gson.fromJson(response, ResopneBean.class);
                // A true result from showErrorMsg leads to the success path; a false one shows the
                // server message.
                if (resopneBean.showErrorMsg(mainService.mainActivity, false)) {
                    showCustomToast(getString(R.string.added_to) + playListslist.get(which).getName(), 1000, true);
                    EventBus.getDefault().post("refresh_home_datas");
                    // Posted sticky, so a subscriber that registers later still receives it.
                    EventBus.getDefault().postSticky("finishBulkOperateActivity");
                    finishAfterTransition();
                } else {
                    showCustomToast(resopneBean.getMessage(), 1000, false);
                }
            }
        });
    }


    /**
     * Sends the same request as addToPlaylist but reads playlists from qqplayListslist. It differs
     * in which playlist id each song gets and in how failures are reported.
     */
    private void addToQQPlaylist(int which) {

        showLoadingDialog(getString(R.string.adding_to) + qqplayListslist.get(which).getName());
        ArrayList datas = new ArrayList();
        for(MusicDataBean.DataBean f : musiclist) {
            HashMap params = new HashMap();
            // Songs carrying the third or fourth platform code above, the ones mapped to 3 and 4,
            // get the playlist's getWyyPlayListId value. All other songs get the numeric id as a
            // string.
            params.put("favoriteId", f.getFmTypeCode().equals("\u7f51\u6613\u4e91\u97f3\u4e50") || f.getFmTypeCode().equals("\u9177\u72d7\u97f3\u4e50") ? qqplayListslist.get(which).getWyyPlayListId() : "" + qqplayListslist.get(which).getId());
            params.put("musicId", f.getId());
            params.put("songName", f.getName());
            params.put("singerName",f.getArtist());
            params.put("photoUrl",f.getCoverUrl());
            params.put("musicUrl", f.getPlayUrl());
            params.put("type",f.getFmTypeCode().equals("QQ\u97f3\u4e50") || f.getFmTypeCode().equals("QQMusic") ? 1 : (f.getFmTypeCode().equals("\u7f51\u6613\u4e91\u97f3\u4e50") ? 3 : (f.getFmTypeCode().equals("\u9177\u72d7\u97f3\u4e50") ? 4 : 0)));
            params.put("typeName", f.getFmTypeCode());
            params.put("terraceType", getTerraceTypeCode());
            params.put("vip", f.isVip() ? "1" : "0");
            params.put("hot", f.isCollected() ? "1" : "0");
            datas.add(params);
        }
        LogUtils.e("test", "params1:" + gson.toJson(datas));
        UIApplication.myRetrofitManager.excute(((UIApplication)getApplication()).myRetrofitManager.createString(ApiService.class).addFavoriteMusic(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(datas))), new ModelListener() {
            @Override
            public void onFailed(String response) {
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(String response) {
                hideLoadingDialog();
                ResopneBean resopneBean = gson.fromJson(response, ResopneBean.class);
                if (resopneBean.showErrorMsg(mainService.mainActivity, false)) {
                    showCustomToast(getString(R.string.added_to) + qqplayListslist.get(which).getName(),1000, true);
                    EventBus.getDefault().post("refresh_home_datas");
                    EventBus.getDefault().postSticky("finishBulkOperateActivity");
                    finishAfterTransition();
                } else {
                    // Only code 50001 shows the server message. Other failure codes just close the
                    // loading dialog, with no toast.
                    if (resopneBean.getCode() == 50001) {
                        showCustomToast(resopneBean.getMessage(), 1000,false);
                    }
                }
            }
        });
    }

    /**
     * Page number passed to getFavoriteList. It is reset to 1 on refresh and incremented after
     * each response that is not one of the three excluded codes.
     */
    int pageindex = 1;

    /**
     * isRefresh clears the list and reloads from page 1; false asks for the next page. For the
     * three named platforms, load-more ends at once with no request, so those lists hold only the
     * first page of 30. isAfterAdd makes the callback look up newPlaylistName and add the songs to
     * that playlist.
     */
    private void getPlaylists(boolean isAfterAdd, boolean isRefresh) {

        if(terraceType.equals(getString(R.string.qq_music)) || terraceType.equals(getString(R.string.neteasy_music)) || terraceType.equals(getString(R.string.kugou_music))){
            if(isRefresh) {
                pageindex = 1;
                qqplayListslist.clear();
                // Notifying right after clear keeps the RecyclerView in step with the empty list
                // during the delay before the request.
                qqAdapter.notifyDataSetChanged();
            }else {
                binding.refreshLayout.finishLoadMore();
                return;
            }

        }else {
            if(isRefresh) {
                pageindex = 1;
                playListslist.clear();
                adapter.notifyDataSetChanged();
            }
        }

        // The request starts 100 ms later through the base class handler, so this method returns
        // before any list data changes.
        handler.postDelayed(() -> {
            // Arguments in order: platform code, page size 30, 0 when MyToolsUtil.isZh returns
            // true and 1 otherwise, then the page number.
            UIApplication.myRetrofitManager.excute(((UIApplication)getApplication()).myRetrofitManager.createString(ApiService.class).getFavoriteList(getTerraceTypeCode(), 30, (MyToolsUtil.isZh( UIApplication.instance)) ? 0 : 1, pageindex), new ModelListener() {
                @Override
                public void onFailed(String response) {
                    // Both callbacks stop the header animation, reset its progress and end any
                    // refresh or load-more, so the layout leaves its loading state on either
                    // outcome.
                    binding.refreshLayout.finishRefresh();
                    binding.hearderView.cancelAnimation();
                    binding.hearderView.setProgress(0);
                    binding.refreshLayout.finishLoadMore();
                }

                @Override
                public void onSuccess(String response) {
                    binding.refreshLayout.finishRefresh();
                    binding.hearderView.cancelAnimation();
                    binding.hearderView.setProgress(0);
                    binding.refreshLayout.finishLoadMore();

                    LogUtils.e("test","playListslistss:" + terraceType);
                    ResopneBean resopneBean = gson.fromJson(response, ResopneBean.class);
                    MainActivity.handleNetRequestErro(mainService.mainActivity,resopneBean.getCode(), false);
                    // Codes 50006, 50016 and 50018 skip parsing and leave pageindex unchanged; of
                    // these, only 50006 can lead to a retry.
                    if (resopneBean.getCode() != 50006 && resopneBean.getCode() != 50016 && resopneBean.getCode() != 50018) {
                        LogUtils.e("test","playListslistt:" + terraceType);
                        if(terraceType.equals(getString(R.string.qq_music)) || terraceType.equals(getString(R.string.neteasy_music)) || terraceType.equals(getString(R.string.kugou_music))){
                            // The same response is parsed again, this time into the bean for the
                            // platform type.
                            QQFavoriteResponeBean favoriteBean = gson.fromJson(response, QQFavoriteResponeBean.class);
                            if (favoriteBean != null && favoriteBean.getCode() == 200) {
                                if(isRefresh) {
                                    // Only qq_music gets the placeholder. This matches the click
                                    // handler, which treats position 0 as "create" for that
                                    // platform alone.
                                    if(terraceType.equals(getString(R.string.qq_music))) {
                                        qqplayListslist.add(new QQFavoriteResponeBean.DataDTO.ListDTO());
                                        qqplayListslist.get(0).setName(getString(R.string.increase_new_playlist));
                                    }
                                }

                                // Only the first element of data is read, so the response must
                                // contain at least one element.
                                if(favoriteBean.getData().get(0).getList().size() != 0) {
                                    qqplayListslist.addAll(favoriteBean.getData().get(0).getList());
                                }
                                qqAdapter.notifyDataSetChanged();

                                // This runs after a playlist is created and adds the pending songs
                                // to the playlist with the name that was just entered.
                                if(isAfterAdd) {
                                    for(int i = 1; i < qqplayListslist.size(); i++) {
                                        if(newPlaylistName != null && newPlaylistName.equals(qqplayListslist.get(i).getName())) {
                                            addToQQPlaylist(i);
                                            break;
                                        }
                                    }
                                }
                            }
                        }else {
                            LogUtils.e("test","playListslist:" + playListslist.size());
                            FavoriteResponeBean favoriteBean = gson.fromJson(response, FavoriteResponeBean.class);
                            if (favoriteBean != null && favoriteBean.getCode() == 200) {
                                if(isRefresh) {
                                    playListslist.add(new FavoriteResponeBean.DataDTO.ListDTO());
                                    playListslist.get(0).setName(getString(R.string.increase_new_playlist));
                                }
                                if(favoriteBean.getData().get(0).getList().size() != 0) {
                                    playListslist.addAll(favoriteBean.getData().get(0).getList());
                                }
                                adapter.notifyDataSetChanged();

                                if(isAfterAdd) {
                                    // This adds the pending songs to the playlist with the name
                                    // that was just entered.
                                    for(int i = playListslist.size() - 1; i > 0; i--) {
                                        // The search runs from the end, so if names repeat, the
                                        // last entry with that name is used. Index 0, the
                                        // placeholder, is never compared.
                                        if(newPlaylistName != null && newPlaylistName.equals(playListslist.get(i).getName())) {
                                            addToPlaylist(i);
                                            break;
                                        }
                                    }
                                }
                            }
                        }

                        if(terraceType.equals(getString(R.string.neteasy_music))) {
                            pageindex++;
                        }else {
                            pageindex++;
                        }
                    }else {
                        if (resopneBean.getCode() == 50006) {
                            // retry the request once after a delay
                            if(!hasTryToAuthQQ) {
                                hasTryToAuthQQ = true;
                                // Retries once with the same flags after 1000 ms. hasTryToAuthQQ
                                // is already true by then, so a second 50006 ends without another
                                // retry.
                                handler.postDelayed(() -> {
                                    getPlaylists(isAfterAdd, isRefresh);
                                },1000);
                            }
                        }
                        return;
                    }
                }
            });
        }, 100);
    }

    /**
     * Reads the intent extras, connects refresh and load-more to getPlaylists, creates the adapter
     * for the platform and starts the first refresh. It must run before any getPlaylists call,
     * because that method uses the adapter created here.
     */
    private void initViews() {
        terraceType = getIntent().getStringExtra("terraceType");
        LogUtils.e("test", "terraceType:" + terraceType);
        // The extra is a JSON array of MusicDataBean.DataBean; its size fills the title.
        musiclist = gson.fromJson(getIntent().getStringExtra("musiclist"), new TypeToken<List<MusicDataBean.DataBean>>(){}.getType());
        binding.titleTv.setText(getString(R.string.select_songs_count, musiclist.size()));
        binding.backBtn.setOnClickListener(v -> finishAfterTransition());

        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.hearderView.playAnimation();
                getPlaylists(false, true);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getPlaylists(false, false);
            }
        });

        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));

        // Three columns. GridLayoutManager extends LinearLayoutManager, which is why it can be
        // stored under the wider type.
        LinearLayoutManager mLayoutManager = new GridLayoutManager(SelectPlaylistActivity.this, 3);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//  设置 recyclerview 布局方式为竖直布局
        binding.recyclerview.setLayoutManager(mLayoutManager);

        if(terraceType.equals(getString(R.string.qq_music)) || terraceType.equals(getString(R.string.neteasy_music)) || terraceType.equals(getString(R.string.kugou_music))){
            qqAdapter = new SelectQQPlaylistAdapter(R.layout.select_play_list_item, qqplayListslist,terraceType);
            // For qq_music, position 0 is the placeholder. The other two platforms have no
            // placeholder, so every position they show is a playlist.
            qqAdapter.setOnItemClickListener((adapter, view, position) -> {
                if(terraceType.equals(getString(R.string.qq_music))) {
                    if (position == 0) {
                        showCreateNewPlaylistDialog();
                    } else {
                        addToQQPlaylist(position);
                    }
                }else {
                    addToQQPlaylist(position);
                }
            });
            binding.recyclerview.setAdapter(qqAdapter);
        }else {
            adapter = new SelectPlaylistAdapter(R.layout.select_play_list_item, playListslist);
            // The lambda's adapter parameter shadows the field of the same name inside this
            // handler.
            adapter.setOnItemClickListener((adapter, view, position) -> {
                if (position == 0) {
                    showCreateNewPlaylistDialog();

                }else {
                    addToPlaylist( position);
                }
            });
            binding.recyclerview.setAdapter(adapter);

        }

        // autoRefresh triggers the refresh listener, so the first load goes through the same
        // getPlaylists(false, true) path as a pull to refresh.
        binding.refreshLayout.autoRefresh();
    }

    /**
     * On save, the dialog creates a playlist through addOrEditFavorite. On success it calls
     * getPlaylists(true, true), so the reloaded list is searched for newPlaylistName and the songs
     * are added to it.
     */
    private void showCreateNewPlaylistDialog() {
        // An open dialog is dismissed and dropped, so at most one is shown. After this block
        // dialog is always null, so the check below always passes.
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }

        if (dialog == null) {
            LogUtils.e("test", "showCreateNewPlaylistDialog0");
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_create_playlist, null);
            dialog = new AlertDialog.Builder(this).
                    setView(view).setCancelable(false).create();
            EditText edtName = view.findViewById(R.id.edt_name);
            view.findViewById(R.id.cancel_tv).setOnClickListener(v -> {
                dialog.dismiss();
            });
            view.findViewById(R.id.save_btn).setOnClickListener(v -> {
                LogUtils.e("test", "showCreateNewPlaylistDialog1");
                // An empty name stops here and keeps the dialog open; isEmpty tests only for
                // length zero, so a name made of spaces is accepted.
                if (edtName.getText().toString().isEmpty()) {
                    showCustomToast(getString(R.string.folder_name_empty_tip),1000, false);
                    return;
                }
                LogUtils.e("test", "showCreateNewPlaylistDialog2");
                dialog.dismiss();
                HashMap params = new HashMap();
                // Stored before the request is sent, so the reload that follows can match this
                // name.
                newPlaylistName = edtName.getText().toString();
                params.put("name", edtName.getText().toString());
                params.put("terraceType", getTerraceTypeCode());
                LogUtils.e("test", "showCreateNewPlaylistDialog3");
                UIApplication.myRetrofitManager.excute(((UIApplication)getApplication()).myRetrofitManager.createString(ApiService.class).addOrEditFavorite(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params))), new ModelListener() {
                    @Override
                    public void onFailed(String response) {
                        LogUtils.e("test", "showCreateNewPlaylistDialog5：" + response);
                    }

                    @Override
                    public void onSuccess(String response) {
                        LogUtils.e("test", "showCreateNewPlaylistDialog4:" + response);
                        ResopneBean resopneBean = gson.fromJson(response, ResopneBean.class);
                        if (resopneBean.showErrorMsg(mainService.mainActivity, false)) {
                            // Posted sticky before the reload, so screens that subscribe later
                            // also refresh their collection data.
                            EventBus.getDefault().postSticky("refreshMainFragmentCollectData");
                            getPlaylists(true, true);
                        }else {
                            showCustomToast(resopneBean.getMessage(), 1000, false);
                        }
                    }
                });
            });

            // Runs on every dismissal, whether from cancel, save or the reset at the top of this
            // method.
            dialog.setOnDismissListener(dialog -> this.dialog = null);

            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            Window dialogWindow = dialog.getWindow();
            dialogWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_select_playlist_bg));
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            // The window is sized to 203 dp high, converted by MyToolsUtil.dip2px, and 282 dp
            // wide, converted by SmartUtil.dp2px. This is done after show(), when getWindow is
            // ready.
            lp.height = MyToolsUtil.dip2px(SelectPlaylistActivity.this, 203);
            lp.width = SmartUtil.dp2px(282);
            dialogWindow.setGravity(Gravity.CENTER);
        }

    }
    /**
     * Converts the platform string into the code sent to the server: neteasy_music gives 3,
     * qq_music gives 1, kugou_music gives 4, and any other value gives 0. For example, when
     * terraceType equals the kugou_music string, both the playlist query and each added song send
     * 4.
     */
    public int getTerraceTypeCode() {
        int terraceTypeCode = 0;
        if(terraceType.equals(getString(R.string.neteasy_music))) {
            terraceTypeCode = 3;
        }else if(terraceType.equals(getString(R.string.qq_music))){
            terraceTypeCode = 1;
        }else if(terraceType.equals(getString(R.string.kugou_music))){
            terraceTypeCode = 4;
        }
        return terraceTypeCode;
    }
}
