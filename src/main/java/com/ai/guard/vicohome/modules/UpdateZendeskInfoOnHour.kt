/*
 * Queries the node host with the signed-in user's email and, on success, stores the returned node
 * info on the account.
 */
package com.ai.guard.vicohome.modules

import android.content.Context
import com.ai.addxbase.AccountManager
import com.ai.addxbase.GlobalSwap
import com.ai.addx.model.request.NodeUrlEntry
import com.ai.addx.model.response.NodeUrlResponse
import com.ai.addxnet.AddxNetPrefs
import com.ai.addxnet.ApiClient
import java.util.concurrent.TimeUnit
import kotlin.math.abs

// Refreshes the node info at most once per hour
internal suspend fun updateZendeskInfoOnHour(context: Context) {
    // Because of abs, a stored time more than an hour in the future also passes this check.
    if (abs(System.currentTimeMillis() - AddxNetPrefs.getInstance(context).lastUpdateTime) > TimeUnit.HOURS.toMillis(1)) {
        val userInfo = AccountManager.getInstance().user
        // With no user or no email, the query is sent with an empty name.
        val userName = userInfo?.email ?: ""
        val entry = NodeUrlEntry(userName)
        val observable = ApiClient.getInstance().queryNodeHost(entry)
        // Suspends until the request yields; a null result skips the update.
        val result = GlobalSwap.await(observable)
        if (result != null) {
            val response = result as NodeUrlResponse?
            if (response!!.getResult() == 0) {
                AccountManager.getInstance().updateNodeInfo(context, response)
            }
        }
    }
}
