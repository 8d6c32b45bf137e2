/*
 * Loads the account's platforms from the server into the shared static musicDataList, shows one
 * group of them in a list, and runs the add, sign-in and removal requests behind each row. Clicks
 * reach the instance through the static forwarders at the end, called by listener, dismiss and
 * runnable classes, while other screens drive it through string events on EventBus. Sign-in for
 * terraceType 1 binds the QQ Music API service and runs a hi, caller check and requestAuth
 * handshake whose replies arrive on binder callbacks and are posted to handler. Type 3 leaves for
 * another app and returns through a hivischeme link checked against wyyState, and type 4 goes
 * through startActivityForResult. Every add, sign-in and removal goes through postTerrace, which
 * reloads the list on success and, for adds, runs the action left waiting in mainService.
 */
package com.galroria.network.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BuyMusicPlatformVipAvtivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.activitys.ReChargeActivity;
import com.galroria.network.activitys.RechargeRecordActivity;
import com.galroria.network.adapters.SelectAiRolesAdapter;
import com.galroria.network.adapters.TerraceAdapter;
import com.galroria.network.beans.AiRole;
import com.galroria.network.beans.GetAuthenticationResultBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.databinding.FragmentPlatformBinding;
import com.galroria.network.networks.ApiService;
import com.galroria.network.utils.OkHttp3Util;
import com.galroria.network.utils.OpenIDHelper;
import com.galroria.network.utils.ToolsUtil;
import com.galroria.network.utils.UpgradeUtils;
import com.google.gson.Gson;
import com.infitack.rxretorfit2library.ModelListener;
import com.tencent.qqmusic.third.api.contract.CommonCmd;
import com.tencent.qqmusic.third.api.contract.IQQMusicApi;
import com.tencent.qqmusic.third.api.contract.IQQMusicApiCallback;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.flutter.adapter.LogUtils;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Tab 1 of MainActivity: the music, AI and radio platforms of the account. The three cards pick a
 * group (platformId 1, 2 and 3), whose platforms are listed below. A row's action adds the platform,
 * authorising QQ Music (1), NetEase (3) or Kugou (4) first, or removes it after a confirm dialog.
 * musicDataList holds every platform the server reported; the other screens read it through
 * hasOverdue before they open a platform's pages.
 */
public class PlatformFragment extends BaseFragment<FragmentPlatformBinding> implements ServiceConnection {
    /**
     * Static, so every instance and the other screens share one copy. getAuthentication clears and
     * refills it in place, and hasOverdue and cancelByTerraceType search it across all three
     * groups.
     */
    public static List<GetAuthenticationResultBean.DataDTO.ListDTO> musicDataList = new ArrayList<>();
    /**
     * Request code of startKugouAuth's startActivityForResult; onActivityResult reloads only when
     * this code comes back.
     */
    public static final int REQUEST_CODE = 1337;
    /** Kept between bindWyy and the hivischeme callback, which may reach another instance. */
    private static volatile String wyyState;

