/*
 * One touch listener serves several payment views and a live video view, and opcode decides how
 * target is cast and handled. Opcodes 0 and 2 forward the event to a pager layout's touch handler.
 * Opcodes 1 and 3, on ACTION_DOWN, cancel a pending delay on the hosting payment screen. Any other
 * opcode hands the event to LiveAddxVideoView. Target must match its opcode, or the cast throws
 * ClassCastException.
 */
package app.payment.listener

import android.view.MotionEvent
import android.view.View
import com.payment.activity.PaymentFreeActivity
import com.a4x.payment.fragment.PaymentFreeFragment
import com.a4x.payment.view.ImageCarouselPayLayout
import com.a4x.payment.view.NormalPayLayout
import com.belvovia.common.utils.LogUtils
import com.ai.addxvideo.addxvideoplay.LiveAddxVideoView

// opcode selects which kind of target receives the touch event
class PaymentTouchListener(
    @JvmField val target: Any,
    @JvmField val opcode: Int
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (opcode) {
            0 -> {
                ImageCarouselPayLayout.onPagerTouch(target as ImageCarouselPayLayout, event)
                // Returning false leaves the event unconsumed, so the pager still scrolls
                // normally.
                return false
            }
            1 -> {
                val fragment = target as ImageCarouselPayLayout.GuideFragment
                // Only the first finger down cancels the delay; move and up events pass through
                // untouched.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    LogUtils.d(fragment.javaClass.simpleName, "remove callbacks")
                    // requireActivity throws IllegalStateException if the fragment is not attached
                    // to an activity.
                    if (fragment.requireActivity() is PaymentFreeActivity) {
                        (fragment.requireActivity() as PaymentFreeActivity).removeDelay()
                    }
                }
                return false
            }

            2 -> {
                NormalPayLayout.onPagerTouch(target as NormalPayLayout, event)
                return false
            }
            3 -> {
                val fragment = target as NormalPayLayout.GuideFragment
                if (event.action == MotionEvent.ACTION_DOWN) {
                    LogUtils.d(fragment.javaClass.simpleName, "remove callbacks")
                    if (fragment.requireActivity() is PaymentFreeActivity) {
                        (fragment.requireActivity() as PaymentFreeActivity).removeDelay()
                    } else {
                        // Outside PaymentFreeActivity, the delay lives on a PaymentFreeFragment.
                        // If that fragment is not found, the null check means nothing is
                        // cancelled.
                        fragment.getFragment(PaymentFreeFragment::class.java)?.removeDelay()
                    }
                }
                return false
            }

            else -> {
                LiveAddxVideoView.handleTouch(target as LiveAddxVideoView, v, event)
                // Only this branch consumes the event, so the view itself gets no further
                // handling.
                return true
            }
        }
    }
}
