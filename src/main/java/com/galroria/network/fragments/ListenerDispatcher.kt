/*
 * One object implements four listener interfaces and routes each callback, through casts of owner
 * and payload, to a static handler on another class. kind selects the handler only in doAction and
 * onItemClick; onItemChildClick and onOprate ignore it. The casts are checked only when a callback
 * fires, so owner and payload must match the branch picked by both kind and the interface that
 * fires.
 */
package com.galroria.network.fragments

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galroria.network.MainService
import com.galroria.network.adapters.SelectMusicQualityAdapter
import com.galroria.network.adapters.SelectPlatfromAdapter
import com.galroria.network.adapters.SelectPlayDeviceAdapter
import com.galroria.network.beans.AiRole
import com.galroria.network.customViews.AwEQChartView
import kotlin.jvm.internal.Ref

class ListenerDispatcher(
    private val owner: Any,
    private val payload: Any,
    private val kind: Int,
) : AwEQChartView.OnOprateListener,
    MainService.OnWatingAuthActionListener,
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener {
  override fun doAction() {
    // Only kind 1 reaches the role-auth handler. Every other value, including the 3 to 6 used by
    // onItemClick, takes the ObjectRef branch.
    when (kind) {
      1 -> MainAiRoleFragment.onRoleAuthAction(
          owner as MainAiRoleFragment,
          payload as AiRole.DataDTO,
      )

      else -> MainRecommendFragmentKt.onAiRoleAuthorized(
          owner as MainRecommendFragmentKt,
          payload as Ref.ObjectRef<List<AiRole.DataDTO>>,
      )
    }
  }

  override fun onItemChildClick(
      baseQuickAdapter: BaseQuickAdapter<*, *>,
      view: View,
      position: Int
  ) {
    SlidingFragment.onListItemChildClick(owner as SlidingFragment, payload as View, baseQuickAdapter, view, position)
  }

  override fun onItemClick(
      baseQuickAdapter: BaseQuickAdapter<*, *>,
      view: View,
      position: Int
  ) {
    // In branches 4, 6 and else, owner is an adapter or a list rather than a fragment, and branch
    // 6 reverses adapter and list. The constructor arguments must follow each branch's cast order.
    when (kind) {
      3 -> MainRecommendFragmentKt.onAiRoleItemClick(
          owner as MainRecommendFragmentKt,
          payload as List<AiRole.DataDTO>,
          baseQuickAdapter,
          view,
          position,
      )

      4 -> MeFragment.onQualityItemClick(
          owner as SelectMusicQualityAdapter,
          payload as java.util.ArrayList<*>,
          baseQuickAdapter,
          view,
          position,
      )

      5 -> PlatformFragment.onPlatformListItemClick(
          owner as PlatformFragment,
          payload as List<*>,
          baseQuickAdapter,
          view,
          position,
      )

      6 -> QQVideoClassifyFragment.onPlayDeviceItemClick(
          owner as ArrayList<*>,
          payload as SelectPlayDeviceAdapter,
          baseQuickAdapter,
          view,
          position,
      )

      else -> VisonVideoFragment.onSelectPlatformItemClick(
          owner as SelectPlatfromAdapter,
          payload as ArrayList<*>,
          baseQuickAdapter,
          view,
          position,
      )
    }
  }

  /**
   * Hands the chart view and the new freq, gain and q to DeviceFragment's EQ handler.
   */
  override fun onOprate(
      freq: Int,
      gain: Float,
      q: Float
  ) = DeviceFragment.invokeSettingAwDialog39Eq(
      owner as DeviceFragment,
      payload as AwEQChartView, freq,
      gain,
      q,
  )
}
