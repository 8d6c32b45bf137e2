/*
 * A Runnable that forwards one payload to a fragment handler chosen by the integer kind, so one
 * class serves as the posted task for many fragments. Each branch casts both fragment and payload
 * to the types its handler expects. A kind paired with the wrong fragment or payload therefore
 * throws ClassCastException when run executes, not when the task is built.
 */
package com.galroria.network.fragments

import android.content.Intent
import android.view.View
import com.galroria.network.beans.AiRole
import com.galroria.network.beans.VisonAiImageResultBean
import com.galroria.network.customViews.AwEQChartView
import io.flutter.adapter.PlayList
import io.flutter.adapter.SWDevice
import kotlin.jvm.internal.Ref

class FragmentTaskRunnable(
    private val fragment: BaseFragment,
    private val payload: Any,
    private val kind: Int,
    ) : Runnable {
  override fun run() {
    // Kinds 0 to 10 map to fixed handlers. Any other value, negatives included, falls through to
    // the VisonVideoFragment branch.
    when (kind) {
      0 -> AiChatFragment.handleChatText(fragment as AiChatFragment, payload as String)
      1 -> AiRoleCreateOrEditFragment.handleViewTask(
          fragment as AiRoleCreateOrEditFragment,
          payload as View,
        )

      2 -> DeviceFragment.handleDevice(fragment as DeviceFragment, payload as SWDevice)
      3 -> DeviceFragment.handleBytes(fragment as DeviceFragment, payload as ByteArray)
      4 -> DeviceFragment.invokeSettingAwDialog39(fragment as DeviceFragment, payload as AwEQChartView)
      // The ObjectRef is unwrapped only inside run, so the dialog receives whatever list the ref
      // holds at that moment.
      5 -> (fragment as MainRecommendFragmentKt).showSelectAiRoleDialog(
          (payload as Ref.ObjectRef<List<AiRole.DataDTO>>).element,
        )

      6 -> ManageOnePlatformFragment.handleIntent(fragment as ManageOnePlatformFragment, payload as Intent)
      7 -> PlatformFragment.handleIntent(fragment as PlatformFragment, payload as Intent)
      8 -> SlidingFragment.handlePlayList(fragment as SlidingFragment, payload as PlayList)
      9 -> VisionAdvanceSettingSchemeCreateOrEditFragment.handleImageData(
          fragment as VisionAdvanceSettingSchemeCreateOrEditFragment,
          payload as VisonAiImageResultBean.DataDTO,
        )

      10 -> VisionMusicLowSettingFragment.handleImageData(
          fragment as VisionMusicLowSettingFragment,
          payload as VisonAiImageResultBean.DataDTO,
        )

      else -> VisonVideoFragment.handleImageData(
          fragment as VisonVideoFragment,
          payload as VisonAiImageResultBean.DataDTO,
        )
    }
  }
}
