/*
 * Binds a mixed list of UIDeivce entries to four row layouts: network devices (type 0), Bluetooth
 * or phone-speaker rows (type 1), DSP/sub add rows (type 2) and section titles (type 3). convert
 * computes the selection state once and hands it to a per-type binder. Network rows are built from
 * their SWDevice by a fixed chain of helpers: text and visibility, child-click registration,
 * selection colours, cover image, battery bar, then a nested list of slave devices. State shared
 * beyond this adapter includes the static urlMap of fallback cover URLs,
 * UIApplication.playingBluetoothMusic for Bluetooth rows, and DeviceFragment.uiDeivceList for the
 * SWDevice lookup. Incremental refreshes compute positions on a worker thread and post each
 * notifyItemChanged back to the activity's handler.
 */
package com.galroria.network.adapters;

import android.bluetooth.BluetoothDevice;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.UIDeivce;
import com.galroria.network.fragments.DeviceFragment;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;

import io.flutter.adapter.SWDevice;
import io.flutter.adapter.SlaveBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Items must report view types 0 to 3, each registered to a layout in the constructor; convert has
 * no branch for any other type, so such a row is left unbound.
 */
public class DeviceAdapter extends BaseMultiItemQuickAdapter<UIDeivce, BaseViewHolder> {
    /**
     * Static, so it is shared by every adapter instance. Maps a device UUID to a cover URL that
     * loadCoverImage uses only when the device's own media info has no usable cover; empty values
     * and "un_known" are ignored.
     */
    public static Map<String, String> urlMap = new HashMap<>();
    
    private static final int COLOR_WHITE = Color.parseColor("#ffffff");
    private static final int COLOR_BLACK = Color.parseColor("#111111");
    private static final int COLOR_GRAY = Color.parseColor("#888888");
    private static final int COLOR_DARK_GRAY = Color.parseColor("#333333");

    /**
     * ARGB values: the 0x33 alpha over white and the 0x1a alpha over gray give the translucent
     * card backgrounds behind the action buttons in selected and normal rows.
     */
    private static final int COLOR_TRANSPARENT_WHITE = Color.parseColor("#33ffffff");
    private static final int COLOR_TRANSPARENT_GRAY = Color.parseColor("#1a888888");
    private static final int COLOR_GREEN = Color.parseColor("#ff38b270");


    /**
     * Used for the remote-status text when the device is not remote; COLOR_GREEN is used when it
     * is.
     */
    private static final int COLOR_RED = Color.parseColor("#FF8B8B");

    MainActivity mainActivity;
    /**
     * -1 means no row is selected. Compared with the holder's absolute adapter position in
     * convert, and an unusable device never draws as selected even at this position.
     */
    public int selectedPos = -1;
    /**
     * Resolved once in the constructor and shared by every row. The charge and power icons are
     * copied through getConstantState().newDrawable().mutate() before use, so each row gets its
     * own instance instead of the cached one.
     */
    private final Drawable selectedAddIcon, normalAddIcon, selectedBindIcon, normalBindIcon ,selectedControlIcon ,
            normalControlIcon,selectedBluetoothSettingIcon,normalBluetoothSettingIcon,speakerSettingIcon,chargeIcon,
            powerIcon,defaultCover,unableDeviceIcon,dspLogo,subLogo,aiDeviceIcon;
    Gson gson = new Gson();
    /**
     * While true, setDiffNewData refreshes the whole list with notifyDataSetChanged instead of
     * posting per-row updates.
     */
    boolean ifFirstSetData = true;

    // 电量相关颜色常量
    private static final int COLOR_BATTERY_RED = Color.parseColor("#60E61914");
    /**
     * Battery bar fill: this dark colour when the level is above 20, the translucent red at 20 or
     * below.
     */
    private static final int COLOR_BATTERY_DARK = Color.parseColor("#80111111");

