/*
 * Runs the search screen: a query box, a search history saved as a JSON string list under
 * "searchHistory" in shared preferences, and a six-tab ViewPager whose pages are
 * SearchDataFragment instances. A query can be submitted from the keyboard's search action, the
 * enter key, the search button or a history chip. Each submit saves the query at the front of the
 * history, swaps the history layout for the results layout and refreshes the current tab at once.
 * Every other tab is marked stale, so selecting it later reloads it. Views are built in
 * onServiceConnected because they use mainService. The fragment shares
 * MainActivity.fragmentNameList, the static MainActivity.isGoSearchFromMain flag and
 * UIApplication.isCanShowSlideBar with the host activity.
 */
package com.galroria.network.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.library.FlowAdapter;
import com.google.gson.reflect.TypeToken;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.ViewPagerAdapter;
import com.galroria.network.databinding.FragmentSearchBinding;
import com.galroria.network.events.SearchDataEvent;
import com.galroria.network.utils.MyToolsUtil;

import io.flutter.adapter.LogUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends BaseFragment<FragmentSearchBinding> {
    /**
     * Holds the in-memory history, newest first. showHistory replaces this object with a fresh
     * parse from preferences, so any change to it must be saved before showHistory runs or the
     * change is lost.
     */
    List<String> historyList = new ArrayList<>();
    /**
     * Tab index from 0 to 5, which indexes both titles and the six page fragments. It starts from
     * the "startTabIndex" argument, and the pager only moves to it when a search calls
     * setCurrentItem(currentTabPos).
     */
    int currentTabPos = 0;
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * Lets the two delayed initial-search callbacks act only once per fragment instance. Both
     * callbacks share this flag, so whichever runs first uses it up.
     */
    boolean firstPostEvent = true;

    /**
     * Expects the host to be MainActivity and its fragmentNameList to be non-empty, because the
     * last entry is read at size() - 1.
     */
    public void correctFragmentNameList() {
        if (((MainActivity) getActivity()).fragmentNameList.get(((MainActivity) getActivity()).fragmentNameList.size() - 1).equals("MainFragment")) {
            ((MainActivity) getActivity()).fragmentNameList.add("SearchFragment");
        }
        // A LinkedHashSet drops repeated names and keeps the first position of each. For example,
        // [Main, Search, Main] first gets Search appended, giving [Main, Search, Main, Search],
        // and then collapses to [Main, Search].
        LinkedHashSet set = new LinkedHashSet<>(((MainActivity) getActivity()).fragmentNameList);
        ArrayList list = new ArrayList<>(set);
        ((MainActivity) getActivity()).fragmentNameList.clear();
        ((MainActivity) getActivity()).fragmentNameList.addAll(list);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String event) {
        // Delivered on the main thread. A back press aimed at this class is replayed as a
        // back-button click, so both paths share one exit route.
        if (event.equals("onBackPressed" + getClass().getName())) {
            binding.backBtn.performClick();
        } else if (event.equals("if_go_auth")) {
            // The back click below sets isGoSearchFromMain to false. The callback posted with a
            // 1000 ms delay sets it back to true afterwards, so the flag survives this exit.
            if (MainActivity.isGoSearchFromMain) {
                mainService.mainActivity.switchToPlatform(0);
                ((BaseActivity) mainService.mainActivity).handler.postDelayed(() -> setGoSearchFromMain(), 1000);
            }
            // From the results view, the first click returns to the history view and the second
            // closes the search fragment.
            binding.backBtn.performClick();
            binding.backBtn.performClick();
        }
    }

    /**
     * The six result pages. Their order has to match titles and the 0 to 5 branches used
     * throughout this class.
     */
    SearchDataFragment songFragment, artistFragment, ablumFragment, playlistFragment, fmFragment, podcastFragment;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_search, container);
        Bundle bundle = getArguments();
        // getArguments() is dereferenced directly, so the fragment must be created with an
        // arguments bundle.
        currentTabPos = bundle.getInt("startTabIndex", 0); // 默认值为0
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Lets the sliding bar appear again once the search screen is gone, since opening the
        // search set this to false.
        UIApplication.isCanShowSlideBar = true;
        super.onDestroy();
    }

    @Override
    public void onServiceConnected() {
        initViews();
    }

    /**
     * The current tab, just refreshed by the search, is set to false and every other tab to true.
     */
    public void resetAllIsNeedRefresh() {
        // For example, when currentTabPos is 2, only ablumFragment gets false and the other five
        // pages get true.
        songFragment.isNeedRefresh = currentTabPos != 0;
        artistFragment.isNeedRefresh = currentTabPos != 1;
        ablumFragment.isNeedRefresh = currentTabPos != 2;
        playlistFragment.isNeedRefresh = currentTabPos != 3;
        fmFragment.isNeedRefresh = currentTabPos != 4;
        podcastFragment.isNeedRefresh = currentTabPos != 5;
    }

    private void initViews() {
        // Runs first so that "SearchFragment" is recorded in the host's name list before any UI is
        // wired up.
        correctFragmentNameList();
        //箭头
        binding.backBtn.setImageResource(R.drawable.icon_back);
        //x
        binding.clearImg.setImageResource(R.drawable.icon_close);
        //删除
        binding.deleteImg.setImageResource(R.drawable.icon_delete2);
        if (MyToolsUtil.isHyperOS2()) {
            // Gives an 8 dp top padding and a zero bottom padding on that system only. The left
            // and right padding stay as they were.
            binding.edtSearch.setPadding(binding.edtSearch.getPaddingLeft(), MyToolsUtil.dip2px(mainService.mainActivity, 8), binding.edtSearch.getPaddingRight(), 0);
        }
        //返回按钮
        binding.backBtn.setOnClickListener(v -> {
            // When the results are showing, back means "return to history". Clearing the text also
            // fires the TextWatcher, which hides the results and the top background.
            if (binding.dataLayout.getVisibility() == View.VISIBLE) {
                binding.edtSearch.setText("");
                binding.edtSearch.setSelection(binding.edtSearch.getText().toString().trim().length());
                ((MainActivity) getActivity()).hideSlidingBar(6);
                UIApplication.isCanShowSlideBar = false;
                binding.historyLayout.setVisibility(View.VISIBLE);
            } else {
                // Otherwise, back closes the search. It hides the keyboard, removes this fragment,
                // drops its name from the list, restores the bottom layout and the floating
                // button, and lets the sliding bar show again.
                hintKbTwo();
                binding.edtSearch.setText("");
                binding.edtSearch.clearFocus();
                mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
                mainService.mainActivity.fragmentNameList.remove("SearchFragment");
                mainService.mainActivity.setShowBottomLayout();
                ((MainActivity) getActivity()).fabBtn.setVisibility(View.VISIBLE);
                MainActivity.isGoSearchFromMain = false;
                UIApplication.isCanShowSlideBar = true;
                mainService.mainActivity.showSlidingBar(11);
            }

        });
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action and the enter key both go through the search button,
                // so every submit takes one path. Returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    binding.searchBtn.performClick();
                    return true;
                }
                return false;
            }
        });
        binding.searchBtn.setOnClickListener(v -> {
            // A blank or whitespace-only query does nothing.
            if (TextUtils.isEmpty(binding.edtSearch.getText().toString().trim())) {
                return;
            }
            // Writing the trimmed text back fires the TextWatcher, which switches to the history
            // view. The visibility calls further down have to stay after this line to switch the
            // screen back to results.
            binding.edtSearch.setText(binding.edtSearch.getText().toString().trim());
            //搜索
            String json = sharedPreferences.getString("searchHistory", "");
            if (!TextUtils.isEmpty(json)) {
                historyList = gson.fromJson(json, new TypeToken<List<String>>() {
                }.getType());
                // The loop keeps the last matching index. An existing entry is moved to the front,
                // not added twice. For example, ["a","b","c"] with the query "b" becomes
                // ["b","a","c"].
                int index = -1;
                for (int i = 0; i < historyList.size(); i++) {
                    if (historyList.get(i).equals(binding.edtSearch.getText().toString().trim())) {
                        index = i;
                    }
                }
                if (index == -1) {
                    historyList.add(0, binding.edtSearch.getText().toString().trim());
                } else {
                    historyList.remove(index);
                    historyList.add(0, binding.edtSearch.getText().toString().trim());
                }
                // Each search adds at most one entry, so checking for exactly 21 keeps the history
                // at 20 entries at most.
                if (historyList.size() == 21) {
                    historyList.remove(20);
                }
            } else {
                // With nothing saved yet, historyList is still empty from the last showHistory, so
                // the query becomes its first entry.
                historyList.add(0, binding.edtSearch.getText().toString().trim());
            }
            sharedPreferences.edit().putString("searchHistory", gson.toJson(historyList)).apply();
            // Rebuilds the chips from the list just saved.
            binding.historyFlow.clearViews();
            showHistory(true);
            binding.topBgView.setVisibility(View.VISIBLE);
            binding.historyLayout.setVisibility(View.GONE);
            binding.dataLayout.setVisibility(View.VISIBLE);
            UIApplication.isCanShowSlideBar = true;
            mainService.mainActivity.showSlidingBar(12);
            binding.edtSearch.setSelection(binding.edtSearch.getText().toString().trim().length());
            // Moves the pager to the tab the search applies to, including a start tab taken from
            // the arguments.
            binding.viewPager.setCurrentItem(currentTabPos);
            if (!binding.edtSearch.getText().toString().trim().isEmpty()) {
                // The current tab is refreshed with force set to true. Each page gets the query
                // plus its title from the same index.
                if (currentTabPos == 0) {
                    songFragment.refrashData(new SearchDataEvent(binding.edtSearch.getText().toString(), titles.get(currentTabPos)), true);
                } else if (currentTabPos == 1) {
                    artistFragment.refrashData(new SearchDataEvent(binding.edtSearch.getText().toString(), titles.get(currentTabPos)), true);
                } else if (currentTabPos == 2) {
                    ablumFragment.refrashData(new SearchDataEvent(binding.edtSearch.getText().toString(), titles.get(currentTabPos)), true);
                } else if (currentTabPos == 3) {
                    playlistFragment.refrashData(new SearchDataEvent(binding.edtSearch.getText().toString(), titles.get(currentTabPos)), true);
                } else if (currentTabPos == 4) {
                    fmFragment.refrashData(new SearchDataEvent(binding.edtSearch.getText().toString(), titles.get(currentTabPos)), true);
                } else if (currentTabPos == 5) {
                    podcastFragment.refrashData(new SearchDataEvent(binding.edtSearch.getText().toString(), titles.get(currentTabPos)), true);
                }
            }
            hintKbTwo();
            // Every tab but the current one is marked stale, so onPageSelected reloads it with the
            // new query when the user moves to it.
            resetAllIsNeedRefresh();
            mainService.mainActivity.showSmallMusicBar(true, false, 9);
            // About 400 ms later, the one-time callback sends the query again to tab 0 or tab 4 if
            // one of them is current. This happens only on the first search.
            handler.postDelayed(() -> postInitialSearchEvent(), 400);
        });
        //600毫秒后自动获取焦点
        handler.postDelayed(() -> focusSearchInput(), 600);
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any change to the text, including a setText from code, returns the screen to the
                // history view. showHistory(false) reloads the list without rebuilding the chips.
                // The clear icon is shown only while there is text.
                binding.dataLayout.setVisibility(View.GONE);
                binding.historyLayout.setVisibility(View.VISIBLE);
                binding.topBgView.setVisibility(View.GONE);
                showHistory(false);
                binding.clearImg.setVisibility(s.toString().isEmpty() ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.edtSearch.setOnClickListener(v -> {
            // Tapping the box returns to history and brings up the keyboard, even while results
            // are shown.
            binding.historyLayout.setVisibility(View.VISIBLE);
            binding.dataLayout.setVisibility(View.GONE);
            binding.topBgView.setVisibility(View.GONE);
            showInput(binding.edtSearch);
        });
        binding.deleteImg.setOnClickListener(v -> {
            // A hidden deleteImg is the delete-mode flag. Both addHistoryData and
            // onHistoryItemClick read it. The chips are rebuilt so each one shows its delete icon.
            binding.deleteImg.setVisibility(View.GONE);
            binding.deleteLayout.setVisibility(View.VISIBLE);
            binding.historyFlow.clearViews();
            showHistory(true);
        });
        binding.deleteAllTv.setOnClickListener(v -> showClearHistoryDialog());
        // Leaves delete mode and rebuilds the chips without their delete icons.
        binding.finishTv.setOnClickListener(v -> {
            binding.deleteImg.setVisibility(View.VISIBLE);
            binding.deleteLayout.setVisibility(View.GONE);
            binding.historyFlow.clearViews();
            showHistory(true);
        });
        binding.clearImg.setOnClickListener(v -> {
            // The TextWatcher then hides this icon and shows the history.
            binding.edtSearch.setText("");
        });
        showHistory(true);
        // The order of titles sets the tab order that the 0 to 5 branches depend on. Titles must
        // be filled before the pager adapter is built.
        titles.add(getString(R.string.song));
        titles.add(getString(R.string.artist));
        titles.add(getString(R.string.ablum));
        titles.add(getString(R.string.playlist));
        titles.add(getString(R.string.fm));
        titles.add(getString(R.string.podcast));
        songFragment = new SearchDataFragment(getString(R.string.music));
        artistFragment = new SearchDataFragment(getString(R.string.artist));
        ablumFragment = new SearchDataFragment(getString(R.string.ablum));
        playlistFragment = new SearchDataFragment(getString(R.string.playlist));
        fmFragment = new SearchDataFragment(getString(R.string.fm));
        podcastFragment = new SearchDataFragment(getString(R.string.podcast));
        fragmentList.add(songFragment);
        fragmentList.add(artistFragment);
        fragmentList.add(ablumFragment);
        fragmentList.add(playlistFragment);
        fragmentList.add(fmFragment);
        fragmentList.add(podcastFragment);
        // Uses the child fragment manager because the pages are nested inside this fragment.
        binding.viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragmentList, titles));
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // A page reloads only when its isNeedRefresh flag says it is stale. It is sent the
                // box's current text, even if that text was edited after the last submit.
                currentTabPos = position;
                LogUtils.e("test", "edtsearch:" + binding.edtSearch.getText().toString().trim());
                if (currentTabPos == 0) {
                    songFragment.refrashData(new SearchDataEvent(binding.edtSearch.getText().toString(), titles.get(currentTabPos)), songFragment.isNeedRefresh);
                } else if (currentTabPos == 1) {
                    artistFragment.refrashData(new SearchDataEvent(binding.edtSearch.getText().toString(), titles.get(currentTabPos)), artistFragment.isNeedRefresh);
                } else if (currentTabPos == 2) {
                    ablumFragment.refrashData(new SearchDataEvent(binding.edtSearch.getText().toString(), titles.get(currentTabPos)), ablumFragment.isNeedRefresh);
                } else if (currentTabPos == 3) {
                    playlistFragment.refrashData(new SearchDataEvent(binding.edtSearch.getText().toString(), titles.get(currentTabPos)), playlistFragment.isNeedRefresh);
                } else if (currentTabPos == 4) {
                    fmFragment.refrashData(new SearchDataEvent(binding.edtSearch.getText().toString(), titles.get(currentTabPos)), fmFragment.isNeedRefresh);
                } else if (currentTabPos == 5) {
                    podcastFragment.refrashData(new SearchDataEvent(binding.edtSearch.getText().toString(), titles.get(currentTabPos)), podcastFragment.isNeedRefresh);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        QQMusicFragment.setTabLayoutSelectedTextBold(binding.tabLayout);
        // Hides the sliding bar and blocks it while searching. The exits and a submit allow it
        // again.
        binding.viewPager.setCurrentItem(0);
        ((MainActivity) getActivity()).hideSlidingBar(7);
        UIApplication.isCanShowSlideBar = false;
    }

    //显示键盘
    public void showInput(EditText edt) {
        if (getActivity() != null) {
            // Focus is requested first because showSoftInput works on the focused view. This does
            // nothing once the fragment has left its activity.
            edt.requestFocus();
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edt, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    private void hintKbTwo() {
        if (getActivity() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when a focused view with a window token exists. Otherwise there
        // is no window to hide it from.
        if (getActivity() != null && imm.isActive() && getActivity().getCurrentFocus() != null && getActivity().getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 2);
        }
    }

    private void addHistoryData(List<String> list) {
        // Builds one chip per entry. In normal mode the divider is INVISIBLE, which keeps its
        // space, and the delete icon is GONE. In delete mode both are visible.
        binding.historyFlow.setAdapter(new FlowAdapter(list) {
            @Override
            public View getView(int position) {
                View v = LayoutInflater.from(mainService).inflate(R.layout.search_history_item, null, false);
                TextView tv = v.findViewById(R.id.auto_tv);
                tv.setText((CharSequence) list.get(position));
                View line = v.findViewById(R.id.line);
                ImageView delete = v.findViewById(R.id.delete_img);
                line.setVisibility(binding.deleteImg.getVisibility() == View.VISIBLE ? View.INVISIBLE : View.VISIBLE);
                delete.setVisibility(binding.deleteImg.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return v;
            }
        });
        // Click positions line up with historyList because the chips were built from the list that
        // showHistory just loaded.
        binding.historyFlow.setOnItemClickListener(this::onHistoryItemClick);
    }

    private void showHistory(boolean isAdd) {
        historyList.clear();
        String json = sharedPreferences.getString("searchHistory", "");
        LogUtils.e("test", "searchHistory:" + json);
        // An empty string means nothing has been saved yet. After a "clear all", the saved value
        // is "[]", which parses to an empty list.
        if (!json.isEmpty()) {
            historyList = gson.fromJson(json, new TypeToken<List<String>>() {
            }.getType());
        }
        // Passing false refreshes only the data and leaves the chips as they are.
        if (isAdd)
            addHistoryData(historyList);
    }

    private void showClearHistoryDialog() {
        new AlertDialog.Builder(mainService.mainActivity)
                .setTitle(getString(R.string.is_delete_all_search_history))
                .setNegativeButton(getString(R.string.cancel), (dialogInterface, i) -> dialogInterface.dismiss())
                .setPositiveButton(getString(R.string.clear), (dialogInterface, i) -> {
                    // Saves an empty JSON array, so "searchHistory" is no longer empty after a
                    // clear.
                    historyList.clear();
                    sharedPreferences.edit().putString("searchHistory", gson.toJson(historyList)).apply();
                    binding.historyFlow.clearViews();
                    dialogInterface.dismiss();
                })
                .create().show();
    }

    private void onHistoryItemClick(int position, View v) {
        // In normal mode, a tap searches for that entry and moves it to the front. This mirrors
        // the search button, including the stale marking of the other tabs.
        if (binding.deleteImg.getVisibility() == View.VISIBLE) {
            // This setText fires the TextWatcher. The visibility calls below switch the screen
            // back to the results view.
            binding.edtSearch.setText(historyList.get(position));
            historyList.remove(position);
            historyList.add(0, binding.edtSearch.getText().toString().trim());
            sharedPreferences.edit().putString("searchHistory", gson.toJson(historyList)).apply();
            binding.historyFlow.clearViews();
            showHistory(true);
            binding.edtSearch.setSelection(binding.edtSearch.getText().toString().trim().length());
            binding.topBgView.setVisibility(View.VISIBLE);
            binding.historyLayout.setVisibility(View.GONE);
            binding.dataLayout.setVisibility(View.VISIBLE);
            binding.viewPager.setCurrentItem(currentTabPos);
            if (!binding.edtSearch.getText().toString().trim().isEmpty()) {
                if (currentTabPos == 0) {
                    songFragment.refrashData(new SearchDataEvent(binding.edtSearch.getText().toString(), titles.get(currentTabPos)), true);
                } else if (currentTabPos == 1) {
                    artistFragment.refrashData(new SearchDataEvent(binding.edtSearch.getText().toString(), titles.get(currentTabPos)), true);
                } else if (currentTabPos == 2) {
                    ablumFragment.refrashData(new SearchDataEvent(binding.edtSearch.getText().toString(), titles.get(currentTabPos)), true);
                } else if (currentTabPos == 3) {
                    playlistFragment.refrashData(new SearchDataEvent(binding.edtSearch.getText().toString(), titles.get(currentTabPos)), true);
                } else if (currentTabPos == 4) {
                    fmFragment.refrashData(new SearchDataEvent(binding.edtSearch.getText().toString(), titles.get(currentTabPos)), true);
                } else if (currentTabPos == 5) {
                    podcastFragment.refrashData(new SearchDataEvent(binding.edtSearch.getText().toString(), titles.get(currentTabPos)), true);
                }
            }
            hintKbTwo();
            resetAllIsNeedRefresh();
            mainService.mainActivity.showSmallMusicBar(true, false, 10);
            // Uses the same one-time flag as the search button's callback.
            handler.postDelayed(() -> postInitialSearchEventFromHistory(), 400);
            UIApplication.isCanShowSlideBar = true;
            mainService.mainActivity.showSlidingBar(13);
        } else {
            try {
                // In delete mode, the tapped entry is removed and the rest is saved. A position
                // outside the list leaves the history unchanged.
                if (historyList.size() == 1) {
                    historyList.clear();
                    binding.historyFlow.clearViews();
                } else {
                    LogUtils.e("historyList.remove:" + position);
                    historyList.remove(position);
                    binding.historyFlow.clearViews();
                }
                sharedPreferences.edit().putString("searchHistory", gson.toJson(historyList)).apply();
                showHistory(true);
            } catch (IndexOutOfBoundsException ignored) {
            }
        }
    }

    /**
     * Wraps showInput for the delayed focus posted in initViews.
     */
    private void focusSearchInput() {
        showInput(binding.edtSearch);
    }

    private void postInitialSearchEvent() {
        // Only tabs 0 and 4 are sent the query again. The flag is cleared whatever tab is current,
        // so a first search on another tab uses it up with no extra refresh.
        if (this.firstPostEvent) {
            if (this.currentTabPos == 0) {
                this.songFragment.refrashData(
                        new SearchDataEvent(binding.edtSearch.getText().toString(), this.titles.get(this.currentTabPos)),
                        true);
            } else if (this.currentTabPos == 4) {
                this.fmFragment.refrashData(
                        new SearchDataEvent(binding.edtSearch.getText().toString(), this.titles.get(this.currentTabPos)),
                        true);
            }
            this.firstPostEvent = false;
        }
    }

    private void postInitialSearchEventFromHistory() {
        if (this.firstPostEvent) {
            if (this.currentTabPos == 0) {
                this.songFragment.refrashData(
                        new SearchDataEvent(binding.edtSearch.getText().toString(), this.titles.get(this.currentTabPos)),
                        true);
            } else if (this.currentTabPos == 4) {
                this.fmFragment.refrashData(
                        new SearchDataEvent(binding.edtSearch.getText().toString(), this.titles.get(this.currentTabPos)),
                        true);
            }
            this.firstPostEvent = false;
        }
    }

    /**
     * Static so that the delayed callback in handleEventBus can set MainActivity's flag after the
     * back click has cleared it.
     */
    private static void setGoSearchFromMain() {
        MainActivity.isGoSearchFromMain = true;
    }

}
