/*
 * Handles the role-list HTTP reply by parsing the body twice with the fragment's Gson: first as
 * ResopneBean, so that showErrorMsg can judge it, then as AiRole. It keeps the roles whose shared
 * flag is 1 and hands them to the fragment's handler, which shows a selection dialog. A failed
 * request is only logged.
 */
package com.galroria.network.fragments
import io.flutter.adapter.LogUtils

import com.galroria.network.beans.AiRole
import com.galroria.network.beans.ResopneBean
import java.io.IOException
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class AiRoleDatasCallback(private val fragment: MainRecommendFragmentKt) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        LogUtils.e("getRoleList", "resulte:" + e.message)
    }

    override fun onResponse(call: Call, response: Response) {
        val result = response.body!!.string()
        val resopneBean =
            fragment.gson.fromJson(result, ResopneBean::class.java)
        val logoutSuccess =
            resopneBean.showErrorMsg(fragment.mainService.mainActivity, false)
        if (logoutSuccess) {
            LogUtils.e("getRoleList", "result:" + result)
            val role = fragment.gson.fromJson(result, AiRole::class.java)
            if (role.isSuccess && role.data.size != 0) {
                val objectRef = Ref.ObjectRef<MutableList<AiRole.DataDTO>>()
                objectRef.element = ArrayList()
                for (dto in role.data) {
                    if (dto.shared == 1)
                        objectRef.element!!.add(dto)
                }

                // onResponse runs on an OkHttp worker thread, so the dialog is posted to the
                // handler. The list is empty when roles exist but none has shared set to 1.
                fragment.handler.post {
                    fragment.showSelectAiRoleDialog(objectRef.element)
                }
            }
        }


    }
}
