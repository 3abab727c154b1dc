/*
 * Implements ReplaceUtils.ReplaceListener so that onReplace returns true on every call.
 */
package com.belvovia.common.utils;

final class AlwaysReplaceListener implements ReplaceUtils.ReplaceListener {
    @Override
    public boolean onReplace() {
        return true;
    }
}
