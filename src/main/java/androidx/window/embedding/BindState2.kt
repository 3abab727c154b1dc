/*
 * One class implements many single-method callback interfaces, so one object can serve as a
 * predicate, function, upload callback, image callback, adapter listener, message callback or
 * channel receiver. Each instance keeps an opcode and two captured values, target and value. Each
 * override casts those values to the types it expects and forwards them, with its own arguments,
 * to another method. Where one override covers two actions, the opcode picks one: call checks 4,
 * onProcessMagicPixResult 6, execute 10 and test 0, and any other opcode takes the else branch. If
 * the opcode and the captured types do not match, the cast throws ClassCastException when the
 * callback fires, not when the object is built.
 */
package androidx.window.embedding

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.WindowMetrics
import androidx.window.extensions.core.util.function.Function
import androidx.window.extensions.core.util.function.Predicate
import androidx.window.extensions.embedding.SplitAttributesCalculatorParams
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.addxmonitor.FileLogUpload
import com.ai.addxsettings.ui.aiassistant.CarMarkViewModel
import com.ai.addxsettings.viewmodel.DeviceConfigViewModel
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.AddxBaseVideoView
import com.ai.addxvideo.addxvideoplay.AddxRefTask
import com.ai.addxvideo.addxvideoplay.LiveAddxVideoView
import com.ai.addxvideo.addxvideoplay.PreLocationAdapter
import com.ai.guard.vicohome.notification.ImageDownloadTarget
import com.idlefish.flutterboost.containers.FlutterContainerManager
import control.AddxVideoControl
import control.BluetoothEnableStep
import control.DataChannelWrapper
import app.functions.Invoker1
import java.util.LinkedList
import kotlin.jvm.internal.Ref
import rounded.magicpic.MagicPixTransformation
import messages.Listener
import payment.PaymentPresenter
import rx.functions.Action1
import util.MainThread

/**
 * Shared callback implementation: [opcode] selects which captured action runs
 * and what [target] and [value] hold.
 */
