/*
 * Holds a user serial string and a bind code; both must be supplied.
 */
package com.ai.addx.model.request

class BindCourseEntry(
    var userSn: String,
    var bindCode: String
) : BaseEntry()