    /**
     * Backing list of terraceAdapter, which is built around this very instance, so refreshList
     * clears and refills it instead of replacing it; adapter positions index into it.
     */
    final List<GetAuthenticationResultBean.DataDTO.ListDTO> terraceList = new ArrayList<>();
    TerraceAdapter terraceAdapter;
    /** 0 music, 1 AI, 2 radio; the platformId of the shown group is one more. */
    int leftTab = 0;
    /**
     * Set from the binder in onServiceConnected and used only while isBindQQMusicService is true.
     */
    IQQMusicApi qqmusicApi;
    /**
     * Set on connect and cleared on disconnect; sayHiAndInitData checks it before touching
     * qqmusicApi.
     */
    boolean isBindQQMusicService = false;
    /**
     * Each dialog field is non-null only while its dialog exists. Its show method returns early
     * when the field is set, and the clearing methods near the end reset it to null.
     */
    Dialog unAuthDialog;
    Dialog spotifyDialog;
    Dialog selectAiRoleDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setContentView(inflater, R.layout.fragment_platform, container);
        return binding.getRoot();
    }

    @Override
    public void onServiceConnected() {
        // The no-argument callback, distinct from the ServiceConnection overload further down that
        // receives the QQ Music binder; the requests initViews starts read mainService.
        initViews();
    }

    private void initViews() {
        // The cards and buttons share one listener class whose mode picks the static handler: 7 to
        // 9 the three cards, 10 the recharge record, 11 recharge.
        binding.musicCard.setOnClickListener(new PlatformButtonClickListener(this, 7));
        binding.aiCard.setOnClickListener(new PlatformButtonClickListener(this, 8));
        binding.radioCard.setOnClickListener(new PlatformButtonClickListener(this, 9));
        binding.detailTv.setOnClickListener(new PlatformButtonClickListener(this, 10));
        binding.rechargeBtn.setOnClickListener(new PlatformButtonClickListener(this, 11));
        terraceAdapter = new TerraceAdapter(R.layout.terrace_list_item, terraceList);
        // One listener object serves both whole-row taps and taps on a row's child views.
        PlatformFragmentItemClickListener listener = new PlatformFragmentItemClickListener(this);
        terraceAdapter.setOnItemClickListener(listener);
        terraceAdapter.setOnItemChildClickListener(listener);
        binding.recylerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        binding.recylerView.setAdapter(terraceAdapter);
        // The whole list comes in one response, so only pull-to-refresh is enabled, and it reloads
        // from the server.
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> getAuthentication());
        // Runs after the adapter is attached so refreshList's notify reaches it. It first shows
        // whatever musicDataList already holds, possibly filled by an earlier instance, and
        // getAuthentication then replaces that.
        switchLeftTab(leftTab);
        getAuthentication();
        getUserSumMoney();
    }

    /**
     * True when the platform of this terraceType is added (isShow 1) and its authorisation has not
     * run out (isOverdue other than "0"). An unknown type is never usable.
     */
    public static boolean hasOverdue(String terraceType) {
        // Example: an entry of type "5" with isShow 1 and isOverdue "1" gives true; the same entry
        // with isOverdue "0", or with isShow 0, gives false.
        for (GetAuthenticationResultBean.DataDTO.ListDTO dataDTO : musicDataList) {
            if (!TextUtils.isEmpty(dataDTO.getTerraceType()) && dataDTO.getTerraceType().equals(terraceType)) {
                // Only the first entry with a matching type is checked; a later entry of the same
                // type is never consulted.
                return dataDTO.getIsShow() == 1 && !"0".equals(dataDTO.getIsOverdue());
            }
        }
        return false;
    }

    /** Loads every platform group; musicDataList gets their entries in server order. */
    void getAuthentication() {
        // The app's version code goes as a string, with "android" as the second argument.
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class)
                .getAuthentication("" + UpgradeUtils.getVersionCode(mainService, mainService.getPackageName()), "android"), new ModelListener() {
            @Override
            public void onSuccess(String s) {
                // Stops the pull-to-refresh spinner before any parsing, so an error response still
                // ends it; onFailed does the same.
                binding.refreshLayout.finishRefresh();
                ResopneBean resopneBean = gson.fromJson(s, ResopneBean.class);
                // On a server error the shared list is left as it was and MainActivity handles the
                // code.
                if (!resopneBean.isSuccess()) {
                    MainActivity.handleNetRequestErro(mainService.mainActivity, resopneBean.getCode(), false);
                    return;
                }
                GetAuthenticationResultBean resultBean = gson.fromJson(s, GetAuthenticationResultBean.class);
                // Cleared only after a successful response. A null data array leaves it empty, and
                // a group with a null list is skipped.
                musicDataList.clear();
                if (resultBean.getData() != null) {
                    for (GetAuthenticationResultBean.DataDTO dataDTO : resultBean.getData()) {
                        if (dataDTO.getList() != null) {
                            musicDataList.addAll(dataDTO.getList());
                        }
                    }
                }
                // The local list is rebuilt first, then other screens learn through the
                // "updatePlatformDatas" event that the shared list changed.
                refreshList();
                EventBus.getDefault().post("updatePlatformDatas");
            }

            @Override
            public void onFailed(String s) {
                LogUtils.e("test", "getAuthentication failed:" + s);
                binding.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Shows data.balance in moneyTv; also run again on the "update_acountMoney" event.
     */
    private void getUserSumMoney() {
        UIApplication.myRetrofitManager.excute(UIApplication.myRetrofitManager.createString(ApiService.class).getUserSumMoney(), new ModelListener() {
            @Override
            public void onSuccess(String s) {
                // A body without data.balance leaves the shown balance unchanged.
                try {
                    binding.moneyTv.setText(new JSONObject(s).getJSONObject("data").getString("balance"));
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onFailed(String s) {
                LogUtils.e("test", "getUserSumMoney failed:" + s);
            }
        });
    }

    /** Shows the group of the selected card: added platforms first, in server order. */
    void refreshList() {
        terraceList.clear();
        // Two passes over musicDataList: isShow 1 on the first, every other isShow value on the
        // second. Example: with leftTab 0 and platformId 1 entries A(0), B(1), C(0), D(1) in
        // server order, the list becomes B, D, A, C; entries of other platformIds are skipped.
        for (int isShow = 1; isShow >= 0; isShow--) {
            for (GetAuthenticationResultBean.DataDTO.ListDTO dataDTO : musicDataList) {
                // Comparing the two booleans picks isShow 1 on the first pass and anything but 1
                // on the second, so each matching entry is added exactly once.
                if (dataDTO.getPlatformId() == leftTab + 1 && (dataDTO.getIsShow() == 1) == (isShow == 1)) {
                    terraceList.add(dataDTO);
                }
            }
        }
        // Null before initViews creates the adapter; the list still fills, and the adapter shows
        // it once built.
        if (terraceAdapter != null) {
            terraceAdapter.notifyDataSetChanged();
        }
    }

    /** Called by MainActivity.switchToPlatform: 0 music, 1 AI, 2 radio. */
    public void switchLeftTab(int type) {
        leftTab = type;
        // Without views the tab is only stored; initViews later applies it through
        // switchLeftTab(leftTab), so MainActivity may call this before the views exist.
        if (binding == null) {
            return;
        }
        // Index i matches the tab number, so the selected card gets the dark background with light
        // text and the other two the reverse.
        CardView[] cards = {binding.musicCard, binding.aiCard, binding.radioCard};
        TextView[] texts = {binding.musicCardTv, binding.aiCardTv, binding.radioCardTv};
        for (int i = 0; i < cards.length; i++) {
            cards[i].setCardBackgroundColor(Color.parseColor(i == type ? "#111111" : "#FFFFFF"));
            texts[i].setTextColor(Color.parseColor(i == type ? "#FFFFFF" : "#111111"));
        }
        refreshList();
    }

    /** A row's action adds the platform or, for an added one, asks before removing it. */
    private void onPlatformChildClick(View view, int position) {
        // position comes from the adapter and indexes terraceList, the list the adapter shows.
        GetAuthenticationResultBean.DataDTO.ListDTO item = terraceList.get(position);
        // The vip button opens the purchase screen for this row's terraceType whatever its isShow.
        if (view.getId() == R.id.vip_btn) {
            Intent intent = new Intent(getActivity(), BuyMusicPlatformVipAvtivity.class);
            intent.putExtra("terraceType", item.getTerraceType());
            startActivity(intent);
            return;
        }
        // isShow 1 means already added, so the action asks about removal; any other value starts
        // adding.
        if (item.getIsShow() == 1) {
            showUnAuthDialog(position);
        } else {
            authorize(item.getTerraceType());
        }
    }

    /** An added AI platform lists its roles; any other row acts as its action does. */
    private void onPlatformItemClick(View view, int position) {
        GetAuthenticationResultBean.DataDTO.ListDTO item = terraceList.get(position);
        // Only an added platform of group 2 lists roles. The model name is URI-encoded so
        // characters such as & or spaces stay inside the query value, and PlatformRoleListCallback
        // receives the reply along with the model name.
        if (item.getIsShow() == 1 && item.getPlatformId() == 2) {
            OkHttp3Util.doGet("http://api.example/ai/app/api/getRoleList?modelName=" + Uri.encode(item.getModelName()),
                    new PlatformRoleListCallback(this, item.getModelName()));
            return;
        }
        // Every other row, including an AI platform not yet added, behaves as a tap on its action.
        onPlatformChildClick(view, position);
    }

    /** QQ Music, NetEase and Kugou need their own sign-in; every other platform is added at once. */
    public void authorize(String terraceType) {
        // The types are checked in this order; null or empty matches no branch and nothing
        // happens.
        if ("1".equals(terraceType)) {
            bindQQMusic();
        } else if ("3".equals(terraceType)) {
            bindWyy(mainService.mainActivity);
        } else if ("4".equals(terraceType)) {
            startKugouAuth();
        } else if ("2".equals(terraceType)) {
            uploadTerrace(terraceType);
            showSpotifyDialog(isInstallSpotify());
        } else if (!TextUtils.isEmpty(terraceType)) {
            uploadTerrace(terraceType);
        }
    }

    /** Adds a platform that needs no sign-in. */
    void uploadTerrace(String terraceType) {
        // type 1 asks the server to add; cancelAuthentication sends type 0 to the same endpoint.
        // With terraceType "5" the body is {"terraceType":"5","type":1}, key order aside.
        Map<String, Object> map = new HashMap<>();
        map.put("terraceType", terraceType);
        map.put("type", 1);
        // Sent as an add, so success shows the toast and runs mainService's waiting action.
        postTerrace(UIApplication.myRetrofitManager.createString(ApiService.class).addOrRemoveMusicTerrace(jsonBody(map)), true);
    }

    private void showUnAuthDialog(int position) {
        // A second tap while the dialog is up is ignored; only the clearing methods below reset
        // the field.
        if (unAuthDialog != null) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cancel_auth, null);
        ((TextView) view.findViewById(R.id.sub_title_tv)).setText(terraceList.get(position).getTerraceName());
        // The confirm button gets the row position captured now, which indexes terraceList when it
        // is pressed; cancel uses mode 5, which only dismisses.
        view.findViewById(R.id.action_tv).setOnClickListener(new PlatformIndexClickListener(this, position, 1));
        view.findViewById(R.id.cancel_tv).setOnClickListener(new PlatformButtonClickListener(this, 5));
        unAuthDialog = new Dialog(getActivity());
        unAuthDialog.setContentView(view);
        // Dismiss mode 0 goes to this dialog; modes 1 and 2 go to the other two dialogs.
        unAuthDialog.setOnDismissListener(new PlatformDismissListener(this, 0));
        unAuthDialog.setCanceledOnTouchOutside(true);
        unAuthDialog.show();
        // Size and position are set on the window after show: full width along the bottom.
        placeAtBottom(unAuthDialog.getWindow(), R.drawable.dialog_bg);
    }

    /**
     * Removes an added platform: the signed-in ones give up their authorisation (operationType 1),
     * the others are taken off the account's list.
     */
    void cancelAuthentication(GetAuthenticationResultBean.DataDTO.ListDTO item) {
        Map<String, Object> map = new HashMap<>();
        map.put("terraceType", item.getTerraceType());
        String t = item.getTerraceType();
        // Types 1, 3 and 4 were signed in, so their removal goes to the authentication endpoint
        // with operationType "1", against "0" when signing in.
        if ("1".equals(t) || "3".equals(t) || "4".equals(t)) {
            map.put("operationType", "1");
            // Sent as not an add: on success the list reloads, but no toast or waiting action
            // follows; the same holds for the branch below.
            postTerrace(UIApplication.myRetrofitManager.createString(ApiService.class).authentication(jsonBody(map)), false);
        } else {
            // The same add/remove endpoint as uploadTerrace, with type 0 instead of 1.
            map.put("type", 0);
            postTerrace(UIApplication.myRetrofitManager.createString(ApiService.class).addOrRemoveMusicTerrace(jsonBody(map)), false);
        }
    }

    /**
     * Gson keeps each value's Java type, so the Integer type becomes a JSON number and
     * operationType a JSON string, e.g. {"terraceType":"3","operationType":"1"}.
     */
    private static RequestBody jsonBody(Map<String, ?> map) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
    }

    /** Sends an add, authorise or remove request; on success the list reloads and a waiting action runs. */
    private void postTerrace(io.reactivex.Observable<String> observable, boolean isAdd) {
        UIApplication.myRetrofitManager.excute(observable, new ModelListener() {
            @Override
            public void onSuccess(String response) {
                ResopneBean resopneBean = gson.fromJson(response, ResopneBean.class);
                // The loading dialog is hidden on every outcome, failures included.
                mainService.mainActivity.hideLoadingDialog();
                // A response the server marks unsuccessful shows the failure toast and changes
                // nothing.
                if (!resopneBean.isSuccess()) {
                    mainService.mainActivity.showCustomToast(getString(R.string.authorization_failed), 1000, false);
                    return;
                }
                if (isAdd) {
                    mainService.mainActivity.showCustomToast(getString(R.string.authorization_success), 1000, true);
                }
                // Reloads the shared list and tells the home screen through "refresh_home_datas".
                // The reload is asynchronous, so it may not have finished when the waiting action
                // runs.
                getAuthentication();
                EventBus.getDefault().post("refresh_home_datas");
                // Only adds run the action stored in mainService, such as opening the chat picked
                // in onAiRoleSelected before its platform was usable.
                if (isAdd) {
                    mainService.doWaitingAuthAction();
                }
            }

            @Override
            public void onFailed(String ex) {
                mainService.mainActivity.hideLoadingDialog();
                mainService.mainActivity.showCustomToast(getString(R.string.authorization_failed), 1000, false);
            }
        });
    }

    /** The NetEase grant code that came back through hivischeme (MainActivity.processAuthentication). */
    public void uploadWyAuthentication(String grantCode, MainActivity mainActivity) {
        // Within this class, handleIntent calls this only after the state matches; operationType
        // "0" marks a sign-in, the reverse of cancelAuthentication's "1".
        Map<String, Object> map = new HashMap<>();
        map.put("grantCode", grantCode);
        map.put("terraceType", "3");
        map.put("operationType", "0");
        postTerrace(UIApplication.myRetrofitManager.createString(ApiService.class).authentication(jsonBody(map)), true);
    }

    /**
     * The values come from onRequestAuthReturn after its signature check; snCode is this device's
     * Android ID.
     */
    private void uploadAuthentication(String openId, String openToken, String expireTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("openId", openId);
        map.put("openToken", openToken);
        map.put("terraceType", "1");
        map.put("snCode", ToolsUtil.getAndroidId(mainService));
        map.put("expireTime", expireTime);
        map.put("operationType", "0");
        postTerrace(UIApplication.myRetrofitManager.createString(ApiService.class).authentication(jsonBody(map)), true);
    }

    /**
     * Example: a byte of -1 formats as "ff" and 0 as "00", because %02x prints a byte unsigned in
     * two digits; 16 bytes therefore always give 32 hex characters.
     */
    private static String newWyyState() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    /**
     * Opens NetEase Cloud Music's authorisation page; the grant code comes back through the
     * hivischeme link to MainActivity.
     */
    public static void bindWyy(Activity activity) {
        try {
            // The state is stored before the other app opens, so the returning link can be matched
            // against it; hex characters need no further percent-encoding inside the URL.
            String state = newWyyState();
            wyyState = state;
            String schemeURL = "orpheus://openurl?url=https%3A%2F%2Fmusic.163.com%2Fst%2Fplatform%2Foauth%2Fauthorize%3FclientId%3DYOUR_CLIENT_ID%26state%3D" + state + "%26clientType%3Dios%26redirectUrl%3Dhttp%253A%252F%252Fnetwork.example%26schemaUrl%3Dorpheus%253A%252F%252Fdeeplink%253Fdeeplinkurl%253Dhivischeme%25253A%25252F%25252F";
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(schemeURL)));
        } catch (Exception e) {
            // startActivity throws when no app handles the scheme; the toast shows only when the
            // caller is MainActivity, and any other activity gets nothing.
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).showToast(activity.getString(R.string.authorization_failed_no_installed_wyy));
            }
        }
    }

    /** A hivischeme link handed to this screen: a matching state uploads its grant code. */
    private void handleIntent(Intent intent) {
        Uri uri = intent.getData();
        // Only a VIEW intent with the hivischeme scheme is handled; anything else is ignored.
        if (!Intent.ACTION_VIEW.equals(intent.getAction()) || uri == null || !"hivischeme".equals(uri.getScheme())) {
            return;
        }
        // Code and state sit still percent-encoded in the link, so they are cut out on the encoded
        // separators. Example: "...%3Fcode%3DAB12%26state%3Dd00d%26x" gives code "AB12" and state
        // "d00d".
        String[] parts = uri.toString().split("%3Fcode%3D");
        if (parts.length < 2 || !parts[1].contains("%26state%3D")) {
            return;
        }
        String[] codeAndState = parts[1].split("%26state%3D");
        // A link ending right after the state marker splits into one piece, so state is "" and
        // cannot match a stored 32-character state.
        String state = codeAndState.length > 1 ? codeAndState[1].split("%26")[0] : "";
        if (wyyState != null && wyyState.equals(state)) {
            // Clearing the state before the upload means a second delivery of the same link finds
            // no match and uploads nothing.
            wyyState = null;
            uploadWyAuthentication(codeAndState[0], mainService.mainActivity);
        }
    }

    /** Binds QQ Music's API service, then asks it for an OpenID authorisation. */
    public void bindQQMusic() {
        // The loading dialog is hidden later by whichever step ends the flow: a failure, the login
        // prompt or postTerrace.
        mainService.mainActivity.showLoadingDialog(getString(R.string.authorizating));
        Intent intent = new Intent("com.tencent.qqmusic.third.api.QQMusicApiService");
        intent.setPackage("com.tencent.qqmusic");
        Context app = mainService.getApplicationContext();
        // When already connected, isBindQQMusicService is true and the handshake runs now. On a
        // first bind the flag is still false, because the connection callback arrives later, so
        // sayHiAndInitData only hides the dialog and onServiceConnected starts the handshake when
        // the binder arrives.
        if (app.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
            sayHiAndInitData();
            return;
        }
        mainService.mainActivity.hideLoadingDialog();
        // Not bound: the QQ Music process is started and the bind tried once more.
        CommonCmd.startQQMusicProcess(mainService.mainActivity, mainService.getPackageName());
        // After 100 ms the bind is tried again; if it succeeds, onServiceConnected drives the
        // rest, and a second failure only shows the not-installed toast.
        handler.postDelayed(() -> {
            if (!app.bindService(intent, this, Context.BIND_AUTO_CREATE)) {
                mainService.mainActivity.showToast(getString(R.string.authorization_failed_no_installed));
            }
        }, 100);
    }

    private void sayHiAndInitData() {
        // Keeps qqmusicApi from being used while unset or after a disconnect.
        if (!isBindQQMusicService) {
            mainService.mainActivity.hideLoadingDialog();
            return;
        }
        Bundle arg = new Bundle();
        arg.putInt("sdkVersionCode", 10000);
        arg.putString("platformType", "phone");
        try {
            Bundle result = qqmusicApi.execute("hi", arg);
            // A null result becomes -1 and falls to authFailed, as does any code without a branch
            // and any thrown exception.
            int code = result == null ? -1 : result.getInt("code");
            // Code 5 goes through the caller check, 7 through the QQ Music login with the dialog
            // hidden, and 0 straight to requestAuth; onRequestAuthReturn reacts to the same codes.
            if (code == 5) {
                verifyCallerRequest();
            } else if (code == 7) {
                CommonCmd.loginQQMusic(mainService.mainActivity, "qqmusicapidemo://xxx");
                mainService.mainActivity.hideLoadingDialog();
            } else if (code == 0) {
                startAIDLAuth();
            } else {
                authFailed();
            }
        } catch (Exception e) {
            authFailed();
        }
    }

    private void authFailed() {
        // Posted through handler so it can be called from any step of the flow and still change
        // the UI on handler's thread.
        handler.post(() -> {
            mainService.mainActivity.hideLoadingDialog();
            mainService.mainActivity.showCustomToast(getString(R.string.authorization_failed), 1000, false);
        });
    }

    private void verifyCallerRequest() {
        // Built from the current time in milliseconds, so each attempt sends a new encrypted
        // string.
        String encryptString = OpenIDHelper.getEncryptString(String.valueOf(System.currentTimeMillis()));
        // A result of 0 continues to requestAuth; any other ends the flow with only the dialog
        // hidden and no toast.
        if (CommonCmd.verifyCallerIdentity(mainService.mainActivity, "174", mainService.getPackageName(), encryptString, "qqmusicapidemo://xxx") == 0) {
            startAIDLAuth();
        } else {
            mainService.mainActivity.hideLoadingDialog();
        }
    }

    private void startAIDLAuth() {
        Bundle arg = new Bundle();
        // Also time-based, a fresh value for each request.
        arg.putString("encryptString", OpenIDHelper.getEncryptString(String.valueOf(System.currentTimeMillis())));
        try {
            // executeAsync returns at once; the reply arrives later in onReturn.
            qqmusicApi.executeAsync("requestAuth", arg, new IQQMusicApiCallback.Stub() {
                @Override
                public void onReturn(Bundle res) throws RemoteException {
                    // AIDL callbacks run on a binder thread, so the reply is handed to handler
                    // before any UI work or further calls.
                    handler.post(() -> onRequestAuthReturn(res));
                }
            });
        } catch (RemoteException e) {
            authFailed();
        }
    }

    private void onRequestAuthReturn(Bundle res) {
        int errorCode = res.getInt("code");
        // Code 5 repeats the caller check, which on success sends requestAuth again.
        if (errorCode == 5) {
            verifyCallerRequest();
            return;
        }
        // Codes 7 and 203 open the QQ Music login and end this attempt with the dialog hidden.
        if (errorCode == 7 || errorCode == 203) {
            CommonCmd.loginQQMusic(mainService.mainActivity, "qqmusicapidemo://xxx");
            mainService.mainActivity.hideLoadingDialog();
            return;
        }
        try {
            // Only code 0 decrypts; any other code leaves returnVal null and falls through to
            // authFailed.
            String returnVal = errorCode == 0 ? OpenIDHelper.decryptQQMEncryptString(res.getString("encryptString")) : null;
            // A reply that decodes to anything but a JSON object throws ClassCastException, and a
            // missing field throws JSONException; both are caught and end in authFailed.
            JSONObject jsonObject = returnVal == null ? null : (JSONObject) new JSONTokener(returnVal).nextValue();
            // The fields are taken only once the signature over the nonce checks out.
            if (jsonObject != null && OpenIDHelper.checkQMSign(jsonObject.getString("sign"), jsonObject.getString("nonce"))) {
                uploadAuthentication(jsonObject.getString("openId"), jsonObject.getString("openToken"), jsonObject.getString("expireTime"));
                return;
            }
        } catch (Exception e) {
            LogUtils.e("test", "requestAuth parse:" + e.getMessage());
        }
        authFailed();
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder becomes the proxy used by the handshake, and the flag is set before
        // sayHiAndInitData so its guard passes.
        qqmusicApi = IQQMusicApi.Stub.asInterface(service);
        isBindQQMusicService = true;
        sayHiAndInitData();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // qqmusicApi keeps its old value, but the cleared flag stops sayHiAndInitData from using
        // it.
        isBindQQMusicService = false;
    }

    /** Kugou signs in inside its own app; without the app the authorisation fails. */
    public void startKugouAuth() {
        // A null launch intent means no launchable app of that package is present, and the toast
        // ends the flow.
        Intent intent = mainService.getPackageManager().getLaunchIntentForPackage("com.kugou.android");
        if (intent == null) {
            mainService.mainActivity.showToast(getString(R.string.authorization_failed_no_installed));
            return;
        }
        try {
            // The result comes back to onActivityResult under REQUEST_CODE.
            startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            mainService.mainActivity.showToast(getString(R.string.authorization_failed_no_installed));
        }
    }

    /** MainActivity hands request 1337 on: the Kugou app came back, so the list reloads. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code, a cancel included, triggers the reload; nothing happens when
        // mainService is unset.
        if (requestCode == REQUEST_CODE && mainService != null) {
            getAuthentication();
        }
    }

    public boolean isInstallSpotify() {
        // A launch intent exists only for an installed package with a launcher entry; the result
        // picks the text and target in showSpotifyDialog.
        return mainService.getPackageManager().getLaunchIntentForPackage("com.spotify.music") != null;
    }

    /** Spotify plays from its own app: this offers to open it, or to get it when it is missing. */
    private void showSpotifyDialog(boolean isLogin) {
        if (spotifyDialog != null) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_spotify, null);
        view.findViewById(R.id.close_btn).setOnClickListener(new PlatformButtonClickListener(this, 6));
        TextView actionTv = view.findViewById(R.id.action_tv);
        // isLogin carries isInstallSpotify's result: installed offers to open the app, otherwise
        // to get it.
        actionTv.setText(isLogin ? "Open Spotify" : "Get Spotify Free");
        actionTv.setOnClickListener(v -> openSpotifyDelayed(this, isLogin, v));
        spotifyDialog = new Dialog(getActivity());
        spotifyDialog.setContentView(view);
        spotifyDialog.setOnDismissListener(new PlatformDismissListener(this, 1));
        spotifyDialog.setCanceledOnTouchOutside(true);
        spotifyDialog.show();
        placeAtBottom(spotifyDialog.getWindow(), R.drawable.dialog_bg);
    }

    private void openSpotify(boolean isLogin) {
        // The app's own scheme when installed, else the store's market link.
        Uri uri = isLogin ? Uri.parse("spotify:") : Uri.parse("market://details?id=com.spotify.music");
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // With no store app to take the market link, the web page of the same listing opens
            // instead.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.spotify.music")));
        }
    }

    /** The roles of one AI platform; picking one opens its chat. */
    private void showSelectAiRoleDialog(List<AiRole.DataDTO> aiRoleList) {
        // An empty role list opens nothing, and a dialog already showing blocks a second one.
        if (aiRoleList.isEmpty() || selectAiRoleDialog != null) {
            return;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_select_ai_role, null);
        SelectAiRolesAdapter adapter = new SelectAiRolesAdapter(R.layout.ai_role_manage_list_item, aiRoleList);
        // The dialog is dismissed before the picked role is handled.
        adapter.setOnItemClickListener((a, v, position) -> {
            selectAiRoleDialog.dismiss();
            onAiRoleSelected(aiRoleList.get(position));
        });
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The finish button only dismisses; no role is chosen.
        view.findViewById(R.id.finish_tv).setOnClickListener(v -> selectAiRoleDialog.dismiss());
        selectAiRoleDialog = new Dialog(getActivity());
        selectAiRoleDialog.setContentView(view);
        selectAiRoleDialog.setOnDismissListener(new PlatformDismissListener(this, 2));
        selectAiRoleDialog.setCanceledOnTouchOutside(true);
        selectAiRoleDialog.show();
        placeAtBottom(selectAiRoleDialog.getWindow(), R.drawable.dialog_bg_gray);
    }

    private void onAiRoleSelected(AiRole.DataDTO aiRole) {
        // getTerraceTypeByModelName gives the platform type the role's model needs.
        String terraceType = AiChatFragment.getTerraceTypeByModelName(aiRole.getModelName());
        // When that platform is added and not expired, the chat opens at once.
        if (hasOverdue(terraceType)) {
            mainService.mainActivity.goDeepSeekChatFragment(aiRole, "");
            return;
        }
        // Otherwise the chat is parked in mainService and authorize starts adding the platform;
        // postTerrace runs the parked action after an add succeeds.
        mainService.watingAuthActionListener = () -> mainService.mainActivity.goDeepSeekChatFragment(aiRole, "");
        authorize(terraceType);
    }

    private void placeAtBottom(Window window, int background) {
        // Background from the given drawable, then full width, content height and bottom gravity.
        window.setBackgroundDrawable(mainService.getDrawable(background));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * The platform requests of the other screens: "bindQQMusic", "bindKugou", "update_acountMoney",
     * "authPlatformByTerraceType:T", "uploadOthers:T" and
     * "goPlatformByTerraceType:T-modelName=platformId".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void handleEventBus(String event) {
        // Events arriving before mainService is set are dropped.
        if (mainService == null) {
            return;
        }
        if (event.equals("bindQQMusic")) {
            // Removing the stored sticky copy keeps the same bind request from being delivered
            // again to a sticky subscriber that registers later.
            EventBus.getDefault().removeStickyEvent(event);
            bindQQMusic();
        } else if (event.equals("bindKugou")) {
            EventBus.getDefault().removeStickyEvent(event);
            startKugouAuth();
        } else if (event.equals("update_acountMoney")) {
            getUserSumMoney();
        } else if (event.startsWith("authPlatformByTerraceType:")) {
            // Goes through authorize, so types 1, 3 and 4 sign in first, whereas uploadOthers
            // below adds directly with no sign-in and no dialog.
            authorize(event.substring("authPlatformByTerraceType:".length()));
        } else if (event.startsWith("uploadOthers:")) {
            uploadTerrace(event.substring("uploadOthers:".length()));
        } else if (event.startsWith("goPlatformByTerraceType:")) {
            String rest = event.substring("goPlatformByTerraceType:".length());
            // Example: "goPlatformByTerraceType:5-modelName=2" gives terraceType "5" and
            // platformId 2, opening the AI tab; "goPlatformByTerraceType:5" gives "5" and the
            // music tab.
            String terraceType = rest.contains("-") ? rest.substring(0, rest.indexOf('-')) : rest;
            // Without an '=' the platformId defaults to 1, the music group.
            int platformId = rest.contains("=") ? Integer.parseInt(rest.substring(rest.lastIndexOf('=') + 1)) : 1;
            // switchToPlatform takes the 0-based tab, one less than platformId.
            mainService.mainActivity.switchToPlatform(platformId - 1);
            // Authorisation starts only when the platform is not yet usable; otherwise only the
            // tab switches.
            if (!hasOverdue(terraceType)) {
                authorize(terraceType);
            }
        }
    }

    // Entry points of the listener, dismiss and runnable classes that this screen hands out.
    public static void forwardInitViewsOnService(PlatformFragment fragment) {
        // The static forwarders below let the listener, dismiss and runnable classes reach private
        // members; several names lead to the same action.
        fragment.initViews();
    }

    public static void forwardGetAuthentication(PlatformFragment fragment) {
        fragment.getAuthentication();
    }

    public static void handleIntent(PlatformFragment fragment, Intent intent) {
        fragment.handleIntent(intent);
    }

    public static void forwardBindQQMusicIntent(PlatformFragment fragment, Intent intent) {
        fragment.bindQQMusic();
    }

    /**
     * Row taps; position indexes terraceList, as in the child-tap forwarder below.
     */
    public static void onPlatformItemClick(PlatformFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        fragment.onPlatformItemClick(view, position);
    }

    public static void onPlatformChildClick(PlatformFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        fragment.onPlatformChildClick(view, position);
    }

    public static void onPlatformListItemClick(PlatformFragment fragment, List<?> list, BaseQuickAdapter adapter, View view, int position) {
        fragment.onPlatformItemClick(view, position);
    }

    public static void selectMusicCard(PlatformFragment fragment, View view) {
        fragment.switchLeftTab(0);
    }

    public static void selectAiCard(PlatformFragment fragment, View view) {
        fragment.switchLeftTab(1);
    }

    public static void selectRadioCard(PlatformFragment fragment, View view) {
        fragment.switchLeftTab(2);
    }

    public static void openRechargeRecord(PlatformFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), RechargeRecordActivity.class));
    }

    public static void openReChargeActivity(PlatformFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.getActivity(), ReChargeActivity.class));
    }

    public static void bindQQMusicOnClick(PlatformFragment fragment, View view) {
        fragment.bindQQMusic();
    }

    public static void bindQQMusicFromCard(PlatformFragment fragment, View view) {
        fragment.bindQQMusic();
    }

    public static void bindQQMusicFromPlatform(PlatformFragment fragment, View view) {
        fragment.bindQQMusic();
    }

    public static void bindWyyOnClick(PlatformFragment fragment, View view) {
        bindWyy(fragment.mainService.mainActivity);
    }

    public static void bindWyyFromAuth(PlatformFragment fragment, View view) {
        bindWyy(fragment.mainService.mainActivity);
    }

    public static void bindWyyFromPlatform(PlatformFragment fragment, View view) {
        bindWyy(fragment.mainService.mainActivity);
    }

    public static void bindKugouOnClick(PlatformFragment fragment, View view) {
        fragment.startKugouAuth();
    }

    public static void bindKugouFromCard(PlatformFragment fragment, View view) {
        fragment.startKugouAuth();
    }

    public static void bindKugouFromPlatform(PlatformFragment fragment, View view) {
        fragment.startKugouAuth();
    }

    /**
     * These three cancel by terraceType rather than by row: they dismiss the confirm dialog and
     * remove the first entry of that type in musicDataList, from any group.
     */
    public static void cancelAuthenticationOnClick(PlatformFragment fragment, View view) {
        fragment.cancelByTerraceType("1");
    }

    public static void cancelWyAuthOnClick(PlatformFragment fragment, View view) {
        fragment.cancelByTerraceType("3");
    }

    public static void cancelKugouAuthOnClick(PlatformFragment fragment, View view) {
        fragment.cancelByTerraceType("4");
    }

    private void cancelByTerraceType(String terraceType) {
        dismiss(unAuthDialog);
        // With no entry of that type nothing is sent.
        for (GetAuthenticationResultBean.DataDTO.ListDTO dataDTO : musicDataList) {
            if (terraceType.equals(dataDTO.getTerraceType())) {
                cancelAuthentication(dataDTO);
                return;
            }
        }
    }

    /**
     * Unlike the three above, this removes the row at position in the shown terraceList.
     */
    public static void cancelOthersOnClick(PlatformFragment fragment, int position, View view) {
        dismiss(fragment.unAuthDialog);
        fragment.cancelAuthentication(fragment.terraceList.get(position));
    }

    /**
     * Goes through authorize, so a sign-in type signs in instead of being added directly.
     */
    public static void uploadTerraceAtPosition(PlatformFragment fragment, int position, View view) {
        fragment.authorize(fragment.terraceList.get(position).getTerraceType());
    }

    /**
     * Accepts a dialog that was never created or was already cleared.
     */
    private static void dismiss(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static void dismissUnAuthDialog(PlatformFragment fragment, View view) {
        dismiss(fragment.unAuthDialog);
    }

    public static void dismissSpotifyDialogOnClick(PlatformFragment fragment, View view) {
        dismiss(fragment.spotifyDialog);
    }

    public static void onUnAuthDialogDismiss(PlatformFragment fragment, DialogInterface dialog) {
        // Clearing the field lets the next show method build a new dialog; each dialog has two
        // methods that do the same.
        fragment.unAuthDialog = null;
    }

    public static void forwardClearUnAuthDialog(PlatformFragment fragment, DialogInterface dialog) {
        fragment.unAuthDialog = null;
    }

    public static void onSpotifyDialogDismiss(PlatformFragment fragment, DialogInterface dialog) {
        fragment.spotifyDialog = null;
    }

    public static void forwardClearSpotifyDialog(PlatformFragment fragment, DialogInterface dialog) {
        fragment.spotifyDialog = null;
    }

    public static void onAiRoleDialogDismiss(PlatformFragment fragment, DialogInterface dialog) {
        fragment.selectAiRoleDialog = null;
    }

    public static void forwardClearAiRoleDialog(PlatformFragment fragment, DialogInterface dialog) {
        fragment.selectAiRoleDialog = null;
    }

    public static void openSpotifyDelayed(PlatformFragment fragment, boolean isLogin, View view) {
        dismiss(fragment.spotifyDialog);
        // The dialog closes first and the other app opens 300 ms later.
        fragment.handler.postDelayed(() -> fragment.openSpotify(isLogin), 300);
    }

    public static void openSpotify(PlatformFragment fragment, boolean isLogin) {
        fragment.openSpotify(isLogin);
    }

    public static void forwardUnAuthListener(PlatformFragment fragment, View.OnClickListener listener, View view) {
        // Dismisses the confirm dialog, then runs the listener passed in with the same view.
        dismiss(fragment.unAuthDialog);
        listener.onClick(view);
    }

    public static void showSelectAiRoleDialogForward(PlatformFragment fragment, List<AiRole.DataDTO> list) {
        fragment.showSelectAiRoleDialog(list);
    }

    public static void forwardAiRoleItemClick(PlatformFragment fragment, List<?> list, BaseQuickAdapter adapter, View view, int position) {
        dismiss(fragment.selectAiRoleDialog);
        // Elements are cast to AiRole.DataDTO, so the list must hold only roles.
        fragment.onAiRoleSelected((AiRole.DataDTO) list.get(position));
    }

    public static void forwardDismissAiRoleDialog(PlatformFragment fragment, List<?> list, View view) {
        dismiss(fragment.selectAiRoleDialog);
    }

    public static void onAiRoleSelected(PlatformFragment fragment, AiRole.DataDTO aiRole) {
        fragment.onAiRoleSelected(aiRole);
    }

    public static void uploadTerraceFromCardClick(PlatformFragment fragment, String terraceType, View view) {
        // All these variants route through authorize, including its dialog for type "2" and its
        // empty-type check.
        fragment.authorize(terraceType);
    }

    public static void uploadTerraceFromPlatformClick(PlatformFragment fragment, String terraceType, View view) {
        fragment.authorize(terraceType);
    }

    public static void uploadTerraceFromAuth(PlatformFragment fragment, String terraceType, View view) {
        fragment.authorize(terraceType);
    }

    public static void uploadTerraceFromPrompt(PlatformFragment fragment, String terraceType, View view) {
        fragment.authorize(terraceType);
    }

    public static void uploadTerraceFromPlatform(PlatformFragment fragment, String terraceType, View view) {
        fragment.authorize(terraceType);
    }

    public static void uploadTerraceFromAuthClick(PlatformFragment fragment, String terraceType, View view) {
        fragment.authorize(terraceType);
    }

    public static void uploadTerraceFromDialog(PlatformFragment fragment, String terraceType, View view) {
        fragment.authorize(terraceType);
    }

    public static void uploadTerraceOnClick(PlatformFragment fragment, String terraceType, View view) {
        fragment.authorize(terraceType);
    }

    public static void uploadTerraceFromCard(PlatformFragment fragment, String terraceType, View view) {
        fragment.authorize(terraceType);
    }

    public static void uploadTerraceAfterTap(PlatformFragment fragment, String terraceType, View view) {
        fragment.authorize(terraceType);
    }

    public static void uploadTerraceFromAuthFlow(PlatformFragment fragment, String terraceType, View view) {
        fragment.authorize(terraceType);
    }

    public static void forwardUploadOthersFromOnClickD(PlatformFragment fragment, String terraceType, View view) {
        // These go straight to uploadTerrace: no sign-in, no dialog for type "2" and no empty-type
        // check.
        fragment.uploadTerrace(terraceType);
    }

    public static void forwardUploadOthersFromOnClickC(PlatformFragment fragment, String terraceType, View view) {
        fragment.uploadTerrace(terraceType);
    }

    public static void forwardUploadOthersFromOnClickB(PlatformFragment fragment, String terraceType, View view) {
        fragment.uploadTerrace(terraceType);
    }

    public static void forwardUploadOthersFromAuthA(PlatformFragment fragment, String terraceType, View view) {
        fragment.uploadTerrace(terraceType);
    }

    public static void forwardUploadOthersFromKugouAuth(PlatformFragment fragment, String terraceType, View view) {
        fragment.uploadTerrace(terraceType);
    }

    public static void forwardUploadOthersFromAiAuth(PlatformFragment fragment, String terraceType, View view) {
        fragment.uploadTerrace(terraceType);
    }

    public static void forwardUploadOthersFromAuth(PlatformFragment fragment, String terraceType, View view) {
        fragment.uploadTerrace(terraceType);
    }

    public static void forwardUploadOthersFromWyAuth(PlatformFragment fragment, String terraceType, View view) {
        fragment.uploadTerrace(terraceType);
    }

    public static void forwardUploadOthersFromClick(PlatformFragment fragment, String terraceType, View view) {
        fragment.uploadTerrace(terraceType);
    }

    public static void forwardUploadOthersFromSpotify(PlatformFragment fragment, String terraceType, View view) {
        // Same as the other uploadOthers forwarders: a direct add request.
        fragment.uploadTerrace(terraceType);
    }
}
