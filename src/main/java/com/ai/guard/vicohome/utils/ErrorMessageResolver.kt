/*
 * Turns a numeric result code into a user-facing message, looking up each text as a string
 * resource through MyApp.getInstance(), so the application instance must exist before parse is
 * called.
 */
package com.ai.guard.vicohome.utils

import com.ai.guard.vicohome.MyApp
import com.mb.eooeies.R

object ErrorMessageResolver {

    /**
     * Covers every Int: codes not listed, including zero and positive values, fall to the else
     * branch, so the result is never null; for example, parse(-1050) returns the same text as
     * parse(-99999).
     */
    fun parse(code: Int): String {
        return when (code) {
            -1001 -> {
                MyApp.getInstance().getString(R.string.email_unregister_tips)
            }
            -1012 -> {
                MyApp.getInstance().getString(R.string.password_or_code_invalid)
            }
            -1026 -> {
                MyApp.getInstance().getString(R.string.password_code_error)
            }
            -1027 -> {
                MyApp.getInstance().getString(R.string.verificatio_code_require)
            }
            -1028 -> {
                // Shares its text with -1033 and -1035 below, so changing request_frequent changes
                // the message for all three codes.
                MyApp.getInstance().getString(R.string.request_frequent)
            }
            -1031, -1032, -1034 -> { //验证码错误
                MyApp.getInstance().getString(R.string.error_vaild_code)
            }
            -1033 -> { //请求过于频繁
                MyApp.getInstance().getString(R.string.request_frequent)
            }
            -1035 -> { //请求过于频繁
                MyApp.getInstance().getString(R.string.request_frequent)
            }
            -1036 -> { //验证码过期
                MyApp.getInstance().getString(R.string.verification_code_expired)
            }
            -1021 -> {
                MyApp.getInstance().getString(R.string.pwd_error)
            }
            -99999 -> {
                // 其他错误，code=xxx
                MyApp.getInstance().getString(R.string.other_error_with_code)
            }
            else -> {
                // 其他错误，code=xxx
                MyApp.getInstance().getString(R.string.other_error_with_code)
            }

        }
    }
}
