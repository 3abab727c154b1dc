package app.ixvetro

/**
 * Receives the tracker SDK's own log lines, by level.
 */
interface LoggerDelegate {
    fun debug(tag: String, msg: String)
    fun error(tag: String, msg: String)
    fun verbose(tag: String, msg: String)
}
