/*
 * Shows a paged list of the user's recharge orders or consumption records, with a month filter
 * and, for recharges, a status filter, and lets a pending order be paid again or cancelled. The
 * tab buttons, the refresh layout and both dialogs all lead into getRechargeList or
 * getComsumeList. Those two share currentPage, the date text and one row list, and each drops a
 * response that arrives after the tab has changed. Paying again goes through requestPayDatas to
 * either the WeChat SDK or an Alipay PayTask. Outcomes come back through handleEventBus or the
 * main-thread Handler, and isPaying together with the lifecycle callbacks decides what follows. A
 * CountDownTimer armed from the pending rows reloads the recharge list when the nearest deadline
 * runs out.
 */
package com.galroria.network.activitys;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.adapters.MyWheelAdapter;
import com.galroria.network.adapters.RechargeListAdapter;
import com.galroria.network.beans.RechargeListResultBean;
import com.galroria.network.beans.RechargeResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.beans.WeChatRechargeResopneBean;
import com.galroria.network.databinding.ActivityRechargeDetailBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.ClickUtils;
import com.galroria.network.utils.MyToolsUtil;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.LogUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.swan.network.aliapi.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wx.wheelview.widget.WheelView;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * binding, gson, mainService and the toast and loading-dialog helpers used below are not declared
 * in this class, so they come from BaseActivity.
 */
public class RechargeRecordActivity extends BaseActivity<ActivityRechargeDetailBinding> {

