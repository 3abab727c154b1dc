package doorbell

/**
 * The log tag shared by the doorbell ring and call code, so its lines can be filtered together.
 */
object DoorbellLog {
    const val TAG = "DoorbellLog"
}
