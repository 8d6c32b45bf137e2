package com.galroria.network.wxapi;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.LoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat hands its answers to this screen (package + ".wxapi.WXEntryActivity"). A granted sign-in
 * logs in on the open LoginActivity as a WeChat account (loginType "2") with the code WeChat
 * answered; WeChat's answer carries no account name. The screen shows nothing and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            for (AppCompatActivity activity : BaseActivity.appCompatActivityList) {
                if (activity instanceof LoginActivity) {
                    ((LoginActivity) activity).loginByThirdParty("2", ((SendAuth.Resp) resp).code, null);
                }
            }
        }
    }
}
