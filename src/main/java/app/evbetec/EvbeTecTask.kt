package app.evbetec

import android.content.Context
import android.content.Intent

import com.ai.addxbase.evbetec.FloatViewService
import com.snowplowanalytics.core.tracker.eooeies_1743164323807_0O0o0oo

class EvbeTecTask(private val context: Context, private val type: Int):Runnable {
    override fun run() {
        when(type){
            // 0 starts the floating view service
            0->{
                context.startService(Intent(context, FloatViewService::class.java))
            }
            else -> eooeies_1743164323807_0O0o0oo.eooeies_1743164323807_00O0o0oOO.eooeies_1743164323807_0o00OOoOo(context)
        }
    }
}
