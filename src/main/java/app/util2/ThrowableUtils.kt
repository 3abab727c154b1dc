/*
 * Extension forwarding to initCause, which throws if a cause is already set.
 */
package app.util2

fun Throwable.initCauseBridge( cause : Throwable ) {
    this.initCause( cause )
}