    /**
     * layoutResId is the caller's layout for type 0 rows; the other three types use fixed layouts.
     * The data list goes to the base adapter, and all icons are loaded here from the activity's
     * resources.
     */
    public DeviceAdapter(MainActivity mainActivity,int layoutResId, @Nullable List<UIDeivce> data) {
        super(data);
        addItemType(0, layoutResId);
        addItemType(1, R.layout.bluetooth_device_list_item);
        addItemType(2, R.layout.sub_dsp_device_list_item);
        addItemType(3, R.layout.device_list_title_item);
        this.mainActivity = mainActivity;
        selectedAddIcon = mainActivity.getResources().getDrawable(R.drawable.icon_music_device_select);
        normalAddIcon = mainActivity.getResources().getDrawable(R.drawable.icon_music_device_select_b);
        selectedBindIcon = mainActivity.getResources().getDrawable(R.drawable.ic_bind_w);
        normalBindIcon = mainActivity.getResources().getDrawable(R.drawable.ic_bind);
        selectedControlIcon = mainActivity.getResources().getDrawable(R.drawable.icon_control_w);
        normalControlIcon = mainActivity.getResources().getDrawable(R.drawable.icon_control);
        selectedBluetoothSettingIcon = mainActivity.getResources().getDrawable(R.drawable.icon_bluetooth_setting);
        normalBluetoothSettingIcon = mainActivity.getResources().getDrawable(R.drawable.icon_bluetooth_setting_enable);
        speakerSettingIcon = mainActivity.getResources().getDrawable(R.drawable.icon_speaker_normal);
        chargeIcon = mainActivity.getResources().getDrawable(R.drawable.icon_charge2);
        powerIcon = mainActivity.getResources().getDrawable(R.drawable.icon_power);
        defaultCover = mainActivity.getResources().getDrawable(R.drawable.swan_df_cover);
        unableDeviceIcon = mainActivity.getResources().getDrawable(R.drawable.ic_unable_device_df);
        dspLogo = mainActivity.getResources().getDrawable(R.drawable.dsp_logo);
        subLogo = mainActivity.getResources().getDrawable(R.drawable.sub_logo);
        aiDeviceIcon = mainActivity.getResources().getDrawable(R.drawable.ic_device_ai_df);

    }
    public void clearCache() {
    }
    
    
    /**
     * newDataList is not stored here; its size only decides which positions are notified, so the
     * rows rebind from whatever list the adapter already holds.
     */
    public void setDiffNewData(List<UIDeivce> newDataList) {
        if (ifFirstSetData) {
            notifyDataSetChanged();
        } else {
            // The size is read on the calling thread and then used by the worker to pick which
            // trailing positions to skip.
            final int size = newDataList.size();
            // The loop runs on the service's thread pool, while each notifyItemChanged is posted
            // back to the main thread through the activity handler, because adapter notifications
            // must happen there.
            mainActivity.mainService.fixedThreadPool.execute(() -> postDiffItemUpdates(newDataList, size));
        }
    }

    // 跳过首项和末尾几项，其余逐项在主线程刷新
    private void postDiffItemUpdates(List<UIDeivce> newDataList, int size) {
        for (int i = 0; i < newDataList.size(); i++) {
            // Skips position 0 and positions size-1, -2, -3, -4 and -6; size-5 is not skipped. For
            // size 10 this skips 0, 4, 6, 7, 8 and 9 and notifies 1, 2, 3 and 5.
            if (i != 0 && i != size - 1 && i != size - 2 && i != size - 3 && i != size - 4 && i != size - 6) {
                // Copied into a local so the posted lambda captures this iteration's value.
                int index = i;
                ((BaseActivity) mainActivity).handler.post(() -> notifyItemChangedAt(index));
            }

        }
    }

    /**
     * A device is unusable only when it is remote, not online and in MQTT mode. A null item or a
     * missing SWDevice counts as usable.
     */
    public static boolean isUnUseableDevice(UIDeivce uiDeivce) {
        if (uiDeivce != null && uiDeivce.getSwDevice() != null) {
            if (uiDeivce.isRemote() && !uiDeivce.isRemoteOnline() && uiDeivce.getSwDevice().isMqttMode()) return true;
        }
        return false;
    }

    private void notifyItemChangedAt(int index) {
        notifyItemChanged(index);
    }





    /**
     * Receives the parent row's adapter position minus one, not the index of the tapped slave (see
     * onSlaveItemClick).
     */
    OnSlaveListClickLinsener onSlaveListClickLinsener;
    public void setOnSlaveListClickLinsener(OnSlaveListClickLinsener onSlaveListClickLinsener) {
        this.onSlaveListClickLinsener = onSlaveListClickLinsener;
    }

    @Override
    public void convert(BaseViewHolder helper, UIDeivce uiDeivce) {
        if(uiDeivce == null){
            return;
        }
        int type = helper.getItemViewType();
        int position = helper.getAbsoluteAdapterPosition();
        boolean isSelected = selectedPos == position && !isUnUseableDevice(uiDeivce);

        if (type == 0) {
            convertDeviceItem(helper, uiDeivce, isSelected, position);
        } else if (type == 1) {
            convertBluetoothItem(helper, uiDeivce, isSelected);
        } else if (type == 2) {
            convertDSPItem(helper, uiDeivce);
        } else if (type == 3) {
            convertTitleItem(helper, uiDeivce);
        }
    }