    /**
     * Rows of whichever tab is shown. The adapter is built over this same list, so the loaders
     * clear and append to it in place and then call notifyDataSetChanged, rather than assigning a
     * new list.
     */
    List<RechargeListResultBean.DataDTO> rechargelist = new ArrayList<>();
    RechargeListAdapter rechargeListAdapter;
    Dialog selectDateDialog, selectRechargeTypeDialog;
    CountDownTimer countDownTimer;
    /**
     * When true, the next successful recharge load opens the detail screen for its first row and
     * then clears the flag. It is set from the launch intent, from a cancelled payment, and from a
     * resume while a payment is still marked in flight.
     */
    boolean needOpenFirstRecharge = false;
    /**
     * isWechatPay and rechargeMoney record the channel and amount of the payment just launched, so
     * the success screen can show them. rechargeMoney keeps its last value, which is 10 before any
     * payment.
     */
    boolean isWechatPay = true;
    float rechargeMoney = 10;
    /**
     * True from the launch of a payment until the first result, cancel event or resume handles it.
     * Every handler checks and clears it, so one payment produces at most one outcome screen or
     * reload.
     */
    boolean isPaying = false;
    /**
     * Flipped in onPause and onResume. It lets a WeChat cancel reopen the list only while this
     * screen is in front.
     */
    boolean isActivityVisible = true;
    /**
     * Raised when an Alipay task starts, so that the next onResume is skipped and the Handler
     * result decides the outcome instead.
     */
    boolean startAliPay = false;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Bound to the main looper, so a result posted from the Alipay worker thread updates views on
     * the UI thread. It also runs the delayed reload that the countdown posts.
     */
    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2, wrapped here to read its status
                    // string.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    switch (resultStatus) {
                        // Success path: show the result screen with the stored amount and channel,
                        // then reload recharge page 1 so the list is fetched again.
                        case "9000":
                            if (isPaying) {
                                isPaying = false;
                                Intent intent = new Intent(RechargeRecordActivity.this, PayResultActivity.class);
                                intent.putExtra("result", "success");
                                intent.putExtra("money", rechargeMoney);
                                intent.putExtra("isWechatPay", isWechatPay);
                                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(RechargeRecordActivity.this).toBundle());
                                currentPage = 1;
                                getRechargeList();
                            }
                            break;
                        // Only a toast is shown, and isPaying stays true. A later onResume, after
                        // startAliPay has been cleared, therefore reloads the list and opens its
                        // first row.
                        case "8000":
                            showToast("支付结果确认中");
                            break;
                        // Takes the same path as a WeChat cancel: reload recharge page 1 and open
                        // the first row's detail.
                        case "6001":
                            if (isPaying) {
                                isPaying = false;
                                needOpenFirstRecharge = true;
                                // performClick runs the recharge tab listener, which is
                                // setDataListUi("recharge"): it resets to page 1 and reloads.
                                // Every performClick on rechageBtn in this class works this way.
                                binding.rechageBtn.performClick();
                            }
                            break;
                        // Any other status while paying shows the failure screen and does not
                        // reload the list.
                        default:
                            if (isPaying) {
                                isPaying = false;
                                Intent intent = new Intent(RechargeRecordActivity.this, PayResultActivity.class);
                                intent.putExtra("result", "failed");
                                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(RechargeRecordActivity.this).toBundle());
                            }
                            break;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * Selected tab. The value "recharge" means the recharge list and any other value means the
     * consume list. Both loaders compare against it when a response arrives.
     */
    String type = "recharge";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_recharge_detail);
        // Read here, before initViews starts the first load, so that the first recharge page can
        // open its newest order.
        needOpenFirstRecharge = getIntent().getBooleanExtra("needOpenFirstRecharge", false);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops a pending onFinish from posting a performClick onto the views of a
        // destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        isActivityVisible = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isActivityVisible = true;
        // The first resume after launching Alipay is ignored, because the Alipay result arrives
        // through the Handler. Clearing the flag lets later resumes act again.
        if (startAliPay) {
            startAliPay = false;
        } else {
            // A resume with a payment still in flight, such as a return from WeChat with no result
            // event, counts as abandoned: reload recharge page 1 and open its first row.
            if (isPaying) {
                isPaying = false;
                needOpenFirstRecharge = true;
                binding.rechageBtn.performClick();
            }
        }
    }

    @Override
    public void onServiceConnected() {
        initViews();
    }

    private void initViews() {

        binding.backBtn.setOnClickListener(v -> {
            finishAfterTransition();
        });
        binding.dateLayout.setOnClickListener(v -> {
            showSelectDateDialog();
        });
        binding.rechageBtn.setOnClickListener(v -> {
            setDataListUi("recharge");
        });
        binding.consumeBtn.setOnClickListener(v -> {
            setDataListUi("consume");
        });

        // Pull-to-refresh restarts at page 1 for the current tab. Load-more fetches currentPage,
        // which each successful load has already advanced. For example, after a refresh loads page
        // 1, currentPage is 2, so the next load-more requests page 2 of 30 rows.
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                binding.hearderView.playAnimation();
                currentPage = 1;
                if (type.equals("recharge")) {
                    getRechargeList();
                } else {
                    getComsumeList();
                }
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (type.equals("recharge")) {
                    getRechargeList();
                } else {
                    getComsumeList();
                }
            }
        });
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(mainService.mainActivity));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rechargeListAdapter = new RechargeListAdapter(R.layout.recharge_list_item_view, rechargelist);
        binding.recyclerView.setAdapter(rechargeListAdapter);
        // Item taps are debounced by ClickUtils.isFastClick and open a detail screen only on the
        // recharge tab; consume rows do nothing. The extras are copied from the tapped row.
        rechargeListAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!ClickUtils.isFastClick()) {
                if (type.equals("recharge")) {
                    LogUtils.e("rechargeListAdapter.setOnItemClickListener");
                    Intent intent = new Intent(RechargeRecordActivity.this, RechargeRecordDetailActivity.class);
                    intent.putExtra("orderNo", rechargelist.get(position).getOrderNo());
                    intent.putExtra("paymentName", rechargelist.get(position).getPaymentName());
                    intent.putExtra("status", rechargelist.get(position).getStatus());
                    intent.putExtra("invoiceStatus", rechargelist.get(position).getInvoiceStatus());
                    intent.putExtra("amount", rechargelist.get(position).getAmount());
                    intent.putExtra("paymentMethod", rechargelist.get(position).getPaymentMethod());
                    intent.putExtra("residueTime", rechargelist.get(position).getResidueTime());
                    startActivity(intent);
                }
            }

        });
        // pay_btn asks the server to continue the order (status 2) and cancel_btn asks it to
        // cancel (status 1). paymentMethod 2 maps to payWay "2", which takes the Alipay branch,
        // and paymentMethod 1 maps to "1", which takes the WeChat branch. Any other method shows
        // the unable_apple_pay toast.
        rechargeListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            LogUtils.e("rechargeListAdapter.setOnItemChildClickListener");
            if (view.getId() == R.id.pay_btn) {
                if (rechargelist.get(position).getPaymentMethod() == 2) {
                    // The amount becomes a float through its string form, which works whatever
                    // type getAmount returns, as long as that text parses as a float. It is stored
                    // as rechargeMoney once the server accepts the request.
                    requestPayDatas(2, rechargelist.get(position).getOrderNo(), "2", Float.parseFloat(rechargelist.get(position).getAmount() + ""));
                } else if (rechargelist.get(position).getPaymentMethod() == 1) {
                    requestPayDatas(2, rechargelist.get(position).getOrderNo(), "1", Float.parseFloat(rechargelist.get(position).getAmount() + ""));
                } else {
                    showToast(getString(R.string.unable_apple_pay));
                }
            } else if (view.getId() == R.id.cancel_btn) {
                if (rechargelist.get(position).getPaymentMethod() == 2) {
                    requestPayDatas(1, rechargelist.get(position).getOrderNo(), "2", Float.parseFloat(rechargelist.get(position).getAmount() + ""));
                } else if (rechargelist.get(position).getPaymentMethod() == 1) {
                    requestPayDatas(1, rechargelist.get(position).getOrderNo(), "1", Float.parseFloat(rechargelist.get(position).getAmount() + ""));
                } else {
                    showToast(getString(R.string.unable_apple_pay));
                }
            }

        });

        // filterLayout and dateLayout open the same month dialog. Only one of them is visible at a
        // time; the dialog's reset and confirm buttons switch between them.
        binding.filterLayout.setOnClickListener(v -> {
            showSelectDateDialog();
        });


        binding.rechageTypeBtn.setOnClickListener(v -> {
            showSelectRechargeTypeDialog();
        });


        // This local hides the type field, but setDataListUi assigns the field itself. "recharge"
        // opens the recharge tab and another string opens the consume tab.
        String type = getIntent().getStringExtra("toRechargeOrConsume");
        setDataListUi(type);
    }

    /**
     * Builds a new month picker each time it is called. Its confirm and reset buttons write or
     * clear dateTv, whose text both loaders send as the month filter, then call autoRefresh so the
     * list reloads from page 1.
     */
    private void showSelectDateDialog() {
        View dialogview = LayoutInflater.from(RechargeRecordActivity.this).inflate(R.layout.dialog_select_date, null);
        WheelView.WheelViewStyle wheelViewStyle = new WheelView.WheelViewStyle();
        wheelViewStyle.selectedTextColor = Color.parseColor("#111111");
        wheelViewStyle.textColor = Color.parseColor("#888888");
        WheelView yearWheelView = dialogview.findViewById(R.id.year_wheelview);
        WheelView monthWheelView = dialogview.findViewById(R.id.month_wheelview);
        yearWheelView.setStyle(wheelViewStyle);
        monthWheelView.setStyle(wheelViewStyle);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM", Locale.getDefault());//设置日期格式
        String currentDate = df.format(new Date());
        // Splitting the formatted text on the dash gives the current year and month as numbers.
        // Month 7, for example, becomes index 6 below, which is the "07" entry.
        String[] dateData = currentDate.split("-");
        int currentYear = Integer.parseInt(dateData[0]);
        int currentMonth = Integer.parseInt(dateData[1]);
        yearWheelView.setWheelAdapter(new MyWheelAdapter(RechargeRecordActivity.this));
        // Years run from the current year down to 1900, so index 0 selects the current year.
        yearWheelView.setWheelData(getYearData(currentYear));
        yearWheelView.setSelection(0);
        monthWheelView.setWheelAdapter(new MyWheelAdapter(RechargeRecordActivity.this));
        monthWheelView.setWheelData(getMonthData());
        monthWheelView.setSelection(currentMonth - 1);
        selectDateDialog = new Dialog(RechargeRecordActivity.this);
        selectDateDialog.setContentView(dialogview);
        selectDateDialog.setCancelable(true);
        selectDateDialog.create();
        dialogview.findViewById(R.id.close_btn).setOnClickListener(v -> {
            if (selectDateDialog != null) {
                selectDateDialog.dismiss();
            }
        });

        dialogview.findViewById(R.id.reset_btn).setOnClickListener(v -> {
            if (selectDateDialog != null) {
                selectDateDialog.dismiss();
            }
            // Reset empties dateTv, so the loaders send their request without a month, and swaps
            // the date chip back to the filter button. autoRefresh then fires onRefresh, which
            // resets to page 1.
            binding.dateTv.setText("");
            binding.filterLayout.setVisibility(View.VISIBLE);
            binding.dateLayout.setVisibility(View.GONE);
            binding.refreshLayout.autoRefresh();
        });
        dialogview.findViewById(R.id.sure_btn).setOnClickListener(v -> {
            if (selectDateDialog != null) {
                selectDateDialog.dismiss();
            }
            // The confirmed text joins the year item, a dash and the zero-padded month, matching
            // the yyyy-MM shape used above. This string is passed unchanged to rechargeList or
            // consumeList.
            binding.dateTv.setText(yearWheelView.getSelectionItem() + "-" + monthWheelView.getSelectionItem());
            binding.filterLayout.setVisibility(View.GONE);
            binding.dateLayout.setVisibility(View.VISIBLE);
            binding.refreshLayout.autoRefresh();
        });

        // Clearing the field on dismiss stops the close, reset and confirm handlers from
        // dismissing a dialog that has already gone.
        selectDateDialog.setOnDismissListener(dialogInterface -> {
            selectDateDialog = null;
        });
        selectDateDialog.setCanceledOnTouchOutside(true);
        selectDateDialog.setCancelable(true);
        selectDateDialog.show();
        // The window is adjusted after show(): bottom gravity, full width, a 300dp height and the
        // dialog_bg background.
        Window window = selectDateDialog.getWindow();
        WindowManager.LayoutParams mParams = window.getAttributes();
        window.setBackgroundDrawable(mainService.mainActivity.getApplicationContext().getDrawable(com.galroria.network.R.drawable.dialog_bg));
        mParams.height = MyToolsUtil.dip2px(RechargeRecordActivity.this, 300);
        mParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * Builds the status filter popup only when none exists. The dismiss listener clears the field,
     * so each opening rebuilds the popup and its highlight reflects the filter chosen last time.
     */
    private void showSelectRechargeTypeDialog() {
        if (selectRechargeTypeDialog == null) {
            View dialogview = LayoutInflater.from(RechargeRecordActivity.this).inflate(R.layout.dialog_select_recharge_fitler, null);
            CardView allBtn = dialogview.findViewById(R.id.all_btn);
            CardView paySuccessBtn = dialogview.findViewById(R.id.pay_success_btn);
            CardView payFailedBtn = dialogview.findViewById(R.id.pay_failed_btn);
            CardView payPendingBtn = dialogview.findViewById(R.id.pay_pending_btn);
            CardView refundingBtn = dialogview.findViewById(R.id.refunding_btn);
            CardView refundSuccessBtn = dialogview.findViewById(R.id.refund_success_btn);
            TextView allTv = dialogview.findViewById(R.id.all_tv);
            TextView paySuccessTv = dialogview.findViewById(R.id.pay_success_tv);
            TextView payFailedTv = dialogview.findViewById(R.id.pay_failed_tv);
            TextView payPendingTv = dialogview.findViewById(R.id.pay_pending_tv);
            TextView refundingTv = dialogview.findViewById(R.id.refunding_tv);
            TextView refundSuccessTv = dialogview.findViewById(R.id.refund_success_tv);

            // Each option stores a status code in rechargeStatusFilter, restarts at page 1,
            // reloads, closes the popup and copies the option's label onto rechageTypeBtn. The all
            // option uses 10, which is also the field's starting value.
            allBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 在这里处理点击事件
                    rechargeStatusFilter =10;
                    currentPage= 1;
                    getRechargeList();
                    selectRechargeTypeDialog.dismiss();
                    binding.rechageTypeBtn.setText(allTv.getText().toString());
                }
            });

            paySuccessBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 在这里处理点击事件
                    rechargeStatusFilter =1;
                    currentPage= 1;
                    getRechargeList();
                    selectRechargeTypeDialog.dismiss();
                    binding.rechageTypeBtn.setText(paySuccessTv.getText().toString());
                }
            });

            payFailedBtn.setOnClickListener(v -> {
                rechargeStatusFilter = 2;
                currentPage = 1;
                getRechargeList();
                selectRechargeTypeDialog.dismiss();
                binding.rechageTypeBtn.setText(payFailedTv.getText().toString());
            });
            payPendingBtn.setOnClickListener(v -> {
                rechargeStatusFilter = 0;
                currentPage = 1;
                getRechargeList();
                selectRechargeTypeDialog.dismiss();
                binding.rechageTypeBtn.setText(payPendingTv.getText().toString());
            });

            refundingBtn.setOnClickListener(v -> {
                rechargeStatusFilter = 4;
                currentPage = 1;
                getRechargeList();
                selectRechargeTypeDialog.dismiss();
                binding.rechageTypeBtn.setText(refundingTv.getText().toString());
            });
            refundSuccessBtn.setOnClickListener(v -> {
                rechargeStatusFilter = 5;
                currentPage = 1;
                getRechargeList();
                selectRechargeTypeDialog.dismiss();
                binding.rechageTypeBtn.setText(refundSuccessTv.getText().toString());
            });
            // The option matching the current filter gets the highlighted card and text colours,
            // and the others get white and grey. This is computed once per build, not on each
            // click.
            allBtn.setCardBackgroundColor(rechargeStatusFilter == 10 ? Color.parseColor("#FFFAE5") : Color.parseColor("#ffffff"));
            allTv.setTextColor(rechargeStatusFilter == 10 ? Color.parseColor("#ff986f27") : Color.parseColor("#888888"));
            paySuccessBtn.setCardBackgroundColor(rechargeStatusFilter == 1 ? Color.parseColor("#FFFAE5") : Color.parseColor("#ffffff"));
            paySuccessTv.setTextColor(rechargeStatusFilter == 1 ? Color.parseColor("#ff986f27") : Color.parseColor("#888888"));
            payFailedBtn.setCardBackgroundColor(rechargeStatusFilter == 2 ? Color.parseColor("#FFFAE5") : Color.parseColor("#ffffff"));
            payFailedTv.setTextColor(rechargeStatusFilter == 2 ? Color.parseColor("#ff986f27") : Color.parseColor("#888888"));
            payPendingBtn.setCardBackgroundColor(rechargeStatusFilter == 0 ? Color.parseColor("#FFFAE5") : Color.parseColor("#ffffff"));
            payPendingTv.setTextColor(rechargeStatusFilter == 0 ? Color.parseColor("#ff986f27") : Color.parseColor("#888888"));
            refundingBtn.setCardBackgroundColor(rechargeStatusFilter == 4 ? Color.parseColor("#FFFAE5") : Color.parseColor("#ffffff"));
            refundingTv.setTextColor(rechargeStatusFilter == 4 ? Color.parseColor("#ff986f27") : Color.parseColor("#888888"));
            refundSuccessBtn.setCardBackgroundColor(rechargeStatusFilter == 5 ? Color.parseColor("#FFFAE5") : Color.parseColor("#ffffff"));
            refundSuccessTv.setTextColor(rechargeStatusFilter == 5 ? Color.parseColor("#ff986f27") : Color.parseColor("#888888"));


            selectRechargeTypeDialog = new Dialog(RechargeRecordActivity.this);
            selectRechargeTypeDialog.setContentView(dialogview);
            selectRechargeTypeDialog.setCancelable(true);
            selectRechargeTypeDialog.create();

            selectRechargeTypeDialog.setOnDismissListener(dialogInterface -> {
                selectRechargeTypeDialog = null;
            });
            selectRechargeTypeDialog.setCanceledOnTouchOutside(true);
            selectRechargeTypeDialog.setCancelable(true);
            selectRechargeTypeDialog.show();
            Window window = selectRechargeTypeDialog.getWindow();
            // With a null background, the popup sits at the top right, 123dp wide and as tall as
            // its content.
            window.setBackgroundDrawable(null);
            WindowManager.LayoutParams params = window.getAttributes();  //获取对话框当前的参数值
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.width = MyToolsUtil.dip2px(RechargeRecordActivity.this, 123);
            window.setGravity(Gravity.TOP | Gravity.RIGHT);
        }
    }

    /**
     * Status code sent with every recharge list request; the popup sets it to 10, 1, 2, 0, 4 or 5.
     * It survives tab switches, refreshes and month changes, because only the popup writes it.
     */
    int rechargeStatusFilter = 10;

    /**
     * Fetches page currentPage of 30 recharge rows with the current status filter, and adds the
     * month only when dateTv has text. Nothing is requested when the application holds no retrofit
     * manager.
     */
    private void getRechargeList() {
        if (((UIApplication) getApplication()).myRetrofitManager != null) {
            Observable<String> observable;
            if (TextUtils.isEmpty(binding.dateTv.getText().toString())) {
                observable = ((UIApplication) getApplication()).myRetrofitManager.createString(ApiService.class).rechargeList(rechargeStatusFilter,currentPage, 30);
            } else {
                observable = ((UIApplication) getApplication()).myRetrofitManager.createString(ApiService.class).rechargeList(rechargeStatusFilter,currentPage, 30, binding.dateTv.getText().toString());
            }
            ((UIApplication) getApplication()).myRetrofitManager.excute(observable, new ModelListener() {
                @Override
                public void onFailed(String error) {
                    // On failure the refresh and load-more indicators stop and the header
                    // animation resets. currentPage and the list are left as they were, so a retry
                    // asks for the same page.
                    binding.refreshLayout.finishRefresh();
                    binding.hearderView.cancelAnimation();
                    binding.hearderView.setProgress(0);
                    binding.refreshLayout.finishLoadMore();
                }

                @Override
                public void onSuccess(String data) {
                    RechargeListResultBean result = null;
                    result = gson.fromJson(data, RechargeListResultBean.class);
                    // The result code goes to handleNetRequestErro before the tab check, so this
                    // runs even for a response that is then dropped.
                    MainActivity.handleNetRequestErro(mainService.mainActivity, result.getCode(), false);
                    // A recharge response that lands after the user switched to the consume tab is
                    // ignored, so it cannot overwrite consume rows.
                    if (!type.equals("recharge")) {
                        return;
                    }
                    if (result.isSuccess()) {
                        // firstPage is taken before currentPage advances, because the timer logic
                        // below needs to know whether this was a page 1 load.
                        boolean firstPage = currentPage == 1;
                        if (currentPage == 1) {
                            rechargelist.clear();
                        }
                        currentPage++;
                        // Smallest residueTime among the status 0 rows of this page. It is in
                        // seconds, since it is multiplied by 1000 below. Zero means none found, so
                        // a status 0 row whose residueTime is 0 never sets a deadline. Example:
                        // pending rows with 120, 45 and 300 leave 45.
                        int millisUntilfinished = 0;
                        for (RechargeListResultBean.DataDTO da : result.getData()) {
                            // Item type 0 marks these as recharge rows; getComsumeList marks its
                            // rows 1.
                            da.setItemType(0);
                            rechargelist.add(da);
                            if (da.getStatus() == 0) {
                                if (millisUntilfinished == 0) {
                                    millisUntilfinished = da.getResidueTime();
                                } else {
                                    if (da.getResidueTime() < millisUntilfinished) {
                                        millisUntilfinished = da.getResidueTime();
                                    }
                                }
                            }
                        }
                        rechargeListAdapter.notifyDataSetChanged();

                        // The empty-state image and text are set for the recharge tab, and they
                        // show only when the whole list, not just this page, is empty.
                        binding.recyclerView.setVisibility(rechargelist.size() == 0 ? View.GONE : View.VISIBLE);
                        binding.noDataLayout.setVisibility(rechargelist.size() == 0 ? View.VISIBLE : View.GONE);
                        binding.noDataImg.setImageResource(R.drawable.no_recharge_record);
                        binding.noDataTv.setText(R.string.no_recharge_record);
                        // One-shot request, set by the intent extra, a cancelled payment or a
                        // return from a payment app. It opens whatever row is first after this
                        // load, if there is one.
                        if (needOpenFirstRecharge && rechargelist.isEmpty()) {
                            needOpenFirstRecharge = false;
                        }
                        if (needOpenFirstRecharge) {
                            needOpenFirstRecharge = false;

                            Intent intent = new Intent(RechargeRecordActivity.this, RechargeRecordDetailActivity.class);
                            intent.putExtra("orderNo", rechargelist.get(0).getOrderNo());
                            intent.putExtra("paymentName", rechargelist.get(0).getPaymentName());
                            intent.putExtra("status", rechargelist.get(0).getStatus());
                            intent.putExtra("invoiceStatus", rechargelist.get(0).getInvoiceStatus());
                            intent.putExtra("amount", rechargelist.get(0).getAmount());
                            intent.putExtra("paymentMethod", rechargelist.get(0).getPaymentMethod());
                            intent.putExtra("residueTime", rechargelist.get(0).getResidueTime());
                            startActivity(intent);
                        }

                        // A page 1 load, or a page with pending rows, replaces the timer. Only the
                        // rows of the page just fetched decide the next deadline; rows from earlier
                        // pages are not considered.
                        if (countDownTimer != null && (firstPage || millisUntilfinished != 0)) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        if (millisUntilfinished != 0) {
                            // With a 45 second deadline the timer runs for 45000 ms, ticking every
                            // second. onFinish then posts a performClick one second later, which
                            // reloads recharge page 1 and arms a new timer from the fresh rows.
                            countDownTimer = new CountDownTimer(millisUntilfinished * 1000, 1000) {
                                @Override
                                public void onFinish() {
                                    LogUtils.e("millisUntilFinished:onFinish");
                                    handler.postDelayed(new Runnable() {
                                        public void run() {
                                            binding.rechageBtn.performClick();
                                        }
                                    }, 1000);
                                }

                                @Override
                                public void onTick(long millisUntilFinished) {
                                    LogUtils.e("millisUntilFinished:" + millisUntilFinished);
                                }
                            };
                            countDownTimer.start();
                        }
                    }
                    binding.refreshLayout.finishRefresh();
                    binding.hearderView.cancelAnimation();
                    binding.hearderView.setProgress(0);
                    // An empty data list marks that there is no more data, and any non-empty page
                    // allows another load-more. A result whose isSuccess is false still reaches
                    // this check.
                    if (result.getData().size() == 0) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.refreshLayout.finishLoadMore();
                    }

                }
            });
        }
    }

    /**
     * Next page to request, starting at 1. Both tabs share it; tab switches, refreshes and filter
     * changes reset it to 1, and only a successful load advances it.
     */
    int currentPage = 1;

    /**
     * Same paging and month handling as getRechargeList, but with no status filter and no timer.
     * It parses into the same RechargeListResultBean and fills the same row list.
     */
    private void getComsumeList() {
        if (((UIApplication) getApplication()).myRetrofitManager != null) {
            Observable<String> observable;
            if (TextUtils.isEmpty(binding.dateTv.getText().toString())) {
                observable = ((UIApplication) getApplication()).myRetrofitManager.createString(ApiService.class).consumeList(currentPage, 30);
            } else {
                observable = ((UIApplication) getApplication()).myRetrofitManager.createString(ApiService.class).consumeList(currentPage, 30, binding.dateTv.getText().toString());
            }

            ((UIApplication) getApplication()).myRetrofitManager.excute(observable, new ModelListener() {
                @Override
                public void onFailed(String error) {
                    binding.refreshLayout.finishRefresh();
                    binding.hearderView.cancelAnimation();
                    binding.hearderView.setProgress(0);
                    binding.refreshLayout.finishLoadMore();
                }

                @Override
                public void onSuccess(String data) {
                    RechargeListResultBean result = null;
                    result = gson.fromJson(data, RechargeListResultBean.class);
                    MainActivity.handleNetRequestErro(mainService.mainActivity, result.getCode(), false);
                    // A consume response that lands after the user switched back to recharges is
                    // dropped, so it cannot replace recharge rows.
                    if (type.equals("recharge")) {
                        return;
                    }
                    if (result.isSuccess()) {
                        if (currentPage == 1) {
                            rechargelist.clear();
                        }
                        currentPage++;
                        for (RechargeListResultBean.DataDTO da : result.getData()) {
                            // Item type 1 marks consume rows, apart from the recharge rows marked
                            // 0.
                            da.setItemType(1);
                            rechargelist.add(da);
                        }
                        rechargeListAdapter.notifyDataSetChanged();
                        binding.recyclerView.setVisibility(rechargelist.size() == 0 ? View.GONE : View.VISIBLE);
                        binding.noDataLayout.setVisibility(rechargelist.size() == 0 ? View.VISIBLE : View.GONE);
                        // These empty-state image and text replace any left from the recharge tab,
                        // since both tabs share the same noData views.
                        binding.noDataImg.setImageResource(R.drawable.no_consume_record);
                        binding.noDataTv.setText(R.string.no_consume_record);
                    }
                    binding.refreshLayout.finishRefresh();
                    binding.hearderView.cancelAnimation();
                    binding.hearderView.setProgress(0);
                    if (result.getData().size() == 0) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.refreshLayout.finishLoadMore();
                    }

                }
            });
        }
    }

    /**
     * Returns one string per year from currentYear down to 1900 inclusive, newest first. A
     * currentYear below 1900 gives an empty list.
     */
    private ArrayList<String> getYearData(int currentYear) {
        ArrayList<String> yearData = new ArrayList<>();
        for (int i = currentYear; i >= 1900; i--) {
            yearData.add(String.valueOf(i));
        }
        return yearData;
    }

    /**
     * Returns twelve entries, "01" to "12". Padding the months below 10 keeps the confirmed date
     * in yyyy-MM form.
     */
    private ArrayList<String> getMonthData() {
        ArrayList<String> monthData = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            if (i < 10) {
                monthData.add("0" + i);
            } else {
                monthData.add(i + "");
            }

        }
        return monthData;
    }


    /**
     * Records the tab, swaps which tab background is highlighted, shows the status filter button
     * only for recharges, and reloads from page 1. Every rechageBtn.performClick in this class
     * ends here, which is how payment outcomes and the timer force a fresh recharge list.
     */
    public void setDataListUi(String et) {
        type = et;
        LogUtils.e("setDataListUi:" + et);
        if (type.equals("recharge")) {
            binding.rechageBtn.setBackgroundResource(R.drawable.rechage_type_bg_h);
            binding.consumeBtn.setBackgroundResource(R.drawable.rechage_type_bg_df);
            binding.rechageTypeBtn.setVisibility(View.VISIBLE);
            currentPage = 1;
            getRechargeList();
        } else {
            binding.rechageBtn.setBackgroundResource(R.drawable.rechage_type_bg_df);
            binding.consumeBtn.setBackgroundResource(R.drawable.rechage_type_bg_h);
            binding.rechageTypeBtn.setVisibility(View.GONE);
            currentPage = 1;
            getComsumeList();
        }
    }


    /**
     * Sends cancelOrContinuePay for the order. Status 2, from pay_btn, expects payment parameters
     * back and launches WeChat when payWay is "1" and Alipay otherwise. Status 1, from cancel_btn,
     * expects a plain response and reloads the recharge list on code 200. The loading dialog is
     * hidden first in both callbacks.
     */
    private void requestPayDatas(int status, String orderNo, String payWay, float amount) {
        showLoadingDialog(getString(R.string.waiting));

        Observable<String> observable = ((UIApplication) getApplication()).myRetrofitManager.createString(ApiService.class).cancelOrContinuePay(status, orderNo);

        ((UIApplication) getApplication()).myRetrofitManager.excute(observable, new ModelListener() {
            @Override
            public void onFailed(String error) {
                hideLoadingDialog();
                showCustomToast(error, 1000, false);
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.e("rechargeresult:" + data);
                hideLoadingDialog();
                if (status == 2) {
                    if (payWay.equals("1")) {
                        WeChatRechargeResopneBean result = null;
                        result = gson.fromJson(data, WeChatRechargeResopneBean.class);
                        MainActivity.handleNetRequestErro(mainService.mainActivity, result.getCode(), false);
                        // Code 200 stores the channel and amount for the result screen, starts the
                        // WeChat request and marks the payment as in flight. Any other code shows
                        // the server message and leaves isPaying unchanged.
                        if (result.getCode() == 200) {
                            isWechatPay = true;
                            rechargeMoney = amount;
                            toWXPay(result.getData());
                            isPaying = true;
                        } else {
                            showCustomToast(result.getMessage(), 1000, false);
                        }
                    } else {

                        RechargeResultBean result = null;
                        result = gson.fromJson(data, RechargeResultBean.class);
                        MainActivity.handleNetRequestErro(mainService.mainActivity, result.getCode(), false);
                        if (result.getCode() == 200) {
                            isWechatPay = false;
                            rechargeMoney = amount;
                            // Here result.getData() is the order string that payV2 receives.
                            startAliPay(result.getData());
                            isPaying = true;
                        } else {
                            showCustomToast(result.getMessage(), 1000, false);
                        }
                    }
                } else {
                    // The cancel path reads only the generic code and message fields.
                    ResopneBean result = gson.fromJson(data, ResopneBean.class);
                    if (result.getCode() == 200) {
                        showCustomToast(getString(R.string.cancel_payment_success), 1000, true);
                        // After a successful cancel the recharge tab reloads from page 1, so the
                        // order's row is fetched again.
                        binding.rechageBtn.performClick();
                    } else {
                        showCustomToast(result.getMessage(), 1000, false);
                    }
                }
            }
        });
    }

    /**
     * Replaced by a newly created and registered instance on every WeChat payment.
     */
    private IWXAPI iwxapi;


    /**
     * Creates and registers the WeChat API object, then copies the server's prepay fields one to
     * one into a PayReq and sends it from a new thread. Nothing here waits for the outcome; this
     * class handles it through the wechatPay strings in handleEventBus or, failing those,
     * onResume.
     */
    private void toWXPay(WeChatRechargeResopneBean.DataDTO dataDTO) {
        iwxapi = WXAPIFactory.createWXAPI(this, null); //初始化微信api
        iwxapi.registerApp("YOUR_WECHAT_APP_ID"); //注册appid
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq(); //封装支付数据
                request.appId = dataDTO.getAppId();
                request.partnerId = dataDTO.getPartnerId();
                request.extData = dataDTO.getExtData();
                request.prepayId = dataDTO.getPrepayId();
                request.packageValue = dataDTO.getPackageX();
                request.nonceStr = dataDTO.getNonceStr();
                request.timeStamp = dataDTO.getTimestamp();
                request.sign = dataDTO.getSign();
                iwxapi.sendReq(request);//发送调起微信的请求
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void startAliPay(String orderString) {
        // payV2 blocks, so it runs off the main thread and reports back through the handler
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(RechargeRecordActivity.this);
            Map<String, String> result = alipay.payV2(orderString, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            handler.sendMessage(msg);
        };
        Thread thread = new Thread(payRunnable);
        thread.start();
        // The flag is raised right after the worker thread starts, so the onResume that follows
        // the Alipay screen is skipped.
        startAliPay = true;
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBus(String data) {
        if (data.equals("update_recharge_records")) {
            binding.rechageBtn.performClick();
        } else if (data.equals("wechatPaySuccess")) {
            // Only a payment started here is answered. A success event with isPaying already
            // false, for example after a resume has handled it, is ignored.
            if (isPaying) {
                isPaying = false;
                Intent intent = new Intent(RechargeRecordActivity.this, PayResultActivity.class);
                intent.putExtra("result", "success");
                intent.putExtra("money", rechargeMoney);
                intent.putExtra("isWechatPay", isWechatPay);
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(RechargeRecordActivity.this).toBundle());
                currentPage = 1;
                getRechargeList();
            }
        } else if (data.equals("wechatPayFailed")) {
            if (isPaying) {
                isPaying = false;
                Intent intent = new Intent(RechargeRecordActivity.this, PayResultActivity.class);
                intent.putExtra("result", "failed");
                startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(RechargeRecordActivity.this).toBundle());
            }
        } else if (data.equals("wechatPayCancel")) {
            if (isPaying) {
                isPaying = false;
                // When the screen is hidden, isPaying is still cleared, which also stops the next
                // onResume from reopening the first row. A cancel that arrives while paused
                // therefore leaves the list untouched.
                if (isActivityVisible) {
                    needOpenFirstRecharge = true;
                    binding.rechageBtn.performClick();
                }

            }
        } else if (data.equals("finishExitRechargeRecordActivity")) {
            finish();
        }
    }
}
