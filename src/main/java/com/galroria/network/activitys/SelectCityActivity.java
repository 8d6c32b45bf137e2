/*
 * Lets the user pick a city in one of two ways: by browsing areas in a left list with their cities
 * in a right list, or by typing a search that hides the left list and shows a flat list of
 * matches. initViews runs from onServiceConnected rather than onCreate, so the first request,
 * whose handler reads mainService, is sent only from there. Each call to updataDatas sends a
 * request, and its success handler rebuilds dataDTOList and cityList in place before notifying
 * both adapters. Picking a city posts a sticky CityEvent and closes the screen.
 */
package com.galroria.network.activitys;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.adapters.AreaAdapter;
import com.galroria.network.adapters.CityAdapter;
import com.galroria.network.beans.AreaResultBean;
import com.galroria.network.databinding.ActivitySelectCityBinding;
import com.galroria.network.events.CityEvent;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ClickUtils;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.LogUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public
class SelectCityActivity extends BaseActivity< ActivitySelectCityBinding > {
    
    /**
     * Areas for the left list. This object is shared with areaAdapter, so it is cleared and
     * refilled in place and never replaced.
     */
    List< AreaResultBean.DataDTO >              dataDTOList = new ArrayList<>();
    AreaAdapter                                 areaAdapter;
    CityAdapter                                 cityAdapter;
    /**
     * Cities for the right list, also shared with its adapter. When browsing it holds the current
     * area's cities; when searching it holds the flattened matches.
     */
    List< AreaResultBean.DataDTO.ListDTO >      cityList    = new ArrayList<>();
    /**
     * The last parsed response. The area click handler indexes into its data with the same
     * position it uses for dataDTOList.
     */
    AreaResultBean                              areaResultBean;
    /**
     * City code passed in by the caller as "cityCode"; it is given to CityAdapter.
     */
    String                                      lastSelectedCityCode;
    
