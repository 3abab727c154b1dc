/*
 * Wraps a Flutter page handler as an event-center listener that logs every event and forwards its
 * params only when the event key equals its own non-empty key.
 */
package com.ai.addxbase

import com.belvovia.common.utils.LogUtils

class FlutterOptionEventListener( val key: String, val listener : GlobalSwap.FlutterPageHandle.FlutterEventListener,) : EventCenter.EventListener2 {

    override fun onEvent(localKey: String?, params: Map<String, Any>?) {
      LogUtils.d("FlutterOption","localKey:$localKey , key:$key")
      if(key.isNotEmpty() && key == localKey){
        listener.onReceive(params)
      }

  }
}
