package com.galroria.network.fragments;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.galroria.network.customViews.VerticalSeekBar;
import com.galroria.network.databinding.FragmentDeviceBinding;
import com.galroria.network.R;
import io.flutter.adapter.LogUtils;

/**
 * Fragment that shows eight EQ preset buttons. Each button is a FrameLayout background, a TextView
 * label, an ImageView icon and a shadow view with id eq_shadow_1 to eq_shadow_8. Exactly one of
 * them is drawn as selected at a time.
 */
public class DeviceFragment extends BaseFragment<FragmentDeviceBinding> implements VerticalSeekBar.OnSeekBarChangeListener {

    /**
     * This starts as null. setEqbtns dereferences it for every shadow lookup, so it must be
     * assigned before the first call or the call throws a NullPointerException.
     */
    View view = null;
    /**
     * The three widget rows line up by suffix: eqCtrBtnN, eqCtrTvN, eqCtrimgN and eq_shadow_N all
     * belong to the same button. Slot N corresponds to eqMode N-1, except slot 8, which takes
     * every mode from 7 upward and every negative mode.
     */
    FrameLayout eqCtrBtn1, eqCtrBtn2, eqCtrBtn3, eqCtrBtn4, eqCtrBtn5, eqCtrBtn6, eqCtrBtn7, eqCtrBtn8;
    TextView eqCtrTv1, eqCtrTv2, eqCtrTv3, eqCtrTv4, eqCtrTv5, eqCtrTv6, eqCtrTv7, eqCtrTv8;
    ImageView eqCtrimg1, eqCtrimg2, eqCtrimg3, eqCtrimg4, eqCtrimg5, eqCtrimg6, eqCtrimg7, eqCtrimg8;

    /**
     * This starts as false. While it is false, setEqbtns drops any call with fromDevice true.
     * Calls with fromDevice false are never blocked by it.
     */
    boolean canChangMode = false;

