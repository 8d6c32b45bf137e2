/*
 * Loads the AI role list for the role-select fragment. onResponse checks the code through
 * handleNetRequestErro, parses the body again as AiRole, and posts applyRoleList when the data is
 * non-empty. applyRoleList appends the matching roles to aiRoleList, marks the one whose id equals
 * lastSelectedRoleId as selected and stores it as resultRole, sets isReachAiRoleCountLimit from
 * the last item, then refreshes the adapter.
 */
package com.galroria.network.fragments;

import android.view.View;

import com.galroria.network.UIApplication;
import com.galroria.network.activitys.MainActivity;
import com.galroria.network.beans.AiRole;
import com.galroria.network.beans.ResopneBean;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class AiRoleSelectListCallback implements Callback {
    final AiRoleSelectFragment owner;

    public AiRoleSelectListCallback(AiRoleSelectFragment fragment) {
        this.owner = fragment;
    }

    public static void handleRole(AiRoleSelectListCallback callback, AiRole aiRole) {
        callback.applyRoleList(aiRole);
    }

    private void collectSharedRoleWithLimit(AiRole aiRole, AiRole.DataDTO dataDTO) {
        if(dataDTO.getShared() == 1) {
            dataDTO.setItemType(0);
            if(dataDTO.getRoleId() == this.owner.lastSelectedRoleId) {
                dataDTO.setSelected(true);
                this.owner.resultRole = dataDTO;
            }
            this.owner.aiRoleList.add(dataDTO);
        }
        if(aiRole.getData().indexOf(dataDTO) == aiRole.getData().size() - 1) {
            this.owner.isReachAiRoleCountLimit = dataDTO.isLast();
        }
    }

    private void collectPrivateRole(AiRole.DataDTO dataDTO) {
        if(dataDTO.getShared() == 0) {
            dataDTO.setItemType(0);
            if(dataDTO.getRoleId() == this.owner.lastSelectedRoleId) {
                dataDTO.setSelected(true);
                this.owner.resultRole = dataDTO;
            }
            this.owner.aiRoleList.add(dataDTO);
        }
    }

    private void applyRoleList(AiRole aiRole) {
        ((MainActivity)this.owner.getActivity()).hideSlidingBar(11);
        UIApplication.isCanShowSlideBar = false;
        // Only roles with shared equal to 1 and avatarType equal to 1 are kept; all others are
        // skipped. Items are appended to the existing aiRoleList, which nothing here clears.
        for (AiRole.DataDTO dataDTO : aiRole.getData()) {
            if(dataDTO.getShared() == 1 && dataDTO.getAvatarType() == 1) {
                dataDTO.setItemType(0);
                if(dataDTO.getRoleId() == this.owner.lastSelectedRoleId) {
                    dataDTO.setSelected(true);
                    this.owner.resultRole = dataDTO;
                }

                this.owner.aiRoleList.add(dataDTO);
            }
        }

        // Only the final iteration writes the flag, so it equals the last item's isLast(); with 3
        // items, index 2 decides. The data is non-empty because onResponse checked it.
        for(int i = 0; i < aiRole.getData().size(); ++i) {
            AiRole.DataDTO item = aiRole.getData().get(i);
            if(i == aiRole.getData().size() - 1) {
                this.owner.isReachAiRoleCountLimit = item.isLast();
            }
        }

        this.owner.aiRolesAdapter.notifyDataSetChanged();
        // If no role passed the filter, the recycler view is hidden.
        this.owner.binding.recyclerview.setVisibility(this.owner.aiRoleList.size() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String result = response.body().string();
        // A false result from handleNetRequestErro stops here, before the AiRole parse.
        if(!MainActivity.handleNetRequestErro(this.owner.mainService.mainActivity,
                this.owner.gson.fromJson(result, ResopneBean.class).getCode(), false)) {
            return;
        }
        AiRole aiRole = this.owner.gson.fromJson(result, AiRole.class);
        if(aiRole.isSuccess() && aiRole.getData() != null && aiRole.getData().size() != 0) {
            this.owner.handler.post(() -> applyRoleList(aiRole));
        }
    }
}
