/*
 * Lets the user create a new AI role or edit an existing one, and saves it to the server.
 * onCreateView parses the role from the roleJson argument and pre-fills two text fields.
 * onServiceConnected then wires the form, builds the platform list from the shared
 * PlatformFragment.musicDataList, fetches the voice list and creates a MediaPlayer for voice
 * demos. Each edit or list pick is written straight into aiRole, which createOrEditRole validates
 * and posts. EventBus messages handle back presses, platform-list refreshes and image picks. UI
 * work triggered by network replies is posted through handler.
 */
package com.galroria.network.fragments;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.AiRoleIndicatorAdapter;
import com.galroria.network.adapters.SelectAiRolePlatformAdapter;
import com.galroria.network.adapters.SelectAiRoleVoiceAdapter;
import com.galroria.network.beans.AILLMBean;
import com.galroria.network.beans.AiRole;
import com.galroria.network.beans.AiVoice;
import com.galroria.network.beans.CreateOrEditRoleResult;
import com.galroria.network.beans.GetAuthenticationResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.VisonAiImageResultBean;
import com.galroria.network.customViews.PagerSnapHelper;
import com.galroria.network.databinding.FragmentAiRoleCreateOrEditBinding;
import com.galroria.network.utils.ButtonUtils;
import com.galroria.network.utils.MyToolsUtil;
import com.galroria.network.utils.OkHttp3Util;
import io.flutter.adapter.LogUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Keeps aiRole in step with the form: text watchers and list clicks write into it, and the loaded
 * platform and voice lists fill in defaults where the role has no matching value.
 */
public class AiRoleCreateOrEditFragment extends BaseFragment<FragmentAiRoleCreateOrEditBinding>{
    /**
     * Visible platform entries, rebuilt by updateAiPlatformList. It holds the same entry objects
     * as PlatformFragment.musicDataList, so selection flags set here are set on the shared list
     * too.
     */
    public List<GetAuthenticationResultBean.DataDTO.ListDTO> aiPlatformList = new ArrayList<>();
    SelectAiRolePlatformAdapter selectAiPlatformAdapter;
    /**
     * Role being created or edited, parsed from the roleJson argument; every form change is
     * written here and createOrEditRole sends its fields.
     */
    AiRole.DataDTO aiRole;

