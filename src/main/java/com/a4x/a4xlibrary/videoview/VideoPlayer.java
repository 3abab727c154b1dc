/*
 * Extends the GSY standard player with its own layout, cover image, capture-time label, a
 * swappable error page, network-aware error handling and a MagicPix toggle that sends decoded
 * frames through a lightness enhancer. The changeUiTo* overrides set which controls, loading bar,
 * cover and error page show in each player state. The setViewShowState override ignores any
 * request to hide the cover, so within this class only onSurfaceUpdated hides it. onPrepared
 * captures the IjkMediaPlayer and calls setAIEnable, which registers this view for frames.
 * onVideoFrame then strips alpha, runs the enhancer and pushes the result back as RGBA. Network
 * listening follows window attach and detach, and a disconnect schedules a delayed task.
 */
package com.a4x.a4xlibrary.videoview;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.a4x.a4xlibrary.R;
import com.a4x.ai.callback.VideoStreamAlgorithmCallback;
import com.a4x.ai.common.AlgoImageFormat;
import com.belvovia.common.utils.DensityUtils;
import com.belvovia.common.utils.DrawableUtils;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.NetStateChangeHelper;
import com.belvovia.common.utils.NetworkUtil;
import com.ai.addxbase.AccountManager;
import com.ai.addxbase.GlobalSwap;
import com.ai.addxbase.contentprovider.MyApp;
import com.ai.addxbase.view.dialog.CustomLayoutDialog;
import com.ai.addxvideo.addxvideoplay.view.ZoomView;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import app.download.ClickRouter;
import prefs.AppSettings;
import util.ThreadUtils;
import util.ToastUtils;

import lightness.adjust.LightnessAdjuster;

import rounded.magicpic.MagicPixTransformation;