    /**
     * Rows are recycled, so every visible attribute is rewritten on each bind. A missing SWDevice
     * takes the empty path, which resets visibilities, colours, texts and cover so no stale device
     * data remains.
     */
    private void convertDeviceItem(BaseViewHolder helper, UIDeivce uiDeivce, boolean isSelected, int position) {
        SWDevice swDevice = uiDeivce.getSwDevice();
        
        // 空值检查
        if (swDevice == null) {
            setupEmptyDeviceView(helper);
            return;
        }

        View bgLayout = helper.getView(R.id.bg_layout);
        TextView deviceNameTv = helper.getView(R.id.device_name_tv);
        TextView songNameTv = helper.getView(R.id.song_name_tv);
        TextView artistTv = helper.getView(R.id.artist_tv);
        ImageView imageView = helper.getView(R.id.cover_img);
        
        CardView addLayout = helper.getView(R.id.add_layout);
        CardView bindLayout = helper.getView(R.id.bind_layout);
        CardView controlLayout = helper.getView(R.id.contrl_layout);

        setupBasicInfo(helper, uiDeivce, swDevice);
        setupClickListeners(helper, uiDeivce, swDevice);
        setupSelectionState(helper, isSelected, deviceNameTv, songNameTv, artistTv, 
                          addLayout, bindLayout, controlLayout, bgLayout);
        loadCoverImage(imageView, uiDeivce, swDevice);
        setupBatteryInfo(helper, swDevice);
        setupSlaveDevices(helper, swDevice, position, isSelected);
    }

    /**
     * With this BaseViewHolder, setGone's flag means visible: false hides the view and true shows
     * it.
     */
    private void setupEmptyDeviceView(BaseViewHolder helper) {
        helper.setGone(R.id.unable_tv, false);
        helper.setGone(R.id.action_layout, false);
        helper.setGone(R.id.remote_status_tv, false);
        helper.setGone(R.id.power_layout, false);
        helper.setGone(R.id.power_value_tv, false);
        helper.setBackgroundColor(R.id.bg_layout, COLOR_WHITE);
        helper.setTextColor(R.id.device_name_tv, COLOR_GRAY);
        helper.setTextColor(R.id.song_name_tv, COLOR_GRAY);
        helper.setTextColor(R.id.artist_tv, COLOR_GRAY);
        // Cancels any pending Glide load for this ImageView, so a request started for the row's
        // previous device cannot replace the default cover after it is set.
        Glide.with(helper.itemView.getContext()).clear((ImageView) helper.getView(R.id.cover_img));
        helper.setImageDrawable(R.id.cover_img, defaultCover);
        helper.setText(R.id.device_name_tv, helper.itemView.getContext().getString(R.string.no_wifi_device));
        helper.setText(R.id.song_name_tv, helper.itemView.getContext().getString(R.string.no_song));
        helper.setText(R.id.artist_tv, helper.itemView.getContext().getString(R.string.no_artist));
    }

