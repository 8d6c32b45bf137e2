/*
 * Routes callbacks from three listener interfaces (EQ chart changes, waiting-for-auth actions and
 * adapter item clicks) to static helpers on fragments and adapters. The helper is chosen by kind,
 * and target and argument are cast to the types that helper expects. One instance therefore serves
 * many call sites, but only if each call site pairs kind with matching target and argument types.
 * A mismatch is not caught at construction and only fails with a cast exception when the callback
 * fires.
 */
package com.galroria.network.fragments

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galroria.network.MainService
import com.galroria.network.adapters.SelectMusicQualityAdapter
import com.galroria.network.adapters.SelectPlatfromAdapter
import com.galroria.network.beans.AiRole
import com.galroria.network.customViews.AwEQChartView
import kotlin.jvm.internal.Ref

/** Shared listener that forwards to a fragment or adapter callback selected by [kind]. */
class ActionDispatcher(
        val target: Any?,
        val argument: Any?,
        val kind: Int
) : AwEQChartView.OnOprateListener, MainService.OnWatingAuthActionListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Only kind 1 opens a chat with the given role. Every other kind, including the item-click
     * kinds 3 to 5, takes the else branch and needs an ObjectRef argument.
     */
    override fun doAction() {
        when (kind) {
            1 -> MainAiRoleFragment.openChatWithRole(
                target as MainAiRoleFragment,
                argument as AiRole.DataDTO
            )

            else -> MainRecommendFragmentKt.runShowAiRoleDialog(
                target as MainRecommendFragmentKt,
                argument as Ref.ObjectRef<*>
            )
        }
    }

    /**
     * Ignores kind entirely, so any instance registered on an EQ chart must carry a DeviceFragment
     * target and the chart as argument.
     */
    override fun onOprate(position: Int, x: Float, y: Float) {
        DeviceFragment.handleAwEqChanged(
            target as DeviceFragment,
            argument as AwEQChartView,
            position,
            x,
            y
        )
    }

    override fun onItemClick(
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View?,
        position: Int
    ) {
        // Kinds 3, 4 and 5 have explicit branches. Any other value, for example 0, 1 or 6, falls
        // through to toggleTerraceSelection, which expects an adapter target rather than a
        // fragment.
        when (kind) {
            3 -> MainRecommendFragmentKt.onTerraceItemClick(target as MainRecommendFragmentKt, argument as List<*>, baseQuickAdapter, view, position)
            4 -> MeFragment.onQualityItemClick(target as SelectMusicQualityAdapter, argument as ArrayList<*>, baseQuickAdapter, view, position)
            5 -> PlatformFragment.forwardAiRoleItemClick(target as PlatformFragment, argument as List<*>, baseQuickAdapter, view, position)
            else -> VisonVideoFragment.toggleTerraceSelection(target as SelectPlatfromAdapter, argument as ArrayList<*>, baseQuickAdapter, view, position)
        }
    }
}
