/*
 * Fetches a list of country phone codes from a web API, adds four fixed entries for China, Hong
 * Kong, Macao and Taiwan to the fetched ones, sorts the whole list and shows it in a list view
 * with an alphabet side bar. onCreate wires the views first and then starts the request. The
 * OkHttp callback builds the shared list and hands adapter binding back to the main thread through
 * runOnUiThread. Tapping a row returns its code to the caller as the "phonecode" extra with result
 * code 1002 and closes the screen.
 */
package com.galroria.network.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.adapters.SortAdapter;
import com.galroria.network.beans.AreaCode;
import com.galroria.network.beans.GetAreaCodeResultBean;
import com.galroria.network.customViews.SideBar;
import com.galroria.network.databinding.ActivitySelectAreaCodeBinding;
import com.galroria.network.utils.MyToolsUtil;
import io.flutter.adapter.LogUtils;
import com.galroria.network.utils.OkHttp3Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public
class SelectAreaCodeActivity extends BaseActivity< ActivitySelectAreaCodeBinding > {
    
    /**
     * Filled by initData's callback. The adapter, the row click handler and the side bar all index
     * into this same list, so positions here must match what the adapter shows.
     */
    private ArrayList< AreaCode > list = new ArrayList<>();
    /**
     * Sent with appsecret as query parameters on the phone-code request; both are set in the
     * constructor.
     */
    String                        appid;
    String                        appsecret;
    
    public
    SelectAreaCodeActivity () {
        appid = "YOUR_APP_ID";
        appsecret = "YOUR_APP_SECRET";
    }
    
    private
    void initData () {
        // The values are appended as they are, with no URL encoding.
        String getphonecodeurl =
                "https://www.mxnzp.com/api/phone_code/list" + "?app_id=" + appid + "&app_secret=" + appsecret;
        // OkHttp runs both callbacks on a background thread, so nothing inside them may touch
        // views directly.
        OkHttp3Util.doGet(getphonecodeurl, new Callback() {
            @Override
            public
            void onFailure ( Call call, IOException e ) {
                // On a network failure no adapter is ever bound, so the list stays blank; only a
                // log line records it.
                LogUtils.e("test", "getphonecode_erro:" + e.getMessage());
            }
            
            @Override
            public
            void onResponse ( Call call, Response response ) {
                try {
                    // Reads the whole body and decodes it with the platform default charset.
                    String getPhoneCoderesult = new String(response.body().bytes());
                    LogUtils.e("test", "getphonecode:" + getPhoneCoderesult);
                    GetAreaCodeResultBean getAreaCodeResultBean =
                            new Gson().fromJson(getPhoneCoderesult, GetAreaCodeResultBean.class);
                    // A null parse result, as Gson returns for an empty body, skips everything and
                    // leaves the list unbound.
                    if(null != getAreaCodeResultBean) {
                        // The four fixed entries share one pattern: MyToolsUtil.isZh picks the
                        // Chinese or English name and the second label, and the dialling code is
                        // set afterwards.
                        AreaCode chinaCode =
                                new AreaCode(MyToolsUtil.isZh(SelectAreaCodeActivity.this)
                                             ? "中国"
                                             : "China",
                                             MyToolsUtil.isZh(UIApplication.instance)
                                             ? "热门"
                                             : "Hot");
                        chinaCode.setCode("+86");
                        list.add(chinaCode);
                        AreaCode hongKongCode =
                                new AreaCode(MyToolsUtil.isZh(SelectAreaCodeActivity.this)
                                             ? "中国香港"
                                             : "Chinese Hong Kong (SAR)",
                                             MyToolsUtil.isZh(UIApplication.instance)
                                             ? "热门"
                                             : "Hot");
                        hongKongCode.setCode("+852");
                        list.add(hongKongCode);
                        AreaCode macaoCode =
                                new AreaCode(MyToolsUtil.isZh(SelectAreaCodeActivity.this)
                                             ? "中国澳门"
                                             : "Chinese Macao",
                                             MyToolsUtil.isZh(UIApplication.instance)
                                             ? "热门"
                                             : "Hot");
                        macaoCode.setCode("+853");
                        list.add(macaoCode);
                        AreaCode taiwanCode =
                                new AreaCode(MyToolsUtil.isZh(SelectAreaCodeActivity.this)
                                             ? "中国台湾"
                                             : "Chinese Taiwan",
                                             MyToolsUtil.isZh(UIApplication.instance)
                                             ? "热门"
                                             : "Hot");
                        taiwanCode.setCode("+886");
                        list.add(taiwanCode);
                        // Each fetched item becomes an AreaCode named by its zh or en field under
                        // the same language check. getData() is read on every pass, so a null data
                        // list throws here and is caught below.
                        for( int i = 0 ; i < getAreaCodeResultBean.getData().size() ; i++ ) {
                            AreaCode areaCodei =
                                    new AreaCode(MyToolsUtil.isZh(SelectAreaCodeActivity.this)
                                                 ? getAreaCodeResultBean.getData().get(i).getZhCn()
                                                 : getAreaCodeResultBean.getData().get(i).getEnUs());
                            areaCodei.setCode(getAreaCodeResultBean.getData().get(i).getPhoneCode());
                            list.add(areaCodei);
                        }
                        // Orders by AreaCode's natural ordering, so the fixed entries end up
                        // wherever that comparison places them rather than staying at the top.
                        Collections.sort(list);
                        // Binding the adapter touches views, so it must run on the main thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public
                            void run () {
                                bindAdapter();
                            }
                        });
                    }
                } catch( Exception e ) {
                    // Any failure while reading, parsing or building is only logged. Entries
                    // already added stay in the list, but no adapter is bound.
                    LogUtils.e("test", "getphonecode_erro:" + e.getMessage());
                }
            }
        });
    }
    
    private
    void bindAdapter () {
        // The click handler reads the code at the tapped position from the same list the adapter
        // displays.
        final SortAdapter adapter = new SortAdapter(SelectAreaCodeActivity.this, list, new SortAdapter.OnClickNameListener() {
            @Override
            public
            void OnClick ( int position ) {
                Intent intent = new Intent();
                intent.putExtra("phonecode", list.get(position).getCode());
                // The caller must check for result code 1002 to read the "phonecode" extra.
                setResult(1002, intent);
                finish();
            }
        });
        binding.listView.setAdapter(adapter);
    }
    
    private
    void initViews () {
        binding.sideBar.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public
            void onSelectStr ( int index, String selectStr ) {
                // Jumps to the first entry whose first letter matches the tapped letter, ignoring
                // case; with no match the list does not move.
                for( int i = 0 ; i < list.size() ; i++ ) {
                    if(selectStr.equalsIgnoreCase(list.get(i).getFirstLetter())) {
                        binding.listView.setSelection(i);   //选择到首字母出现的位置
                        return;
                    }
                }
            }
        });
        binding.listView.setDivider(new ColorDrawable(Color.parseColor("#293C3C43"))); // 设置颜色
        binding.listView.setDividerHeight(MyToolsUtil.dip2px(this, 1)); // 设置分割线的高度
        // Back finishes without calling setResult, so the caller receives the default canceled
        // result.
        binding.backBtn.setOnClickListener(v -> closeOnBack(v));
    }
    
    private
    void closeOnBack ( View view ) {
        finish();
    }
    
    @Override
    public
    void onCreate ( Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_select_area_code);
        // The side bar listener is installed before any data arrives; until the response is
        // handled it scans an empty list and does nothing.
        initViews();
        initData();
    }
    
    @Override
    public
    void onServiceConnected () {
    
    }
}
