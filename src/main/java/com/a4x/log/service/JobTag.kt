/*
 * Names scheduled-job tags; the only entry holds the upload-event tag string.
 */
package com.a4x.log.service

enum class JobTag(var tag: String) {
    JOB_UPLOAD_EVENT_TRACK("APP_JOB_UPLOAD_EVENT_TRACK");
}