    SelectAiRoleVoiceAdapter voiceAdapter;
    public List<AiVoice.DataDTO> voiceList = new ArrayList<>();
    /**
     * Start index of each six-item voice page, e.g. 14 voices give 0, 6 and 12; the indicator
     * adapter gets one entry per page.
     */
    public List<Integer> voiceIndicatorList = new ArrayList<>();
    AiRoleIndicatorAdapter voiceIndicatorAdapter ;
    PagerSnapHelper voiceSnapHelper;
    /**
     * Set in onCreateView from a roleId of -1. It decides whether roleId is sent, and whether a
     * successful save opens the new role's chat or just closes the screen.
     */
    boolean isCreatingRole = true;
    private MediaPlayer mediaPlayer;
    /**
     * True once the role image differs from its platform's logo or the user picked an image; while
     * set, choosing another platform leaves the image alone.
     */
    boolean hasSelectedCustomRoleImage = false;
    /**
     * Stays true until a tracked text edit, list pick or image pick; while true, back closes the
     * screen without the quit confirmation.
     */
    boolean isHasNoDoAnyInputThing = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Only the nickname and role-type fields are filled here. The watchers that copy edits
        // into aiRole are attached later in initViews, so these pre-fills do not clear
        // isHasNoDoAnyInputThing.
        setContentView(inflater,R.layout.fragment_ai_role_create_or_edit, container);
        aiRole = gson.fromJson(getArguments().getString("roleJson"), AiRole.DataDTO.class);
        // A roleId of -1 marks a new role; any other value is edited in place.
        isCreatingRole = aiRole.getRoleId() == -1;
        if (!TextUtils.isEmpty(aiRole.getRoleType())) {
            binding.edtRoleName.setText(aiRole.getRoleType());
        }
        if (!TextUtils.isEmpty(aiRole.getRoleName())) {
            binding.edtNickname.setText(aiRole.getRoleName());
        }
        return binding.getRoot();
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String msg) {
        // Back presses arrive as a message carrying this class's name, so this fragment reacts
        // only to its own back event; the handling matches the back button in initViews.
        if (msg.equals("onBackPressed" + this.getClass().getName())) {
            if (isHasNoDoAnyInputThing) {
                finish(true);
                return;
            }
            final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
            builder.setMessage(getString(R.string.are_you_sure_to_quit));
            builder.setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.dismiss());
            builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                dialog.dismiss();
                finish(true);
            });
            builder.create().show();
        } else if (msg.equals("refreshAiPlatformList")) {
            // Rebuilds the platform list through handler one second after the message arrives.
            handler.postDelayed(() -> {
                updateAiPlatformList();
            }, 1000);
        }
    }

    @Override
    public void onServiceConnected() {
        // initViews relies on mainService.mainActivity, so view setup waits for this callback
        // rather than running in onCreateView.
        initViews();
        initMediaPlayer();
    }

    private void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        // Playback starts only from the prepared callback, because playOrStopVoice prepares
        // asynchronously.
        mediaPlayer.setOnPreparedListener(mp -> mediaPlayer.start());
        // On a player error the player is reset and currentPlayingUrl cleared, so the next tap
        // starts fresh; returning true marks the error handled, so the completion listener is not
        // called for it.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            mediaPlayer.reset();
            currentPlayingUrl = "";
            return true;
        });
        // Clearing the URL on completion lets a second tap on the same voice replay it instead of
        // being treated as a stop.
        mediaPlayer.setOnCompletionListener(mp -> currentPlayingUrl = "");
    }


    /**
     * Scans every platform and keeps the last match's logo URL. It returns an empty string when no
     * platform has this model name, so any non-empty image then compares as not being a logo.
     */
    public String getLogoUrlByModelName(String modelName) {
        String logoUrl = "";
        for (GetAuthenticationResultBean.DataDTO.ListDTO dataDTO : aiPlatformList) {
            if (modelName.equals(dataDTO.getModelName())) {
                logoUrl = dataDTO.getLogoUrl();
            }
        }
        return logoUrl;
    }

    private void finish(boolean resetEditingPos) {
        if (resetEditingPos) {
            // resetEditingPos is posted only when requested; a successful edit passes false so it
            // is not sent.
            EventBus.getDefault().post("resetEditingPos");
        }
        // Removes the fragment and also drops its name from fragmentNameList, keeping that list in
        // step with the fragments shown.
        mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
        mainService.mainActivity.fragmentNameList.remove("AiRoleCreateOrEditFragment");
    }

    private void initViews() {
        ((MainActivity)getActivity()).hideSlidingBar(11);
        UIApplication.isCanShowSlideBar = false;
        binding.backBtn.setOnClickListener(v -> {
            if (isHasNoDoAnyInputThing) {
                finish(true);
                return;
            }
            final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(getActivity());
            builder.setMessage(getString(R.string.are_you_sure_to_quit));
            builder.setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.dismiss());
            builder.setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                dialog.dismiss();
                finish(true);
            });
            builder.create().show();
        });

        binding.tBtn.setOnClickListener(v -> {
            // Fills the prompt with the example resource string after stripping its example label
            // in either of its two forms, leaving only the sample text. The prompt watcher then
            // updates aiRole and the counter.
            binding.edtPromt.setText(getString(R.string.ai_role_promt_example).replace("示例: ", "").replace("Example: ", ""));
        });
        binding.selectImageBtn.setOnClickListener(v -> {
            // Opens image selection with the current image; a result addressed to this fragment is
            // taken in by the VisonAiImageResultBean handler below.
            mainService.mainActivity.goAiImageSelectFragment(aiRole.getImg());
        });
        binding.morePlatformBtn.setOnClickListener(v -> {
            mainService.mainActivity.goManageOnePlatformFragment(2);
        });

        binding.edtNickname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nickname edits go to roleName, while edtRoleName maps to roleType; typing also
                // hides the nickname error marker shown by createOrEditRole.
                aiRole.setRoleName(s.toString());
                if (binding.nickNameWrongView.getVisibility() == View.VISIBLE) {
                    binding.nickNameWrongView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                isHasNoDoAnyInputThing = false;
            }
        });

        // When this MyToolsUtil device check is true, both single-line fields get 8dp top padding
        // and no bottom padding.
        if (MyToolsUtil.isHyperOS2()) {
            binding.edtNickname.setPadding(binding.edtNickname.getPaddingLeft(), MyToolsUtil.dip2px(mainService.mainActivity, 8), binding.edtNickname.getPaddingRight(), 0);
            binding.edtRoleName.setPadding(binding.edtRoleName.getPaddingLeft(), MyToolsUtil.dip2px(mainService.mainActivity, 8), binding.edtRoleName.getPaddingRight(), 0);
        }
        binding.edtRoleName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // edtRoleName holds the role type, not the nickname.
                aiRole.setRoleType(s.toString());
                if (binding.roleNameWrongView.getVisibility() == View.VISIBLE) {
                    binding.roleNameWrongView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                isHasNoDoAnyInputThing = false;
            }
        });

        binding.edtPromt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                aiRole.setRoleDesc(s.toString());
                if (binding.promtWrongView.getVisibility() == View.VISIBLE) {
                    binding.promtWrongView.setVisibility(View.GONE);

                }
                // The counter turns grey at 20 characters and is red below that. It shows 20 until
                // the length passes 20, then the real length: 12 characters show a red 20, 20 show
                // a grey 20, and 35 show a grey 35. The 20 matches the minimum createOrEditRole
                // enforces.
                binding.promtCountTv.setTextColor(s.toString().length() >= 20 ? Color.parseColor("#888888") : Color.parseColor("#E61914"));
                binding.promtCountTv.setText(s.toString().length() > 20 ? s.toString().length()+"" : "20");

            }

            @Override
            public void afterTextChanged(Editable s) {
                isHasNoDoAnyInputThing = false;
                // The example button is shown only while the prompt is blank after trimming.
                binding.tBtn.setVisibility(s.toString().trim().length() != 0 ? View.GONE : View.VISIBLE);
            }
        });


        // The prompt watcher is already attached here. Filling a stored description therefore also
        // updates aiRole, the counter and the example button, and clears isHasNoDoAnyInputThing.
        if(!TextUtils.isEmpty(aiRole.getRoleDesc())){
            binding.edtPromt.setText(aiRole.getRoleDesc());
        }
        // Pan mode keeps the layout size while the keyboard is up; onDestroyView switches back to
        // resize.
        mainService.mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);


        binding.finishBtn.setOnClickListener(v -> {
            // isFastDoubleClick drops a quick repeat tap so one tap sends one request. 0 is the
            // normal save; 1 is used only after the name-exists dialog.
            if (!ButtonUtils.isFastDoubleClick(v.getId())) {
                createOrEditRole(0);
            }
        });

        // Vertical scrolling is turned off so the list lays out in full inside the outer scroll
        // view; updateAiPlatformList sets its height to fit every row.
        binding.platformRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        selectAiPlatformAdapter = new SelectAiRolePlatformAdapter(R.layout.select_ai_platform_list_item, aiPlatformList);
        selectAiPlatformAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Single selection: every flag is cleared before the tapped entry is marked.
            aiPlatformList.forEach(dataDTO -> {
                dataDTO.setSelected(false);
            });
            aiPlatformList.get(position).setSelected(true);
            selectAiPlatformAdapter.notifyDataSetChanged();
            isHasNoDoAnyInputThing = false;
            binding.platformTv.setText(aiPlatformList.get(position).getTerraceName());

            Glide.with(getActivity()).load(aiPlatformList.get(position).getAiRoleLogo()).into(binding.platformBg);
            Glide.with(getActivity()).load(aiPlatformList.get(position).getLogoUrl()).into(binding.platformLogo);

            // The role takes the platform's model name; the image follows the platform logo only
            // while no custom image was chosen.
            aiRole.setModelName(aiPlatformList.get(position).getModelName());
            LogUtils.e("hasSelectedCustomRoleImage", "hasSelectedCustomRoleImage:" + hasSelectedCustomRoleImage);
            if (!hasSelectedCustomRoleImage) {
                aiRole.setImg(aiPlatformList.get(position).getLogoUrl());
                Glide.with(getActivity()).load(aiRole.getImg()).into(binding.imageLogo);
            }

            if (binding.platformWrongView.getVisibility() == View.VISIBLE) {
                binding.platformWrongView.setVisibility(View.GONE);
            }
            // Loads or restores this platform's model list, which sets the selectedModelId used
            // when saving.
            getOneAiPlatformLlms(position);
        });
        binding.platformRecyclerview.setAdapter(selectAiPlatformAdapter);
        updateAiPlatformList();
        // Marks the image as custom when it differs from the logo of the role's platform, so an
        // edited role with its own picture keeps it across platform changes.
        if (!TextUtils.isEmpty(aiRole.getImg())) {
            LogUtils.e("hasSelectedCustomRoleImage", "aiRole.getImg():" + aiRole.getImg() + " getLogoUrlByModelName:" + getLogoUrlByModelName(aiRole.getModelName()) + " ModelName:" + aiRole.getModelName());
            Glide.with(getActivity()).load(aiRole.getImg()).into(binding.imageLogo);
            if (!aiRole.getImg().equals(getLogoUrlByModelName(aiRole.getModelName()))) {
                hasSelectedCustomRoleImage = true;
            }
        }

        // One indicator per voiceIndicatorList entry; the snap listener below sets which one is
        // current.
        voiceIndicatorAdapter = new AiRoleIndicatorAdapter(R.layout.ai_role_indicator_item_view, voiceIndicatorList, 0, AiRoleIndicatorAdapter.AI_ROLE_CREATE_OR_EDIT);
        binding.voiceIndicatorView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        binding.voiceIndicatorView.setAdapter(voiceIndicatorAdapter);


        // Horizontal grid of six rows; getVoiceDatas replaces this manager with one whose row
        // count fits the list.
        binding.voiceRecyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 6, RecyclerView.HORIZONTAL, false));

        voiceSnapHelper = new PagerSnapHelper();
        // Turns the first index of the snapped page into a page number by dividing by 6, e.g.
        // index 12 gives page 2, matching the six-item steps in voiceIndicatorList.
        voiceSnapHelper.setOnSelectedPageListener(currentPageFirstItemIndex -> {
            LogUtils.e("voiceSnapHelper", "voiceSnapHelper:" + currentPageFirstItemIndex + " pageindex:" + (currentPageFirstItemIndex / 6));
            voiceIndicatorAdapter.setCurrentGalleryPosition(currentPageFirstItemIndex / 6);
        });
        voiceSnapHelper.setFlingSensitivity(0.002f);
        voiceSnapHelper.attachToRecyclerView(binding.voiceRecyclerview);

        voiceAdapter = new SelectAiRoleVoiceAdapter(R.layout.select_ai_voice_list_item, voiceList);
        // Same single-select pattern as platforms. The pick is written into aiRole's voice id and
        // name, and its demo is played, or stopped if that URL is the current one.
        voiceAdapter.setOnItemClickListener((adapter, view, position) -> {
            voiceList.forEach(dataDTO -> {
                dataDTO.setSelected(false);
            });
            voiceList.get(position).setSelected(true);
            voiceAdapter.notifyDataSetChanged();
            isHasNoDoAnyInputThing = false;
            aiRole.setVoiceId(voiceList.get(position).getVoiceId());
            aiRole.setVoiceName(voiceList.get(position).getVoiceName());
            Glide.with(getActivity()).load(voiceList.get(position).getConfigImg()).into(binding.voiceBg);
            playOrStopVoice(voiceList.get(position).getVoiceDemoUrl());
            binding.voiceNameTv.setText(voiceList.get(position).getVoiceName());
            if (binding.voiceWrongView.getVisibility() == View.VISIBLE) {
                binding.voiceWrongView.setVisibility(View.GONE);
            }
        });
        binding.voiceRecyclerview.setAdapter(voiceAdapter);
        // Both voice lists are cleared and reloaded from the server each time initViews runs.
        getVoiceDatas();
    }

    public void updateAiPlatformList() {
        LogUtils.e("updateAiPlatformList:" + gson.toJson(aiRole));
        // Rebuilt from the shared PlatformFragment.musicDataList: every entry's selection is
        // cleared there, and only entries with platform id 2 and isShow 1 are kept.
        aiPlatformList.clear();
        PlatformFragment.musicDataList.forEach(dataDTO -> {
            dataDTO.setSelected(false);
            if (dataDTO.getPlatformId() == 2 && dataDTO.getIsShow() == 1) {
                aiPlatformList.add(dataDTO);
            }
        });


        // Three outcomes: the role's model name matches an entry; nothing matches and the first
        // entry is chosen; or there are no entries and placeholders are shown.
        if (aiPlatformList.size() != 0) {

            AtomicBoolean hasSelected = new AtomicBoolean(false);
            aiPlatformList.forEach(configBean -> {
                // On a match, the platform display, the image rule and the stored model id are
                // restored; getOneAiPlatformLlms then loads or restores the model list.
                if (configBean.getModelName().equals(aiRole.getModelName())) {
                    configBean.setSelected(true);
                    hasSelected.set(true);
                    binding.platformTv.setText(configBean.getTerraceName());
                    Glide.with(getActivity()).load(configBean.getAiRoleLogo()).into(binding.platformBg);
                    Glide.with(getActivity()).load(configBean.getLogoUrl()).into(binding.platformLogo);
                    if (!TextUtils.isEmpty(aiRole.getImg()) && !aiRole.getImg().equals(getLogoUrlByModelName(aiRole.getModelName()))) {
                        hasSelectedCustomRoleImage = true;
                    } else {
                        aiRole.setImg(configBean.getLogoUrl());
                        Glide.with(getActivity()).load(aiRole.getImg()).into(binding.imageLogo);
                    }
                    // The role's saved modelId becomes the adapter's selection. It is also
                    // remembered on the entry, so getOneAiPlatformLlms restores it from the cache
                    // later.
                    selectAiPlatformAdapter.selectedModelId = aiRole.getModelId();
                    configBean.setSelectedModelId(aiRole.getModelId());
                    getOneAiPlatformLlms(aiPlatformList.indexOf(configBean));
                }
            });

            // With no match, e.g. for a new role, the first platform is chosen and its model name
            // written into aiRole, so the platform check in createOrEditRole passes.
            if (!hasSelected.get()) {
                aiPlatformList.get(0).setSelected(true);

                aiRole.setModelName(aiPlatformList.get(0).getModelName());
                binding.platformTv.setText(aiPlatformList.get(0).getTerraceName());
                Glide.with(mainService.mainActivity).load(aiPlatformList.get(0).getAiRoleLogo()).into(binding.platformBg);
                Glide.with(mainService.mainActivity).load(aiPlatformList.get(0).getLogoUrl()).into(binding.platformLogo);
                // The model name is now the first platform's. An existing image that differs from
                // that platform's logo is kept as custom; otherwise the logo becomes the image.
                if (!TextUtils.isEmpty(aiRole.getImg()) && !aiRole.getImg().equals(getLogoUrlByModelName(aiRole.getModelName()))) {
                    hasSelectedCustomRoleImage = true;
                    LogUtils.e("hasSelectedCustomRoleImage", "hasSelectedCustomRoleImage4:" + hasSelectedCustomRoleImage);
                } else {
                    aiRole.setImg(aiPlatformList.get(0).getLogoUrl());
                    Glide.with(mainService.mainActivity).load(aiRole.getImg()).into(binding.imageLogo);
                }
                getOneAiPlatformLlms(0);
            }
        } else {
            // With no platforms, aiRole's model name is not touched and only placeholders are
            // shown.
            Glide.with(mainService.mainActivity).load(R.drawable.ic_role_logo_df).into(binding.imageLogo);
            binding.platformTv.setText(getString(R.string.no_ai_platform_now));
            binding.platformLogo.setImageDrawable(null);
            Glide.with(mainService.mainActivity).load(R.drawable.no_ai_platform_bg).into(binding.platformBg);
        }

        // Because the list cannot scroll, its height is set to 62dp per row plus 53dp, converted
        // to pixels; 3 platforms give 3 × 62 + 53 = 239dp.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.platformRecyclerview.getLayoutParams();
        int dip62 = MyToolsUtil.dip2px(mainService.mainActivity, 62);
        int recyclerViewHeight = dip62 * aiPlatformList.size();
        int dip53 = MyToolsUtil.dip2px(mainService.mainActivity, 53);
        (layoutParams).height = recyclerViewHeight + dip53;
        binding.platformRecyclerview.setLayoutParams(layoutParams);
        binding.platformRecyclerview.setLayoutManager(new LinearLayoutManager(mainService.mainActivity, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // A fresh layout manager and a full refresh redraw the list at its new height.
        selectAiPlatformAdapter.notifyDataSetChanged();
    }


    /**
     * confGenerated is sent to the server unchanged: 0 from the finish button, 1 when the user
     * agrees in the name-exists dialog.
     */
    private void createOrEditRole(int confGenerated) {

        // Fields are checked in this order: platform, role type, prompt, voice, nickname. The
        // first failure shows a toast, scrolls to that field and shows its error marker, and
        // nothing is sent. Blank or spaces-only values fail.
        if (TextUtils.isEmpty(aiRole.getModelName()) || TextUtils.isEmpty(aiRole.getModelName().trim())) {
            mainService.mainActivity.showToast(getString(R.string.no_finish_must_input));
            scrollToView(binding.platformBg);
            binding.platformWrongView.setVisibility(View.VISIBLE);
            return;
        }

        if (TextUtils.isEmpty(aiRole.getRoleType()) || TextUtils.isEmpty(aiRole.getRoleType().trim())) {
            mainService.mainActivity.showToast(getString(R.string.no_finish_must_input));
            scrollToView(binding.edtRoleName);
            binding.roleNameWrongView.setVisibility(View.VISIBLE);
            return;
        }

        // The prompt needs at least 20 characters, counted before trimming: 19 fail and 20 pass.
        if (TextUtils.isEmpty(aiRole.getRoleDesc()) || TextUtils.isEmpty(aiRole.getRoleDesc().trim()) || aiRole.getRoleDesc().length() < 20) {
            mainService.mainActivity.showToast(getString(R.string.no_finish_must_input));
            scrollToView(binding.edtPromt);
            binding.promtWrongView.setVisibility(View.VISIBLE);
            return;
        }

        if (TextUtils.isEmpty(aiRole.getVoiceName()) || TextUtils.isEmpty(aiRole.getVoiceName().trim())) {
            mainService.mainActivity.showToast(getString(R.string.no_finish_must_input));
            scrollToView(binding.voiceBg);
            binding.voiceWrongView.setVisibility(View.VISIBLE);
            return;
        }


        if (TextUtils.isEmpty(aiRole.getRoleName()) || TextUtils.isEmpty(aiRole.getRoleName().trim())) {
            mainService.mainActivity.showToast(getString(R.string.no_finish_must_input));
            scrollToView(binding.edtNickname);
            binding.nickNameWrongView.setVisibility(View.VISIBLE);
            return;
        }

        // The loading dialog opened here is hidden in the failure, success, error-code and
        // exception paths below.
        mainService.mainActivity.showLoadingDialog(getString(R.string.waiting));

        try {
            // roleId is included only when editing, and img only when non-empty.
            JSONObject conf = new JSONObject();
            if (!isCreatingRole) {
                conf.put("roleId", aiRole.getRoleId());
            }
            if (!TextUtils.isEmpty(aiRole.getImg())) {
                conf.put("img", aiRole.getImg());
            }
            conf.put("modelName", aiRole.getModelName());
            // The adapter's current model selection is copied into aiRole before sending, so the
            // sent modelId is the one chosen in the list.
            aiRole.setModelId(selectAiPlatformAdapter.selectedModelId);
            conf.put("modelId", aiRole.getModelId());
            conf.put("roleType", aiRole.getRoleType());
            if (!TextUtils.isEmpty(aiRole.getRoleName())) {
                conf.put("roleName", aiRole.getRoleName());
            }
            conf.put("roleDesc", aiRole.getRoleDesc());
            conf.put("voiceId", aiRole.getVoiceId());
            conf.put("confGenerated",confGenerated);
            Log.e("test", "createOrEditRole:" + gson.toJson(conf));
            // OkHttp runs these callbacks off the main thread, so each UI change is posted through
            // handler.
            OkHttp3Util.doPost("https://api.example/ai/app/api/addOrUpdateRole", conf.toString(), new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    Log.e("test", "renameCurrentChatf:" + e.getMessage());
                    handler.post(() -> {
                        mainService.mainActivity.hideLoadingDialog();
                        mainService.mainActivity.showToast(getString(R.string.fail_to_modified) + e.getMessage());
                    });
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    String result = response.body().string();
                    LogUtils.e("test", "renameCurrentChat:" + result);
                    // ResopneBean.showErrorMsg decides whether to carry on; when it returns false,
                    // the rest of the response is ignored.
                    if (!gson.fromJson(result, ResopneBean.class).showErrorMsg(mainService.mainActivity, false)) {
                        return;
                    }
                    try {
                        CreateOrEditRoleResult createOrEditRoleResult = gson.fromJson(result, CreateOrEditRoleResult.class);
                        if (createOrEditRoleResult.isSuccess()) {
                            handler.post(() -> {
                                mainService.mainActivity.hideLoadingDialog();
                                EventBus.getDefault().post("updateAiRoleList");
                                // isFromMain is cleared before finish, so onDestroyView does not
                                // restore the bottom layout and sliding bar. A chat screen then
                                // opens with a role built from the server's reply.
                                if (isCreatingRole) {
                                    getArguments().putBoolean("isFromMain",false);
                                    finish(true);
                                    AiRole.DataDTO dataDTO = new AiRole.DataDTO();
                                    dataDTO.setRoleId(createOrEditRoleResult.getData().getRoleId());
                                    dataDTO.setImg(createOrEditRoleResult.getData().getImg());
                                    dataDTO.setRoleName(createOrEditRoleResult.getData().getRoleName());
                                    dataDTO.setRoleDesc(createOrEditRoleResult.getData().getRoleDesc());
                                    dataDTO.setRoleType(createOrEditRoleResult.getData().getRoleType());
                                    dataDTO.setModelId(createOrEditRoleResult.getData().getModelId());
                                    dataDTO.setModelName(createOrEditRoleResult.getData().getModelName());
                                    dataDTO.setModelNameEn(createOrEditRoleResult.getData().getTerraceNameEn());
                                    dataDTO.setVoiceName(createOrEditRoleResult.getData().getVoiceName());
                                    dataDTO.setVoiceNameEn(createOrEditRoleResult.getData().getVoiceNameEn());
                                    dataDTO.setShared(createOrEditRoleResult.getData().getShared());
                                    dataDTO.setVoiceId(createOrEditRoleResult.getData().getVoiceId());
                                    mainService.mainActivity.goDeepSeekChatFragment(dataDTO, "");
                                } else {
                                    // Editing passes false so resetEditingPos is not posted, and
                                    // just shows a success toast.
                                    finish(false);
                                    mainService.mainActivity.showToast(getString(R.string.success_modified));
                                }
                            });
                        } else {
                            // 60002: the role nickname already exists
                            if (createOrEditRoleResult.getCode() == 60002){
                                handler.post(() -> {
                                    showNameExistsDialog();
                                });
                            }else {
                                handler.post(() -> {
                                    showResultMessage(createOrEditRoleResult);
                                });
                            }
                        }
                    } catch (Exception e) {
                        // A parse or UI error while handling the result is reported the same way
                        // as a network failure.
                        handler.post(() -> {
                            mainService.mainActivity.hideLoadingDialog();
                            mainService.mainActivity.showToast(getString(R.string.fail_to_modified) + e.getMessage());
                        });
                    }
                }
            });
        } catch (Exception ignored) {
        }

    }

    private void scrollToView(View view) {
        // Posting to the view runs the scroll after pending layout, so its offsets are current.
        view.post(()->{
            binding.scrollView.smoothScrollTo(0, getChildTopInScrollView(view,binding.scrollView));
        });
    }

    /**
     * Adds each getTop() from the child up to the scroll view. A field 40px into a container that
     * sits 300px down the content gives 340, plus the scroll view's top padding. It stops early if
     * the parent chain ends before reaching the scroll view.
     */
    private int getChildTopInScrollView(View child, NestedScrollView scrollView) {
        int top = 0;
        View currentView = child;
        while (currentView != scrollView) {
            top += currentView.getTop();
            currentView = (View) currentView.getParent();
            if (currentView == null) break;
        }
        return scrollView.getPaddingTop() + top;
    }

    private void showNameExistsDialog() {
        // Shown after the server reports the nickname as taken; yes resends the same form with
        // confGenerated 1.
        mainService.mainActivity.hideLoadingDialog();
        new android.app.AlertDialog.Builder(mainService.mainActivity)
                    .setTitle(getString(R.string.ai_nick_name_has_exits))
                    .setNegativeButton(getString(R.string.no), (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(getString(R.string.yes), (dialog, which) -> {
                        dialog.dismiss();
                        createOrEditRole(1);
                    })
                    .create()
                    .show();
    }

    private void showResultMessage(CreateOrEditRoleResult createOrEditRoleResult) {
        // Any other failure code is shown using the server's own message.
        mainService.mainActivity.hideLoadingDialog();

        mainService.mainActivity.showToast(createOrEditRoleResult.getMessage());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(VisonAiImageResultBean.DataDTO msg) {
        if (msg.getSelectToWhere().equals("AiRoleCreateOrEditFragment")) {
            Glide.with(getActivity()).load(msg.getImg()).into(binding.imageLogo);
            aiRole.setImg(msg.getImg());
            hasSelectedCustomRoleImage = true;
            LogUtils.e("hasSelectedCustomRoleImage", "hasSelectedCustomRoleImage2:" + hasSelectedCustomRoleImage);
            isHasNoDoAnyInputThing = false;
        }
    }


    private void getOneAiPlatformLlms(int position) {
        // A platform whose model list is already loaded just restores its remembered model id into
        // the adapter; only empty lists are fetched.
        if (aiPlatformList.get(position).getAillmBeanList().size() != 0) {
            selectAiPlatformAdapter.selectedModelId = aiPlatformList.get(position).getSelectedModelId();
            return;
        }
        // The request is keyed by model name. The list is filled on the main thread, and the first
        // model's configId becomes the selection only while none is chosen (-1).
        OkHttp3Util.doGet("https://api.example/ai/app/api/getChatListByName?modelName=" + aiPlatformList.get(position).getModelName(), new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                //连接失败
                Log.e("test", "getAiLLMSFail:" + e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String result = response.body().string();
                if (!gson.fromJson(result, ResopneBean.class).showErrorMsg(mainService.mainActivity, false)) {
                    return;
                }
                try {
                    AILLMBean detailBean = gson.fromJson(result, AILLMBean.class);
                    // A missing or empty reply leaves the cached list empty, so the next call for
                    // this platform fetches again.
                    if (detailBean == null || detailBean.getData() == null || detailBean.getData().size() == 0) return;
                    handler.post(() -> {
                        aiPlatformList.get(position).getAillmBeanList().clear();
                        aiPlatformList.get(position).getAillmBeanList().addAll(detailBean.getData());
                        if (aiPlatformList.get(position).getSelectedModelId() == -1 && detailBean.getData().size() != 0) {
                            aiPlatformList.get(position).setSelectedModelId(detailBean.getData().get(0).getConfigId());
                            selectAiPlatformAdapter.selectedModelId = detailBean.getData().get(0).getConfigId();
                        }

                        binding.platformRecyclerview.setLayoutManager(new LinearLayoutManager(mainService.mainActivity, RecyclerView.VERTICAL, false) {
                            @Override
                            public boolean canScrollVertically() {
                                return false;
                            }
                        });
                        selectAiPlatformAdapter.notifyDataSetChanged();
                    });

                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Clears both lists and redraws before fetching, so old voices are not shown while the request
     * runs; a failed request only logs.
     */
    private void getVoiceDatas() {

        voiceList.clear();
        voiceIndicatorList.clear();
        voiceIndicatorAdapter.notifyDataSetChanged();
        voiceAdapter.notifyDataSetChanged();
        OkHttp3Util.doGet("https://api.example/ai/app/api/ttsList", new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("getRolettsList", "resulte:" + e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                LogUtils.e("getRolettsList", "result:" + result);
                if (!gson.fromJson(result, ResopneBean.class).showErrorMsg(mainService.mainActivity, false)) {
                    return;
                }
                AiVoice aiVoice = gson.fromJson(result, AiVoice.class);
                // An unsuccessful reply or an empty list leaves the voice lists empty.
                if (!aiVoice.isSuccess() || aiVoice.getData().size() == 0) {
                    return;
                }
                handler.post(() -> {
                    voiceList.addAll(aiVoice.getData());
                    if (voiceList.size() != 0) {
                        AtomicBoolean hasSelected = new AtomicBoolean(false);
                        // One pass records the page starts and selects the voice whose id matches
                        // the role's voiceId.
                        voiceList.forEach(dataDTO -> {
                            int index = voiceList.indexOf(dataDTO);
                            if (index % 6 == 0) {
                                voiceIndicatorList.add(index);
                            }
                            if (dataDTO.getVoiceId() == aiRole.getVoiceId()) {
                                dataDTO.setSelected(true);
                                hasSelected.set(true);
                                binding.voiceNameTv.setText(aiRole.getVoiceName());
                                Glide.with(getActivity()).load(dataDTO.getConfigImg()).into(binding.voiceBg);
                            }
                        });
                        // Without a match, the first voice is selected and written into aiRole,
                        // including its English name, so the voice check in createOrEditRole
                        // passes.
                        if (!hasSelected.get()) {
                            voiceList.get(0).setSelected(true);
                            aiRole.setVoiceId(voiceList.get(0).getVoiceId());
                            aiRole.setVoiceName(voiceList.get(0).getVoiceName());
                            aiRole.setVoiceNameEn(voiceList.get(0).getVoiceNameEn());
                            binding.voiceNameTv.setText(voiceList.get(0).getVoiceName());
                            Glide.with(mainService.mainActivity).load(voiceList.get(0).getConfigImg()).into(binding.voiceBg);
                        }
                    }
                    // Row count is the list size capped at 6 and at least 1: 4 voices give 4 rows
                    // and 20 give 6. The indicator appears only with more than one page, that is,
                    // more than 6 voices.
                    binding.voiceRecyclerview.setLayoutManager(new GridLayoutManager(mainService.mainActivity, voiceList.size() > 6 ? 6 : voiceList.size() <= 0 ? 1 : voiceList.size(), RecyclerView.HORIZONTAL, false));
                    voiceAdapter.notifyDataSetChanged();
                    voiceIndicatorAdapter.notifyDataSetChanged();
                    binding.voiceIndicatorView.setVisibility(voiceIndicatorList.size() > 1 ? View.VISIBLE : View.GONE);
                });

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the demo player along with the view and drops the reference.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Undoes the bar changes from initViews only when the screen was opened with isFromMain
        // true; saving a new role clears that flag first.
        if (getArguments().getBoolean("isFromMain",false)){
            mainService.mainActivity.setShowBottomLayout();
            UIApplication.isCanShowSlideBar = true;
            mainService.mainActivity.showSlidingBar(45);
        }
        // Restores resize mode, replacing the pan mode set in initViews.
        mainService.mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * URL of the demo last started. It is empty when nothing is playing or the last tap stopped
     * playback, which lets playOrStopVoice act as a toggle.
     */
    String currentPlayingUrl = "";

    /**
     * Any playback is stopped and the player reset first. A new URL is then prepared
     * asynchronously and started by the prepared listener. The same URL again only clears
     * currentPlayingUrl, so tap A plays A, tapping A again stops it, and tap B plays B.
     */
    public void playOrStopVoice(String url) {
        LogUtils.e("playOrStopVoice", "playOrStopVoice:" + url);
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            if (!currentPlayingUrl.equals(url)) {
                currentPlayingUrl = url;
                mediaPlayer.setDataSource(url);
                mediaPlayer.prepareAsync();
            } else {
                currentPlayingUrl = "";

            }
        } catch (IOException e) {
            LogUtils.e("playOrStopVoice", "playOrStopVoiceIOException:" + e.getMessage());
            e.printStackTrace();
        }
    }



}
