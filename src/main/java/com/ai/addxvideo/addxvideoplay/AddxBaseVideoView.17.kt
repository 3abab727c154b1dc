package com.ai.addxvideo.addxvideoplay

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RawRes
import androidx.annotation.RequiresApi
import app.util.LocalCoverBitmapCache
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.VideoSharePreManager
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbase.view.dialog.CustomLayoutDialog
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.addxplayer.LivePlayer
import com.ai.addxvideo.addxvideoplay.addxplayer.PlayerListener
import com.belvovia.common.utils.ImageDownloader
import com.belvovia.common.utils.FileUtils
import com.belvovia.common.utils.Md5Utils

abstract class AddxBaseVideoView @JvmOverloads
/**
 * Callers must run on API 21 or later.
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
constructor(
    context: Context
) : FrameLayout(context), AddxVideoControl, PlayerListener,
    View.OnClickListener, View.OnTouchListener {

    // Volatile so a change of full screen mode is seen at once from other threads.
    @Volatile
    var mIsFullScreen = false // 是否全屏播放

    open var startBtn: ImageView? = null

    var tvUnderLineErrorBtn: TextView? = null

    var mIvScreenShot: ImageView? = null // 高清截屏 
    var  supportAutoSwitch = false // 自动分辨率
    var  showMagicPix = false // 显示高清带专管局开关
    var  weakSupportMagicPix = false // 弱支持下的高清标签变成自动
    var  magicPixEnable = false // 是否启用高清带逻辑

    var dialog: CustomLayoutDialog? = null // 网络提醒弹窗
    var reminder = false // 是否已经有过网络提醒弹窗，目的是只弹一次网络弹窗
    var showAutoTips = false
    open var fromNotify = false // 是否来自消息通知
    var currentOpt = 0

    open var iAddxPlayer: LivePlayer? = null // 播放器

    var mNetWorkDialog: CommonCornerDialog? = null
    var dataSourceBean: DeviceBean? = null // 当前设备

    var currentState = 0 // 当前播放器状态

    var mSystemUiVisibility = 0 // 当前系统UI可见性标识，用于全屏状态切换恢复

    var mVideoCallBack: VideoViewListener? = null // 视频事件回调监听，内部处理实现每个子类的具体逻辑

    open var mShowing = false // 是否正在展示loading，这个包含了：首次进页面，切换设备/清晰度重新请求流时的loading

    @Volatile // 开始实时播放的时间，配合observer的onResume时计算是否真正结束了loading动画，取消文案提示
    var liveStartTime = 0L

    var soundBtn: ImageView? = null // 打开声音图标
    
    // Volatile so other threads see the latest recording state; only this class and subclasses may
    // change it.
    @Volatile
    var isRecording = false // 是否正在录制视频
        protected set
    var mSavePlayState = 0 // 用于后台从前台返回时继续显示文案
    @Volatile
    var changgingRatio = false // 正在切换分辨率

    var fullScreenBtn: View? = null

    var thumbImage: ImageView? = null // 用来占位以及显示上次的截屏截图
    var renderView: SurfaceView? = null
    var ivErrorFlag: ImageView? = null

    open var tvErrorButton: TextView? = null
    var tvErrorTips: TextView? = null
        protected set
    open var tvErrorButtonLeft: TextView? = null
    var mThisVideoViewParentInNormalLayout: ViewGroup? = null

    var errorLayout: ViewGroup? = null // 该层用来展示错误信息，会挡住下面的视频层内容，如视频列表横向滑动

    var normalLayout: ViewGroup? = null // 控制层：包含了视频状态文案的展示，顶部多种功能以及截屏/录制/声音等等功能

    var loadingLayout: LinearLayout? = null // loading动画
    var tvDownloadSpeed: TextView? = null // 实时网速
    var freeLicenseLimitView: View? = null // 免费云空间限制
    var ivErrorThumb: ImageView? = null
    
    var animShotView: LinearLayout? = null // 左上角截屏动画

    var mRecordAndShotLL: ViewGroup? = null // 录制倒计时，录制图标，声音图标，提示文案父容器

    var recordIcon: ImageView? = null // 圆形红色录像灯图标
    var recordTimeText: TextView? = null // 录制文案
    var normalSoundBtn: ImageView? = null // 封面上的小声音图标

    var playBeginTimeRecord = 0L
    @Volatile
    var isSavingRecording = false // 正在保存录制
    var playTimeRecordSpan = 0L // 实时流时长记录
    var mShowStartTimeSpan = 0L
    var mBitmap: Bitmap? = null // 如idr或者本地保存的画面截图
    var mServerThumbTime = 0L // 保存服务器缩略图获取时间
    var mIsUserClick = false
    var mClickId: String? = null // 点击id，如果点击id为空，则意味着已经释放资源，不会再去获取戳、idr、截屏等操作
    var mIsSplit = false // 是否是四分屏模式，不显示实时流左上角时间以及实时播放文字
    var mThumbImgTime = 0L // 最后一次刷新缩略图的时间
    var mLocalThumbTime = 0L // 保存本地缩略图获取时间
    var mIsNeedUploadFailLog = false // 错误上报
    var errorCodeWhenUserClickForCountly = 0 // 用户点击时的错误码，以此用于错误后的埋点上报
    var mChangeThumbImgToServiceImgRunnable: Runnable? = null
    open var needCheck4GVIP = true // 是否需要检测4G+VIP，默认需要
    open var liveRenderStartTime = 0L // 实时流开始渲染的时间点

    var mute = false // 记录当前是否已经静音
    open var disableCropFrame = false // 是否去掉裁剪框以及静画框
    @RawRes
    open var defaultThumbRid:Int? = null // 加载缩略图默认设置的rid，用于横竖屏切换时对这个id有设置则去重新设置displayimg

    var START_SHOW_SPAN = 3000L

    // 声音切换类型，默认是关闭状态
    var mCurrentBrokeVoice = 0
        
    open fun showAutoSwitchLayout() {
    }

    internal open fun startImgAnimAfterShotScreen(bitmap: Bitmap, index: Int) {
    }

    // Does nothing when no player is attached.
    open fun stopInternal() {
        getIAddxPlayer()?.stopLive()
    }

     /**
     * 设置错误信息，对于某些错误文案统一处理
     */
    open fun setDefaultErrorInfo() {
        // Subclasses that override this replace the shared live stream error text and icon.
        setErrorInfo(R.string.live_stream_error, R.mipmap.live_exception)
    }

    open fun setFullScreenListener() {
       
    }

    open fun setNormalListener() {
      
    }

    open fun setLiveTopLeftTipOnSurface() {
    }

    /**
     * 横幅播放时长记录两小时
     */
    open fun showLongLiveTipLayout() {
        
    }

    companion object {

        /**
         * 升级过程中是否点击过“暂不升级继续使用”的升级弹窗，如果点击过则无需再对更新的设备进行不允许播放的拦截处理
         * 用户手动执行开机操作，会清除是否点击过 对该设备的以下更新
         * 目的是不用去监听设备是否升级成功了，如果成功了需要清除这个map
         * 很难去检测这个，所以逻辑上，在设备开关机时去清除
         */
        @JvmStatic
        var mIsClickedNoNeedOtaUpdateMap = hashMapOf<String, Boolean>()

        /**
         * 获取缩略图在磁盘中的路径，也可以用于判断缩略图是否存在本地
         * @param sn 设备的序列号
         */
        fun getThumbImagePath(context: Context, sn: String): String? {
            // Both fresh times come from stored preferences per serial number and decide which of
            // the two thumbnail files wins.
            val localThumbTime = VideoSharePreManager.getInstance().getThumbImgLastLocalFreshTime(sn)
            val serverThumbTime = VideoSharePreManager.getInstance().getThumbImgLastServerFreshTime(sn)
            val serverThumbImgPathName: String? =
                if (serverThumbTime > localThumbTime) {ImageDownloader.getThumbImgDir(context) + Md5Utils.md5(sn) + ".jpg"} else null

            // If the newer server image is not on disk, fall back to the local cover snapshot
            // instead of failing.
            if (FileUtils.isFileExists(serverThumbImgPathName)) {
                return serverThumbImgPathName
            }
            // The cache key is the serial number followed by the literal text "null" (string
            // concatenation of a null), so "SN1" is looked up as "SN1null".
            val localCoverSnapshotImgPathName = LocalCoverBitmapCache.getInstance().getDiskCacheFilePath(sn + null)
            if (FileUtils.isFileExists(localCoverSnapshotImgPathName)) {
                return localCoverSnapshotImgPathName
            }
            // Null means neither a newer server thumbnail nor a local snapshot is on disk, so
            // callers can use this as an existence check.
            return null
        }

    }

}
