/*
 * Posts fragment work as a Runnable, such as onto a handler, and picks the callback with kind.
 * Each branch casts the nullable owner to one concrete fragment subclass and the payload to that
 * callback's data type, so kind, owner and payload must agree. Payloads of bytes, views, beans,
 * intents or play lists are carried unchanged to the matching static helper on the fragment.
 */
package com.galroria.network.fragments

import android.content.Intent
import android.view.View
import com.galroria.network.beans.VisonAiImageResultBean
import com.galroria.network.customViews.AwEQChartView
import io.flutter.adapter.MusicDataBean
import io.flutter.adapter.PlayList
import io.flutter.adapter.SWDevice
import kotlin.jvm.internal.Ref

/** Posted task that runs a fragment callback selected by [kind] with [payload]. */
class ActionRunnable(
        val owner: BaseFragment?,
        val payload: Any?,
        val kind: Int
) : Runnable {

    override fun run() {
        // Kinds 0 through 11 are explicit. Any other value, such as 12 or a negative number, runs
        // applyDatas on a VisonVideoFragment. Only the Intent? and PlayList? casts accept a null
        // payload; the other branches fail on null.
        when (kind) {
            0 -> AiRoleCreateOrEditFragment.onCreateOrEditAction(owner as AiRoleCreateOrEditFragment, payload as View)
            1 -> DeviceFragment.onSettingAwChartChanged(owner as DeviceFragment,payload as AwEQChartView)
            2 -> DeviceFragment.handleDeviceBytes(owner as DeviceFragment, payload as ByteArray)
            // This is the entry AiRoleListCallback could use to show its dialog with the same
            // ObjectRef holder.
            3 -> AiRoleListCallback.runShowSelectAiRoleDialog(owner as MainRecommendFragmentKt, payload as Ref.ObjectRef<*>)
            4 -> ManageOnePlatformFragment.forwardBindQQMusicIntent(owner as ManageOnePlatformFragment, payload as Intent?)
            5 -> PlatformFragment.forwardBindQQMusicIntent(owner as PlatformFragment, payload as Intent?)
            6 -> PlayHistoryDataFragment.updatePlayHistoryItem(owner as PlayHistoryDataFragment, payload as MusicDataBean.DataBean)
            7 -> SearchDataFragment.updatePlayingMusic(owner as SearchDataFragment, payload as MusicDataBean.DataBean)
            8 -> SlidingFragment.onClickListImgCallback(owner as SlidingFragment, payload as PlayList?)
            9 -> SlidingFragment.forwardUpdateDeviceTitleUi(owner as SlidingFragment, payload as SWDevice)
            10 -> VisionAdvanceSettingSchemeCreateOrEditFragment.applySchemeData(owner as VisionAdvanceSettingSchemeCreateOrEditFragment, payload as VisonAiImageResultBean.DataDTO)
            11 -> VisionMusicLowSettingFragment.invokeSelectContentItem(owner as VisionMusicLowSettingFragment, payload as VisonAiImageResultBean.DataDTO)
            else -> VisonVideoFragment.applyDatas(owner as VisonVideoFragment, payload as VisonAiImageResultBean.DataDTO)
        }
    }
}
