/*
 * Rx error action that reports a failure to an optional ResultCallback as code -10000000 together
 * with the throwable's text.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer

import com.a4x.player.ResultCallback
import rx.functions.Action1

class ErrorCallbackAction(val code: Int, val callback: ResultCallback?) : Action1<Any> {
    override fun call(msg: Any) {
        when(code){
            0->{
                callback?.onError(-10000000, (msg as Throwable).toString())
            }
            else->{
                callback?.onError(-10000000, (msg as Throwable).toString())
            }
        }
    }

}
