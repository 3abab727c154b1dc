// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, not served by any registry here): the player view: its state machine (normal, preparing, playing, paused, completed, error), its controls and full screen. It plays through GSYVideoManager's ijk engine, which has no decoder here: a source "prepares" and then counts time, with no picture. A layout (getLayoutId) may hold the controls under the ids start, fullscreen, back, title, layout_top, layout_bottom, loading, bottom_progressbar, progress and lock_screen; missing ones are made in code.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public abstract class GSYBaseVideoPlayer extends FrameLayout
        implements View.OnClickListener, View.OnTouchListener, SeekBar.OnSeekBarChangeListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    /** The id of a player shown full screen in its activity. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    protected Context mContext;
    protected int mCurrentState = -1;
    protected boolean mIfCurrentIsFullscreen;
    protected long mSeekOnStart = -1;
    protected boolean mBrightness;
    protected boolean mChangePosition;
    protected boolean mChangeVolume;
    protected boolean mLockCurScreen;
    protected boolean mNeedLockFull;

    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected ProgressBar mBottomProgressBar;
    protected View mLoadingProgressBar;
    protected SeekBar mProgressBar;
    protected View mStartButton;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected ImageView mLockScreen;
    protected TextView mTitleTextView;

    protected String mUrl;
    protected String mTitle;
    protected String mPlayTag = "";
    protected int mPlayPosition = -22;
    protected boolean mStartAfterPrepared = true;
    protected VideoAllCallBack mVideoAllCallBack;
    protected int mEnlargeImageRes;
    protected int mShrinkImageRes;
    /**
     * Only stored: the controls here stay up until the next tap, while the library hides them on a
     * timer this many milliseconds after they show.
     */
    protected int mDismissControlTime = 2500;
    /**
     * Only stored, as is mLockLand: the library turns the player with the device's rotation and
     * keeps full screen in landscape by these.
     */
    protected boolean mRotateViewAuto;
    protected boolean mLockLand;
    protected boolean mShowFullAnimation;
    protected boolean mNeedShowWifiTip;
    protected boolean mIsTouchWiget = true;
    protected boolean mIsTouchWigetFull = true;
    /**
     * Only stored: the url goes to the engine as given, with none of the caching proxy the library
     * uses when this is on.
     */
    protected boolean mCacheWithPlay;

    protected boolean isSupportMagicPix;
    protected boolean isEnableMagicPix;
    protected boolean isReminder;
    /** The picture-enhancement switch and mark that a subclass's layout provides. */
    protected com.airbnb.lottie.LottieAnimationView mLibraryMagicPix;
    protected ImageView mImageMagicPix;
    /** The media type of the source (the app uses 2 for a picture). */
    public int type;
    protected String mBxSn;
    protected String mCameraSn;
    protected String mRtcSessionId;
    protected String mTraceId;
    protected int mMode;

    private GSYBaseVideoPlayer fullPlayer;
    private GSYBaseVideoPlayer smallPlayer;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = Boolean.TRUE.equals(fullFlag);
        init(context);
    }

    /** The layout of the player's controls (0: controls made in code). */
    public int getLayoutId() {
        // Returning 0 makes init build the controls in code, while in the library getLayoutId is
        // abstract and each player class names its own layout.
        return 0;
    }

    protected void init(Context context) {
        mContext = context;
        int layout = getLayoutId();
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this);
        }
        mTopContainer = find("layout_top");
        mBottomContainer = find("layout_bottom");
        mTitleTextView = find("title");
        mBackButton = find("back");
        mStartButton = find("start");
        mProgressBar = find("progress");
        mFullscreenButton = find("fullscreen");
        mLoadingProgressBar = find("loading");
        mBottomProgressBar = find("bottom_progressbar");
        mLockScreen = find("lock_screen");
        makeMissingControls(context);
        mStartButton.setOnClickListener(this);
        mFullscreenButton.setOnClickListener(this);
        mProgressBar.setOnSeekBarChangeListener(this);
        setOnTouchListener(this);
        // no UI callback here: a subclass finds its own views after this init returns
        mCurrentState = CURRENT_STATE_NORMAL;
    }

    @SuppressWarnings("unchecked")
    private <V extends View> V find(String idName) {
        // Ids are looked up by name in the app's package, so a layout must use these names, while
        // the library reads its own resource ids.
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        try {
            return (V) findViewById(id);
        } catch (ClassCastException e) {
            return null;
        }
    }

    private void makeMissingControls(Context context) {
        if (mTopContainer == null) {
            LinearLayout top = new LinearLayout(context);
            top.setGravity(Gravity.CENTER_VERTICAL);
            addView(top, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            mTopContainer = top;
        }
        if (mBackButton == null) {
            mBackButton = new ImageView(context);
            mTopContainer.addView(mBackButton);
        }
        if (mTitleTextView == null) {
            mTitleTextView = new TextView(context);
            mTopContainer.addView(mTitleTextView);
        }
        if (mBottomContainer == null) {
            LinearLayout bottom = new LinearLayout(context);
            bottom.setGravity(Gravity.CENTER_VERTICAL);
            addView(bottom, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            mBottomContainer = bottom;
        }
        if (mStartButton == null) {
            mStartButton = new ImageView(context);
            mBottomContainer.addView(mStartButton);
        }
        if (mProgressBar == null) {
            mProgressBar = new SeekBar(context);
            mBottomContainer.addView(mProgressBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        if (mFullscreenButton == null) {
            mFullscreenButton = new ImageView(context);
            mBottomContainer.addView(mFullscreenButton);
        }
        if (mLoadingProgressBar == null) {
            mLoadingProgressBar = new ProgressBar(context);
            addView(mLoadingProgressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        if (mBottomProgressBar == null) {
            mBottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
            addView(mBottomProgressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        if (mLockScreen == null) {
            mLockScreen = new ImageView(context);
            mLockScreen.setVisibility(GONE);
            addView(mLockScreen, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.START));
        }
    }

    // ---- options (set by GSYVideoOptionBuilder) -------------------------------------------------

    public void setUp(String url, String title) {
        mUrl = url;
        mTitle = title;
        mTitleTextView.setText(title);
    }

    public void applyOptions(GSYBaseVideoPlayer from) {
        cloneParams(from, this);
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setOption(String name, Object value) {
        switch (name) {
            case "playTag": mPlayTag = (String) value; break;
            case "playPosition": mPlayPosition = (Integer) value; break;
            case "startAfterPrepared": mStartAfterPrepared = (Boolean) value; break;
            case "supportMagicPix": isSupportMagicPix = (Boolean) value; break;
            case "enableMagicPix": isEnableMagicPix = (Boolean) value; break;
            case "urlType": type = (Integer) value; break;
            case "rtcSessionId": mRtcSessionId = (String) value; break;
            case "bxSn": mBxSn = (String) value; break;
            case "cameraSn": mCameraSn = (String) value; break;
            case "traceId": mTraceId = (String) value; break;
            case "mode": mMode = (Integer) value; break;
            case "enlargeImageRes": mEnlargeImageRes = (Integer) value; break;
            case "shrinkImageRes": mShrinkImageRes = (Integer) value; break;
            case "dismissControlTime": mDismissControlTime = (Integer) value; break;
            case "rotateViewAuto": mRotateViewAuto = (Boolean) value; break;
            case "lockLand": mLockLand = (Boolean) value; break;
            case "showFullAnimation": mShowFullAnimation = (Boolean) value; break;
            case "needShowWifiTip": mNeedShowWifiTip = (Boolean) value; break;
            case "isTouchWiget": mIsTouchWiget = (Boolean) value; break;
            case "isTouchWigetFull": mIsTouchWigetFull = (Boolean) value; break;
            case "cacheWithPlay": mCacheWithPlay = (Boolean) value; break;
            default: throw new IllegalArgumentException("unknown option " + name);
        }
    }

    // ---- playing ----------------------------------------------------------------------------------

    public GSYVideoViewBridge getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    public String getPlayTag() {
        return mPlayTag;
    }

    public int getPlayPosition() {
        return mPlayPosition;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    private IjkMediaPlayer engine() {
        return (IjkMediaPlayer) GSYVideoManager.instance().getMediaPlayer();
    }

    public void startPlayLogic() {
        prepareVideo();
    }

    protected void prepareVideo() {
        if (mUrl == null || mUrl.isEmpty()) {
            onError(tv.danmaku.ijk.media.player.IMediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
        GSYVideoManager.instance().prepare(mUrl, this);
    }

    /**
     * Here the callback comes after the start, while in the library it comes before. With
     * startAfterPrepared off, the state stays preparing here, while the library moves to pause.
     */
    public void onPrepared() {
        if (mCurrentState != CURRENT_STATE_PREPAREING) {
            return;
        }
        if (mStartAfterPrepared) {
            startAfterPrepared();
        }
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    public void startAfterPrepared() {
        IjkMediaPlayer engine = engine();
        if (engine == null) {
            return;
        }
        engine.start();
        if (mSeekOnStart > 0) {
            engine.seekTo(mSeekOnStart);
            mSeekOnStart = 0;
        }
        setStateAndUi(CURRENT_STATE_PLAYING);
    }

    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        }
    }

    public void onCompletion() {
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
        }
    }

    public void onVideoPause() {
        IjkMediaPlayer engine = engine();
        if (engine != null && mCurrentState == CURRENT_STATE_PLAYING) {
            engine.pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        IjkMediaPlayer engine = engine();
        if (engine != null && mCurrentState == CURRENT_STATE_PAUSE) {
            engine.start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** Frees the shared engine when this view is the one using it, and goes back to the normal state. */
    public void release() {
        if (isInPlayingState()) {
            GSYVideoManager.instance().releaseMediaPlayer();
        }
        setStateAndUi(CURRENT_STATE_NORMAL);
    }

    /**
     * Here this also needs the shared engine to exist, whichever view made it, while the library
     * goes by the state alone.
     */
    public boolean isInPlayingState() {
        return engine() != null && mCurrentState != CURRENT_STATE_NORMAL && mCurrentState != CURRENT_STATE_ERROR
                && mCurrentState != CURRENT_STATE_AUTO_COMPLETE;
    }

    /**
     * Playback starts at once here. The library first shows a mobile-network prompt when
     * needShowWifiTip is on and there is no wifi, but here needShowWifiTip is only stored.
     */
    protected void clickStartIcon() {
        switch (mCurrentState) {
            case CURRENT_STATE_PLAYING:
                onVideoPause();
                break;
            case CURRENT_STATE_PAUSE:
                onVideoResume();
                break;
            case CURRENT_STATE_PREPAREING:
                break;
            default:
                startPlayLogic();
                break;
        }
    }

    /** Where the drawing surface goes (nothing draws here). */
    public void onSurfaceUpdated(Surface surface) {
    }

    // ---- UI ---------------------------------------------------------------------------------------

    public void setStateAndUi(int state) {
        mCurrentState = state;
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            default:
                break;
        }
        updateStartImage();
    }

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    protected void changeUiToNormal() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
        setViewShowState(mLockScreen, GONE);
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    protected void changeUiToPrepareingClear() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    protected void changeUiToPlayingClear() {
        changeUiToClear();
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mLoadingProgressBar, VISIBLE);
    }

    protected void changeUiToPauseShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        updatePauseCover();
    }

    protected void changeUiToCompleteShow() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
    }

    protected void changeUiToError() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mLoadingProgressBar, INVISIBLE);
    }

    protected void changeUiToClear() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    protected void hideAllWidget() {
        changeUiToClear();
        setViewShowState(mLoadingProgressBar, INVISIBLE);
        setViewShowState(mBottomProgressBar, INVISIBLE);
    }

    /** Shows play or pause on the start button (left to subclasses with images). */
    protected void updateStartImage() {
    }

    /** Shows the picture of the paused frame (none here). */
    protected void updatePauseCover() {
    }

    protected void resetProgressAndTime() {
        mProgressBar.setProgress(0);
        mBottomProgressBar.setProgress(0);
    }

    protected void onClickUiToggle(MotionEvent e) {
        if (mBottomContainer.getVisibility() == VISIBLE) {
            changeUiToClear();
        } else if (mCurrentState == CURRENT_STATE_PLAYING) {
            changeUiToPlayingShow();
        } else if (mCurrentState == CURRENT_STATE_PAUSE) {
            changeUiToPauseShow();
        }
    }

    /** A drag across the surface in full screen (seeking, brightness, volume are not handled here). */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            clickStartIcon();
        } else if (v == mFullscreenButton) {
            if (mIfCurrentIsFullscreen) {
                onBackFullscreen();
            } else {
                startWindowFullscreen(getContext(), true, true);
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            onClickUiToggle(event);
        }
        return false;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Dragging the seek bar seeks nothing here, while the library seeks to the dragged share of
     * the duration when the drag ends. No timer moves the bars either, so they stay where
     * resetProgressAndTime or the layout left them.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    // ---- full screen ------------------------------------------------------------------------------

    protected Context getActivityContext() {
        return mContext;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    protected int getFullId() {
        return FULLSCREEN_ID;
    }

    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mTitleTextView.setText(from.mTitle);
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mStartAfterPrepared = from.mStartAfterPrepared;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mEnlargeImageRes = from.mEnlargeImageRes;
        to.mShrinkImageRes = from.mShrinkImageRes;
        to.mDismissControlTime = from.mDismissControlTime;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mLockLand = from.mLockLand;
        to.mShowFullAnimation = from.mShowFullAnimation;
        to.mNeedShowWifiTip = from.mNeedShowWifiTip;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mIsTouchWigetFull = from.mIsTouchWigetFull;
        to.mCacheWithPlay = from.mCacheWithPlay;
        to.isSupportMagicPix = from.isSupportMagicPix;
        to.isEnableMagicPix = from.isEnableMagicPix;
        to.type = from.type;
        to.mBxSn = from.mBxSn;
        to.mCameraSn = from.mCameraSn;
        to.mRtcSessionId = from.mRtcSessionId;
        to.mTraceId = from.mTraceId;
        to.mMode = from.mMode;
        to.mCurrentState = from.mCurrentState;
    }

    /** The player shown now: the full-screen one while it is up, else this one. */
    public GSYBaseVideoPlayer getCurrentPlayer() {
        return fullPlayer != null ? fullPlayer : this;
    }

    /** Shows a copy of this player over the whole activity; null if the context has no activity. */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // actionBar and statusBar are ignored here, while the library hides the action bar and
        // status bar when they are true. There is also no rotation or entry animation here, so
        // showFullAnimation is only stored.
        Activity activity = activityOf(context);
        if (activity == null) {
            return null;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        GSYBaseVideoPlayer full;
        try {
            full = getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, Boolean.TRUE);
        } catch (ReflectiveOperationException e) {
            return null;
        }
        full.setId(getFullId());
        cloneParams(this, full);
        full.smallPlayer = this;
        full.setStateAndUi(mCurrentState);
        content.addView(full, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullPlayer = full;
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
        }
        return full;
    }

    /** Leaves full screen: the full-screen copy goes away and this state returns to the small player. */
    public void onBackFullscreen() {
        GSYBaseVideoPlayer small = mIfCurrentIsFullscreen ? smallPlayer : this;
        GSYBaseVideoPlayer full = mIfCurrentIsFullscreen ? this : fullPlayer;
        if (full == null) {
            return;
        }
        clearFullscreenLayout();
        if (full.getParent() instanceof ViewGroup) {
            ((ViewGroup) full.getParent()).removeView(full);
        }
        if (small != null) {
            small.fullPlayer = null;
            small.setStateAndUi(full.mCurrentState);
            if (small.mVideoAllCallBack != null) {
                small.mVideoAllCallBack.onQuitFullscreen(small.mUrl, small.mTitle, small);
            }
        }
    }

    /** Tidies the full-screen layout before it goes (nothing to tidy here). */
    protected void clearFullscreenLayout() {
    }

    protected boolean backFromFull(Context context) {
        return GSYVideoManager.backFromWindowFull(context);
    }
}
