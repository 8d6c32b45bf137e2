package com.galroria.network.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay's answers (package + ".wxapi.WXPayEntryActivity"): the top-up and order screens hear
 * them as the strings wechatPaySuccess, wechatPayCancel and wechatPayFailed.
 */
public class WXPayEntryActivity extends WXEntryActivity {
    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post("wechatPaySuccess");
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            EventBus.getDefault().post("wechatPayCancel");
        } else {
            EventBus.getDefault().post("wechatPayFailed");
        }
    }
}