    /**
     * Redraws the EQ button row so that the slot for eqMode is highlighted and the other seven are
     * reset, then passes the mode on. Modes 0 to 6 select slots 1 to 7. Any other value, including
     * 7, 100 or -1, selects slot 8 and also changes the layouts around the custom EQ. The test
     * argument only appears in the log line.
     */
    public void setEqbtns(int eqMode, boolean fromDevice,int test) {
        // This logs before the guard, so calls that are then ignored still show up in the log.
        LogUtils.e("test","setEqbtns:"+fromDevice+" test:"+test);
        // This is the gate for device-originated updates. With canChangMode false and fromDevice
        // true, nothing is redrawn, no runnable is posted and onClickEqModeBtn is not reached.
        if(canChangMode==false&&fromDevice) return;
        // Every accepted call clears the flag, whether it came from the device or not. Device
        // updates that arrive right after it are therefore dropped until the flag becomes true
        // again.
        canChangMode = false;
        // This is posted on every accepted call, and nothing here removes earlier posts. Two
        // accepted calls 500 ms apart leave two runnables pending, due 800 ms after each call.
        handler.postDelayed(new DeviceFragmentRunnable(this,15), 800);
        // Each branch writes every one of the eight backgrounds, shadows, label colours and icons
        // exactly once. The order inside a branch has no effect, but leaving out a reset line
        // keeps the previous selection's look on that slot.
        if (eqMode == 0) {
            // Backgrounds resolve through the imported com.galroria.network.R, while ids and icons are
            // qualified with com.galroria.network.R. Changing the import changes where
            // select_eq_btn_bg_hl_12 and select_eq_btn_bg_df are looked up.
            eqCtrBtn1.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
            eqCtrBtn2.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn3.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn4.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn5.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn6.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn7.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn8.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            // Shadows are hidden with INVISIBLE rather than GONE, so unselected shadows keep their
            // space in the layout and the row does not shift when the selection moves.
            view.findViewById(com.galroria.network.R.id.eq_shadow_1).setVisibility(View.VISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_7).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_8).setVisibility(View.INVISIBLE);
            // The selected label is white. The others use "#ffc4c4c4", an ARGB value with alpha
            // 0xff (fully opaque) and each colour channel 0xc4 = 196, which is a light grey.
            eqCtrTv1.setTextColor(Color.WHITE);
            eqCtrTv2.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv3.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv4.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv5.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv6.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv7.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv8.setTextColor(Color.parseColor("#ffc4c4c4"));
            // The selected slot gets a drawable named icon_dsp_eq_*, and the unselected slots get
            // the icon_df_dsp_eq_* ones.
            eqCtrimg1.setImageResource(com.galroria.network.R.drawable.icon_dsp_eq_normal);
            eqCtrimg2.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_classic);
            eqCtrimg3.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_pop);
            eqCtrimg4.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_rock);
            eqCtrimg5.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_jazz);
            eqCtrimg6.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_countyside);
            eqCtrimg7.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_ktrv);
            eqCtrimg8.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_customize);
        } else if (eqMode == 1) {
            eqCtrBtn2.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
            eqCtrBtn1.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn3.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn4.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn5.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn6.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn7.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn8.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            view.findViewById(com.galroria.network.R.id.eq_shadow_2).setVisibility(View.VISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_7).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_8).setVisibility(View.INVISIBLE);
            eqCtrTv2.setTextColor(Color.WHITE);
            eqCtrTv1.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv3.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv4.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv5.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv6.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv7.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv8.setTextColor(Color.parseColor("#ffc4c4c4"));
            // Slot 2 is selected here, so slot 1 goes back to icon_df_dsp_eq_normal while slot 2
            // gets icon_dsp_eq_classic_choose.
            eqCtrimg1.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_normal);
            eqCtrimg2.setImageResource(com.galroria.network.R.drawable.icon_dsp_eq_classic_choose);
            eqCtrimg3.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_pop);
            eqCtrimg4.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_rock);
            eqCtrimg5.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_jazz);
            eqCtrimg6.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_countyside);
            eqCtrimg7.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_ktrv);
            eqCtrimg8.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_customize);
        } else if (eqMode == 2) {
            eqCtrBtn3.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
            eqCtrBtn2.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn1.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn4.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn5.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn6.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn7.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn8.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            view.findViewById(com.galroria.network.R.id.eq_shadow_3).setVisibility(View.VISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_7).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_8).setVisibility(View.INVISIBLE);
            eqCtrTv3.setTextColor(Color.WHITE);
            eqCtrTv2.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv1.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv4.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv5.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv6.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv7.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv8.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrimg1.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_normal);
            eqCtrimg2.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_classic);
            eqCtrimg3.setImageResource(com.galroria.network.R.drawable.icon_dsp_eq_pop);
            eqCtrimg4.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_rock);
            eqCtrimg5.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_jazz);
            eqCtrimg6.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_countyside);
            eqCtrimg7.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_ktrv);
            eqCtrimg8.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_customize);
        } else if (eqMode == 3) {
            eqCtrBtn4.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
            eqCtrBtn2.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn3.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn1.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn5.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn6.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn7.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn8.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            view.findViewById(com.galroria.network.R.id.eq_shadow_4).setVisibility(View.VISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_7).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_8).setVisibility(View.INVISIBLE);
            eqCtrTv4.setTextColor(Color.WHITE);
            eqCtrTv2.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv3.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv1.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv5.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv6.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv7.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv8.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrimg1.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_normal);
            eqCtrimg2.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_classic);
            eqCtrimg3.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_pop);
            eqCtrimg4.setImageResource(com.galroria.network.R.drawable.icon_dsp_eq_rock);
            eqCtrimg5.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_jazz);
            eqCtrimg6.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_countyside);
            eqCtrimg7.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_ktrv);
            eqCtrimg8.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_customize);
        } else if (eqMode == 4) {
            eqCtrBtn5.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
            eqCtrBtn2.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn3.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn4.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn1.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn6.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn7.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn8.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            view.findViewById(com.galroria.network.R.id.eq_shadow_5).setVisibility(View.VISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_7).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_8).setVisibility(View.INVISIBLE);
            eqCtrTv5.setTextColor(Color.WHITE);
            eqCtrTv2.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv3.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv4.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv1.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv6.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv7.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv8.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrimg1.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_normal);
            eqCtrimg2.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_classic);
            eqCtrimg3.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_pop);
            eqCtrimg4.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_rock);
            eqCtrimg5.setImageResource(com.galroria.network.R.drawable.icon_dsp_eq_jazz);
            eqCtrimg6.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_countyside);
            eqCtrimg7.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_ktrv);
            eqCtrimg8.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_customize);
        } else if (eqMode == 5) {
            eqCtrBtn6.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
            eqCtrBtn2.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn3.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn4.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn5.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn1.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn7.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn8.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            view.findViewById(com.galroria.network.R.id.eq_shadow_6).setVisibility(View.VISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_7).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_8).setVisibility(View.INVISIBLE);
            eqCtrTv6.setTextColor(Color.WHITE);
            eqCtrTv2.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv3.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv4.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv5.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv1.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv7.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv8.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrimg1.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_normal);
            eqCtrimg2.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_classic);
            eqCtrimg3.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_pop);
            eqCtrimg4.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_rock);
            eqCtrimg5.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_jazz);
            eqCtrimg6.setImageResource(com.galroria.network.R.drawable.icon_dsp_eq_countyside);
            eqCtrimg7.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_ktrv);
            eqCtrimg8.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_customize);
        } else if (eqMode == 6) {
            eqCtrBtn7.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
            eqCtrBtn2.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn3.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn4.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn5.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn1.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn6.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn8.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            view.findViewById(com.galroria.network.R.id.eq_shadow_7).setVisibility(View.VISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_8).setVisibility(View.INVISIBLE);
            eqCtrTv7.setTextColor(Color.WHITE);
            eqCtrTv2.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv3.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv4.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv5.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv1.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv6.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv8.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrimg1.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_normal);
            eqCtrimg2.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_classic);
            eqCtrimg3.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_pop);
            eqCtrimg4.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_rock);
            eqCtrimg5.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_jazz);
            eqCtrimg6.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_countyside);
            // For slot 7, the selected drawable is icon_dsp_eq_ktv, and the unselected one in
            // every other branch is icon_df_dsp_eq_ktrv.
            eqCtrimg7.setImageResource(com.galroria.network.R.drawable.icon_dsp_eq_ktv);
            eqCtrimg8.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_customize);
        } else {
            // This branch catches every eqMode not matched above: 7 and up and all negatives. Slot
            // 8 is the customize preset.
            eqCtrBtn8.setBackgroundResource(R.drawable.select_eq_btn_bg_hl_12);
            eqCtrBtn2.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn3.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn4.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn5.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn1.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn7.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            eqCtrBtn6.setBackgroundResource(R.drawable.select_eq_btn_bg_df);
            view.findViewById(com.galroria.network.R.id.eq_shadow_8).setVisibility(View.VISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_2).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_3).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_4).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_5).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_1).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_7).setVisibility(View.INVISIBLE);
            view.findViewById(com.galroria.network.R.id.eq_shadow_6).setVisibility(View.INVISIBLE);
            eqCtrTv8.setTextColor(Color.WHITE);
            eqCtrTv2.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv3.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv4.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv5.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv1.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv7.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrTv6.setTextColor(Color.parseColor("#ffc4c4c4"));
            eqCtrimg1.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_normal);
            eqCtrimg2.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_classic);
            eqCtrimg3.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_pop);
            eqCtrimg4.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_rock);
            eqCtrimg5.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_jazz);
            eqCtrimg6.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_countyside);
            eqCtrimg7.setImageResource(com.galroria.network.R.drawable.icon_df_dsp_eq_ktrv);
            eqCtrimg8.setImageResource(com.galroria.network.R.drawable.icon_dsp_eq_customize);
            // Only this branch touches main_layout, title_layout and custom_eq_layout. It shows
            // the first two and removes custom_eq_layout with GONE. Modes 0 to 6 leave these three
            // layouts in whatever state they already had.
            view.findViewById(com.galroria.network.R.id.main_layout).setVisibility(View.VISIBLE);
            view.findViewById(com.galroria.network.R.id.title_layout).setVisibility(View.VISIBLE);
            view.findViewById(com.galroria.network.R.id.custom_eq_layout).setVisibility(View.GONE);
        }
        // This runs after all widgets are updated and receives the raw eqMode, not the slot
        // number. Out-of-range values such as 9 reach onClickEqModeBtn unchanged, even though slot
        // 8 was drawn for them.
        onClickEqModeBtn(eqMode, fromDevice);
    }
}
