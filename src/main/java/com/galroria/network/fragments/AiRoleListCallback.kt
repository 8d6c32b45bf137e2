/*
 * Handles the asynchronous response for the AI role list. It parses the body twice, first as a
 * generic response for error display and then as AiRole. It keeps only roles whose shared flag is
 * 1 and posts the resulting list to the fragment's handler so the selection dialog opens on that
 * handler's thread.
 */
package com.galroria.network.fragments
import io.flutter.adapter.LogUtils

import com.galroria.network.beans.AiRole
import com.galroria.network.beans.ResopneBean
import java.io.IOException
import kotlin.jvm.internal.Ref

class AiRoleListCallback(private val fragment: MainRecommendFragmentKt) : okhttp3.Callback {
    override fun onFailure(call: okhttp3.Call, e: IOException) {
        LogUtils.e("getRoleList", "resulte:" + e.message)
    }

    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
        // The body is read once with string(), because it cannot be read again. Both Gson parses
        // below reuse this text.
        val body = response.body()!!
        val string = body.string()
        val fromJson = fragment.gson.fromJson(string, ResopneBean::class.java)
        // Processing continues only when showErrorMsg returns true. Otherwise the callback ends
        // without logging or posting.
        if (!fromJson.showErrorMsg(fragment.mainService.mainActivity, false)) return
        LogUtils.e("getRoleList", "result:" + string)
        val aiRole: AiRole = fragment.gson.fromJson(string, AiRole::class.java)
        // An unsuccessful result or an empty data list ends here, so no dialog is shown.
        if (!aiRole.isSuccess || aiRole.data.size == 0) return
        val objectRef = Ref.ObjectRef<Any?>()
        objectRef.element = java.util.ArrayList<Any?>()
        // Only roles that are shared are offered in the dialog
        for (element in aiRole.data) {
            if (element.shared == 1) {
                (objectRef.element as java.util.ArrayList<Any?>).add(element)
            }
        }
        // The list is still posted when no role is shared, so it may be empty.
        fragment.handler.post { runShowSelectAiRoleDialog(fragment, objectRef) }
    }

    companion object {
        @JvmStatic
        fun runShowSelectAiRoleDialog(kt: MainRecommendFragmentKt, objectRef: Ref.ObjectRef<*>) {
            // This is an unchecked cast. It relies on the holder having been filled with a list of
            // AiRole.DataDTO, as onResponse does.
            kt.showSelectAiRoleDialog(objectRef.element as List<AiRole.DataDTO>)
        }
    }
}
