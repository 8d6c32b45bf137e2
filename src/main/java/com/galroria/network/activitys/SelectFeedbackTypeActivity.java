/*
 * Lets the user choose between two feedback categories, marking the current one, and sends the
 * chosen label back as a sticky EventBus String when the screen closes. The label starts from the
 * caller's "feekbacktype" extra, and each row click replaces it, recolors the rows and closes the
 * screen. Every exit, whether the back button, a row click or system back, goes through
 * onBackPressed, so the current label is always posted.
 */
package com.galroria.network.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.galroria.network.R;
import com.galroria.network.databinding.ActivitySelectFeedbackTypeBinding;

import org.greenrobot.eventbus.EventBus;

public
class SelectFeedbackTypeActivity extends BaseActivity< ActivitySelectFeedbackTypeBinding > {
    String type = "关于App";
    
    @Override
    public
    void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_select_feedback_type);
        type = getString(R.string.about_app);
        initViews();
    }
    
    private
    void initViews () {
        binding.backBtn.setOnClickListener((v)->handleBackClick(v));
        // Replaces the resource default set in onCreate. A value equal to neither label leaves
        // both rows as the layout defines them.
        type = getIntent().getStringExtra("feekbacktype");
        setUiByLevel();
        binding.level0Layout.setOnClickListener((v)->handleAppTypeClick(v));
        binding.level1Layout.setOnClickListener((v)->handleProductTypeClick(v));
    }
    
    private
    void handleAppTypeClick ( View view ) {
        type = getString(R.string.about_app);
        setUiByLevel();
        onBackPressed();
    }
    
    private
    void handleProductTypeClick ( View view ) {
        type = getString(R.string.abou_product);
        setUiByLevel();
        onBackPressed();
    }
    
    private
    void handleBackClick ( View view ) {
        onBackPressed();
    }
    
    private
    void setUiByLevel () {
        // Matches against the localized resource strings, so the extra must carry the label in the
        // current language.
        if(type.equals(getString(R.string.about_app))) {
            binding.levelTv0.setTextColor(Color.BLACK);
            binding.levelTv1.setTextColor(Color.parseColor("#c4c4c4"));
            binding.rightImg0.setVisibility(View.VISIBLE);
            binding.rightImg1.setVisibility(View.INVISIBLE);
        } else if(type.equals(getString(R.string.abou_product))) {
            binding.levelTv1.setTextColor(Color.BLACK);
            binding.levelTv0.setTextColor(Color.parseColor("#c4c4c4"));
            binding.rightImg1.setVisibility(View.VISIBLE);
            binding.rightImg0.setVisibility(View.INVISIBLE);
        }
    }
    
    @Override
    public void onBackPressed () {
        // Posted before super finishes the screen, and sticky, so a subscriber that registers
        // afterwards still receives the label.
        EventBus.getDefault().postSticky(type);
        super.onBackPressed();
    }
    
    @Override
    public
    void onServiceConnected () {
    
    }
}
