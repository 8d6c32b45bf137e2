/*
 * Shows about text fetched from the server. onCreate only sets the layout; onServiceConnected
 * calls initViews, which wires the back button and requests getAbout, whose reply fills the
 * content, phone, email and web text views.
 */
package com.galroria.network.activitys;

import android.os.Bundle;
import android.view.View;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.GetAboutResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.databinding.ActivityAboutBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_about);
    }

    @Override
    public void onServiceConnected() {
        initViews();
    }

    /**
     * The getAbout language flag is 1 when MyToolsUtil.isZh is false and 0 when it is true; the
     * success callback reads mainService, so this runs from onServiceConnected rather than
     * onCreate.
     */
    private void initViews() {
        binding.backBtn.setOnClickListener(view -> onBackClicked(view));
        ((UIApplication)getApplication()).myRetrofitManager.excute(((UIApplication)getApplication()).myRetrofitManager.createString(ApiService.class).getAbout("network", !MyToolsUtil.isZh(this)?1:0), new ModelListener() {
            @Override
            public void onSuccess(String result) {
                // The same reply is parsed twice: ResopneBean gives the code handed to
                // MainActivity.handleNetRequestErro, and GetAboutResultBean gives the displayed
                // content.
                ResopneBean resopneBean =  gson.fromJson(result, ResopneBean.class);
                MainActivity.handleNetRequestErro(mainService.mainActivity,resopneBean.getCode(),false);
                GetAboutResultBean getAboutResultBean = gson.fromJson(result, GetAboutResultBean.class);
                // When isSuccess is false or data is null, and on onFailed, the four views are
                // left as they were.
                if(getAboutResultBean.isSuccess()&&getAboutResultBean.getData()!=null){
                    binding.contentTv.setText(getAboutResultBean.getData().getSynopsis());
                    binding.phoneTv.setText(getAboutResultBean.getData().getTel());
                    binding.emailTv.setText(getAboutResultBean.getData().getMailbox());
                    binding.webTv.setText(getAboutResultBean.getData().getSitesUrl());
                }
            }

            @Override
            public void onFailed(String erro) {
            }
        });
    }

    private void onBackClicked(View view) {
        finishAfterTransition();
    }
}
