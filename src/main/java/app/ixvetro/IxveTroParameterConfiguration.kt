/*
 * Holds four boolean flags and an optional reason. By default sessionId and sourceId are true, the
 * other two flags are false and the reason is null. Equality and copy follow all five fields.
 */
package app.ixvetro

data class IxveTroParameterConfiguration(
    val sessionId: Boolean = true,
    val subjectUserId: Boolean = false,
    val sourceId: Boolean = true,
    val sourcePlatform: Boolean = false,
    val reason: String? = null
) {
    override fun toString(): String {
        val strongBuffer = StringBuilder(64).apply {
            append("IxveTroParameterConfiguration(")
            append("sessionId=")
            append(sessionId)
            append(", ")
            append("subjectUserId=")
            append(subjectUserId)
            append(", ")
            append("sourceId=")
            append(sourceId)
            append(", ")
            append("sourcePlatform=")
            append(sourcePlatform)
            append(", ")
            append("reason=")
            // A null reason is appended as the text null.
            append(reason)
            append(')')
        }

        return strongBuffer.toString()
    }
}
