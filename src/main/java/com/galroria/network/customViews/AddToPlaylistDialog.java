/*
 * Shows a bottom sheet, half the screen tall, for adding a list of music maps to a server-side
 * favorite list. onCreateView builds a two-page ViewPager with dot indicators and starts
 * getMyCollects, which fills page 0's list from the server. Tapping a favorite writes its id into
 * every music map and posts the whole list as JSON. On a success response, other screens are told
 * to refresh through EventBus string events. The height is computed in onCreateView and applied to
 * the window in onStart. A nested dialog for naming a new playlist only shows a toast and closes
 * the sheet.
 */
package com.galroria.network.customViews;

import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.galroria.network.R;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.adapters.MyCollectAdapter;
import com.galroria.network.beans.FavoriteResponeBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.zxing.utils.DeviceUtil;
import com.infitack.rxretorfit2library.ModelListener;
import com.infitack.rxretorfit2library.RetrofitManager;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

public class AddToPlaylistDialog extends DialogFragment {

    private ViewPager viewPager;
    List<View> views = new ArrayList<>();
    AlertDialog dialog;

    CardView dot0;
    CardView dot1;
    MyCollectAdapter adapter;
    List<Map<String, Object>> musics = new ArrayList<>();
    List<FavoriteResponeBean.DataDTO.ListDTO> playListslist = new ArrayList<>();
    /**
     * Half the screen height in pixels, set in onCreateView and read by onStart, which runs later
     * in the fragment lifecycle.
     */
    private int height;

    public AddToPlaylistDialog() {
    }

    /**
     * The arguments keep a copy of the caller's list holding the caller's own maps, which
     * onCreateView reads back, so a sheet the system re-creates still has the music.
     */
    public AddToPlaylistDialog(List<Map<String, Object>> _musics){
        musics = _musics;
        Bundle bundle = new Bundle();
        bundle.putSerializable("musics", new ArrayList<>(_musics));
        setArguments(bundle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // When arguments exist, the list stored in them replaces the field, so a re-created
        // fragment with no constructor argument still gets its music.
        if (getArguments() != null) {
            musics = (List<Map<String, Object>>) getArguments().getSerializable("musics");
        }
        // Example: on a 1920 px tall screen this gives 960; the cast drops any fraction.
        height = (int) (DeviceUtil.getScreenHeight(getContext()) * 0.5);

        // Removes the dialog's title bar before its content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_add_to_playlist, container, false);
        viewPager = view.findViewById(R.id.view_pager);
        viewPager.setPageTransformer(false, new MyPageTransformer());
        dot0 = view.findViewById(R.id.dot_0);
        dot1 = view.findViewById(R.id.dot_1);
        /** 定义一个布局 */
        views.add(inflater.inflate(R.layout.view_add_to_playlist, null));
        views.get(0).findViewById(R.id.new_btn).setOnClickListener(view1 -> {
            showCreateNewPlaylistDialog();
        });
        RecyclerView recyclerView = views.get(0).findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        adapter = new MyCollectAdapter(R.layout.playlist_item, playListslist);
        // i is the tapped row's position in playListslist, which is the adapter's own backing
        // list, so the two stay aligned.
        adapter.setOnItemClickListener((baseQuickAdapter, view1, i) -> {
            ((BaseActivity)getActivity()).showLoadingDialog("正在添加到收藏夹");
            // Every map receives the same favoriteId, and the maps are changed in place rather
            // than copied, so the whole batch goes to one favorite list in a single request.
            for (Map<String, Object> map : musics) {
                map.put("favoriteId", playListslist.get(i).getId());
            }
            RetrofitManager.excute(RetrofitManager.createString(ApiService.class)
                            .addFavoriteMusic(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(musics))),
                    new ModelListener() {
                        @Override
                        public void onSuccess(String s) throws Exception {
                            // The response can arrive after the fragment is detached; returning
                            // here leaves the loading dialog and dismiss untouched.
                            if (getActivity() == null) {
                                return;
                            }
                            ((BaseActivity) getActivity()).hideLoadingDialog();
                            ResopneBean resopneBean = ((BaseActivity) getActivity()).gson.fromJson(s, ResopneBean.class);
                            // Only a success result posts the two refresh events; code 50001 shows
                            // the server's message, and any other failure code shows nothing.
                            if (resopneBean.isSuccess()) {
                                ((BaseActivity) getActivity()).showCustomToast("已添加到" + playListslist.get(i).getName(), 1000, true);
                                EventBus.getDefault().post("refreshMainFragmentData");
                                EventBus.getDefault().post("refreshPlayHistory");
                            }else{
                                if (resopneBean.getCode()==50001) {
                                    ((BaseActivity) getActivity()).showCustomToast(resopneBean.getMessage(), 1000, false);
                                }
                            }
                            // Reached on success and on any failure code alike, so the sheet
                            // closes once a response is parsed.
                            dismiss();
                        }

                        @Override
                        public void onFailed(String s) {
                            // A transport failure only hides the loading dialog and leaves the
                            // sheet open, so the user can tap another list.
                            if (getActivity() != null) {
                                ((BaseActivity) getActivity()).hideLoadingDialog();
                            }
                        }
                    });
        });
        recyclerView.setAdapter(adapter);
        // The second page reuses the same layout with only its title changed; its recycler view
        // gets no adapter, so it shows no entries.
        views.add(inflater.inflate(R.layout.view_add_to_playlist, null));
        ((TextView) views.get(1).findViewById(R.id.title_tv)).setText("收藏到QQ歌单");
        views.get(1).findViewById(R.id.new_btn).setOnClickListener(view1 -> {
            showCreateNewPlaylistDialog();
        });
        MyViewPagerAdapter mvpa = new MyViewPagerAdapter(views);
        //设置适配器
        viewPager.setAdapter(mvpa);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The two dots act as a page indicator: the current page's dot turns white and the
                // other turns gray.
                dot0.setCardBackgroundColor(position == 0 ? Color.WHITE : Color.GRAY);
                dot1.setCardBackgroundColor(position == 1 ? Color.WHITE : Color.GRAY);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Fetches the first page of favorites.
        getMyCollects(1);

        return view;
    }

