/*
 * Handles the tier list result for AwarenessV2Fragment. It always closes the activity's loading
 * dialog and drops the result if the fragment is detached or being removed, then branches on the
 * result code. Code 0 stores the result, passes the V1 tiers to the activity listener and
 * re-renders the selected tab from the V2 list. Code 2020 disables payment, tracks the error and
 * still stores the result, while 2010 and other codes disable payment with a toast, and 2010 also
 * shows the error page.
 */
package com.a4x.payment.fragment

import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.belvovia.common.utils.LogUtils
import com.ai.a4xstandarddesign.segmented.SegmentedControlView
import com.fennolor.paymentcore.ApiResult
import com.fennolor.paymentcore.ResultListener
import com.a4x.paymentcore.model.response.TierListResponseV4
import com.a4x.paymentcore.track.payTrack
import com.payment.R
import util.ToastUtils

class AwarenessV2ResultHandler internal constructor(private val fragment: AwarenessV2Fragment) :
    ResultListener<TierListResponseV4.DataBean> {
    override fun onResult(result: ApiResult<TierListResponseV4.DataBean>) {
        // Runs before the detach check, so the dialog closes even when the result is then ignored.
        fragment.mActivity.dismissLoadingDialog()

        if (fragment.isDetached || fragment.isRemoving) {
            // 页面已经回退，回调不处理
            return
        }

        when (result.code) {
            0 -> {
                LogUtils.d(
                    fragment.logTag,
                    "SUCCESS " + JSON.toJSONString(if (result.data != null) result.data else "")
                )
                fragment.setServerSuccess(result)

                fragment.mActivity.tierV1Listener?.onLoadV1(
                    result.data?.tierList?.tierV1List,
                    result.data?.productExplain
                )

                // Set before onTabSelected so the re-rendered tab reads the new V2 list; if the
                // fragment has no view, the method returns right after this assignment.
                fragment.tierList = result.data?.tierList?.tierV2List
                val s: SegmentedControlView =
                    fragment.view?.findViewById<SegmentedControlView>(R.id.scv_gen_two_package)
                        ?: return
                AwarenessV2Fragment.onTabSelected(fragment, s.items[s.selectedItem])
            }

            2010 -> {
                ToastUtils.showShort(R.string.network_low)
                fragment.mActivity.findViewById<TextView>(
                    R.id.go_pay
                )?.isEnabled = false

                fragment.mActivity.isErrorLayout(
                    fragment.mActivity.findViewById(R.id.error_page), true
                )
            }

            2020 -> {
                fragment.mActivity.findViewById<TextView>(
                    R.id.go_pay
                )?.isEnabled = false

                fragment.view?.findViewById<TextView?>(R.id.tv_gen_two_error)
                    ?.payTrack(
                        "error_code" to result.code,
                        "error_info" to result.message
                    )

                // Unlike code 0, no tab is re-rendered after storing the result here.
                fragment.setServerSuccess(result)
            }

            else -> {
                ToastUtils.showShort(R.string.network_low)
                fragment.mActivity.findViewById<TextView>(
                    R.id.go_pay
                )?.isEnabled = false
            }
        }
    }
}