    private void setupBasicInfo(BaseViewHolder helper, UIDeivce uiDeivce, SWDevice swDevice) {
        boolean isRemote = uiDeivce.isRemote();
        // The remote label and its colour follow uiDeivce.isRemote(): remoting in green, not
        // remote in red.
        helper.setText(R.id.remote_status_tv, isRemote ? 
            helper.itemView.getContext().getString(R.string.remoting) : 
            helper.itemView.getContext().getString(R.string.no_remote));
        helper.setTextColor(R.id.remote_status_tv, isRemote ? COLOR_GREEN : COLOR_RED);

        // Assumes getSwDeviceInfo() and getSWDeviceStatus() are non-null. The status name wins;
        // for example, an empty status name with a friendly name of "Kitchen" shows "Kitchen".
        String deviceName = swDevice.getSwDeviceInfo().getSWDeviceStatus().getDeviceName();
        if (TextUtils.isEmpty(deviceName)) {
            deviceName = swDevice.getFriendlyName();
        }

        // If both names are empty, device_name_tv is cleared.
        if(!TextUtils.isEmpty(deviceName)){
            helper.setText(R.id.device_name_tv, deviceName);
        } else {
            helper.setText(R.id.device_name_tv, "");
        }

        
        // 空值检查
        String songName =                " - - : - - -" ;
        String singer                    =  " - - : - - -" ;


        // Each placeholder stays when mediaInfo is null or the field is empty, so a device with
        // only a song name still shows the dash placeholder for the artist.
        if (swDevice.getMediaInfo() != null && !TextUtils.isEmpty(swDevice.getMediaInfo().getName())) {
            songName = swDevice.getMediaInfo().getName();
        }
        if (swDevice.getMediaInfo() != null && !TextUtils.isEmpty(swDevice.getMediaInfo().getArtist())) {
            singer = swDevice.getMediaInfo().getArtist();
        }
        
        helper.setText(R.id.song_name_tv, songName);
        helper.setText(R.id.artist_tv, singer);

        // An unusable device shows unable_tv and hides the whole action_layout, so none of its
        // action buttons can be tapped.
        boolean isUnUseableDevice = isUnUseableDevice(uiDeivce);
        helper.setGone(R.id.unable_tv, isUnUseableDevice);
        helper.setGone(R.id.action_layout, !isUnUseableDevice);
        
        // Case-sensitive substring test on the hardware string. The remote-status label is hidden
        // for SWAN hardware or when the device is in MQTT mode, and the bind button is dimmed to
        // half opacity on non-SWAN hardware.
        boolean isSwan = swDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware() != null && 
                        swDevice.getSwDeviceInfo().getSWDeviceStatus().getHardware().contains("SWAN");
        helper.setGone(R.id.remote_status_tv, isSwan || swDevice.isMqttMode());
        helper.setAlpha(R.id.bind_layout, isSwan ? 1f : 0.5f);
        
        // Exactly one of the add and control buttons is visible: Mg100 devices show control, all
        // others show add.
        boolean isMg100 = DeviceFragment.isMg100(swDevice);
        helper.setGone(R.id.add_layout, !isMg100);
        helper.setGone(R.id.contrl_layout, isMg100);
    }




    /**
     * The tag on itemView records that the child click ids were registered, so rebinding the same
     * holder does not register them again. Taps on these ids reach the adapter's child-click
     * listener.
     */
    private void setupClickListeners(BaseViewHolder helper, UIDeivce deivce, SWDevice swDevice) {
        if (helper.itemView.getTag(R.id.click_listeners_set) == null) {
            helper.addOnClickListener(R.id.bind_layout);
            helper.addOnClickListener(R.id.contrl_layout);
            helper.addOnClickListener(R.id.unable_tv);
            helper.addOnClickListener(R.id.add_layout);
            // The nested list is registered as a child view too, but taps on its items are handled
            // by onSlaveItemClick through the slave adapter's own listener.
            helper.addOnClickListener(R.id.slave_recyclerview);
            helper.itemView.setTag(R.id.click_listeners_set, true);
        }
    }

    /**
     * Selected rows use the selected background drawable on bg_layout, white text and
     * translucent-white cards. Normal rows replace that drawable with a plain white colour, black
     * text and translucent-gray cards.
     */
    private void setupSelectionState(BaseViewHolder helper, boolean isSelected, 
                                   TextView deviceNameTv, TextView songNameTv, TextView artistTv,
                                   CardView addLayout, CardView bindLayout, CardView controlLayout,
                                   View bgLayout) {
        if (isSelected) {
            deviceNameTv.setTextColor(COLOR_WHITE);
            songNameTv.setTextColor(COLOR_WHITE);
            artistTv.setTextColor(COLOR_WHITE);
            helper.setImageDrawable(R.id.add_img, selectedAddIcon);
            helper.setImageDrawable(R.id.bind_img, selectedBindIcon);
            helper.setImageDrawable(R.id.contrl_img, selectedControlIcon);
            helper.setBackgroundRes(R.id.bg_layout, R.drawable.device_selected_bg);
            addLayout.setCardBackgroundColor(COLOR_TRANSPARENT_WHITE);
            bindLayout.setCardBackgroundColor(COLOR_TRANSPARENT_WHITE);
            controlLayout.setCardBackgroundColor(COLOR_TRANSPARENT_WHITE);
            
            helper.setTextColor(R.id.power_value_tv, COLOR_WHITE);
            helper.setTextColor(R.id.add_tv, COLOR_WHITE);
            helper.setTextColor(R.id.bind_tv, COLOR_WHITE);
            helper.setTextColor(R.id.contrl_tv, COLOR_WHITE);

            // The tint is set on the ImageView, so it stays in place when setupBatteryInfo later
            // swaps the drawable. Selected rows tint the battery outline gray and the light white;
            // normal rows tint both black.
            ImageView powerImg = helper.getView(R.id.power_img);
            ImageView powerLight = helper.getView(R.id.power_light_img);
            powerImg.setImageTintList(ColorStateList.valueOf(COLOR_GRAY));
            powerLight.setImageTintList(ColorStateList.valueOf(COLOR_WHITE));
        } else {
            bgLayout.setBackgroundColor(COLOR_WHITE);
            deviceNameTv.setTextColor(COLOR_BLACK);
            songNameTv.setTextColor(COLOR_BLACK);
            artistTv.setTextColor(COLOR_BLACK);
            helper.setImageDrawable(R.id.add_img, normalAddIcon);
            helper.setImageDrawable(R.id.bind_img, normalBindIcon);
            helper.setImageDrawable(R.id.contrl_img, normalControlIcon);
            addLayout.setCardBackgroundColor(COLOR_TRANSPARENT_GRAY);
            bindLayout.setCardBackgroundColor(COLOR_TRANSPARENT_GRAY);
            controlLayout.setCardBackgroundColor(COLOR_TRANSPARENT_GRAY);
            
            helper.setTextColor(R.id.power_value_tv, COLOR_DARK_GRAY);
            helper.setTextColor(R.id.add_tv, COLOR_DARK_GRAY);
            helper.setTextColor(R.id.bind_tv, COLOR_DARK_GRAY);
            helper.setTextColor(R.id.contrl_tv, COLOR_DARK_GRAY);

            ImageView powerImg = helper.getView(R.id.power_img);
            ImageView powerLight = helper.getView(R.id.power_light_img);
            powerImg.setImageTintList(ColorStateList.valueOf(COLOR_BLACK));
            powerLight.setImageTintList(ColorStateList.valueOf(COLOR_BLACK));
        }
    }

