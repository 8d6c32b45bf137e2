/*
 * Shows the wake words passed in as JSON through the fragment arguments in a list, and lets the
 * user delete, rename or add entries through dialogs. Each change is sent to the server first; the
 * rows are updated only after a successful reply, and an "update_main_vision_datas" event is then
 * posted on EventBus. The list is decoded in onCreateView, but the views are wired only in
 * onServiceConnected, because every handler reaches the activity through mainService. Closing the
 * fragment, by its back button or the system back event, removes it and restores the activity's
 * bottom layout and sliding bar.
 */
package com.galroria.network.fragments;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.adapters.AiWakeWordAdapter;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.VisionDataResultBean;
import com.galroria.network.databinding.FragmentAiWakeWordManageBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AiWakeWordManageFragment extends BaseFragment<FragmentAiWakeWordManageBinding> {

    /**
     * Starts as an empty list so the adapter still gets a non-null list when the arguments carry
     * no JSON.
     */
    private List<VisionDataResultBean.DataDTO.ListDTO.RouseWordListDTO> rouseWordList=new ArrayList<>();
    /**
     * Stays null until onServiceConnected runs initViews, so no adapter call may happen before
     * that.
     */
    AiWakeWordAdapter wakeWordAdapter;

    /**
     * Android needs a public no-argument constructor so the system can recreate the fragment.
     */
    public AiWakeWordManageFragment() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void handleEventBus(String cmd) {
        // The expected event is "onBackPressed" joined directly to the fully qualified class name,
        // so only back events aimed at this class run the back button's handler.
        if (cmd.equals("onBackPressed".concat(getClass().getName()))) {

            binding.backBtn.performClick();


        }

    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_ai_wake_word_manage, container);

        // getArguments() must not be null here. The "rouseWordList" key holds a JSON array, and if
        // it is absent or empty the list stays empty.
        String rouseWordListStr=getArguments().getString("rouseWordList");

        if(!TextUtils.isEmpty(rouseWordListStr)){

            // The anonymous TypeToken keeps the generic element type, so Gson builds real bean
            // objects instead of maps.
            rouseWordList = gson.fromJson(rouseWordListStr, new TypeToken<List<VisionDataResultBean.DataDTO.ListDTO.RouseWordListDTO>>() {
            }.getType());

        }


        return binding.getRoot();


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();




    }

    @Override
    public void onServiceConnected() {
        // Views are wired only once the service exists, since the click handlers use
        // mainService.mainActivity.
        initViews();


    }

    private void initViews() {

        binding.backBtn.setOnClickListener(this::onBackClick);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.recyclerview.setLayoutManager(layoutManager);

        wakeWordAdapter = new AiWakeWordAdapter(R.layout.wake_word_list_item, rouseWordList);
        wakeWordAdapter.bindToRecyclerView(binding.recyclerview);

        // The empty view shows whenever the adapter has no rows, for example when no JSON was
        // passed.
        wakeWordAdapter.setEmptyView(R.layout.emty_wake_data_view);

        wakeWordAdapter.setOnItemChildClickListener(this::onItemChildClick);
        binding.newWakeWordBtn.setOnClickListener(this::onNewWakeWordClick);


    }

    private void onBackClick(View view) {

        // The fragment is removed first, then its name is taken off the activity's list and the
        // activity's bottom layout and sliding bar are shown again.
        mainService.mainActivity.getSupportFragmentManager().beginTransaction().remove(this).commit();
        mainService.mainActivity.fragmentNameList.remove("AiWakeWordManageFragment");

        mainService.mainActivity.setShowBottomLayout();
        UIApplication.isCanShowSlideBar=true;
        mainService.mainActivity.showSlidingBar(55);

    }

    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // The position is used directly as an index into rouseWordList, both by the delete path
        // and by the edit path.
        if (view.getId() == R.id.delete_btn) {
            new AlertDialog.Builder((mainService.mainActivity))
                    .setTitle(getString(R.string.is_delete_wake_word))
                    .setNegativeButton(getString(R.string.cancel), (dialog, which) -> dialog.dismiss())
                    .setPositiveButton(getString(R.string.button_sure_default), (dialog, which) -> {

                        dialog.dismiss();

                        // The delete request is sent only after the user confirms, and it uses the
                        // position captured when the row was clicked.
                        deleteWakeWord(position);

                    }).create().show();

        } else if (view.getId() == R.id.edit_btn) {
            showEditOrCreateWakeWordDialog(rouseWordList.get(position).getId(),rouseWordList.get(position).getRouseWordName());
        }

    }

    private void onNewWakeWordClick(View view) {

        // An id of -1 marks creation, and the shared dialog uses it to choose its title and hint
        // and to leave the id out of the request.
        showEditOrCreateWakeWordDialog(-1,"");

    }


    private void showEditOrCreateWakeWordDialog(int id, String name) {

        LinearLayout container = new LinearLayout(mainService.mainActivity);
        container.setOrientation(LinearLayout.VERTICAL);

        // 创建一个EditText来作为对话框的内容
        final android.widget.EditText editText = new android.widget.EditText(mainService.mainActivity);

        // 设置默认文本或提示
        editText.setText(name);
        // The filters run in order: first disallowed characters are stripped, then the text is
        // capped at 100 characters. The cap is above the 6 and 30 limits, so the warning label can
        // still appear.
        editText.setFilters(new InputFilter[]{new CustomInputFilter(), new InputFilter.LengthFilter(100)});

        editText.setHint(getString(id == -1 ? R.string.create_new_wake_word : R.string.edit_wake_word));

        // 设置输入框内边距
        editText.setPadding(MyToolsUtil.dip2px(mainService.mainActivity, 32), MyToolsUtil.dip2px(mainService.mainActivity, 16), MyToolsUtil.dip2px(mainService.mainActivity, 32), MyToolsUtil.dip2px(mainService.mainActivity, 16));

        TextView outtextView = new TextView(mainService.mainActivity);

        outtextView.setTextColor(Color.parseColor("#E61914"));
        outtextView.setText(getString(R.string.out_size_limt));
        outtextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        // The over-limit warning stays hidden until the text watcher finds the text too long.
        outtextView.setVisibility(View.GONE);
        outtextView.setPadding(MyToolsUtil.dip2px(mainService.mainActivity, 10), 0, 0, 0);


        TextView ruleTextView = new TextView(mainService.mainActivity);
        ruleTextView.setTextColor(Color.parseColor("#ADADAD"));
        ruleTextView.setText(getString(R.string.out_size_limt_rule));
        ruleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);


        ruleTextView.setPadding(MyToolsUtil.dip2px(mainService.mainActivity, 10), MyToolsUtil.dip2px(mainService.mainActivity, 4), 0, 0);


        // 设置EditText的文本改变监听器
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The limit is 6 characters if the text contains any Chinese and 30 otherwise. For
                // example, seven Chinese characters show the warning, and "hello" does not. The
                // check counts untrimmed text, unlike the confirm check.
                if (MyToolsUtil.containsChinese(s.toString())) {
                    if (s.toString().length() > 6) {
                        outtextView.setVisibility(View.VISIBLE);
                    } else {
                        outtextView.setVisibility(View.GONE);
                    }
                } else {
                    if (s.toString().length() > 30) {
                        outtextView.setVisibility(View.VISIBLE);
                    } else {
                        outtextView.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        container.addView(editText);


        container.addView(outtextView);

        container.addView(ruleTextView);

        // 创建AlertDialog对象
        AlertDialog.Builder builder = new AlertDialog.Builder(mainService.mainActivity);
        // The positive button gets no listener here. Its real listener is attached after show(),
        // because getButton returns the button only once the dialog is shown. This also stops the
        // dialog from closing by itself on invalid input.
        AlertDialog alertDialog = builder.setTitle(getString(id == -1 ? R.string.create_new_wake_word : R.string.edit_wake_word)).setView(container).setNegativeButton(R.string.cancel, (dialog, which) -> dialog.dismiss()).setPositiveButton(R.string.button_sure_default, null).create();
        alertDialog.show();
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {

            // An invalid input makes the click return silently and leaves the dialog open. With
            // Chinese the trimmed length must be 2 to 6, so one Chinese character is rejected.
            // Otherwise it must be 1 to 30.
            int inputSize = editText.getText().toString().trim().length();
            if (inputSize == 0) {
                return;
            }
            if (MyToolsUtil.containsChinese(editText.getText().toString())) {
                if (inputSize < 2 || inputSize > 6) {
                    return;
                }
            } else {
                if (inputSize > 30) {
                    return;
                }
            }


            alertDialog.dismiss();

            // The trimmed text is what gets checked for duplicates, sent to the server and shown
            // in the list.
            doEditOrCreateWakeWord(id, editText.getText().toString().trim());


        });

    }

    private void doEditOrCreateWakeWord(int id, String name) {

        // This is a case-sensitive exact match against every entry, including the one being
        // edited. So saving an unchanged name shows the "exists" toast and sends nothing.
        for (int i = 0; i < rouseWordList.size(); i++) {
            if(rouseWordList.get(i).getRouseWordName().equals(name)){
                mainService.mainActivity.showToast(getString(R.string.wake_word_name_exist));
                return;
            }


        }


        Map<String, Object> param = new HashMap<>();

        // Create and edit share the aiRouseWord endpoint, and only the presence of "id" tells them
        // apart.
        if (id != -1) {
            param.put("id", id);
        }

        param.put("name", name);

        LogUtils.e("doEditOrCreateWakeWord:" + gson.toJson(param));


        mainService.mainActivity.showLoadingDialog(getString(R.string.waiting));

        // The body is the map as JSON, such as {"id":3,"name":"hi"} for an edit or {"name":"hi"}
        // for a create. Key order may vary.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), gson.toJson(param));


        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).aiRouseWord(requestBody), new ModelListener() {
            @Override
            public void onFailed(String errorMsg) {

                mainService.mainActivity.hideLoadingDialog();
                mainService.mainActivity.showToast(errorMsg);


            }

            @Override
            public void onSuccess(String retString) throws JSONException {

                ResopneBean resopneBean = gson.fromJson(retString, ResopneBean.class);
                // The response code goes to the activity's shared handler before the loading
                // dialog is hidden, on both success and failure.
                MainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.getCode(), false);
                mainService.mainActivity.hideLoadingDialog();
                if (resopneBean.isSuccess()) {


                    EventBus.getDefault().post("update_main_vision_datas");
                    if(id==-1){

                        // For a create, the new id is read from the integer "data" field of the
                        // raw reply. getInt throws JSONException if that field is missing or not
                        // numeric.
                        JSONObject jsonObject=new JSONObject(retString);

                        int addid=jsonObject.getInt("data");

                        VisionDataResultBean.DataDTO.ListDTO.RouseWordListDTO routerBean=new VisionDataResultBean.DataDTO.ListDTO.RouseWordListDTO();
                        routerBean.setId(addid);
                        routerBean.setRouseWordName(name);

                        // The new word is inserted at row 0, so it appears at the top of the list.
                        wakeWordAdapter.addData(0,routerBean);




                    }else {

                        // Only the entry whose id matches is renamed, but notifyItemChanged is
                        // called for every entry, with its index found by indexOf.
                        rouseWordList.forEach(routeWord->{

                            if(routeWord.getId()==id){
                                routeWord.setRouseWordName(name);
                            }

                            wakeWordAdapter.notifyItemChanged(rouseWordList.indexOf(routeWord));

                        });
                    }


                } else {


                    mainService.mainActivity.showToast(resopneBean.getMessage());
                }


            }
        });
    }

    /**
     * This is an inner class, so each instance is tied to the fragment that created it.
     */
    public class CustomInputFilter implements InputFilter {
        /**
         * The pattern is tested one character at a time. It allows CJK ideographs from U+4E00 to
         * U+9FA5, ASCII letters, digits and whitespace.
         */
        private final Pattern ALLOWED_PATTERN = Pattern.compile("[\\u4e00-\\u9fa5a-zA-Z0-9\\s]");

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Returning null tells the framework to keep the source text unchanged.
            if (source == null || source.length() == 0) {
                return null;
            }

            StringBuilder sb = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                // Both halves of a surrogate pair are dropped, so characters outside the Basic
                // Multilingual Plane, such as emoji, never reach the pattern.
                if (Character.isHighSurrogate(c) || Character.isLowSurrogate(c)) {
                    // 跳过Unicode代理对
                    continue;
                }
                if (ALLOWED_PATTERN.matcher(String.valueOf(c)).matches()) {
                    sb.append(c);
                }
            }

            // If nothing was removed, null keeps the original text. If everything was removed, ""
            // rejects the insert. Otherwise the kept characters replace it, so pasting "ab!c"
            // inserts "abc".
            if (sb.length() == end - start) {
                return null;
            }
            if (sb.length() == 0) {
                return "";
            }
            return sb;
        }
    }

    private void deleteWakeWord(int position) {

        // The bean is captured now, so after the reply its row is found by object rather than by
        // the older position.
        VisionDataResultBean.DataDTO.ListDTO.RouseWordListDTO wakeWord = rouseWordList.get(position);
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).deleteAiRouseWord(wakeWord.getId()), new ModelListener() {
            @Override
            public void onFailed(String errorMsg) {

                // A failed request shows a generic toast and not the server's message, and this
                // path never opens a loading dialog.
                LogUtils.e("test", "getUserCollects1f:" + errorMsg);
                mainService.mainActivity.showToast(getString(R.string.fail_to_delete));


            }

            @Override
            public void onSuccess(String retString) {

                ResopneBean resopneBean = gson.fromJson(retString, ResopneBean.class);

                // Code 30003 calls outTimeLogin(false) when the activity exists, and the success
                // check below still runs afterwards.
                if (resopneBean.getCode() == 30003) {

                    MainActivity mainActivity = (mainService.mainActivity);
                    if (mainActivity != null) {

                        mainActivity.outTimeLogin(false);
                    }

                }


                if (resopneBean.isSuccess()) {
                    EventBus.getDefault().post("update_main_vision_datas");
                    // Removes the row of the wake word captured when the delete was confirmed.
                    int index = rouseWordList.indexOf(wakeWord);
                    // If the word is no longer in the list, indexOf gives -1 and no row is
                    // removed.
                    if (index != -1) {
                        wakeWordAdapter.remove(index);
                    }
                }


            }
        });

    }

}
