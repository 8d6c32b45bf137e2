/*
 * Screen linking two policy web pages, the about screen and an upgrade check. initViews, run from
 * onServiceConnected, wires five click targets, stores the installed version code in
 * launcher_loca_v, shows the version name and asks the server for the latest release. Its reply
 * fills code, url, updateType and msg, which onUpgradeClick later hands to
 * UpgradeUtils.checkToUpdate2. Until that reply arrives code is 0, so a tap reports the app as
 * current whenever launcher_loca_v is at least 0 and not Integer.MAX_VALUE.
 */
package com.galroria.network.activitys;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.galroria.hiviswans.networks.ApiService;
import com.galroria.hiviswans.utils.FileUtils;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.databinding.ActivityAboutAndUpgradeBinding;
import com.galroria.network.utils.UpgradeUtils;
import com.infitack.rxretorfit2library.ModelListener;

import io.flutter.adapter.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutAndUpgradeActivity extends BaseActivity<ActivityAboutAndUpgradeBinding> {
    int code=0;
    String url;
    /**
     * Only compared with 0, giving the boolean passed to UpgradeUtils.checkToUpdate2.
     */
    int updateType = 0;
    /**
     * Installed version code; Integer.MAX_VALUE fails both up-to-date checks, so the badge shows
     * and a tap always goes to checkToUpdate2.
     */
    int launcher_loca_v = 0;
    String msg;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_about_and_upgrade);
    }

    @Override
    public void onServiceConnected() {
        initViews();
    }
    private void initViews() {
        binding.backBtn.setOnClickListener(v -> onBackClick(v));
        binding.employLayout.setOnClickListener(v -> onEmployClick(v));
        binding.userLayout.setOnClickListener(v -> onUserAgreementClick(v));
        binding.aboutLayout.setOnClickListener(v -> onAboutClick(v));
        binding.upgradeLayout.setOnClickListener(v -> onUpgradeClick(v));
        launcher_loca_v = UpgradeUtils.getVersionCode(this, getPackageName());
        // A failed package lookup only prints the stack trace and leaves upgradeTv unset.
        try {
            binding.upgradeTv.setText(getString(R.string.verson_name,getPackageManager().getPackageInfo(getPackageName(), 0).versionName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        getAppVersionFromServer();
    }

    private void getAppVersionFromServer() {
        LogUtils.e("test", "getAppVersionFromServer:");
        ((UIApplication)getApplication()).myRetrofitManager.excute(((UIApplication)getApplication()).myRetrofitManager.createString(ApiService.class).getAppVersionCode("SWAN NETWORK"), new ModelListener() {
            @Override
            public void onSuccess(String result) throws JSONException {
                ResopneBean resopneBean =  gson.fromJson(result, ResopneBean.class);
                MainActivity.handleNetRequestErro(mainService.mainActivity,resopneBean.getCode(),false);
                LogUtils.e("test", "reslut:" + result);
                // getJSONObject and getInt throw JSONException on a missing or mistyped key, which
                // onSuccess lets escape; fields assigned before that key keep their new values and
                // the badge is left unchanged.
                JSONObject jsonObject = new JSONObject(result);
                JSONObject dataObject = jsonObject.getJSONObject("data");
                code = dataObject.getInt("versionCode");
                url = dataObject.getString("updateUrl");
                updateType = dataObject.getInt("updateType");
                msg = dataObject.getString("updateExplain");
                // Example: server 30 and installed 29 shows upgradeStatusTv; server 29 and
                // installed 29 hides it.
                if(code<=launcher_loca_v&&launcher_loca_v!=Integer.MAX_VALUE){
                    binding.upgradeStatusTv.setVisibility(View.GONE);
                }else{
                    binding.upgradeStatusTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailed(String erro) {
                LogUtils.e("test", "resluterro:" + erro);
            }
        });
    }

    void onBackClick(View view) {
        finishAfterTransition();
    }

    void onEmployClick(View view) {
       FileUtils.openWeb(this,"http://site.example/privacy/employ.html");
    }

    void onUserAgreementClick(View view) {
        FileUtils.openWeb(this,"http://site.example/privacy/user.html");
    }

    void onAboutClick(View view) {
        Intent intent = new Intent(this, AboutActivity.class);
        ActivityOptions transitionActivityOptions = ActivityOptions.makeSceneTransitionAnimation(this);
        startActivity(intent,transitionActivityOptions.toBundle());
    }

    void onUpgradeClick(View view) {
        if(code<=launcher_loca_v&&launcher_loca_v!=Integer.MAX_VALUE){
            showToast(getString(R.string.already_new_version));
            return;
        }
        // Reached when the server code is higher or the installed code is Integer.MAX_VALUE;
        // updateType 0 passes true.
        UpgradeUtils.checkToUpdate2(this, code, url, updateType==0,msg);
    }
}
