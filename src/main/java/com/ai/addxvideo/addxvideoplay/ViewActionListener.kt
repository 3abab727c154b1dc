/*
 * Routes many unrelated click handlers through one listener class: the actionCode chosen at
 * construction picks a branch in onClick, and target and argument are cast to whatever that branch
 * expects. A wrong pairing of code and objects throws ClassCastException only when the view is
 * clicked, not when the listener is created. Most branches delegate to a static helper or to a
 * method on target. Branches 4 and 5 carry their own logic, for single-choice items in a dialog
 * and for an animated star rating.
 */
package com.ai.addxvideo.addxvideoplay

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.MarketMultiMediaResponse
import com.ai.addxbase.view.CommonChooseItemView
import com.ai.addxbase.view.NotificationDialog
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbase.view.dialog.CustomLayoutDialog
import com.ai.guard.vicohome.modules.HomeActivity
import com.ai.guard.vicohome.modules.home.ApDeviceListActivity
import com.ai.guard.vicohome.modules.mine.account.AccountSettingActivity
import com.ai.guard.vicohome.modules.mine.account.LoginActivity
import com.ai.guard.vicohome.modules.mine.account.RegisterActivity
import com.ai.guard.vicohome.weiget.view.MultiMediaContainerView
import com.ai.theme.ThemeDeviceSettingsHolder
import com.ai.theme.ThemeMainTabs
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.snackbar.Snackbar
import com.mb.eooeies.R

/**
 * Shared click listener that dispatches to the handler selected by [actionCode].
 */
class ViewActionListener(  @JvmField val actionCode: Int,
                           @JvmField val target: Any,
                           @JvmField val argument: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(actionCode) {
            0 -> LiveAddxVideoView.onSleepClick(target as LiveAddxVideoView, argument as SimpleDraweeView)

            1 -> LiveAddxVideoView.onDeviceClick(target as LiveAddxVideoView, argument as DeviceBean)


            2 -> { (target as Runnable).run()
                (argument as NotificationDialog).dismiss() }



            3 -> ZoneAddxVideoView.onSaveDialogRightClick(target as ZoneAddxVideoView, argument as CommonCornerDialog)
            // Toggles target, then unchecks every CommonChooseItemView under feedback_page except
            // the clicked view v; children of other types are skipped by the safe cast.
            4 -> { (target as CommonChooseItemView).toggle()
                val container = (v as CommonChooseItemView)
                (argument as Dialog).findViewById<ViewGroup>(R.id.feedback_page).apply {
                    for (childIndex in 0 until childCount) {
                        val radioView = getChildAt(childIndex) as? CommonChooseItemView
                        if (radioView != null && radioView != container) {
                            radioView.isChecked = false
                        }
                    }
                }
                Unit
            }

            5 -> {
                // Star rating: the last filled star is the one before the first child tagged false
                val textView = target as TextView
                val starContainer = argument as LinearLayout
                // Enables the text view on every star click, even one that changes nothing.
                // hollowIndex is the index of the last filled star: one before the first child
                // whose tag is false, or 4 if none is, so untagged children count as filled. Tags
                // true, true, false give 1, and a false first child gives -1.
                textView.isEnabled = true; val rate = 4; val hollowIndex = kotlin.run {
                    for (i in 0 until starContainer.childCount) {
                        if (starContainer.getChildAt(i).tag == false) {
                            return@run i - 1
                        }
                    }
                    rate
                }

                // indexOfChild gives -1 when v is not a direct child of the container, which then
                // takes the emptying path whenever hollowIndex is 0 or more.
                val targetIndex: Int =
                    starContainer.indexOfChild(v)
                // Clicking the last filled star leaves the rating as it is.
                if (targetIndex == hollowIndex) return
                // Filling upward staggers the animations: with hollowIndex 1 and a click on index
                // 3, stars 2 and 3 are tagged true and start after delays of 0 and 40 ms.
                if (targetIndex > hollowIndex) {
                    for (fillIndex in (hollowIndex + 1)..targetIndex) {
                        val interval = (fillIndex - (hollowIndex + 1)) * 40L
                        val shineStar = starContainer.getChildAt(fillIndex)
                        shineStar.tag = true
                        (shineStar as ImageView).animate().apply {
                            setDuration(150)
                            setStartDelay(interval)
                            setUpdateListener(ViewAnimations.PulseAnimationListener(shineStar, 1))
                            start()
                        }
                        if (fillIndex==targetIndex) break
                    }
                    return
                }
                // Clicking below the last filled star empties stars targetIndex+1 through
                // hollowIndex all at once, with no stagger; with hollowIndex 4 and a click on
                // index 1, stars 2, 3 and 4 are tagged false.
                for (hollowStep in (targetIndex + 1)..hollowIndex) {
                    val hollowStar = starContainer.getChildAt(hollowStep)
                    (hollowStar as ImageView).tag = false
                    hollowStar.animate().apply {
                        setDuration(150)
                        setUpdateListener(ViewAnimations.PulseAnimationListener(hollowStar, 0))
                        start()
                    }
                    if (hollowStep == hollowIndex) break
                }

            }

            // The bare cast smart-casts target, so target.dismiss() inside apply compiles; a wrong
            // type throws here before the activity is started.
            6 ->{(target as CustomLayoutDialog)
                (argument as HomeActivity).apply {
                    target.dismiss(); startActivity(
                    Intent(this, ApDeviceListActivity::class.java)
                ) }
            }


            7 -> (target as AccountSettingActivity).unRegisterPushService(argument as CommonCornerDialog)

            // Opens the login screen with the string argument, then finishes the registration
            // activity.
            8 -> { LoginActivity.toLoginActivity(target as RegisterActivity, argument as String)
            target.finish() }

            9 ->MultiMediaContainerView.handleModuleClick(target as MultiMediaContainerView, argument as MarketMultiMediaResponse.MediaItemGroup,v!!)

            10 -> MultiMediaContainerView.handleSingleImageClick(target as MultiMediaContainerView, argument as MarketMultiMediaResponse.MediaAction,v!!)

            11 -> ThemeDeviceSettingsHolder.dispatchEntryClick( target as ThemeDeviceSettingsHolder, argument as Map.Entry<*, *>, v)


            // The entry's key must be a Number; its value converted with toInt is the tab index
            // that gets selected.
            12 -> (target as ThemeMainTabs).setTabSelection(((argument as Map.Entry<*, *>).key as Number).toInt())

            13 -> ThemeMainTabs.showPopup(target as ThemeMainTabs, argument as Context, v!!)

            // The snackbar action: run the listener, then close the snackbar.
            else -> { (argument as View.OnClickListener).onClick(v); (target as Snackbar).dismiss() }
        }

    }
}