class BindState2(
    val opcode: Int,
    val target: Any?,
    val value: Any?
) : Predicate<Any?>, Function<Any?, Any?>, FileLogUpload.UploadCallback, Action1<Any?>,
    MagicPixTransformation.MagicPixCallback, PreLocationAdapter.DataListener,
    BaseQuickAdapter.OnItemLongClickListener, Listener.Callback<Any?>,
    DataChannelWrapper.Listener.Receiver, AddxVideoControl {

    /**
     * With opcode 4, obj must be a Throwable and is reported with the String in value. Any other
     * opcode ignores obj and calls rotateCalibration with false.
     */
    override fun call(obj: Any?) {
        when (opcode) {
            4 -> {
                CarMarkViewModel.reportFailure(target as CarMarkViewModel, value as String, obj as Throwable)
                return
            }
            else -> {
                (target as DeviceConfigViewModel).rotateCalibration(value as String, false)
                return
            }
        }
    }

    /**
     * Shows or hides the pre-position widgets inside the view held in value. The result depends on
     * whether list is empty and whether the device in target is an admin. Visibility 0 is
     * View.VISIBLE and 4 is View.INVISIBLE. Each lookup is null-checked, so a view missing from
     * the layout is skipped.
     */
    override fun getData(list: List<*>) {
        val deviceBean = target as DeviceBean
        val view: View = value as LiveAddxVideoView

        // Empty list: a non-admin sees only the no-pre-position tip, and an admin sees the list
        // and delete root with the tip hidden.
        if (list.isEmpty()) {
            if (!deviceBean.isAdmin()) {
                val findViewById = view.findViewById<View>(R.id.rv_pre_position)

                if (findViewById != null) {
                    findViewById.setVisibility(4)
                }
                val findViewById2 = view.findViewById<View>(R.id.complete_delete_root)

                if (findViewById2 != null) {
                    findViewById2.setVisibility(4)
                }
                val findViewById3 = view.findViewById<View>(R.id.no_pre_position_tip)

                if (findViewById3 != null) {
                    findViewById3.setVisibility(0)
                }
            } else {
                val findViewById4 = view.findViewById<View>(R.id.rv_pre_position)

                if (findViewById4 != null) {
                    findViewById4.setVisibility(0)
                }
                val findViewById5 = view.findViewById<View>(R.id.complete_delete_root)

                if (findViewById5 != null) {
                    findViewById5.setVisibility(0)
                }
                val findViewById6 = view.findViewById<View>(R.id.no_pre_position_tip)

                if (findViewById6 != null) {
                    findViewById6.setVisibility(4)
                }
            }
        } else {
            // Non-empty list: the tip is hidden and the list is shown. The delete root is hidden
            // for a non-admin but left as it is for an admin.
            val findViewById7 = view.findViewById<View>(R.id.no_pre_position_tip)

            if (findViewById7 != null) {
                findViewById7.setVisibility(4)
            }
            val findViewById8 = view.findViewById<View>(R.id.rv_pre_position)

            if (findViewById8 != null) {
                findViewById8.setVisibility(0)
            }
            // No else branch here, so an admin's delete-root visibility keeps whatever state it
            // had before.
            if (!deviceBean.isAdmin()) {
                val findViewById9 = view.findViewById<View>(R.id.complete_delete_root)

                if (findViewById9 != null) {
                    findViewById9.setVisibility(4)
                }
            }
        }
    }

    /**
     * Opcode 6 hands the new bitmap to the video view through a shared reference. Other opcodes
     * ignore both arguments and post the Bitmap captured in value.
     */
    override fun onProcessMagicPixResult(bitmap: Bitmap?, i: Int) {
        when (opcode) {
            6 -> {
                @Suppress("UNCHECKED_CAST")
                val ref = target as Ref.ObjectRef<Bitmap?>
                val videoView = value as AddxBaseVideoView
                // The reference is written before the post, so AddxRefTask reads the new bitmap
                // when it runs on the main thread.
                ref.element = bitmap
                MainThread.handler.post(AddxRefTask(videoView, ref, 0))
                return
            }
            else -> {
                val downloadTarget = target as ImageDownloadTarget
                val resource = value as Bitmap
                // This post goes through the SDK's application handler, not MainThread, together
                // with the captured download target.
                BaseSdk.getInstance().getmApplicationHandler()
                    .post(androidx.core.content.res.DeferredStepRunnable(24, downloadTarget, resource))
                return
            }
        }
    }

    /**
     * LinkedList.remove(Object) removes only the first matching step and does nothing if the step
     * is not in the list.
     */
    override fun remove() {
        @Suppress("UNCHECKED_CAST")
        (target as LinkedList<BluetoothEnableStep?>).remove(value as BluetoothEnableStep?)
    }

    override fun reply(obj: Any?) {
        val str = target as String?
        val runnable = value as Runnable?
        val instance = FlutterContainerManager.instance()
        // The Runnable runs only when the container named by target is on top. A null runnable is
        // skipped, and the reply payload obj is ignored.
        if (instance.isTopContainer(str)) {
            if (runnable != null) {
                runnable.run()
            }
        }
    }

    override fun invoke(str: String, i: Int) {
        // Passes the string and int from the upload, together with the captured uploader and
        // callback.
        FileLogUpload.onSingleFileUploaded(target as FileLogUpload, value as FileLogUpload.UploadCallback, str, i)
    }

    override fun onItemLongClick(baseQuickAdapter: BaseQuickAdapter<*, *>?, view: View?, i: Int): Boolean {
        LiveAddxVideoView.onPreLocationLongClick(target as LiveAddxVideoView, value as PreLocationAdapter)
        // Returning true marks the long click as handled. The adapter, view and position arguments
        // are ignored.
        return true
    }

    /**
     * Always returns null. Opcode 10 binds value as an Iterable, and any other opcode binds it as
     * a Map.
     */
    override fun execute(): Any? {
        when (opcode) {
            10 -> {
                PaymentPresenter.bindItems(target as PaymentPresenter, value as Iterable<*>)
                return null
            }
            else -> {
                PaymentPresenter.bindMap(target as PaymentPresenter, value as Map<*, *>)
                return null
            }
        }
    }

    override fun test(obj: Any?): Boolean {
        when (opcode) {
            // Opcode 0 checks a SplitPairRule against the WindowMetrics in obj, and any other
            // opcode checks a SplitPlaceholderRule.
            0 -> return EmbeddingAdapter.eooeies_1743164323807_o00Oo000(target as SplitPairRule, value as Context, obj as WindowMetrics)
            else -> return EmbeddingAdapter.eooeies_1743164323807_o00OOooo(target as SplitPlaceholderRule, value as Context, obj as WindowMetrics)
        }
    }

    override fun apply(obj: Any?): Any? {
        // Ignores the opcode, and obj must be SplitAttributesCalculatorParams.
        return EmbeddingAdapter.eooeies_1743164323807_o00OOoo(target as EmbeddingAdapter, value as Invoker1, obj as SplitAttributesCalculatorParams)
    }
}