import video.VideoManager;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IVideoFrameCallback;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class VideoPlayer extends StandardGSYVideoPlayer implements NetStateChangeHelper.NetStateListener, IVideoFrameCallback {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Used only for the delayed disconnect task; both network callbacks clear it with
     * removeCallbacksAndMessages(null), which would also drop anything else posted here.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    ImageView thumbImage;
    private ImageView fullImage;
    private ImageView backImage;
    /**
     * Remembered by loadCoverImage so that startWindowFullscreen can load the same cover into the
     * full-screen copy of the player.
     */
    String coverUrl;
    int coverIndex;
    private TextView takeTimeView;
    private TextView errorTipsView;
    /**
     * Kept apart from the view so the text can be reapplied by init and changeUiToNormal and
     * copied to the full-screen player.
     */
    private String takeTime;
    private ViewGroup errorContainer;
    private ZoomView zoomView;
    private ProgressBar loadingProgressBar;
    /**
     * Set in onPrepared only when the backend is an IjkMediaPlayer, and null otherwise. While it
     * is null, setAIEnable makes no native calls and both frame paths return early.
     */
    private IjkMediaPlayer ijkPlayer = null;
    /**
     * aiEnabled gates every frame callback. aiInitialized makes LightnessAdjuster.init run at most
     * once per player instance.
     */
    private boolean aiEnabled = false;
    private boolean aiInitialized = false;
    /**
     * Holds the last status reported by the enhancer and is read through getAIResult. setAIEnable
     * resets it to 0 on every toggle.
     */
    private int aiResult = 0;
    public VideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public VideoPlayer(Context context) {
        super(context);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set by a tap on the surface or by a seek-bar drag, and cleared by changeUiToNormal. While it
     * is false, changeUiToPlayingBufferingShow keeps the bottom bar hidden.
     */
    protected boolean touchingUi;

    @Override
    protected final void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        //不给触摸快进，如果需要，屏蔽下方代码即可
        mChangePosition = false;

        //不给触摸音量，如果需要，屏蔽下方代码即可
        mChangeVolume = false;

        //不给触摸亮度，如果需要，屏蔽下方代码即可
        mBrightness = false;
    }

    @Override
    protected final void updateStartImage() {
        // The cast assumes the layout's start button is an ImageView. In the error state the icon
        // is left as it was.
        ImageView imageView = (ImageView) mStartButton;
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                imageView.setImageResource(getPausePlayRes());
                break;
            case CURRENT_STATE_ERROR:
                break;
            default:
                imageView.setImageResource(getStartPlayRes());
                break;
        }
    }

    @Override
    protected final void changeUiToNormal() {
        // Besides resetting the views, this clears the progress bar, drops touchingUi and rewrites
        // the capture time. The time text may have been set before the view existed.
        setViewShowState(mTitleTextView, mIfCurrentIsFullscreen ? View.VISIBLE : View.GONE);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(thumbImage, VISIBLE);
        setViewShowState(errorContainer, INVISIBLE);
        mProgressBar.setProgress(0);
        updateStartImage();
        touchingUi = false;
        takeTimeView.setText(takeTime);
    }

    @Override
    protected final void changeUiToClear() {
        // The request to hide thumbImage is ignored by the setViewShowState override, so the cover
        // keeps whatever visibility it had.
        Debuger.printfLog("changeUiToClear");
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(thumbImage, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    @Override
    protected final void changeUiToPreparingShow() {
        if (type == 2) {
            return;
        }

        setViewShowState(mTitleTextView, mIfCurrentIsFullscreen ? View.VISIBLE : View.GONE);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        // No effect on the cover, because the override ignores non-VISIBLE states for thumbImage.
        // The preparing UI is skipped entirely when type is 2.
        setViewShowState(thumbImage, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        setViewShowState(errorContainer, GONE);
    }

    @Override
    protected final void changeUiToPlayingShow() {
        setViewShowState(mTitleTextView, mIfCurrentIsFullscreen ? View.VISIBLE : View.GONE);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(thumbImage, INVISIBLE);
        setViewShowState(errorContainer, GONE);
        updateStartImage();
    }

    @Override
    protected final void changeUiToPlayingClear() {
        super.changeUiToPlayingClear();
    }

    @Override
    protected final void changeUiToPlayingBufferingShow() {
        setViewShowState(mTitleTextView, mIfCurrentIsFullscreen ? VISIBLE : GONE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(thumbImage, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
        setViewShowState(errorContainer, GONE);

        // The bottom bar was just made visible, and here it is hidden again unless the user has
        // touched the UI since the last normal state. This keeps a tapped control bar on screen
        // while buffering.
        if (!touchingUi) {
            setViewShowState(mBottomContainer, INVISIBLE);
        }
    }

    @Override
    protected final void changeUiToPauseShow() {
        setViewShowState(mTitleTextView, mIfCurrentIsFullscreen ? View.VISIBLE : View.GONE);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(thumbImage, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        // The lock icon appears only in full screen, and only when locking is needed there.
        setViewShowState(mLockScreen, (mIfCurrentIsFullscreen && mNeedLockFull) ? VISIBLE : GONE);
        setViewShowState(errorContainer, GONE);
        updateStartImage();
        updatePauseCover();
    }

    @Override
    protected final void changeUiToError() {
        // The inherited error UI is applied first, then the bottom bar is hidden and the currently
        // inflated error page is shown on top.
        super.changeUiToError();
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(errorContainer, VISIBLE);
    }

    @Override
    protected final void hideAllWidget() {
        // Used on pinch and zoomed-seek touches. The controls are hidden, but the thin bottom
        // progress bar stays visible.
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    @Override
    protected final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // This registration is undone in onDetachedFromWindow, so the player hears network changes
        // only while it is attached. The cover is forced visible on every attach.
        NetStateChangeHelper.getInstance().addListener(this);
        thumbImage.setVisibility(VISIBLE);
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        NetStateChangeHelper.getInstance().removeListener(this);
    }

    @Override
    protected final void resetProgressAndTime() {
        // When a start-seek position is pending (for example mSeekOnStart 5000), progress and time
        // are left as they are instead of being zeroed before the seek applies.
        if (mSeekOnStart > 0) {
            return;
        }
        super.resetProgressAndTime();
    }

    @Override
    protected final void clearFullscreenLayout() {
        // Returning from full screen restores the windowed error page and the fullscreen button.
        // initMagicPix then reapplies the toggle's visibility, progress and click listener.
        super.clearFullscreenLayout();
        setViewShowState(mFullscreenButton, VISIBLE);
        inflateErrorLayout(R.layout.video_player_no_full_error_default_page);
        initMagicPix();
    }

    @Override
    protected final void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        super.cloneParams(from, to);
        // Both casts require that the two players are VideoPlayer instances, or a
        // ClassCastException is thrown.
        VideoPlayer cloneFrom = (VideoPlayer) from;
        VideoPlayer cloneTo = (VideoPlayer) to;
        // Each player builds its own reminder dialog, so the dialog's listeners act on that player.
        cloneTo.reminderDialog = cloneFrom == cloneTo ? cloneFrom.reminderDialog : null;
    }

    @Override
    protected int getFullId() {
        return super.getFullId();
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {
        return super.getGSYVideoManager();
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id that init and inflateErrorLayout look up. The views
        // that init dereferences without a null check are required.
        return R.layout.layout_video_player;
    }

    public int getStartPlayRes() {
        return R.mipmap.player_start;
    }
    public int getPausePlayRes() {
        return R.mipmap.player_pause;
    }
    @Override
    protected final void init(Context context) {
        // super.init must run first, because it inflates getLayoutId. The error container must be
        // found before inflateErrorLayout uses it.
        super.init(context);

        errorContainer = (ViewGroup) findViewById(R.id.rl_error_container);
        thumbImage = (ImageView) findViewById(R.id.thumbImage);
        takeTimeView = (TextView) findViewById(R.id.take_time);
        zoomView = (ZoomView) findViewById(R.id.zoom_view);
        zoomView.setZoomEnable(true);
        // Shows whatever takeTime holds right now; setTakeTime updates the view later.
        takeTimeView.setText(takeTime);
        mLibraryMagicPix = (LottieAnimationView) findViewById(R.id.lottie_magicpix);
        mImageMagicPix = (ImageView) findViewById(R.id.iv_image_magicpix);
        fullImage = (ImageView) findViewById(R.id.image_full);
        backImage = (ImageView) findViewById(R.id.iv_image_back);
        ((ImageView) mStartButton).setImageResource(getStartPlayRes());
        // The cover shows when the state is unset (-1), normal or error. Other states leave it
        // untouched here.
        if (thumbImage != null && (mCurrentState == -1 || mCurrentState == CURRENT_STATE_NORMAL || mCurrentState == CURRENT_STATE_ERROR)) {
            thumbImage.setVisibility(VISIBLE);
        }

        loadingProgressBar = (ProgressBar) findViewById(R.id.pb_loading);
        // The loading spinner's indeterminate drawable is tinted with the theme color; a missing
        // drawable is skipped.
        Drawable drawable = loadingProgressBar.getIndeterminateDrawable();
        if (drawable != null) {
            loadingProgressBar.setIndeterminateDrawable(DrawableUtils.tintDrawable(drawable, getResources().getColor(R.color.theme_color)));
        }
        // TouchConsumer returns true for every event, so touches on the error page are consumed
        // there and do not reach the views beneath it.
        errorContainer.setOnTouchListener(new TouchConsumer());
        // The error page and fullscreen button depend on the mode. startWindowFullscreen and
        // onBackFullscreen later make the same switch.
        if (mIfCurrentIsFullscreen) {
            setViewShowState(mFullscreenButton, GONE);
            inflateErrorLayout(R.layout.video_player_full_error_page);
        } else {
            setViewShowState(mFullscreenButton, VISIBLE);
            inflateErrorLayout(R.layout.video_player_no_full_error_default_page);
        }

        ThreadUtils.mainHandler.post(new VideoPlayerTask(this, 0));
    }

    private void inflateErrorLayout(int layout) {
        // The old page is removed first, so the container holds only one error page at a time.
        errorContainer.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layout, errorContainer, true);
        // Views are looked up again after each inflation, because the old ones are gone. Each
        // button is optional since the two layouts differ, and every one found routes to onClick.
        // errorTipsView becomes null if the new layout lacks it.
        ImageView animIv = (ImageView) findViewById(R.id.iv_error_flag);
        TextView errorOptionText = (TextView) findViewById(R.id.tv_error_btn);
        errorTipsView = (TextView) findViewById(R.id.tv_error_tips);
        ImageView helpButton = (ImageView) findViewById(R.id.iv_error_help);
        ImageView closeButton = (ImageView) findViewById(R.id.iv_error_exit);
        ImageView settingButton = (ImageView) findViewById(R.id.iv_error_setting);
        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }
        if (errorOptionText != null) {
            errorOptionText.setOnClickListener(this);
        }
        if (settingButton != null) {
            settingButton.setOnClickListener(this);
        }
        if (errorTipsView != null) {
            errorTipsView.setOnClickListener(this);
        }
        if (helpButton != null) {
            helpButton.setOnClickListener(this);
        }
    }

    /**
     * Gives code outside the class a way to run the protected clearFullscreenLayout on a given
     * player.
     */
    public static void resetFullscreenLayout(VideoPlayer impl) {
        impl.clearFullscreenLayout();
    }

    public void loadCoverImage(String url, int res) {
        // A null or empty url is ignored, which keeps the previous cover, coverUrl and coverIndex.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        coverUrl = url;
        coverIndex = res;
        thumbImage.setVisibility(VISIBLE);
        // The Glide transform receives isSupportMagicPix, so the cover is drawn according to the
        // current support flag.
        Glide.with(getContext()).load(url).transform(new MagicPixTransformation(isSupportMagicPix)).into(thumbImage);
    }

    public void setCoverUiInvisiable(Context context) {
        changeUiToPrepareingClear();
        // The windowed player shows the fullscreen icon and the full-screen player shows the back
        // icon. The two get separate click handlers, with codes 0 and 1.
        if (mIfCurrentIsFullscreen) {
            fullImage.setVisibility(View.GONE);
            backImage.setVisibility(VISIBLE);
        } else {
            fullImage.setVisibility(VISIBLE);
            backImage.setVisibility(View.GONE);
        }

        mImageMagicPix.setVisibility(isSupportMagicPix ? VISIBLE : View.GONE);
        fullImage.setOnClickListener(new ClickDispatcher(0, this, context));
        backImage.setOnClickListener(new ClickRouter(this, 1));
    }

    /**
     * The view may not exist yet. The stored value is applied when init or changeUiToNormal runs.
     */
    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
        if (takeTimeView != null) {
            takeTimeView.setText(takeTime);
        }
    }

    @Override
    protected final void onClickUiToggle(MotionEvent e) {
        // With the full-screen lock active, a tap only shows the lock icon and never toggles the
        // controls.
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }

        // touchingUi is set before the super call so that a buffering state reached afterwards
        // keeps the bottom bar visible.
        touchingUi = true;
        super.onClickUiToggle(e);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The new full-screen player gets the capture time, cover and MagicPix state copied over.
        // loadCoverImage does nothing if no cover was ever loaded.
        GSYBaseVideoPlayer gsyBaseVideoPlayer = super.startWindowFullscreen(context, actionBar, statusBar);
        if (gsyBaseVideoPlayer != null) {
            VideoPlayer videoPlayer = (VideoPlayer) gsyBaseVideoPlayer;
            videoPlayer.setTakeTime(takeTime);
            videoPlayer.loadCoverImage(coverUrl, coverIndex);
            videoPlayer.initMagicPix();
        }
        // This player hides its own fullscreen button and switches to the full-screen error page.
        // onBackFullscreen reverses both.
        setViewShowState(mFullscreenButton, GONE);
        inflateErrorLayout(R.layout.video_player_full_error_page);
        return gsyBaseVideoPlayer;
    }

    @Override
    public void onBackFullscreen() {
        super.onBackFullscreen();
        setViewShowState(mFullscreenButton, VISIBLE);
        inflateErrorLayout(R.layout.video_player_no_full_error_default_page);
    }

    @Override
    public void startPlayLogic() {
        // On mobile data, with the reminder flag set, the flag is cleared so the data toast
        // appears only once, and a paused player is resumed through its start button. Playback
        // starts in every case.
        if (NetworkUtil.is4G(MyApp.getInstance().getApplicationContext()) && AppSettings.getInstance(getContext()).showNetworkDialog()) {
            AppSettings.getInstance(getContext()).setShowNetworkDialog(false);
            if (mCurrentState == CURRENT_STATE_PAUSE) {
                mStartButton.performClick();
            }
            ToastUtils.showShort(R.string.pay_attention_data);
        }
        super.startPlayLogic();
    }

    public boolean isPreparing() {
        return mCurrentState == CURRENT_STATE_PREPAREING;
    }

    public void clickPlayBtn() {
        clickStartIcon();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Two or more pointers, or a touch on the progress view while the zoom view is zoomed,
        // hide the controls and consume the event, so the super handler never sees pinches.
        if (event.getPointerCount() >= 2 || (v.getId() == R.id.progress && zoomView.isZoomed)) {
            hideAllWidget();
            return true;
        }
        return super.onTouch(v, event);
    }

    @Override
    public void onPrepared() {
        // The IjkMediaPlayer must be captured before setAIEnable is called, or the frame callback
        // and native processing flag would not be applied.
        super.onPrepared();
        IMediaPlayer mediaPlayer = getGSYVideoManager().getPlayer().getMediaPlayer();
        if (mediaPlayer instanceof IjkMediaPlayer) {
            ijkPlayer = (IjkMediaPlayer) mediaPlayer;
            // The enable state is taken from isEnableMagicPix on every prepare, so a toggle made
            // before preparing still takes effect here.
            aiEnabled = isEnableMagicPix;
            Log.e("VideoPlayer", "onPrepared()-----------> enable = " + aiEnabled);
            setAIEnable(aiEnabled);
            initMagicPix();
            // Session, serial, trace and mode values are passed to the player as player-category
            // options once preparation finishes.
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "rtc_session_id", mRtcSessionId);
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "bx_sn", mBxSn);
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "camera_sn", mCameraSn);
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "trace_id", mTraceId);
            ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mode", mMode);
        } else {
            // With any other backend the field is cleared, so an earlier IjkMediaPlayer is no
            // longer used by the frame paths or setAIEnable.
            ijkPlayer = null;
        }
    }

    @Override
    public void onVideoFrame(int rawWidth, int rawHeight, byte[] rgba) {
        // Each frame is repacked from RGBA to RGB, sent to the enhancer, and the result is
        // repacked and returned to the player in the callback below.
        long now = System.currentTimeMillis();
        if (!aiEnabled) {
            Log.e("VideoPlayer", "ai_enable is false");
            return;
        }
        if (ijkPlayer == null) {
            Log.e("VideoPlayer", "ijk is null");
            return;
        }

        // The counter only feeds the log lines and is never reset. Example: a 4x2 frame gives a
        // 24-byte RGB array, and an RGBA input of 32 bytes fills it in 8 passes. The loop stops at
        // whichever array ends first, so a shorter input leaves the remaining bytes zero.
        inputFrameCount++;

        // 1. 创建RGB字节数组：宽 * 高 * 3
        byte[] rgb = new byte[rawWidth * rawHeight * 3];
        int rgbIndex = 0;
        int rgbaIndex = 0;

        // 循环遍历，每4个字节处理一次，取前3，丢弃第4
        while (rgbIndex < rgb.length && rgbaIndex < rgba.length) {
            rgb[rgbIndex] = rgba[rgbaIndex];         // R
            rgb[rgbIndex + 1] = rgba[rgbaIndex + 1]; // G
            rgb[rgbIndex + 2] = rgba[rgbaIndex + 2]; // B
            // rgbaIndex + 3 是 A，直接丢弃

            rgbIndex += 3;
            rgbaIndex += 4;
        }

        // Input and output format are both RGB. The callback checks aiEnabled and ijkPlayer again,
        // because either may have changed by the time it runs.
        LightnessAdjuster.enhancer.processVideoStream(rgb, rawWidth, rawHeight, new VideoStreamAlgorithmCallback() {
            @Override
            public void onVideoStreamProcessed(byte[] rgb, int width, int height, int status) {
                long now = System.currentTimeMillis();
                outputFrameCount++;
                if (!aiEnabled) {
                    Log.e("VideoPlayer", "ai_enable is false");
                    return;
                }
                if (ijkPlayer == null) {
                    Log.e("VideoPlayer", "ijk is null");
                    return;
                }
                // The raw status is stored even when it is negative, so getAIResult reflects
                // failures as well.
                aiResult = status;

                if (status >= 0) {
                    // 1. 创建RGBA字节数组 (每个像素 4 字节)
                    byte[] rgba = new byte[width * height * 4];

                    // Repacks to 4 bytes per pixel with alpha written as 0. A 4x2 result gives a
                    // 32-byte array filled from 24 RGB bytes.
                    int rgbIndex = 0;
                    int rgbaIndex = 0;

                    while (rgbaIndex < rgba.length && rgbIndex < rgb.length) {
                        rgba[rgbaIndex] = rgb[rgbIndex];     // R
                        rgba[rgbaIndex + 1] = rgb[rgbIndex + 1]; // G
                        rgba[rgbaIndex + 2] = rgb[rgbIndex + 2]; // B
                        rgba[rgbaIndex + 3] = 0; // A (设为0)

                        rgbIndex += 3;
                        rgbaIndex += 4;
                    }
                    ijkPlayer.putVideoFrame(width, height, rgba);
                } else {
                    // On a negative status, zero dimensions and a null buffer are passed instead
                    // of a frame.
                    ijkPlayer.putVideoFrame(0, 0, null);
                }
                Log.d("VideoPlayer", "output " + outputFrameCount + " " + width + "x"
                        + height + " spand: " + (System.currentTimeMillis() - now)+ " status: " + status);

            }
        }, "ikjplayer", AlgoImageFormat.RGB, AlgoImageFormat.RGB);
        Log.d("VideoPlayer", "input  " + inputFrameCount + " " + rawWidth + "x"
                + rawHeight + " spand: " + (System.currentTimeMillis() - now));
    }
    /**
     * Instance fields declared here are still initialized before any method runs, like those at
     * the top of the class.
     */
    private int inputFrameCount = 0;
    private int outputFrameCount = 0;

    public boolean getAIEnable() {
        return aiEnabled;
    }

    public int getAIResult() {
        return aiResult;
    }

    /**
     * The native processing flag and the frame callback registration are switched together. With
     * no IjkMediaPlayer only the flag changes, and onPrepared reapplies it later.
     */
    public void setAIEnable(boolean enabled) {
        if (ijkPlayer == null) {
            Log.e("VideoPlayer", "setAIEnable: " + enabled + " ijk is null");
        } else {
            Log.d("VideoPlayer", "setAIEnable: " + enabled + " ijk " + ijkPlayer);
        }
        // Every toggle clears the previous enhancer status, so a stale result from an earlier run
        // is not reported.
        aiResult = 0;
        aiEnabled = enabled;
        if (ijkPlayer != null) {
            Log.d("VideoPlayer", "setVideoProcessEnable: " + aiEnabled);
            ijkPlayer.setVideoProcessEnable(aiEnabled);
            if (aiEnabled) {
                ijkPlayer.setOnVideoFrameCallback(this);
            } else {
                ijkPlayer.setOnVideoFrameCallback(null);
            }
        }
        // The enhancer models are loaded from the app assets on the first enable only, and turning
        // the feature off does not undo this.
        if (aiEnabled && !aiInitialized) {
            LightnessAdjuster.init(getContext().getAssets());
            aiInitialized = true;
        }
    }

    @Override
    public void onAutoCompletion() {
        // After the super completion handling the controls come back, and the cover is shown again
        // over the last frame.
        super.onAutoCompletion();
        setViewShowState(mTitleTextView, mIfCurrentIsFullscreen ? View.VISIBLE : View.GONE);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(thumbImage, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        updateStartImage();
    }

    @Override
    public void startAfterPrepared() {
        // The bottom and top bars are shown as soon as playback starts after preparation, and the
        // title only in full screen.
        super.startAfterPrepared();
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mTitleTextView, mIfCurrentIsFullscreen ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // Settings and help only show a toast. Exit leaves full screen, and the error button
        // prepares the video again.
        if (id == R.id.iv_error_setting) {
            ToastUtils.showShort("设置");
        } else if (id == R.id.iv_error_exit) {
            backFromFull(getContext());
        } else if (id == R.id.iv_error_help) {
            ToastUtils.showShort("帮助");
        } else if (id == R.id.tv_error_btn) {
            prepareVideo();
        }
    }

    @Override
    public void onNetDisconnected() {
        LogUtils.d("VideoPlayer", "onNetDisconnected");
        // Clearing pending tasks first means repeated disconnects restart the ten-second wait
        // instead of stacking tasks.
        mainHandler.removeCallbacksAndMessages(null);
        // A VideoPlayerTask with code 1 runs after 10000 ms unless onNetConnected clears the
        // handler first.
        mainHandler.postDelayed(new VideoPlayerTask(this, 1), 10000L);
    }

    /**
     * Shows the no-network error if the player is still playing when the delayed disconnect check runs.
     */
    public static void showNoNetError(VideoPlayer player) {
        // setStateAndUi runs first so the error page is shown. The text then goes to whichever
        // tips view the last inflateErrorLayout found.
        if (player.mCurrentState == CURRENT_STATE_PLAYING) {
            player.setStateAndUi(CURRENT_STATE_ERROR);
            player.errorTipsView.setText(R.string.error_no_net);
        }
    }

    @Override
    public void onNetConnected(int type) {
        LogUtils.d("VideoPlayer", "onNetConnected  type : " + type);
        // Types 1 and 2 both cancel the pending disconnect task; any other type leaves it
        // scheduled. Type 2 also clears the data reminder flag and shows the data toast when the
        // state value is 2.
        if (type == 2) {
            mainHandler.removeCallbacksAndMessages(null);
            if (mCurrentState == 2) {
                AppSettings.getInstance(getContext()).setShowNetworkDialog(false);
                if (mCurrentState == CURRENT_STATE_PAUSE) {
                    mStartButton.performClick();
                }
                ToastUtils.showShort(R.string.pay_attention_data);
            }
        } else if (type == 1) {
            mainHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Pauses the player UI through the super call. The shared VideoManager is paused only while
     * playing, and failures there are logged rather than thrown.
     */
    public void videoPause() {
        super.onVideoPause();
        if (isInPlayingState()) {
            try {
                VideoManager.instance().pause();
            } catch (Exception e) {
                LogUtils.e("VideoPlayer", "error pase video", e);
            }
        }
        // The pause state is set even when the player was not playing, so the pause UI always
        // shows after this call.
        setStateAndUi(CURRENT_STATE_PAUSE);
    }

    public void videoResume() {
        super.onVideoResume();
        // Unlike videoPause, the shared manager is started unconditionally after the super resume.
        VideoManager.instance().start();
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        LogUtils.d(getPlayTag(), "onComplete");
    }

    @Override
    public void onError(int what, int extra) {
        // The super call runs first, so the error UI is already set before the tips text is
        // chosen.
        super.onError(what, extra);
        // Returns early only when the device is offline and no tips view exists.
        if (!NetworkUtil.isConnected(MyApp.getInstance().getApplicationContext()) && errorTipsView == null) {
            return;
        }
        // Each listed error code selects its own message in the error page.
        switch (what) {
            case -99990:
                errorTipsView.setText(R.string.network_timeout);
                break;
            case -99980:
                errorTipsView.setText(R.string.error_no_net);
                break;
            case -99970:
                errorTipsView.setText(GlobalSwap.instance.resConfig(R.string.device_no_access).configDevice());
                break;
            case -99960:
                errorTipsView.setText(R.string.camera_not_activated);
                break;
            case -99950:
                errorTipsView.setText(R.string.error_2002);
                break;
            default:
                // Any other code retries through the start icon instead of setting a message.
                this.clickStartIcon();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Marks the UI as touched so that buffering during a seek-bar drag keeps the bottom bar
        // visible.
        touchingUi = true;
        super.onStartTrackingTouch(seekBar);
    }

    @Override
    public void onSurfaceUpdated(Surface surface) {
        super.onSurfaceUpdated(surface);
        if (thumbImage != null && thumbImage.getVisibility() == VISIBLE) {
            thumbImage.setVisibility(INVISIBLE);
        }
    }

    @Override
    protected final void setViewShowState(View view, int visibility) {
        // Requests to hide the cover are dropped. For example, changeUiToPlayingShow asks for
        // INVISIBLE and the cover stays as it is; VISIBLE requests pass through.
        if (view == thumbImage && visibility != VISIBLE) {
            return;
        }
        super.setViewShowState(view, visibility);
    }

    /**
     * Attached to the error container and consumes every touch event there.
     */
    static final class TouchConsumer implements View.OnTouchListener {

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            return true;
        }
    }

    /**
     * Built lazily by showReminderDialog and reused afterwards. cloneParams sets it to null on a
     * different player so that player builds its own.
     */
    CustomLayoutDialog reminderDialog = null;


    /**
     * Safe to call again and again: it reapplies visibility and progress and replaces the click
     * listener, so only one listener is active.
     */
    private void initMagicPix() {
        Log.d("VideoPlayer", "initMagicPix----->isSupportMagicPix=" + isSupportMagicPix + "------isEnableMagicPix----->" + isEnableMagicPix);

        mLibraryMagicPix.setVisibility(isSupportMagicPix ? View.VISIBLE : View.GONE);

        // Progress 0 marks on and 1 marks off, the same end points that animateMagicPix animates
        // toward.
        if (isEnableMagicPix) {
            mLibraryMagicPix.setProgress(0.0f);
        } else {
            mLibraryMagicPix.setProgress(1.0f);
        }

        mLibraryMagicPix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reminder appears only when turning the feature on, the popup preference is
                // still set, and the account reports weak support. Otherwise the toggle flips at
                // once.
                if (AppSettings.getInstance(mContext).getMagicPixWeakSupportPop() && AccountManager.getInstance().isWeakSuportVideoMagicPix() && !isEnableMagicPix) {
                    showReminderDialog();
                } else {
                    // The flag is flipped before setAIEnable. An IllegalStateException from the
                    // native call is logged and the animation still runs.
                    isEnableMagicPix = !isEnableMagicPix;
                    try {
                        setAIEnable(isEnableMagicPix);
                    } catch (IllegalStateException e) {
                        LogUtils.e("java.lang.IllegalStateException:mpjni native_setVideoProcessEnable: null mp");
                    }
                    animateMagicPix();
                }

            }
        });
    }

    private void showReminderDialog() {
        // The dialog is built and shown on first use. Its right, left and checkbox views get
        // listeners with codes 0, 1 and 2.
        if (reminderDialog == null) {
            reminderDialog = new CustomLayoutDialog.Builder(getActivityContext())
                    .layout(com.ai.addxbase.R.layout.dialog_common_reminder_tips)
                    .click(R.id.right, new VideoPlayerDialogListener(this, 0))
                    .click(R.id.left, new VideoPlayerDialogListener(this, 1))
                    .click(R.id.ll_checkbox, new VideoPlayerDialogListener(this, 2))
                    .show();
        }
        // Runs on every call, including the first, after the builder has already shown the dialog.
        reminderDialog.show();
    }

    public static void toggleReminderCheck(VideoPlayer player, View view) {
        // Flips isReminder and updates the checkbox icon in the dialog to match.
        player.isReminder ^= true;
        ((ImageView) view.findViewById(R.id.iv_checkbox)).setImageResource(player.isReminder
                ? com.base.resmodule.R.mipmap.library_item_checked
                : com.base.resmodule.R.mipmap.library_item_unchecked);
    }

    public static void closeReminderDialog(VideoPlayer player, Dialog dialog) {
        // The preference is stored as the inverse of isReminder, so a checked box turns the popup
        // off for later taps.
        AppSettings.getInstance(player.mContext).setMagicPixWeakSupportPop(!player.isReminder);
        dialog.dismiss();
    }

    public static void confirmReminderDialog(VideoPlayer player, Dialog dialog) {
        dialog.dismiss();
        // Stores the same preference as closeReminderDialog, then toggles the feature exactly like
        // the direct click path.
        AppSettings.getInstance(player.mContext).setMagicPixWeakSupportPop(!player.isReminder);
        player.isEnableMagicPix = !player.isEnableMagicPix;
        try {
            player.setAIEnable(player.isEnableMagicPix);
        } catch (IllegalStateException e) {
            LogUtils.e("java.lang.IllegalStateException:mpjni native_setVideoProcessEnable: null mp");
        }
        player.animateMagicPix();
    }

    private void animateMagicPix() {
        // The same animation resource is used in both directions; only the direction of the
        // progress values changes.
        mLibraryMagicPix.setAnimation(R.raw.live_magicpix_open_to_close);
        ValueAnimator valueAnimator;
        // Enabling animates progress from 1 to 0 and disabling from 0 to 1, using ValueAnimator's
        // default duration.
        if (isEnableMagicPix) {
            valueAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        } else {
            valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mLibraryMagicPix.setProgress((Float) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
    }

    private void setFullScreenRatio16_9(VideoPlayer gsyVideoPlayer) {
        // Fits a 16:9 box inside the screen's landscape size. For a 1080x2340 screen, the ratio
        // 2340/1080 ≈ 2.17 is above 16/9, so the width becomes 1080×16/9 = 1920 and the height
        // stays 1080.
        ViewGroup.LayoutParams layoutParams = gsyVideoPlayer.getLayoutParams();
        int screenHeight = DensityUtils.getScreenHeight(getContext());
        int screenWidth = DensityUtils.getScreenWidth(getContext());
        int maxSide = Math.max(screenHeight, screenWidth);
        int minSide = Math.min(screenHeight, screenWidth);
        layoutParams.width = maxSide;
        layoutParams.height = minSide;
        // For a 1200x1920 screen the ratio is 1.6, so the width stays 1920 and the height becomes
        // 1920/(16/9), about 1080.
        if (((float) maxSide) / minSide > 16f / 9f) {
            layoutParams.width = (int) (minSide * (16f / 9f));
        } else {
            layoutParams.height = (int) (maxSide / (16f / 9f));
        }
        gsyVideoPlayer.setLayoutParams(layoutParams);
    }
}
