/*
 * Displays each family group with its creator, name and a nested member list, and handles removing
 * a member or leaving a group. convert builds a new FamilyPeoplesAdapter for each group row and
 * routes its child clicks to showRemoveConfirmDialog. Confirming the dialog calls
 * removeMemberRequest, which posts to addOrRemoveFamilier and, on code 200, removes the member
 * from the nested adapter. Whether userid equals the group's creator id decides which controls
 * appear and which wording the dialog, loading text and toasts use.
 */
package com.galroria.network.adapters;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galroria.network.MainService;
import com.galroria.network.R;
import com.galroria.network.UIApplication;
import com.galroria.network.activitys.BaseActivity;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.FamilyListResponeBean;
import com.galroria.network.beans.ResopneBean;
import com.galroria.network.networks.ApiService;
import com.infitack.rxretorfit2library.ModelListener;
import io.flutter.adapter.LogUtils;

import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * family group list adapter
 */

public class FamilyAdapter extends BaseQuickAdapter<FamilyListResponeBean.DataDTO, BaseViewHolder> {
    BaseActivity baseActivity;
    /**
     * Compared with each group's createUserId: on a match the add button and the editable title
     * appear and the messages use the remove-member wording, otherwise they use the leave-group
     * wording.
     */
    int userid;
    /**
     * Used only to reach its mainActivity for the shared handling of response codes.
     */
    MainService mainService;

    public FamilyAdapter(MainService mainService, BaseActivity baseActivity, int layoutResId, @Nullable List<FamilyListResponeBean.DataDTO> data, int userid) {
        super(layoutResId, data);
        this.baseActivity = baseActivity;
        this.userid = userid;
        this.mainService = mainService;

    }


    @Override
    public void convert(BaseViewHolder helper, FamilyListResponeBean.DataDTO item) {
        LogUtils.e("test", "id:" + item.getCreateUserId() + " userid:" + userid);
        helper.addOnClickListener(R.id.add_people_img);
        helper.addOnClickListener(R.id.title_tv);
        // Only the creator sees the add-member button, because setGone's flag means visible.
        helper.setGone(R.id.add_people_img, item.getCreateUserId() == userid);
        TextView title_tv = helper.getView(R.id.title_tv);
        // The title is enabled and gets an edit icon at its end only for the creator, so for
        // anyone else the title click registered above does not fire.
        title_tv.setEnabled(item.getCreateUserId() == userid);
        Drawable drawable = baseActivity.getResources().getDrawable(R.drawable.ic_edit);
        title_tv.setCompoundDrawablesWithIntrinsicBounds(null, null, item.getCreateUserId() == userid ? drawable : null, null);
        RecyclerView recyclerView = helper.getView(R.id.recyclerview);
        // A new inner adapter is built on every bind from this group's member list, with the
        // viewer and creator ids it needs to choose which remove buttons to show.
        FamilyPeoplesAdapter adapter = new FamilyPeoplesAdapter(R.layout.family_peoples_list_item, item.getList(), userid, item.getCreateUserId());
        recyclerView.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // getList must not be null, and an empty list removes the nested RecyclerView from layout.
        helper.setGone(R.id.recyclerview, item.getList().size() != 0);
        helper.setText(R.id.title_tv, item.getName());
        helper.setText(R.id.nickname_tv, item.getCreator());
        Glide.with(baseActivity).load(item.getCreatorCover()).diskCacheStrategy(DiskCacheStrategy.ALL).
                into((ImageView) helper.getView(R.id.cover_img));
        // The lambda captures this row's group and inner adapter, so a tap in the nested list
        // knows which group and which member position it concerns.
        adapter.setOnItemChildClickListener((baseAdapter, view, position) -> showRemoveConfirmDialog(item, adapter, baseAdapter, view, position));

    }

    /**
     * Cancel only dismisses the dialog, and no request is sent.
     */
    private static void closeDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Runs from the positive button. The position is the member's index in item.getList() at the
     * time of the tap.
     */
    private void removeMemberRequest(FamilyListResponeBean.DataDTO item, int position, FamilyPeoplesAdapter familyPeoplesAdapter, DialogInterface dialog, int which) {
        dialog.dismiss();
        // One request covers both cases: the creator removes a member, or a non-creator removes
        // their own entry. Only the progress text differs between them.
        baseActivity.showLoadingDialog(item.getCreateUserId() == userid ? baseActivity.getString(R.string.removing_family_member) : baseActivity.getString(R.string.exiting_family_group));
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", item.getId());
        params.put("userId", item.getList().get(position).getUserId());
        params.put("type", 0);
        // The parameters are serialized with the activity's Gson and sent as a JSON request body.
        // The reply comes back as a raw string through ModelListener.
        UIApplication.myRetrofitManager.excute(((UIApplication) baseActivity.getApplication()).myRetrofitManager.createString(ApiService.class).addOrRemoveFamilier(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), baseActivity.gson.toJson(params))), new ModelListener() {
            @Override
            public void onFailed(String erro) {
                // On failure only the loading dialog closes, and the member stays in the list.
                baseActivity.hideLoadingDialog();
            }

            @Override
            public void onSuccess(String users) {
                baseActivity.hideLoadingDialog();
                ResopneBean btBean = baseActivity.gson.fromJson(users, ResopneBean.class);
                // Every response code first goes to the shared MainActivity handler, and only 200
                // then counts as success.
                MainActivity.handleNetRequestErro(mainService.mainActivity, btBean.getCode(), false);
                if (btBean.getCode() == 200) {
                    baseActivity.showCustomToast(item.getCreateUserId() == userid ? baseActivity.getString(R.string.removing_family_member_success) : baseActivity.getString(R.string.exiting_family_group_success), 1000, true);
                    // Removing through the inner adapter updates just this group's nested list and
                    // animates out that one member.
                    familyPeoplesAdapter.remove(position);
                } else {
                    // Any other code shows the server's message as a failure toast.
                    baseActivity.showCustomToast(btBean.getMessage(), 1000, false);
                }

            }


        });

    }

    void showRemoveConfirmDialog(FamilyListResponeBean.DataDTO item, FamilyPeoplesAdapter familyPeoplesAdapter, BaseQuickAdapter baseAdapter, View view, int position) {
        // The question depends on ownership: the creator is asked about removing a member, and
        // anyone else about leaving the group.
        AlertDialog alertDialog = new AlertDialog.Builder(baseActivity)
                .setMessage(item.getCreateUserId() == userid ? baseActivity.getString(R.string.is_remove_family_members) : baseActivity.getString(R.string.is_exit_family_group))
                .setNegativeButton(baseActivity.getString(R.string.cancel), (dialog, which) -> closeDialog(dialog, which))
                .setPositiveButton(baseActivity.getString(R.string.finish), (dialog, which) -> removeMemberRequest(item, position, familyPeoplesAdapter, dialog, which))
                .create();
        alertDialog.show();

    }


}
