/*
 * Finds the fragment on top of a FragmentManager, from the back stack when it has entries and
 * otherwise from the first visible added fragment, and reports whether any back-stack entry
 * exists.
 */
package com.belvovia.common.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

object FragmentUtils {
    fun getCurrentTopFragment(fm: FragmentManager): Fragment? {
        var f: Fragment? = null
        // 按照回退栈获取当前Fragment
        val count = fm.backStackEntryCount
        if (count > 0) {
            // The newest entry's name is looked up as a fragment tag, and if no fragment has that
            // tag the method returns null.
            val bottomI = count - 1
            val backStackEntry = fm.getBackStackEntryAt(bottomI)
            val name = backStackEntry.name
            f = fm.findFragmentByTag(name)
            if (f != null) {
                return f
            }
        } else {
            // 按照Fragment列表获取当前层级最上层的显示的fragment
            val fragmentList = fm.fragments
            if (fragmentList.size > 0) {
                // Returns the first non-null, non-hidden fragment in list order.
                for (temp in fragmentList) {
                    if (temp != null && !temp.isHidden) {
                        return temp
                    }
                }
            }
        }
        // 没找到Fragement
        return null
    }

    fun haveFragment(fm: FragmentManager): Boolean {
        LogUtils.d("FragmentUtil", "fm.backStackEntryCount : " + fm.backStackEntryCount)
        return fm.backStackEntryCount > 0
    }
}