    /**
     * Clears the list and refreshes the adapter before the request, so stale rows vanish at once.
     * On success it appends the list from the first data entry. On failure nothing is shown, and
     * the list stays empty.
     */
    private void getMyCollects(int page) {

        playListslist.clear();
        adapter.notifyDataSetChanged();
        // Arguments are 0, 50, a language flag (0 when MyToolsUtil.isZh reports Chinese, otherwise
        // 1) and the page number.
        RetrofitManager.excute(RetrofitManager.createString(ApiService.class).getFavoriteList(0, 50, MyToolsUtil.isZh(getContext()) ? 0 : 1, page),
                new ModelListener() {
                    @Override
                    public void onSuccess(String res) throws Exception {
                        FavoriteResponeBean bean = new Gson().fromJson(res, FavoriteResponeBean.class);
                        if (bean != null && bean.getCode() == 200) {
                            if (bean.getData().get(0).getList().size() != 0) {
                                playListslist.addAll(bean.getData().get(0).getList());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onFailed(String error) {

                    }
                });
    }

    /**
     * Pages are the fixed views built in onCreateView; the view itself is returned as the page
     * key, which is why isViewFromObject compares by identity.
     */
    class MyViewPagerAdapter extends PagerAdapter {
        private List<View> mListViews;

        public MyViewPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mListViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mListViews.get(position), 0);
            return mListViews.get(position);
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }


    }

    /**
     * Shrinks the neighboring pages vertically as they move away from the center and hides pages
     * far to the left.
     */
    public class MyPageTransformer implements ViewPager.PageTransformer {
        // 底下部分View的透明度
        private static final float MIN_ALPHA = 0.0f;
        // 底下部分view的缩放比例
        private static final float MIN_SCALE = 0.7f;

        @Override
        public void transformPage(@NonNull View page, float position) {

            // 正在看的View 是 position == 0，向左移出时由 0 变为 -1
            int spacing = 20;
            // This is integer division, so for any page wider than 20 px spacing becomes 0 and the
            // thresholds below are simply -1 and 1.
            spacing = spacing / page.getWidth();
            // Position 0 is the page in view; -1 is one full page to the left and 1 one full page
            // to the right.
            if (position < -1 - spacing) {

                // [-Infinity,-1)
                // This page is way off-screen to the left.
                page.setAlpha(MIN_ALPHA);
                page.setScaleY(MIN_SCALE);
                page.setScaleX(0.96f);

            } else if (position <= 1 + spacing) {

                if (position == 0) {
                    page.setAlpha(1);
                    page.setScaleX(0.96f);
                    page.setScaleY(1.0f);
                } else if (position < 0) {
                    // Example: at position -0.5 with spacing 0, scaleY = 0.7 + 0.5 × 0.3 = 0.85,
                    // rising to 1.0 as the page reaches the center.
                    page.setScaleY(MIN_SCALE + (1 + position + spacing) * (1.0f - MIN_SCALE));
                    page.setScaleX(0.96f);

                } else {
                    // Mirrors the left side: position 0.5 also gives 0.85, and position 1 gives
                    // 0.7.
                    page.setScaleY(MIN_SCALE + (1 - position + spacing) * (1.0f - MIN_SCALE));
                    page.setScaleX(0.96f);
                }
            }
        }

    }

    /**
     * 创建新的播放列表
     */
    private void showCreateNewPlaylistDialog() {
        // The null check keeps a second name dialog from opening while one is showing; the dismiss
        // listener clears the field so the next tap can create a new one.
        if (dialog == null) {
            View customView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_create_playlist, null);
            dialog = new AlertDialog.Builder(getActivity())
                    .setView(customView)
                    .setCancelable(false)
                    .create();

            EditText _name = customView.findViewById(R.id.edt_name);
            customView.findViewById(R.id.cancel_tv).setOnClickListener(view -> {
                dialog.dismiss();
            });
            // Confirming closes the name dialog, shows a toast with the typed name and closes the
            // whole sheet, with no network request.
            customView.findViewById(R.id.sure_tv).setOnClickListener(view -> {
                dialog.dismiss();
                ((BaseActivity) getActivity()).showCustomToast("已添加到" + _name.getText().toString(), 1000, true);
                dismiss();
            });

            dialog.setOnDismissListener(dialogInterface -> {
                dialog = null;
            });
            // 设置不可取消
            dialog.setCanceledOnTouchOutside(false);
            // The window is fetched after show(), and its background and gravity are set then.
            dialog.show();
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.dialog_select_playlist_bg));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.height = DensityUtil.dp2px(181);

            // 让对话框显示在屏幕中间
            window.setGravity(Gravity.CENTER);
        }
    }

    /**
     * Window size and position are set here rather than in onCreateView, so they are applied each
     * time the dialog starts.
     */
    @Override
    public void onStart() {
        super.onStart();

        final Window window = getDialog().getWindow();
        if (window != null) {
            // A null background removes the default dialog frame, so the layout's own background
            // is what shows.
            window.setBackgroundDrawable(null);
            DisplayMetrics dm = new DisplayMetrics();
            // Without an activity or window manager, the dialog keeps its default window layout.
            if (getActivity() == null) {
                return;
            }
            WindowManager windowManager = getActivity().getWindowManager();
            if (windowManager == null) {
                return;
            }
            windowManager.getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Pins the sheet to the bottom edge at full width and at the half-screen height
            // computed in onCreateView.
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = height;
            window.setAttributes(lp);
        }
    }
}