    private
    void initViews () {
        lastSelectedCityCode = getIntent().getStringExtra("cityCode");
        areaAdapter = new AreaAdapter(this, R.layout.area_list_item, dataDTOList);
        binding.recyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.recyclerview.setAdapter(areaAdapter);
        areaAdapter.setOnItemClickListener((baseQuickAdapter,view,currentPos)->{
            // Any click is dropped when ClickUtils.isFastClick reports true.
            if(ClickUtils.isFastClick()){
                return;
            }
            // The same position serves areaResultBean.getData() and dataDTOList; they line up
            // because the empty-query branch adds every area to dataDTOList in response order.
            areaAdapter.currentPos = currentPos;
            areaResultBean.getData().get(currentPos).isExpand = !areaResultBean.getData().get(currentPos).isExpand;
            areaAdapter.notifyDataSetChanged();
            cityList.clear();
            cityList.addAll(dataDTOList.get(currentPos).getList());
            cityAdapter.notifyDataSetChanged();
        });
        cityAdapter = new CityAdapter(this, R.layout.city_list_item, cityList, lastSelectedCityCode);
        binding.cityRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.cityRecyclerview.setAdapter(cityAdapter);
        cityAdapter.setOnItemClickListener((baseQuickAdapter,view,i)->{
            if(ClickUtils.isFastClick()){
                return;
            }
            // A sticky post keeps the last CityEvent in EventBus, so a subscriber that registers
            // after this screen closes still receives it.
            EventBus.getDefault().postSticky(new CityEvent(cityList.get(i).getCityCode(),cityList.get(i).getAreaName()));
            finishAfterTransition();
        });
        binding.backBtn.setOnClickListener((view)->handleBackClick(view));
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public
            boolean onEditorAction ( TextView v, int actionId, KeyEvent event ) {
                // Either the keyboard's send action or a hardware Enter key runs the search and
                // consumes the event. Any other action falls through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND
                    || (event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    updataDatas(binding.edtSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public
            void beforeTextChanged ( CharSequence s, int start, int count, int after ) {
            }
            @Override
            public
            void onTextChanged ( CharSequence s, int start, int before, int count ) {
                // Every edit sends a request with the trimmed text; the query check in onSuccess
                // discards replies for older text.
                updataDatas(s.toString().trim());
            }
            @Override
            public
            void afterTextChanged ( Editable s ) {
            }
        });
        binding.btnClear.setOnClickListener((v)->handleClearClick(v));
        // The initial empty query loads the full area list.
        updataDatas("");
    }
    
    private
    void handleClearClick ( View view ) {
        binding.edtSearch.setText("");
    }
    
    private
    void handleBackClick ( View view ) {
        // When the window has no decor view yet, there is no window token, so hiding the keyboard
        // is skipped.
        View v = getWindow().peekDecorView();
        if(v != null){
            //隐藏键盘
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
        finishAfterTransition();
    }
    
    private
    void updataDatas ( String strindex ) {
        // The caller passes trimmed text, so a field holding only spaces counts as empty: the
        // clear button hides and the full list is requested.
        binding.btnClear.setVisibility(strindex.isEmpty() ? View.GONE : View.VISIBLE);   //清空搜索内容按钮
        Observable o;
        
        // An empty query uses the no-argument getCityList and shows the left list. A non-empty
        // query uses the query overload and hides it, because its results are shown flat.
        if(strindex.isEmpty()) {
            o = UIApplication.myRetrofitManager.createString(ApiService.class).getCityList();
            binding.recyclerview.setVisibility(View.VISIBLE);   //左边区域列表
        } else {
            o = UIApplication.myRetrofitManager.createString(ApiService.class).getCityList(strindex);
            binding.recyclerview.setVisibility(View.GONE);      //左边区域列表
        }
        // Every change sends a new request and nothing cancels earlier ones. A response fills the
        // lists only if its query still matches the search field.
        UIApplication.myRetrofitManager.excute(o, new ModelListener() {
            @Override
            public
            void onFailed ( String errormsg ) {
                LogUtils.e("test", "getCityListonerromsg:" + errormsg);
            }
            
            @Override
            public
            void onSuccess ( String successmsg ) {
                LogUtils.e("test", "getCityListonSuccess:" + successmsg);
                if(!strindex.equals(binding.edtSearch.getText().toString().trim())) {
                    return;
                }
                areaResultBean = gson.fromJson(successmsg, AreaResultBean.class);
                // Code 30003 makes the main activity, if present, run outTimeLogin(false); the
                // rest of the handler still runs.
                if(areaResultBean != null && areaResultBean.getCode() == 30003) {
                    MainActivity m = mainService.mainActivity;
                    if(m != null)
                        m.outTimeLogin(false);
                }
                // Both lists are emptied before refilling, so a null response or one with no data
                // leaves both lists blank.
                dataDTOList.clear();
                areaAdapter.notifyDataSetChanged();
                cityList.clear();
                cityAdapter.notifyDataSetChanged();
                if(areaResultBean != null && areaResultBean.getData().size() != 0){
                    if(strindex.isEmpty()){
                        for( AreaResultBean.DataDTO dataDTO : areaResultBean.getData() ){
                            // An area with no cities gets one city copied from the area's own
                            // fields, so selecting it still offers an entry carrying its city
                            // code.
                            if(dataDTO.getList().size() == 0){
                                AreaResultBean.DataDTO.ListDTO listDTO = new AreaResultBean.DataDTO.ListDTO();
                                listDTO.setAreaCode(dataDTO.getAreaCode());
                                listDTO.setAreaId(dataDTO.getAreaId());
                                listDTO.setAreaName(dataDTO.getAreaName());
                                listDTO.setCenter(dataDTO.getCenter());
                                listDTO.setCityCode(dataDTO.getCityCode());
                                listDTO.setParentId(dataDTO.getParentId());
                                ArrayList< AreaResultBean.DataDTO.ListDTO > listDTOS = new ArrayList<>();
                                listDTOS.add(listDTO);
                                dataDTO.setList(listDTOS);
                            }
                            dataDTOList.add(dataDTO);
                        }
                        // The data size is non-zero here, so index 0 exists; the first area
                        // becomes current and its cities fill the right list.
                        areaAdapter.currentPos = 0;
                        areaAdapter.notifyDataSetChanged();
                        cityList.addAll(dataDTOList.get(0).getList());
                        cityAdapter.notifyDataSetChanged();
                    }else{
                        for( AreaResultBean.DataDTO dataDTO : areaResultBean.getData() ){
                            // Each search match arrives as a DataDTO and is copied field by field
                            // into a ListDTO, so the city adapter and its click handler treat it
                            // like any city.
                            AreaResultBean.DataDTO.ListDTO listDTO = new AreaResultBean.DataDTO.ListDTO();
                            listDTO.setAreaCode(dataDTO.getAreaCode());
                            listDTO.setAreaId(dataDTO.getAreaId());
                            listDTO.setAreaName(dataDTO.getAreaName());
                            listDTO.setCenter(dataDTO.getCenter());
                            listDTO.setCityCode(dataDTO.getCityCode());
                            listDTO.setParentId(dataDTO.getParentId());
                            cityList.add(listDTO);
                        }
                        cityAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
    
    @Override
    public
    void onCreate ( @Nullable Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_select_city);
    }
    
    @Override
    public
    void onServiceConnected () {
        // Builds the views and sends the first request only once the service is connected.
        initViews();
    }
    
    
}
