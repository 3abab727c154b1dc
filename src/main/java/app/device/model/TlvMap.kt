package app.device.model

/**
 * Decoded TLV entries: the value bytes by their one-byte tag. A later entry with the same tag
 * replaces the earlier one.
 */
class TlvMap {
    private val entries = LinkedHashMap<Byte, ByteArray>()

    fun put(type: Byte, value: ByteArray) {
        entries[type] = value
    }

    /**
     * The value of the tag as UTF-8 text, or null when the tag is absent.
     */
    fun getString(type: Byte): String? {
        return entries[type]?.toString(Charsets.UTF_8)
    }
}
