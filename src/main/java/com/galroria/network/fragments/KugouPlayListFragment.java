/*
 * Shows a three-column grid of featured playlists fetched from the server, and hands a tapped
 * playlist to the shared playback service. Setup waits for onServiceConnected, which builds the
 * grid and back button in initViews and then starts the request. The response refills the same
 * playList object the adapter was given, so the adapter only needs a change notification. A tap
 * writes the item's name, id, cover, update time and introduction into mainService fields, then
 * posts a refreshPlaylist event so listeners load that playlist. A back-press event routed through
 * EventBus clicks the back button, which removes this fragment.
 */
package com.galroria.network.fragments;
import io.flutter.adapter.LogUtils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.CommonUtilsKt;
import com.galroria.network.adapters.KugouPlaylistAwesomeAdapter;
import com.galroria.network.beans.KugouPlaylistAwesomeResultBean;
import com.galroria.network.databinding.FragmentKugouPlaylistBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KugouPlayListFragment extends BaseFragment<FragmentKugouPlaylistBinding> {
    /**
     * Created in initViews, so it is null until onServiceConnected has run.
     */
    KugouPlaylistAwesomeAdapter playListAdapter;
    /**
     * The adapter reads this list; onSuccess clears and refills it in place rather than replacing
     * it, so the adapter keeps seeing the same object.
     */
    List<KugouPlaylistAwesomeResultBean.DataDTO> playList = new ArrayList<>();

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String string) {
        // Only the event string built from this class's own name reacts, so a back press aimed at
        // another fragment is ignored here.
        if (string.equals("onBackPressed" + getClass().getName())) {
            binding.backBtn.performClick();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_kugou_playlist, container);
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        // Views and the request are set up only once this callback runs, and the click handlers
        // built there write to mainService.
        initViews();
    }

    private void getKugouPlaylistAwesome() {
        // The request goes through the app-wide retrofit manager. onFailed does nothing, so on
        // failure the grid keeps whatever it already held, which is empty on the first load.
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getKugouPlaylistAwesome(), new ModelListener() {
            @Override
            public void onFailed(String s) {
            }

            @Override
            public void onSuccess(String json) {
                LogUtils.e("test", "getUserCollects:" + json);
                KugouPlaylistAwesomeResultBean resultBean = gson.fromJson(json, KugouPlaylistAwesomeResultBean.class);
                // The 30003 code and the success flag are checked independently: the re-login hook
                // runs first, and the list is still refreshed if the result also reports success.
                if (resultBean.getCode() == 30003) {
                    //token失效，重新登陆
                    MainActivity mainActivity = mainService.mainActivity;
                    if (mainActivity != null) {
                        mainActivity.outTimeLogin(false);
                    }
                }
                if (resultBean.isSuccess()) {
                    // Clear then addAll replaces the contents in place, so the same response
                    // arriving twice still leaves one copy of each playlist.
                    playList.clear();
                    playList.addAll(resultBean.getData());
                    playListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initViews() {
        // Three columns, scrolling vertically, not reversed.
        binding.recylerView.setLayoutManager(new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false));
        playListAdapter = new KugouPlaylistAwesomeAdapter(R.layout.user_collects_item_list_item, playList);
        binding.recylerView.setAdapter(playListAdapter);
        playListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap that comes too soon after the previous one is dropped, so the same
                // playlist is not posted twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                //加载播放列表数据源
                PlaylistFragment.RETURN_STRING = "gsecondp";
                // The type string joins the playlist name with the network-playlist type constant,
                // so two lists with equal names get equal type strings.
                mainService.playlistType = playList.get(position).getDiss_name() + PlaylistFragment.TYPE_NETWORK_PLAYLIST_KUGOU;
                // Concatenating with an empty string turns the id into the String the service
                // field holds.
                mainService.playlistId = "" + playList.get(position).getDiss_id();
                mainService.playlistCoverUrl = playList.get(position).getDiss_pic();
                // The raw update time is formatted through MyToolsUtil.getDateTime before being
                // stored.
                mainService.playlistTime = MyToolsUtil.getDateTime(playList.get(position).getUpdate_time());
                // The introduction text goes into the play-times field as it stands.
                mainService.playlistPlayTimes = playList.get(position).getIntroduction();
                // Featured playlists always start as not collected.
                mainService.isPlaylistCollected = false;
                // Posting comes last, so listeners read the service fields already filled above.
                CommonUtilsKt.postPlaylistEvent((MainActivity) getActivity(), "refreshPlaylist");
            }
        });
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removal uses the activity's fragment manager, so this fragment must have been
                // added through that manager.
                getActivity().getSupportFragmentManager().beginTransaction().remove(KugouPlayListFragment.this).commit();
            }
        });
        // The fetch starts only after the adapter is attached, so the success callback always has
        // an adapter to notify.
        getKugouPlaylistAwesome();
    }
}
