package com.ai.addxvideo.addxvideoplay

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.ai.addxvideo.R

/**
 * The live view on the doorbell call page that a doorbell push opens. Stopping the play ends the
 * call, so the page is told through [mListener].
 */
class DoorbellPushLiveAddxVideoView : LiveAddxVideoView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /** Told when play stops, so the call page can close. */
    interface PlayerStopListener {
        fun stopPlay()
    }

    /** True when the page was opened by answering the call, so play starts at once. */
    var mIsOpen = false

    var mListener: PlayerStopListener? = null

    /** Voice goes to the earpiece (handset) rather than the speaker. */
    var mIsVoiceIsHandlesetMode = false

    override fun getLayoutResId(): Int = R.layout.layout_doorbell_push_live_webrtc_player_normal

    override fun onInitOrReloadUi() {
        super.onInitOrReloadUi()
        mAddxVideoContentView.findViewById<ImageView>(R.id.iv_handset)?.setOnClickListener {
            mIsVoiceIsHandlesetMode = !mIsVoiceIsHandlesetMode
            it.isSelected = mIsVoiceIsHandlesetMode
            iAddxPlayer?.switchHandsetAndSpeaker(!mIsVoiceIsHandlesetMode)
        }
    }

    override fun stopPlay() {
        super.stopPlay()
        mListener?.stopPlay()
    }

    /**
     * Applies the voice chosen in the voice dialog and shows it on the expanded bottom button:
     * 0 normal, 1 uncle, 2 monster, 3 girl.
     */
    fun setBrokeVoiceBtnInExpend(voiceType: Int, position: Int) {
        setBrokeVoice(voiceType)
        mCurrentBrokeVoice = position
        val text = when (position) {
            1 -> R.string.change_voice_man
            2 -> R.string.change_voice_monster
            3 -> R.string.change_voice_girl
            else -> R.string.change_voice_normal
        }
        mAddxVideoContentView.findViewById<TextView>(R.id.tv_broke_voice)?.setText(text)
        val icon = when (position) {
            1 -> R.mipmap.live_change_voice_uncle_white
            2 -> R.mipmap.live_change_voice_animal_white
            3 -> R.mipmap.live_change_voice_girl_white
            else -> R.mipmap.live_change_voice_normal_white
        }
        mAddxVideoContentView.findViewById<ImageView>(R.id.iv_broke_voice)?.setImageResource(icon)
    }
}
