/*
 * Pairs each job constant with a tag string, which stays mutable.
 */
package com.ai.addxbase

enum class JobTag(var tag: String) {
    JOB_UPLOAD_BIND_LOG("APP_JOB_UPLOAD_BIND_ERROR_LOG"),
}
