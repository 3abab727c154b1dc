package com.ai.guard.vicohome.modules.mine.account

import android.util.Pair
import androidx.lifecycle.Observer
import com.ai.guard.vicohome.viewmodel.AccountViewModel

/**
 * Observers of the delete-account screen: kind 1 follows the push unregistration (then the
 * account is deleted), any other kind the deletion result.
 */
class DeleteAccountStateObserver(
    private val activity: DeleteAccountConfirmActivity,
    private val kind: Int
) : Observer<Pair<AccountViewModel.State, String>> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Pair<AccountViewModel.State, String>) {
        with(DeleteAccountConfirmActivity) {
            if (kind == 1) {
                activity.onDeleteStateChanged(value)
            } else {
                activity.handleStateResult(value as Pair<AccountViewModel.State, Any?>)
            }
        }
    }
}