    /**
     * Picks the cover in three steps: the media info cover URL, then urlMap by UUID, then
     * defaultCover. For example, a media cover of "un_known" with a map entry for the UUID loads
     * the map URL.
     */
    private void loadCoverImage(ImageView imageView, UIDeivce uiDeivce, SWDevice swDevice) {
        // Offline remote MQTT devices always show the unable icon, and no cover is loaded for them.
        if (isUnUseableDevice(uiDeivce)){
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageDrawable(unableDeviceIcon);
            return;
        }
        // 优先使用mediaInfo中的coverUrl
        String coverUrl = null;
        // "un_known" is treated the same as an empty URL at both sources.
        if (swDevice.getMediaInfo() != null && !TextUtils.isEmpty(swDevice.getMediaInfo().getCoverUrl()) && !swDevice.getMediaInfo().getCoverUrl().equals("un_known")) {
            coverUrl = swDevice.getMediaInfo().getCoverUrl();
        }

        // 如果mediaInfo中没有URL，则从urlMap中获取
        if (TextUtils.isEmpty(coverUrl) && swDevice.getUuid() != null) {
            String mapUrl = urlMap.get(swDevice.getUuid());
            if (!TextUtils.isEmpty(mapUrl) && !"un_known".equals(mapUrl)) {
                coverUrl = mapUrl;
            }
        }

        // 加载图片
        if (TextUtils.isEmpty(coverUrl)) {
            Glide.with(imageView.getContext()).clear(imageView);
            imageView.setImageDrawable(defaultCover);
        } else {
            // Loads a 100x100 center-cropped image. defaultCover shows while loading and replaces
            // a failed load, so the row never keeps the previous device's cover.
            Glide.with(imageView.getContext()).load(coverUrl).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().override(100, 100).error(defaultCover).placeholder(defaultCover).dontTransform())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }
    }

    /**
     * When battery_percent is the string "1", the charge icon is used and the light overlay is
     * shown; any other value, null included, gives the power icon with the overlay hidden. A null
     * or "0" battery hides the bar and the value text.
     */
    private void setupBatteryInfo(BaseViewHolder helper, SWDevice swDevice) {
        String batteryPercent = swDevice.getSwDeviceInfo().getSWDeviceStatus().getBattery_percent();
        String battery = swDevice.getSwDeviceInfo().getSWDeviceStatus().getBattery();

        if ("1".equals(batteryPercent)) {
            helper.setImageDrawable(R.id.power_img, chargeIcon.getConstantState().newDrawable(mainActivity.getResources()).mutate());
            helper.setGone(R.id.power_light_img, true);
        } else {
            helper.setImageDrawable(R.id.power_img, powerIcon.getConstantState().newDrawable(mainActivity.getResources()).mutate());
            helper.setGone(R.id.power_light_img, false);
        }

        if (battery != null && !"0".equals(battery)) {
            helper.setGone(R.id.power_layout, true);
            helper.setGone(R.id.power_value_tv, true);
            // battery must be a decimal integer string here, because updateBatteryView parses it
            // with Integer.parseInt, which throws on anything else.
            updateBatteryView(helper, battery);
        } else {
            helper.setGone(R.id.power_layout, false);
            helper.setGone(R.id.power_value_tv, false);
        }
    }







    /**
     * Scans the static DeviceFragment.uiDeivceList for the first entry whose SWDevice has the same
     * UUID, applies the same remote, offline and MQTT test to it, and stops there. No match
     * returns false.
     */
    public static boolean isUnUseableDevice(SWDevice swDevice) {
        for (UIDeivce uiDeivce : DeviceFragment.uiDeivceList) {
            if(uiDeivce.getSwDevice() != null){
                if (uiDeivce.getSwDevice().getUuid().equals(swDevice.getUuid())) {

                    if (uiDeivce.isRemote() && !uiDeivce.isRemoteOnline() && uiDeivce.getSwDevice().isMqttMode()) return true;
                    break;
                }
            }
        }
        return false;
    }

    /**
     * ClickUtils.isFastClick gates repeated taps. The value passed on is the parent row's position
     * minus one; row 3 reports 2. The tapped slave's own index pos is not forwarded.
     */
    private void onSlaveItemClick(int position,BaseQuickAdapter adapter, View view, int pos) {
        if (!ClickUtils.isFastClick()) {
            if (onSlaveListClickLinsener != null) {
                onSlaveListClickLinsener.onClick(position-1);
            }
        }
    }

    /**
     * getSlaveList() must be non-null, because size() is called on it. An empty list hides the
     * nested RecyclerView and leaves its adapter as it was.
     */
    private void setupSlaveDevices(BaseViewHolder helper, SWDevice swDevice, int position, boolean isSelected) {
        List<SlaveBean.SlaveListDTO> slaveListDTOS = swDevice.getSwDeviceInfo().getSlaveList();
        boolean hasSlaves = slaveListDTOS.size() != 0;
        
        helper.setGone(R.id.slave_recyclerview, hasSlaves);
        
        if (hasSlaves) {
            RecyclerView recyclerView = helper.getView(R.id.slave_recyclerview);
            // 设置布局管理器（只需要一次）
            if (recyclerView.getLayoutManager() == null) {
                // Vertical scrolling is disabled so the nested list does not scroll inside the row
                // and touches fall through to the outer list. The manager is only set when none
                // exists, so recycled holders keep theirs.
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                });
            }

            // 获取或创建适配器
            SlaveDeviceAdapter slaveAdapter = (SlaveDeviceAdapter) recyclerView.getAdapter();
            // The slave adapter is created once per holder and later rebinds only update its data.
            // The click lambda reads the holder's position when tapped, so it stays correct after
            // the row moves, unlike the position captured at bind time.
            if (slaveAdapter == null) {
                slaveAdapter = new SlaveDeviceAdapter(R.layout.slave_device_name_list_item, slaveListDTOS, mainActivity, isSelected);
                slaveAdapter.setOnItemClickListener((adapter, view, pos) ->{
                    onSlaveItemClick(helper.getAbsoluteAdapterPosition(),adapter, view, pos);
                        }
                );
                recyclerView.setAdapter(slaveAdapter);
            } else {
                // 更新数据
                slaveAdapter.updateData(slaveListDTOS, isSelected);
            }
        }
    }

    /**
     * Implemented by the owner to react to a tap in a row's slave list; see onSlaveItemClick for
     * the value passed.
     */
    public interface OnSlaveListClickLinsener {
        public void onClick(int position);
    }


    /**
     * Fill width is level times the maximum width over 100, multiplied before dividing so integer
     * division keeps precision. If dip2px gives 31 px, a level of 50 yields 50*31/100 = 15 px.
     */
    private void updateBatteryView(BaseViewHolder helper, String batteryLevel) {
        CardView powerValueView = helper.getView(R.id.power_value_view);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) powerValueView.getLayoutParams();
        
        int battery = Integer.parseInt(batteryLevel);
        int maxWidth = MyToolsUtil.dip2px(UIApplication.instance, 15.5f); // 最大宽度
        int newWidth = battery * maxWidth / 100;
        
        // Width and top margin are only rewritten when either of them changes. The card colour is
        // set on every bind.
        int newTopMargin = MyToolsUtil.dip2px(UIApplication.instance, 
                "1".equals(batteryLevel) ? 9f : 8.5f);
        if (params.width != newWidth || params.topMargin != newTopMargin) {
            params.width = newWidth;
            params.topMargin = newTopMargin;
            
            powerValueView.setLayoutParams(params);
        }
        
        // The threshold is strict: 21 draws dark and 20 draws red.
        powerValueView.setCardBackgroundColor(
            battery > 20 ? COLOR_BATTERY_DARK : COLOR_BATTERY_RED);
        
        // Shows the raw string followed by a percent sign, so "75" becomes "75%".
        helper.setText(R.id.power_value_tv, batteryLevel + "%");
    }



    /**
     * Title rows show only the item's type name.
     */
    private void convertTitleItem(BaseViewHolder helper, UIDeivce uiDeivce){
        helper.setText(R.id.title_tv,uiDeivce.getTypeName());
    }

    /**
     * Has three cases: no Bluetooth device but the local speaker, no device at all (a placeholder
     * row), and a real device. The cover request is cleared first so a load from the holder's
     * previous use cannot land on this row.
     */
    private void convertBluetoothItem(BaseViewHolder helper, UIDeivce uiDeivce,boolean isSelected) {
        BluetoothDevice bluetoothDevice = uiDeivce.getBluetoothDevice();
        TextView deviceNameTv = helper.getView(R.id.device_name_tv);
        TextView songNameTv = helper.getView(R.id.song_name_tv);
        TextView artistTv = helper.getView(R.id.artist_tv);
        ImageView imageView = helper.getView(R.id.cover_img);
        Glide.with(UIApplication.instance).clear(imageView);
        ImageView settingImg = helper.getView(R.id.setting_img);
        CardView settingLayout = helper.getView(R.id.setting_layout);
        View rootMask = helper.getView(R.id.root_mask);
        
        String songName ="- - : - - -";
        String singer = "- - : - - -";
        
        if (bluetoothDevice == null) {
            // The phone speaker row styles itself by selection, but its settings button stays
            // hidden even though its label and icon are set.
            if(uiDeivce.isLocalSpeaker()){
                deviceNameTv.setText(helper.itemView.getContext().getString(R.string.phone_speaker));
                songNameTv.setTextColor(isSelected ? COLOR_WHITE : COLOR_BLACK);
                artistTv.setTextColor(isSelected ? COLOR_WHITE : COLOR_BLACK);
                deviceNameTv.setTextColor(isSelected ? COLOR_WHITE : COLOR_BLACK);
                settingImg.setImageDrawable(speakerSettingIcon);
                helper.setGone(R.id.setting_layout, false);
                helper.setTextColor(R.id.setting_tv, isSelected ? COLOR_WHITE : COLOR_DARK_GRAY);
                helper.setText(R.id.setting_tv, helper.itemView.getContext().getString(R.string.speaker));

                if (isSelected) {
                    rootMask.setBackgroundResource(R.drawable.device_selected_bg);
                    settingLayout.setCardBackgroundColor(COLOR_TRANSPARENT_WHITE);
                } else {
                    rootMask.setBackgroundColor(COLOR_WHITE);
                    settingLayout.setCardBackgroundColor(COLOR_TRANSPARENT_GRAY);
                }
                
                // 设置歌曲和艺术家信息
                if(UIApplication.playingBluetoothMusic != null){
                    songName = UIApplication.playingBluetoothMusic.getName();
                }
                if(UIApplication.playingBluetoothMusic != null){
                    singer = UIApplication.playingBluetoothMusic.getArtist();
                }
                
                songNameTv.setText(songName);
                artistTv.setText(singer);
                
                if(UIApplication.playingBluetoothMusic != null && !TextUtils.isEmpty(UIApplication.playingBluetoothMusic.getCoverUrl())){
                    Glide.with(UIApplication.instance).load(UIApplication.playingBluetoothMusic.getCoverUrl())
                        .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(defaultCover).centerCrop().override(100, 100).dontTransform()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                }else {
                    imageView.setImageDrawable(defaultCover);
                }
                // Returning here skips the click registration and address check below, so
                // setting_layout stays hidden for the speaker row.
                return;
            }
            
            // The placeholder row is always drawn in the unselected style with gray text, whatever
            // isSelected is.
            deviceNameTv.setTextColor(COLOR_GRAY);
            songNameTv.setTextColor(COLOR_GRAY);
            artistTv.setTextColor(COLOR_GRAY);
            settingImg.setImageDrawable(normalBluetoothSettingIcon);
            imageView.setImageDrawable(defaultCover);
            rootMask.setBackgroundColor(COLOR_WHITE);
            settingLayout.setCardBackgroundColor(COLOR_TRANSPARENT_GRAY);
            helper.setTextColor(R.id.setting_tv, COLOR_DARK_GRAY);
            helper.setGone(R.id.setting_layout, false);

            deviceNameTv.setText(helper.itemView.getContext().getString(R.string.no_ble_device));
            songNameTv.setText(helper.itemView.getContext().getString(R.string.no_song));
            artistTv.setText(helper.itemView.getContext().getString(R.string.no_artist));
            return;
        }

        // getAlias() exists only from API 30 (VERSION_CODES.R); older versions fall back to
        // getName().
        String deviceName = android.os.Build.VERSION.SDK_INT >=
                android.os.Build.VERSION_CODES.R ?
                bluetoothDevice.getAlias() :
                bluetoothDevice.getName();

        deviceNameTv.setText(deviceName);

        if (isSelected) {
            deviceNameTv.setTextColor(COLOR_WHITE);
            songNameTv.setTextColor(COLOR_WHITE);
            artistTv.setTextColor(COLOR_WHITE);
            settingImg.setImageDrawable(selectedBluetoothSettingIcon);
            rootMask.setBackgroundResource(R.drawable.device_selected_bg);
            settingLayout.setCardBackgroundColor(COLOR_TRANSPARENT_WHITE);
            helper.setTextColor(R.id.setting_tv, COLOR_WHITE);
        } else {
            deviceNameTv.setTextColor(COLOR_BLACK);
            songNameTv.setTextColor(COLOR_BLACK);
            artistTv.setTextColor(COLOR_BLACK);
            settingImg.setImageDrawable(normalBluetoothSettingIcon);
            rootMask.setBackgroundColor(COLOR_WHITE);
            settingLayout.setCardBackgroundColor(COLOR_TRANSPARENT_GRAY);
            helper.setTextColor(R.id.setting_tv, COLOR_DARK_GRAY);
        }

        // 设置歌曲和艺术家信息
        if(UIApplication.playingBluetoothMusic != null){
            songName = UIApplication.playingBluetoothMusic.getName();
        }
        if(UIApplication.playingBluetoothMusic != null){
            singer = UIApplication.playingBluetoothMusic.getArtist();
        }

        songNameTv.setText(songName);
        artistTv.setText(singer);
        
        if(UIApplication.playingBluetoothMusic != null && !TextUtils.isEmpty(UIApplication.playingBluetoothMusic.getCoverUrl())){
            Glide.with(UIApplication.instance).load(UIApplication.playingBluetoothMusic.getCoverUrl())
                    .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(defaultCover).centerCrop().override(100, 100).dontTransform()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
        }else {
            imageView.setImageDrawable(defaultCover);
        }

        // 防止重复添加点击监听器
        if (helper.itemView.getTag(R.id.bluetooth_click_set) == null) {
            helper.addOnClickListener(R.id.setting_layout);
            helper.itemView.setTag(R.id.bluetooth_click_set, true);
        }
        
        // 设置设置按钮的可见性
        boolean isSupportedDevice = bluetoothDevice.getAddress() != null && (
                bluetoothDevice.getAddress().contains("94:61:1E") || 
                bluetoothDevice.getAddress().contains("00:1D:43") || 
                bluetoothDevice.getAddress().contains("41:42:"));
        // Each prefix is matched with contains, so it matches anywhere in the address string, not
        // only at the start. Devices matching none of them hide the settings button.
        helper.setGone(R.id.setting_layout, isSupportedDevice);
        helper.setText(R.id.setting_tv, helper.itemView.getContext().getString(R.string.settings));
    }

    /**
     * getTypeName() must be non-null, since equals is called on it. Only the exact name "DSP" gets
     * the DSP label and logo; any other name gets the sub label and logo.
     */
    private void convertDSPItem(BaseViewHolder helper, UIDeivce uiDeivce) {
        ImageView imageView = helper.getView(R.id.cover_img);
        TextView actionTextView = helper.getView(R.id.action_tv);
        String deviceType = uiDeivce.getTypeName();

        if (deviceType.equals("DSP")) {
            actionTextView.setText(helper.itemView.getContext().getString(R.string.add_dsp));
            imageView.setImageDrawable(dspLogo);
        } else {
            actionTextView.setText(helper.itemView.getContext().getString(R.string.add_sub));
            imageView.setImageDrawable(subLogo);
        }

        // 防止重复添加点击监听器
        if (helper.itemView.getTag(R.id.dsp_click_set) == null) {
            // action_btn is the only child click id on this row. The dsp_click_set tag keeps it
            // from being registered again when the holder is reused.
            helper.addOnClickListener(R.id.action_btn);
            helper.itemView.setTag(R.id.dsp_click_set, true);
        }
    }

}
