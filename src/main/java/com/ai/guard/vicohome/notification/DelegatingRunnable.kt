/*
 * Wraps a set of deferred calls in one Runnable so each can be posted to a thread or handler and
 * run later. The three stored arguments are cast to the types that the branch chosen by caseIndex
 * expects, so whoever builds the runnable must pass them in that branch's order. The branches
 * cover push-dialog display, message dialogs, title-bar clicks, synthesized key-up events, WebRTC
 * render and file-thread work, and messaging item dispatch.
 */
package com.ai.guard.vicohome.notification

import android.content.Context
import android.content.ContextWrapper
import android.view.KeyEvent
import android.widget.TextView
import actions.ThemeLibraryBase
import com.ai.addx.theme2.R
import com.ai.guard.vicohome.weiget.dialog.MessageDialog
import com.ai.theme.LibraryViewImpl
import io.flutter.embedding.android.KeyEmbedderResponder
import io.flutter.embedding.android.KeyboardMap
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref
import org.webrtc.EglBase
import org.webrtc.EglRenderer
import org.webrtc.VideoFileRenderer
import org.webrtc.VideoFrame
import zendesk.classic.messaging.MessagingItemsDispatcher
import zendesk.core.Callback

// Runs one of several deferred actions, chosen by caseIndex, on the captured arguments.
class DelegatingRunnable(
    @JvmField val firstArg: Any?,
    @JvmField val caseIndex: Int,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?
) :
    Runnable {
    /**
     * Stores content in secondArg and title in thirdArg; DIALOG_SHOW swaps them back, so show
     * receives context, title, content.
     */
    constructor(context: ContextWrapper?, title: String?, content: String?) :
            this(context, DIALOG_SHOW, content, title)

    override fun run() {
        // The casts are unchecked until run time. An argument of the wrong type throws
        // ClassCastException here, and any caseIndex outside 0..6 falls through to the messaging
        // dispatch branch.
        when (caseIndex) {
            NOTIFY -> {
                MsgHandler.showPirDialog(
                    firstArg as MsgHandler?,
                    secondArg as NotifyBean?,
                    thirdArg as kotlin.String?
                )
            }

            DIALOG_SHOW -> {
                MessageDialog.getInstance().show(
                    firstArg as Context?, thirdArg as kotlin.String?, secondArg as kotlin.String?
                )
            }

            // These casts are to non-null types, so a null argument in this branch fails at the
            // cast rather than inside the listener.
            TITLE_SINGLE_CLICK -> {
                val listener = firstArg as ThemeLibraryBase.TitleBarListener
                val titleView = secondArg as LibraryViewImpl
                val isWaitDouble = thirdArg as Ref.BooleanRef
                val title: TextView = titleView.binding.findViewById(R.id.tv_title)
                listener.onTitleSingleClick(title)
                // The flag is cleared only after the listener has handled the click. The caller
                // shares this Ref, so this is how it learns the pending single click has fired.
                isWaitDouble.element = false
            }

            KEY_EVENT -> {
                KeyEmbedderResponder.synthesizeKeyUp(
                    firstArg as KeyEmbedderResponder?,
                    secondArg as KeyboardMap.KeyPair?,
                    thirdArg as KeyEvent?
                )
            }

            FRAME_LISTENER -> {
                EglRenderer.removeFrameListenerOnRenderThread(
                    firstArg as EglRenderer?,
                    secondArg as CountDownLatch?,
                    thirdArg as EglRenderer.FrameListener?
                )
            }

            EGL_CONTEXT -> {
                EglRenderer.initEglOnRenderThread(
                    firstArg as EglRenderer?,
                    secondArg as EglBase.Context?,
                    thirdArg as IntArray?
                )
            }

            VIDEO_FRAME -> {
                VideoFileRenderer.writeFrameOnFileThread(
                    firstArg as VideoFileRenderer?,
                    secondArg as VideoFrame.I420Buffer?,
                    thirdArg as VideoFrame?
                )
            }

            else -> MessagingItemsDispatcher.dispatchItems(
                firstArg as MessagingItemsDispatcher?,
                secondArg as List<*>?,
                thirdArg as Callback<*>?
            )
        }
    }

    /**
     * These values pick the branch in run. DIALOG_SHOW is the one the secondary constructor uses.
     */
    companion object {
        private const val NOTIFY = 0
        private const val DIALOG_SHOW = 1
        private const val TITLE_SINGLE_CLICK = 2
        private const val KEY_EVENT = 3
        private const val FRAME_LISTENER = 4
        private const val EGL_CONTEXT = 5
        private const val VIDEO_FRAME = 6
    }
}
