/*
 * Lets the user pick one of four levels stored under the "urlLevel" key in sharedPreferences and
 * marks the chosen row with a check image. initViews runs from onCreate and reads the saved level.
 * It also binds each row to a handler that saves that row's level, redraws the checks and shows a
 * confirmation toast. onServiceConnected does nothing here.
 */
package com.galroria.network.activitys;

import android.os.Bundle;
import android.view.View;

import com.galroria.network.R;
import com.galroria.network.databinding.ActivityMusicQualitySelectBinding;

public class MusicQualitySelectActivity extends BaseActivity<ActivityMusicQualitySelectBinding> {

    /**
     * Holds the level shown on screen; initViews replaces this initial value before anything reads
     * it.
     */
    String level = "level0";

    @Override
    public void onServiceConnected() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_music_quality_select);
        initViews();
    }

    private void initViews() {
        // With no saved value the screen marks level1 as selected, not the field's initial level0.
        level = sharedPreferences.getString("urlLevel", "level1");
        setUiByLevel();

        binding.backBtn.setOnClickListener(this::onBackClick);
        binding.level0Layout.setOnClickListener(this::onLevel0Click);
        binding.level1Layout.setOnClickListener(this::onLevel1Click);
        binding.level2Layout.setOnClickListener(this::onLevel2Click);
        binding.level3Layout.setOnClickListener(this::onLevel3Click);
    }


    void onBackClick(View view) {
        finishAfterTransition();
    }

    void onLevel0Click(View view) {
        level = "level0";

        // commit writes synchronously on the calling thread and its boolean result is not checked,
        // so the UI is updated afterwards either way.
        sharedPreferences.edit().putString("urlLevel", level).commit();

        setUiByLevel();
        // All four level handlers show the same toast text.
        showCustomToast(getString(R.string.finish_set_level), 1000, true);
    }

    void onLevel1Click(View view) {
        level = "level1";

        sharedPreferences.edit().putString("urlLevel", level).commit();

        setUiByLevel();
        showCustomToast(getString(R.string.finish_set_level), 1000, true);
    }

    void onLevel2Click(View view) {
        level = "level2";

        sharedPreferences.edit().putString("urlLevel", level).commit();

        setUiByLevel();
        showCustomToast(getString(R.string.finish_set_level), 1000, true);
    }

    void onLevel3Click(View view) {
        level = "level3";

        sharedPreferences.edit().putString("urlLevel", level).commit();

        setUiByLevel();
        showCustomToast(getString(R.string.finish_set_level), 1000, true);
    }

    /**
     * For a known level exactly one of the four check images is made visible; any other string
     * leaves every image as it was.
     */
    private void setUiByLevel(){
        if (level.equals("level0")) {
            binding.rightImg0.setVisibility(View.VISIBLE);
            binding.rightImg1.setVisibility(View.INVISIBLE);
            binding.rightImg2.setVisibility(View.INVISIBLE);
            binding.rightImg3.setVisibility(View.INVISIBLE);
        } else if (level.equals("level1")) {
            binding.rightImg1.setVisibility(View.VISIBLE);
            binding.rightImg0.setVisibility(View.INVISIBLE);
            binding.rightImg2.setVisibility(View.INVISIBLE);
            binding.rightImg3.setVisibility(View.INVISIBLE);
        } else if (level.equals("level2")) {
            binding.rightImg2.setVisibility(View.VISIBLE);
            binding.rightImg0.setVisibility(View.INVISIBLE);
            binding.rightImg1.setVisibility(View.INVISIBLE);
            binding.rightImg3.setVisibility(View.INVISIBLE);
        } else if (level.equals("level3")) {
            binding.rightImg3.setVisibility(View.VISIBLE);
            binding.rightImg0.setVisibility(View.INVISIBLE);
            binding.rightImg1.setVisibility(View.INVISIBLE);
            binding.rightImg2.setVisibility(View.INVISIBLE);
        }
    }
}
