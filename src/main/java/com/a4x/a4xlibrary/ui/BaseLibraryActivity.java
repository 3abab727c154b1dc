/*
 * Abstract base for library playback screens. It wires four action labels (share, delete, mark,
 * download) to the activity as their click listener, pauses and resumes a video player across the
 * lifecycle, and reports the current position back to its caller. initListener calls methods on
 * the labels that initData looks up, so initData has to run first or those calls throw. onPause
 * stores in resumeAction whether the player was preparing (1), playing (2) or idle (0), and
 * onResume reads that value to choose how to restart playback. Both lifecycle methods leave a
 * player whose type is 2 untouched.
 */
package com.a4x.a4xlibrary.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.a4x.a4xlibrary.R;
import com.a4x.a4xlibrary.model.response.RecordEventBean;
import com.a4x.a4xlibrary.videoview.VideoPlayer;
import com.belvovia.common.utils.LogUtils;
import com.belvovia.common.utils.NetworkUtils;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxbase.util.AppFuntionHelper;
import com.ai.addxbase.view.dialog.CommonCornerDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import app.download.DownloadHelper;
import util.ToastUtils;

import java.util.List;

public abstract class BaseLibraryActivity extends BaseToolBarActivity{
    String TAG = "BaseLibraryActivity";
    boolean hasMore;
    /**
     * Sent back under the CURRENT_POSITION extra when the back handler sets the result.
     */
    int currentPosition;
    List<RecordEventBean> records;
    /**
     * When true, the back handler does not set a result, so a result set earlier is kept.
     */
    boolean resultSent;

    com.ai.addxbase.OrientationListener presenter;
    VideoPlayer videoPlayer;
    TextView shareText;
    TextView deleteText;
    TextView markText;
    TextView downloadText;
    /**
     * Playback state saved by onPause for onResume: 1 means preparing, 2 means playing, 0 means
     * neither.
     */
    int resumeAction = 0;
    /**
     * Dismissed in onPause if one is set, so it does not outlive the paused screen.
     */
    CommonCornerDialog cornerDialog;

    @Override
    public String getToolBarTitle() {
        return null;
    }

    @Override
    protected final void initListener() {
        downloadText.setOnClickListener(this);
        markText.setOnClickListener(this);
        deleteText.setOnClickListener(this);
        shareText.setOnClickListener(this);
    }

    /**
     * Handles the back press: leaves full screen if the player is in it, otherwise
     * reports the current position as the result. Returns true if the back press was consumed.
     */
    @Override
    protected final boolean isPaymentFreeScreen() {
        boolean backInfullState = GSYVideoManager.isFullState(this);
        LogUtils.d(TAG,"gallery=========onBack====isFullState:"+backInfullState+"====isPlaying:"+ GSYVideoManager.instance().isPlaying());
        if (backInfullState) {
            // The back press counts as consumed while in full state, even when there is no player
            // to leave full screen from.
            if (videoPlayer != null) {
                GSYVideoManager.backFromWindowFull(this);
            }else {
                LogUtils.d(TAG,"gallery=========onBack===mCurrentVideoPlayer == null");
            }
            return true;
        }

        // The result is set only on a back press that is not consumed. If no position was ever
        // stored, currentPosition is 0.
        if(!resultSent){
            Intent resultIntent = new Intent();
            resultIntent.putExtra("CURRENT_POSITION", currentPosition);
            setResult(RESULT_OK, resultIntent);
        }

        return false;
    }

    @Override
    protected final void initData() {
        shareText = findViewById(R.id.tv_share);
        deleteText = findViewById(R.id.tv_delete);
        downloadText = findViewById(R.id.tv_download);
        markText = findViewById(R.id.tv_mark);
        // When isHomeGuard is true, the container cl_ gets a white background and all four labels
        // get the color_333333 text color.
        if (AppFuntionHelper.Companion.isHomeGuard()) {
            findViewById(R.id.cl_).setBackgroundColor(getResources().getColor(R.color.white));
            shareText.setTextColor(getResources().getColor(R.color.color_333333));
            deleteText.setTextColor(getResources().getColor(R.color.color_333333));
            downloadText.setTextColor(getResources().getColor(R.color.color_333333));
            markText.setTextColor(getResources().getColor(R.color.color_333333));
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The listener is created only if the field is still null, so an instance assigned earlier
        // is not replaced.
        if(null==presenter){
            presenter= new PlayerOrientationListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unbinds this activity from the shared DownloadHelper and releases every player that
        // GSYVideoManager manages when the screen goes away.
        DownloadHelper.getInstance().unbindHolder(this);
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(null!=cornerDialog){
            cornerDialog.dismiss();
        }

        if (null!=videoPlayer) {
            // Type-2 players return early, which leaves resumeAction at its previous value.
            if(videoPlayer.type==2){
                return;
            }
            // Preparing is checked first, so a player that is preparing is recorded as 1 even if
            // the manager also reports that it is playing.
            if(videoPlayer.isPreparing()){
                resumeAction = 1;
            }else{
                if(GSYVideoManager.instance().isPlaying()){
                    resumeAction = 2;
                }else{
                    resumeAction = 0;
                }
            }
            videoPlayer.videoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();


        // When offline, playback is not resumed and only a toast is shown, and resumeAction keeps
        // its saved value.
        if (NetworkUtils.isConnected(this)) {
            if (null != videoPlayer&&videoPlayer.type!=2) {
                LogUtils.d(TAG,"gallery===onResume=====Playing");

                videoPlayer.onVideoResume();
                // Only the preparing state (1) restarts the play logic. Both 0 and 2 go through
                // clickPlayBtn.
                if(resumeAction==1) {
                    videoPlayer.startPlayLogic();
                }else{
                    videoPlayer.clickPlayBtn();
                }

            }
        } else {
            ToastUtils.showShort(R.string.failed_to_get_information_and_try);
        }
    }

    interface ResultCallback { void callback(boolean isOK, Object data); }

    /**
     * Treats null and an empty list alike, so callers need no separate null check.
     */
    static boolean isListEmpty(List<?> list){
        return null==list||list.isEmpty();
    }


}
