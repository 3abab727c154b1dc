/*
 * Receives changes in soft keyboard height for SelectRegionActivity and ignores them.
 */
package com.ai.guard.vicohome.modules.home.selectCountry;

import com.belvovia.common.utils.KeyboardUtils;

final class SoftInputListener implements KeyboardUtils.OnSoftInputChangedListener {
    @Override
    public void onSoftInputChanged(int height) {

    }
}
