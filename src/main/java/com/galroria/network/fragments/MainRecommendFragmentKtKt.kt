/*
 * Adds an extension to MainRecommendFragmentKt that either jumps straight to the preferred
 * platform or builds a dialog for picking a platform to authorize. The dialog offers three
 * actions: posting a sticky bindQQMusic event, starting Wyy binding, or switching to the platform
 * screen. Each action dismisses the dialog. The dialog is held in the fragment's selectAuthDialog
 * field, which the dismiss listener clears, so the field is non-null only while a dialog exists.
 */
package com.galroria.network.fragments

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.galroria.network.R
import com.galroria.network.utils.MyToolsUtil
import org.greenrobot.eventbus.EventBus

/** Opens the preferred platform, or lets the user pick one to authorize when none is set. */
fun MainRecommendFragmentKt.showSelectAuthDialog() {
    // A preference of "0" or an empty string counts as unset and shows the picker. Any other value
    // skips the dialog.
    if (preffer == "0" || preffer == "") {
        val view = LayoutInflater.from(this.mainService.mainActivity).inflate(R.layout.view_select_auth, null)
        view.findViewById<View?>(R.id.qq_action)!!.setOnClickListener { v: View? ->
            EventBus.getDefault().postSticky("bindQQMusic")
            // The !! holds because the button can only be clicked while the dialog is shown, and
            // the field is cleared only on dismiss.
            this.selectAuthDialog!!.dismiss()
        }
        view.findViewById<View?>(R.id.wyy_action)!!.setOnClickListener { v: View? ->
            PlatformFragment.bindWyy(
                this.mainService.mainActivity
            )
            this.selectAuthDialog!!.dismiss()
        }
        view.findViewById<View?>(R.id.more_tv)!!.setOnClickListener { v: View? ->
            this.mainService.mainActivity.switchToPlatform(0)
            this.selectAuthDialog!!.dismiss()
        }
        this.selectAuthDialog = AlertDialog.Builder(this.mainService.mainActivity).setView(view).create()
        this.selectAuthDialog!!.setOnDismissListener { dialog: DialogInterface? ->
            this.selectAuthDialog = null
        }
        this.selectAuthDialog!!.setCanceledOnTouchOutside(true)
        this.selectAuthDialog!!.show()
        val window = this.selectAuthDialog!!.getWindow()
        window!!.setBackgroundDrawable(this.mainService.mainActivity.getDrawable(R.drawable.dialog_select_playlist_bg))
        val attributes = window.getAttributes()
        // The width is the screen width minus 84 dp converted to pixels, leaving a margin on both
        // sides.
        attributes.width = MyToolsUtil.getScreenSize(this.mainService.mainActivity).x - MyToolsUtil.dip2px(
            this.mainService.mainActivity, 84f
        )
        // The value -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the height follows the inflated
        // layout.
        attributes.height = -2
        window.setGravity(Gravity.CENTER)
        return
    }
    // Reached only when a preference is set, which is passed as the terrace type along with 1.
    goPlatformByTerraceType(preffer, 1)
}
