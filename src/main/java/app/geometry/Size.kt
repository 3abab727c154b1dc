/*
 * Value type pairing an integer width and height, printed as Size(width=W, height=H).
 */
package app.geometry

data class Size(
    val width: Int,
    val height: Int
) {
    override fun toString(): String {
        // 64 is only a starting capacity, so longer numbers still fit.
        return buildString(64) {
            append("Size")
            append('(')
            append("width=")
            append(width)
            append(", ")
            append("height=")
            append(height)
            append(')')
        }
    }
}
