/*
 * Lists the third-party logins bound to the user in mainService.userInfoResponeBean and unbinds
 * one on request. onCreate sets the layout and click handlers; onServiceConnected then fills the
 * rows from that shared data. A row tap passes a loginType code to unbindAccount, which asks for
 * confirmation and, on confirm, posts the code as JSON to relieveThirdPartyLogin. On a 200 reply
 * the matching id and name are cleared in the shared data and the screen closes.
 */
package com.galroria.network.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.databinding.ActivityAccountUnBindBinding;
import com.galroria.network.networks.ApiService;
import com.infitack.rxretorfit2library.ModelListener;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AccountUnBindActivity extends BaseActivity<ActivityAccountUnBindBinding>{
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_account_un_bind);
        // initView only attaches listeners and reads no user data, unlike onServiceConnected,
        // which needs mainService set.
        initView();
    }

    @Override
    public void onServiceConnected() {
        // A null id hides a row; a null name becomes an empty string so setText never receives
        // null.
        binding.wxLayout.setVisibility(mainService.userInfoResponeBean.getData().getWechatId()==null?View.GONE:View.VISIBLE);
        binding.weiboLayout.setVisibility(mainService.userInfoResponeBean.getData().getWeiboId()==null?View.GONE:View.VISIBLE);
        binding.appleLayout.setVisibility(mainService.userInfoResponeBean.getData().getAppleId()==null?View.GONE:View.VISIBLE);
        binding.wxTv.setText(mainService.userInfoResponeBean.getData().getWechatName()==null?"":mainService.userInfoResponeBean.getData().getWechatName());
        binding.weiboTv.setText(mainService.userInfoResponeBean.getData().getWeiboName()==null?"":mainService.userInfoResponeBean.getData().getWeiboName());
        binding.appleTv.setText(mainService.userInfoResponeBean.getData().getAppleName()==null?"":mainService.userInfoResponeBean.getData().getAppleName());
        // Divider lines depend on which bound accounts are shown
        if(mainService.userInfoResponeBean.getData().getAppleId()!=null&&mainService.userInfoResponeBean.getData().getWechatId()!=null&&mainService.userInfoResponeBean.getData().getWeiboId()!=null){
            // Each of the eight id combinations has its own branch. All three set shows both
            // dividers; with exactly two, line1 shows whenever the wx row is one of them and line2
            // only for apple plus weibo; with one or none both are hidden.
            binding.line1.setVisibility(View.VISIBLE);
            binding.line2.setVisibility(View.VISIBLE);
        }else if(mainService.userInfoResponeBean.getData().getAppleId()==null&&mainService.userInfoResponeBean.getData().getWechatId()!=null&&mainService.userInfoResponeBean.getData().getWeiboId()!=null){
            binding.line1.setVisibility(View.VISIBLE);
            binding.line2.setVisibility(View.GONE);
        }else if(mainService.userInfoResponeBean.getData().getAppleId()!=null&&mainService.userInfoResponeBean.getData().getWechatId()==null&&mainService.userInfoResponeBean.getData().getWeiboId()!=null){
            binding.line1.setVisibility(View.GONE);
            binding.line2.setVisibility(View.VISIBLE);
        }else if(mainService.userInfoResponeBean.getData().getAppleId()!=null&&mainService.userInfoResponeBean.getData().getWechatId()!=null&&mainService.userInfoResponeBean.getData().getWeiboId()==null){
            binding.line1.setVisibility(View.VISIBLE);
            binding.line2.setVisibility(View.GONE);
        }else if(mainService.userInfoResponeBean.getData().getAppleId()!=null&&mainService.userInfoResponeBean.getData().getWechatId()==null&&mainService.userInfoResponeBean.getData().getWeiboId()==null){
            binding.line1.setVisibility(View.GONE);
            binding.line2.setVisibility(View.GONE);
        }else if(mainService.userInfoResponeBean.getData().getAppleId()==null&&mainService.userInfoResponeBean.getData().getWechatId()!=null&&mainService.userInfoResponeBean.getData().getWeiboId()==null){
            binding.line1.setVisibility(View.GONE);
            binding.line2.setVisibility(View.GONE);
        }else if(mainService.userInfoResponeBean.getData().getAppleId()==null&&mainService.userInfoResponeBean.getData().getWechatId()==null&&mainService.userInfoResponeBean.getData().getWeiboId()!=null){
            binding.line1.setVisibility(View.GONE);
            binding.line2.setVisibility(View.GONE);
        }else if(mainService.userInfoResponeBean.getData().getAppleId()==null&&mainService.userInfoResponeBean.getData().getWechatId()==null&&mainService.userInfoResponeBean.getData().getWeiboId()==null){
            binding.line1.setVisibility(View.GONE);
            binding.line2.setVisibility(View.GONE);
        }
    }

    private void initView() {
        binding.backBtn.setOnClickListener(v -> onBackClick(v));
        binding.wxLayout.setOnClickListener(v -> onWechatClick(v));
        binding.weiboLayout.setOnClickListener(v -> onWeiboClick(v));
        binding.appleLayout.setOnClickListener(v -> onAppleClick(v));
    }

    void onBackClick(View view) {
        finish();
    }

    /**
     * Row codes: wx sends "2", weibo "5", apple "4"; unbindAccount compares the same strings to
     * choose the dialog message and the fields to clear.
     */
    void onWechatClick(View view) {
        unbindAccount("2");
    }

    void onWeiboClick(View view) {
        unbindAccount("5");
    }

    void onAppleClick(View view) {
        unbindAccount("4");
    }
    /**
     * Cancel handler: closes the dialog and sends nothing.
     */
    private static void dismissDialog(DialogInterface dlg, int which) {
        dlg.dismiss();
    }
    /**
     * Any code other than "2" or "5" gets the apple prompt, while the clearing below matches "4"
     * explicitly, so such a code would show that prompt and clear no fields.
     */
    private void unbindAccount(String type){
        new AlertDialog.Builder(this).setTitle("")
                .setMessage(type.equals("2")? getString(R.string.is_unbind_wechat) : type.equals("5")? getString(R.string.is_unbind_weibo) : getString(R.string.is_unbind_apple))
                .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dismissDialog(dialog, which))
                .setPositiveButton(getString(R.string.done), (dialog, which) -> {
                    // The dialog closes before the request starts, so nothing is on screen while
                    // the reply is pending.
                    dialog.dismiss();
                    HashMap<String,Object> hashMap = new HashMap<>();
                    // gson serializes this one-entry map into the body, e.g. {"loginType":"5"} for
                    // the weibo row, sent as UTF-8 JSON.
                    hashMap.put("loginType",type);
                    ((UIApplication)getApplication()).myRetrofitManager.excute(((UIApplication)getApplication()).myRetrofitManager.createString(ApiService.class).relieveThirdPartyLogin(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),gson.toJson(hashMap))), new ModelListener() {
                        @Override
                        public void onSuccess(String result) {
                            ResopneBean resopneBean =  gson.fromJson(result, ResopneBean.class);
                            // The error report to MainActivity runs only when mainService and its
                            // mainActivity are both set; the checks and updates after it run
                            // either way.
                            if(mainService!=null&&mainService.mainActivity!=null)
                            MainActivity.handleNetRequestErro(mainService.mainActivity,resopneBean.getCode(),false);
                            // Only code 200 counts as success; another code shows the server's
                            // message, and onFailed shows the generic unbind_failed text.
                            if(resopneBean.getCode()==200){
                                showCustomToast(getString(R.string.unbind_success),1000,true);
                                // Clearing both id and name means a later onServiceConnected would
                                // hide this row and show an empty label.
                                if(type.equals("2")){
                                    mainService.userInfoResponeBean.getData().setWechatId(null);
                                    mainService.userInfoResponeBean.getData().setWechatName(null);
                                }else if(type.equals("5")){
                                    mainService.userInfoResponeBean.getData().setWeiboId(null);
                                    mainService.userInfoResponeBean.getData().setWeiboName(null);
                                }else if(type.equals("4")){
                                    mainService.userInfoResponeBean.getData().setAppleId(null);
                                    mainService.userInfoResponeBean.getData().setAppleName(null);
                                }
                                // Closes only on success; on any failure the screen stays open for
                                // another try.
                                finishAfterTransition();
                            }else{
                                showCustomToast(resopneBean.getMessage(),1000,false);
                            }
                        }

                        @Override
                        public void onFailed(String erro) {
                            showCustomToast(getString(R.string.unbind_failed),1000,false);
                        }
                    });

                })
                .create().show();
    }
}
