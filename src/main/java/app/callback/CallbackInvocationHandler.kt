/*
 * Turns calls on a dynamic proxy into calls on a ResultCallback<String>. Calls named onSuccess and
 * onError have their arguments cast, printed to stdout and forwarded. A null or non-Int code
 * becomes -1, and any other method name is ignored and returns null.
 */
package app.callback

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class CallbackInvocationHandler(private val callback: ResultCallback<String>) :
    InvocationHandler {

    override fun invoke(proxy: Any?, method: Method, args: Array<out Any?>?): Any? {

        when (method.name) {
            "onSuccess" -> {
                // Arguments are read by position: code first, then message, then data.
                val code = args?.get(0) as? Int
                val msg = args?.get(1) as String
                val data = args?.get(2) as? String
                val logText = "Callback onSuccess: {code:$code,msg:$msg,data:$data}"
                println(logText)
                callback.onSuccess(code ?: -1, msg, data)
            }

            "onError" -> {
                val code = args?.get(0) as Int?
                val error = args?.get(1) as? String
                val errorText = "Callback onError: {code:$code,msg:$error"
                println(errorText)
                callback.onError(code ?: -1, error)
            }

            else -> {}
        }

        return null
    }
}
