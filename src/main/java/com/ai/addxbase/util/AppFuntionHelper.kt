/*
 * Holds per-tenant feature switches. Each check compares the tenant id from BaseSdk with a fixed
 * string, or returns a constant or a build flag. Callers ask these static functions instead of
 * testing tenant ids themselves, so adding a tenant means editing the matching checks here. The
 * two nested enums are the values that supportBindWay and supportDeviceBindType return.
 */
package com.ai.addxbase.util

import android.annotation.SuppressLint

import com.ai.addxbase.BaseSdk
import tv.danmaku.ijk.media.player.BuildConfig

class AppFuntionHelper {
    @SuppressLint("WrongConstant")
    companion object {
        /**
         * Read on every call, so each check follows whatever tenant id BaseSdk holds at that
         * moment.
         */
        fun tenantId(): String {
            return BaseSdk.getInstance().getmTenantId()
        }

        fun isDzeesHome(): Boolean {
            return tenantId() == "dzeesHome"
        }

        @JvmStatic
        fun isProvisionhome(): Boolean {
            return tenantId() == "provisionhome"
        }

        fun isAPPMonkey(): Boolean {
            return tenantId() == "monkeyvision"
        }

        fun isHomeGuard(): Boolean {
            return tenantId() == "homeguardsmart"
        }

        @JvmStatic
        fun isItron(): Boolean {
            return tenantId() == "itroncam"
        }

        @JvmStatic
        fun IsVicohome(): Boolean {
            return tenantId() == "vicoo"
        }

        @JvmStatic
        fun isUniarLift(): Boolean {
            return tenantId() == "uniarchlife"
        }

        @JvmStatic
        fun isChinaPay(): Boolean {
            return tenantId() == "guard" || tenantId() == "shenmou"
        }

        /**
         * Constant false for every tenant.
         */
        @JvmStatic
        fun isChinaPush(): Boolean {
            return false;
        }

        fun isMoMoPay(): Boolean {
            // Tests the same tenant as isAskariApp, so the two always agree.
            return tenantId() == "askari"
        }

        @JvmStatic
        fun isAskariApp(): Boolean {
            return tenantId() == "askari"
        }

        @JvmStatic
        fun isShenMou(): Boolean {
            return tenantId() == "shenmou"
        }

        @JvmStatic
        fun isMONKEY(): Boolean {
            return tenantId() == "monkeyvision"
        }

        /**
         * 是否作为SDK方式给第三方使用
         */
        @JvmStatic
        fun isUseingInSDK(): Boolean {
            return BaseSdk.getInstance().getmIsThrid();
        }

        /**
         * 是否显示用户App内push 通知
         */
        @JvmStatic
        fun shouldShowNotificationPush(): Boolean {
            return tenantId() == "guard" || tenantId() == "shenmou"
        }

        /**
         * 云会员信息方式1
         */
        fun userVipInfosMode1(): Boolean {
            return false
        }

        @JvmStatic
        fun shouldShowVipInfo(): Boolean {
            // The negation of isUseingInSDK, so VIP info is hidden whenever BaseSdk is flagged as
            // third-party; supportBindDeviceUpdate uses the same flag.
            return !isUseingInSDK()
        }

        /**
         * 是否显示online chat 功能
         */
        @JvmStatic
        fun shouldShowChat(): Boolean {
            // Tenants not listed here, including any new one, get false.
            return when (tenantId()) {
                "dzeesHome" -> true
                "vicoo" -> true
                "guard" -> true
                else ->
                    return false
            }
        }

        fun supportBindWay(): SupportBindWay {
            // The subject is the literal string "null", which matches neither bindWay value, so
            // this always returns BIND_ALL.
            return when ("null") {
                SupportBindWay.BIND_WIFI.bindWay -> SupportBindWay.BIND_WIFI
                SupportBindWay.BIND_CABLE.bindWay -> SupportBindWay.BIND_CABLE
                else ->
                    return SupportBindWay.BIND_ALL
            }
        }

        fun supportDeviceBindType(): SupportBindDeviceType {
            // Same as supportBindWay: the string "null" matches no bindType, so the result is
            // always TYPE_ALL.
            return when ("null") {
                SupportBindDeviceType.TYPE_BATTERY.bindType -> SupportBindDeviceType.TYPE_BATTERY
                SupportBindDeviceType.TYPE_PLUGIN.bindType -> SupportBindDeviceType.TYPE_PLUGIN
                else ->
                    return SupportBindDeviceType.TYPE_ALL
            }
        }

        @JvmStatic
        fun supportAliPay(): Boolean {
            return false
        }

        @JvmStatic
        fun supportWeChatPay(): Boolean {
            return false
        }

        @JvmStatic
        fun supportMinePageFAQ(): Boolean {
            // Read from the needQestion field of the imported BuildConfig; the next function reads
            // needFeedback from the same class.
            return BuildConfig.needQestion
        }

        @JvmStatic
        fun supportMinePageFeedback(): Boolean {
            return BuildConfig.needFeedback
        }

        fun getFeedbackEmail(): String {
            return ""
        }

        @JvmStatic
        fun supportBindDeviceUpdate(): Boolean {
            return !BaseSdk.getInstance().getmIsThrid()
        }

        @JvmStatic
        fun supportAlexa(): Boolean {
            return tenantId() == "vicoo";
        }

        fun supportAPConnect(): Boolean {
            return tenantId() == "guard";
        }

        /**
         * 是否展示产品信息
         */
        fun useProductInfos(): Int? {
            // Returns null for the monkeyvision and homeguardsmart tenants and 1 for every other
            // tenant.
            return if (isMONKEY() || isHomeGuard()) null else 1
        }


        /**
         * 是否为定制App
         */
        @JvmStatic
        fun isCustomAppExcludeDzees(): Boolean {
            // Only these three tenants count as non-custom; any other tenant id yields true.
            return when (BaseSdk.getInstance().getmTenantId()) {
                "guard" -> false
                "dzeesHome" -> false
                "vicoo" -> false
                else ->
                    return true
            }
        }

        fun getExplorePageInfo(): Pair<Int, String>? {
            // The literal is non-empty, so this branch is always taken and the null return below
            // is never reached.
            if ("https://explore.example/a3".isNotEmpty()) {
                val exploreIndex = "2".toInt()
                // Valid indexes are 0 to 3 inclusive; with "2" the check passes and the result
                // pairs 2 with the same literal.
                if(exploreIndex > 3 || exploreIndex < 0){
                    throw IllegalArgumentException("project_properties.json explorePage.exploreIndex must >=3 and <=0)")
                }
                return Pair(exploreIndex, "https://explore.example/a3")
            }
            return null
        }
    }

    /**
     * bindWay holds the strings that supportBindWay compares against.
     */
    enum class SupportBindWay(var bindWay: String) {
        BIND_WIFI("bind_way_wifi"),
        BIND_CABLE("bind_way_cable"),
        BIND_ALL("bind_all")
    }

    /**
     * bindType holds the strings that supportDeviceBindType compares against.
     */
    enum class SupportBindDeviceType(var bindType: String) {
        TYPE_BATTERY("type_battery"),
        TYPE_PLUGIN("type_plugin"),
        TYPE_ALL("type_all")
    }
}
