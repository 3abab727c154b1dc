/*
 * Runnable whose work depends on type: 0 starts FloatViewService, and any other value runs
 * TrackerSteps.ContextStep with the same context.
 */
package app.evbetec

import android.content.Context
import android.content.Intent

import com.ai.addxbase.evbetec.FloatViewService
import com.snowplowanalytics.core.tracker.TrackerSteps

class EvbeTecTask(private val context: Context, private val type: Int):Runnable {
    override fun run() {
        when(type){
            // 0 starts the floating view service
            0->{
                context.startService(Intent(context, FloatViewService::class.java))
            }
            else -> TrackerSteps.ContextStep.run(context)
        }
    }
}
