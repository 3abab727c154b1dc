/*
 * Carries the outcome of a request: a code, an optional payload and a message, built through the
 * success and error factories or filled in directly.
 */
package com.ai.addxbase

/**
 * 网络请求结果封装类
 */
class ApiResult<T> {
    /**
     * 0:请求接口成功，其他:请求接口发生错误
     */
    var code: Int = 0
    var data: T? = null
    var message: String = ""

    fun success(): Boolean = code == 0

    /**
     * A success code with null data gives false here, so callers can tell an empty success apart
     * from one that has a payload.
     */
    fun successAndHaveData(): Boolean = (code == 0) && data != null

    companion object {
        fun <T> success(data: T): ApiResult<T> {
            return ApiResult<T>().apply {
                code = 0
                message = "success"
                this.data = data
            }
        }

        fun <T> error(code: Int, message: String, data: T? = null): ApiResult<T> {
            return ApiResult<T>().apply {
                this.code = code
                this.message = message
                this.data = data
            }
        }
    }
}
