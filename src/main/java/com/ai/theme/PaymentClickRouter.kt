/*
 * Maps a click type, fixed at construction, to an item-click code sent to the owning
 * MineThemeFragment's mItemClickListener, and for types 0 to 5 also records the click with
 * payClickTrack. Types 1 and 4 both send 1009 and types 3 and 5 both send 1016; they differ only
 * in whether tracking runs before or after the listener call. Any other type sends 1008 without
 * tracking.
 */
package com.ai.theme

import android.view.View
import com.a4x.paymentcore.track.payClickTrack

// Forwards a click to the owner's item listener with a fixed click code and tracks payment-related clicks
internal class PaymentClickRouter(
    private val owner: MineThemeFragment,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                owner.mItemClickListener?.onClickListener(
                    v!!,
                    1013
                )
                // Tracking runs even when no listener is set, since only the listener call is
                // null-safe.
                payClickTrack(v!!)
            }
            1 -> {
                owner.mItemClickListener?.onClickListener(
                    v!!,
                    1009
                )
                payClickTrack(v!!)
            }
            2 -> {
                owner.mItemClickListener?.onClickListener(
                    v!!,
                    1017
                )
                payClickTrack(v!!)
            }
            3 -> {
                owner.mItemClickListener?.onClickListener(
                    v!!,
                    1016
                )
                payClickTrack(v!!)
            }
            4 -> {
                payClickTrack(v!!)
                owner.mItemClickListener?.onClickListener(
                    v,
                    1009
                )
            }
            5 -> {
                payClickTrack(v!!)
                owner.mItemClickListener?.onClickListener(
                    v,
                    1016
                )
            }
            else -> owner.mItemClickListener?.onClickListener(
                v!!,
                1008
            )
        }
    }
}
