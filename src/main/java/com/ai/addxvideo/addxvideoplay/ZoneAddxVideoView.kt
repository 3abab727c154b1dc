/*
 * Hosts the video preview for monitoring zones and edits one zone over the live stream. In the
 * normal layout it only draws the zone list on a player sized to the device's screen ratio. In
 * full screen it wires the name editor, the zone editor view and the delete, back, save, clear and
 * close buttons. A zone to edit is handed in through setEditZone, which also backs up its points.
 * The caller's ZoneOperaCallback receives the result when the user saves or deletes. Button taps
 * and dialog choices are routed through static helpers in the companion object that act on the
 * passed view instance.
 */
package com.ai.addxvideo.addxvideoplay

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import com.belvovia.common.ui.ConstraintRatioHelper
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.StringUtils
import com.belvovia.common.utils.TextHelper
import com.ai.addxbase.DeviceUtil
import app.util.ToastUtils
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxvideo.R
import com.ai.addxvideo.addxvideoplay.view.CustomerAiView
import com.ai.addxvideo.addxvideoplay.view.ZoneView
import com.ai.addxvideo.addxvideoplay.view.ZoneView.ZoneInfo

/**
 * @Description: 区域监控
 */
@RequiresApi(Build.VERSION_CODES.HONEYCOMB)
class ZoneAddxVideoView:AddxBaseVideoView {
  /**
   * Present in both layouts; the other view fields are looked up only in the full-screen branch of
   * onInitOrReloadUi and stay null otherwise.
   */
  private var zoneView: ZoneView? = null
  private var zoneNameText: TextView? = null
  private var editZoneNameBtn: ImageView? = null
  private var editZoneNameLayout: View? = null
  private var zoneNameEdit: EditText? = null
  private var customAiView: CustomerAiView? = null
  private var zoneOperaCallback: ZoneOperaCallback? = null
  private var deleteBtn: ImageView? = null
  private var saveBtn: ImageView? = null
  /**
   * The zone whose name and points are edited in place; saveZone, deleteZone and the dialog
   * handlers do nothing to the callback while it is null.
   */
  private var editZone: ZoneView.ZoneInfo? = null
  private var clearBtn : View? = null
  private var zoneNameLayout : View? = null
  private var backBtn : ImageView? = null
  private var closeEditZoneNameBtn : View? = null
  /**
   * Kept even in full screen so that the next non-full-screen reload of the UI can draw the zones
   * again.
   */
  private var zones : List<ZoneView.ZoneInfo>? = null

  //编辑前的坐标备份，取消修改时用于还原
  private var zonePoints: Array<ZoneView.ZonePoint?>? = null

  //事件统计用的播放器名称
  override var eventPlayerName: String = "activity_zone_player"

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


  /**
   * 非全屏布局
   */
  override fun getLayoutResId(): Int {
    return R.layout.layout_webrtc_zone_normal
  }

  /**
   * 全屏布局
   */
  override fun getPlayerLayoutId(): Int {
    return R.layout.layout_webrtc_zone_full
  }

  @RequiresApi(Build.VERSION_CODES.JELLY_BEAN)
  override fun onInitOrReloadUi() {
    if (mIsFullScreen) {
      //确保全屏功能布局存在
      val fullFunctions: View = mAddxVideoContentView.findViewById(R.id.full_funtions)
      // All of the editor's view lookups happen here because those ids exist only in the
      // full-screen layout.
      val zoneNormalContentView: View = mAddxVideoContentView
      zoneView = zoneNormalContentView.findViewById(R.id.player_zone_view)
      zoneNameText = zoneNormalContentView.findViewById(R.id.tv_zone_name)
      zoneNameEdit = zoneNormalContentView.findViewById(R.id.et_zone_name)
      editZoneNameBtn = zoneNormalContentView.findViewById(R.id.iv_edit_zone_name)
      customAiView = zoneNormalContentView.findViewById(R.id.player_zone_edit_view)
      deleteBtn = zoneNormalContentView.findViewById(R.id.iv_delete)
      saveBtn = zoneNormalContentView.findViewById(R.id.iv_zone_save)
      backBtn = zoneNormalContentView.findViewById(R.id.iv_back)

      //区域命名不允许输入emoji
      TextHelper.disableEmoji(zoneNameEdit)
      // These four lookups go through the view itself rather than mAddxVideoContentView.
      clearBtn  = findViewById(R.id.iv_edit_clear)
      editZoneNameLayout = findViewById(R.id.rl_edit_zone_name)
      zoneNameLayout  = findViewById(R.id.ll_zone_name)
      closeEditZoneNameBtn = findViewById(R.id.iv_close_edit_zone_name)
      setFullScreenRatio()
    } else {
      val zoneNormalContentView: View = mAddxVideoContentView
      zoneView = zoneNormalContentView.findViewById(R.id.player_zone_view)
      // Sizes the player's ConstraintLayout to the device screen ratio; dataSourceBean must
      // already be set or the !! throws.
      val parent = mAddxVideoContentView.findViewById<ZoneView>(R.id.player_zone_view)
        .parent as ConstraintLayout
      ConstraintRatioHelper.setConstraintDimensionRatio(
        parent,
        R.id.player_zone_view,
        DeviceUtil.getDeviceScreenRatio(dataSourceBean!!)
      )
    }

    //隐藏全屏按钮
    fullScreenBtn?.visibility = GONE
    startBtn = mAddxVideoContentView.findViewById(R.id.start)
    startBtn?.setOnClickListener(this)
    loadingLayout = mAddxVideoContentView.findViewById<LinearLayout>(R.id.loading)

    // Each integer is the action code that ZoneClickListener.onClick switches on: 0 delete, 1
    // back, 2 open the name editor, 3 close it, 4 clear, 5 save.
    deleteBtn?.setOnClickListener(ZoneClickListener(this, 0))
    backBtn?.setOnClickListener(ZoneClickListener(this, 1))
    editZoneNameBtn?.setOnClickListener(ZoneClickListener(this, 2))
    closeEditZoneNameBtn?.setOnClickListener(ZoneClickListener(this, 3))
    clearBtn?.setOnClickListener(ZoneClickListener(this, 4))
    saveBtn?.setOnClickListener(ZoneClickListener(this, 5))

    //非全屏时设置区域
    if (zones != null && !mIsFullScreen) {
      zoneView?.setZones(zones)
    }
  }


  /**
   * 设置要编辑的区域
   */
  fun setEditZone(zone: ZoneView.ZoneInfo) {
    // Copies each point into a new ZonePoint, so later edits to the zone's points leave the backup
    // used by onSaveChangeCancel unchanged.
    this.editZone = zone
    //复制原始坐标点，用于取消修改时还原
    val copyZonePoints = arrayOfNulls<ZoneView.ZonePoint>(
      zone.zonePoints.size
    )
    var i = 0
    for (zonePoint in zone.zonePoints) {
      val point = ZoneView.ZonePoint()
      point.x = zonePoint.x
      point.y = zonePoint.y
      copyZonePoints[i] = point
      i++
    }
    this.zonePoints = copyZonePoints
    customAiView?.setZone(zone)
    zoneNameText?.setText(zone.zoneName)
    zoneNameEdit?.setText(zone.zoneName)
  }

  fun setZoneOperaCallback(zoneOperaCallback: ZoneOperaCallback) {
    this.zoneOperaCallback = zoneOperaCallback
  }

  /**
   * Both branches store the list, but only the normal layout draws it right away; full screen
   * leaves zoneView untouched.
   */
  fun setZones(zones: List<ZoneView.ZoneInfo>) {
    if (mIsFullScreen) {
      this.zones = zones
    } else {
      this.zones = zones
      zoneView?.setZones(zones)
    }
  }

  /**
   * The zone container is shown only while playing; connecting and idle hide it, so zones are
   * never drawn over a frame that is not live.
   */
  override fun changeUIToPlaying() {
    LogUtils.d(
      TAG,
      "changeUIToPlaying, mIsFullScreen= $mIsFullScreen"
    )
    super.changeUIToPlaying()
    loadingLayout?.visibility = INVISIBLE
    startBtn?.visibility = INVISIBLE
    errorLayout?.visibility = INVISIBLE
    val clZoneContainer = findViewById<ConstraintLayout>(R.id.cl_zone_container)
    clZoneContainer?.visibility = VISIBLE
  }



  override fun changeUIToConnecting() {
    LogUtils.d(
      TAG,
      "changeUIToConnecting, mIsFullScreen= $mIsFullScreen"
    )
    super.changeUIToConnecting()
    loadingLayout?.visibility = VISIBLE
    startBtn?.visibility = INVISIBLE
    errorLayout?.visibility = INVISIBLE
    val clZoneContainer = findViewById<ConstraintLayout>(R.id.cl_zone_container)
    clZoneContainer?.visibility = INVISIBLE
  }

  override fun changeUIToIdle() {
    super.changeUIToIdle()
    loadingLayout?.visibility = INVISIBLE
    startBtn?.visibility = VISIBLE
    // Cancels any pending startBtnAction so that it cannot change the start button that idle has
    // just shown.
    removeCallbacks(startBtnAction)
    errorLayout?.visibility = INVISIBLE
    val clZoneContainer = findViewById<ConstraintLayout>(R.id.cl_zone_container)
    clZoneContainer?.visibility = INVISIBLE
  }

  /**
   * 回调
   */
  interface ZoneOperaCallback {
    /**
     * Exactly one of these fires per accepted save or delete; which one depends on editZone's
     * zoneId in saveZone and onSaveDialogRightClick.
     */
    fun onAdd(zoneInfo: ZoneInfo)
    fun onUpdate(zoneInfo: ZoneInfo)
    fun onDelete(zoneInfo: ZoneInfo)
  }


  companion object {

    private const val TAG = "ZoneAddxVideoView"

    /**
     * preview zone click listener
     */
    class ZoneClickListener(
      private val addxVideoView: ZoneAddxVideoView,
      private val clickViewId: Int
    ) : View.OnClickListener {
      /**
       * Dispatches on the code given at construction, so one listener class serves every button;
       * code 6 is never attached to a view and comes only from the unsaved-changes dialog's left
       * button.
       */
      override fun onClick(v: View) {
        when (clickViewId) {
          0 -> {
            deleteZone(addxVideoView)
          }

          1 -> {
            onBackClicked(addxVideoView)
          }

          2 -> {
            showEditZoneName(addxVideoView)
          }

          3 -> {
            showZoneNameText(addxVideoView)
          }

          4 -> {
            clearZoneName(addxVideoView)
          }

          5 -> {
            saveZone(addxVideoView)
          }

          6 -> {
            onSaveChangeCancel(addxVideoView)
          }
        }
      }
    }

    /**
     * ai界面名字页点击返回键，
     */
    @JvmStatic
    fun onBackClicked(addxVideoView: ZoneAddxVideoView) {
      //名字为空时直接返回
      if (StringUtils.isSpace(
          addxVideoView.zoneNameEdit?.text.toString().trim()
        )
      ) {
        // A blank name goes back at once without asking, even if the zone's points were edited.
        addxVideoView.backToNormal()
      } else {
        // The name counts as unchanged when the trimmed edit text equals the shown name;
        // customAiView must be non-null here, which only the full-screen layout provides.
        if (addxVideoView.zoneNameEdit?.text.toString().trim() == addxVideoView
            .zoneNameText?.text.toString()
          && !addxVideoView.customAiView!!.isChanged
        ) {
          //所有东西都没改动，直接返回就行
          addxVideoView.backToNormal()
          return
        }
        val zoneChangedDialog = CommonCornerDialog(addxVideoView.context)
        zoneChangedDialog.setMessage(R.string.change_not_save)
        zoneChangedDialog.setLeftText(R.string.no)
        zoneChangedDialog.setRightText(R.string.yes)
        // Keeps the dialog open after "yes", so onSaveDialogRightClick can return on a blank name
        // and leave it up for another try.
        zoneChangedDialog.dismissAfterRightClick = false
        zoneChangedDialog.setLeftClickListener(
          ZoneClickListener(
            addxVideoView,
            6
          )
        )
        zoneChangedDialog.setRightClickListener(
          DialogClickListener(3, addxVideoView, zoneChangedDialog)
        )
        zoneChangedDialog.show()
      }
    }

    /**
     * dialog click listener
     */
    private class DialogClickListener(
      private val dialogViewId: Int,
      private val addxVideoView: ZoneAddxVideoView,
      private val zoneDialog: CommonCornerDialog
    ) : View.OnClickListener {

      /**
       * Only code 3 is handled; any other code makes the click do nothing.
       */
      override fun onClick(v: View) {
        when (dialogViewId) {
          3 -> {
            onSaveDialogRightClick(addxVideoView, zoneDialog)
          }
        }
      }
    }

    /**
     * 显示修改名字的localLayout,并且将焦点放到末尾
     */
    @JvmStatic
    fun showEditZoneName(addxVideoView: ZoneAddxVideoView) {
      // Moves the cursor to the end of the current name, e.g. after "Door", so typing appends.
      addxVideoView.editZoneNameLayout?.visibility = VISIBLE
      val text = addxVideoView.zoneNameEdit?.text
      if (text != null) {
        val textLength = text.length
        addxVideoView.zoneNameEdit?.setSelection(textLength)
      }
      addxVideoView.zoneNameLayout?.visibility = INVISIBLE
      addxVideoView.closeEditZoneNameBtn?.visibility = VISIBLE
    }

    /**
     * @description //区域名字编辑页面，点清除名字
     */
    @JvmStatic
    fun clearZoneName(addxVideoView: ZoneAddxVideoView) {
      // Clears both fields, so a following back tap sees a blank name and leaves without the
      // dialog.
      addxVideoView.zoneNameEdit?.setText("")
      addxVideoView.zoneNameText?.setText("")
    }

    /**
     * @description //区域名字编辑页面，点关闭，显示编辑后的区域名字
     */
    @JvmStatic
    fun showZoneNameText(addxVideoView: ZoneAddxVideoView) {
      // Copies the trimmed edit text to the label, which is what onBackClicked later compares
      // against.
      addxVideoView.editZoneNameLayout?.visibility = INVISIBLE
      addxVideoView.zoneNameLayout?.visibility = VISIBLE
      addxVideoView.closeEditZoneNameBtn?.visibility = INVISIBLE
      addxVideoView
        .zoneNameText?.setText(
          addxVideoView.zoneNameEdit?.text.toString().trim())
    }

    /**
     * @description 保存区域
     */
    @JvmStatic
    fun saveZone(addxVideoView: ZoneAddxVideoView) {
      // Blank names only show a toast; a callback fires only when a callback is set and the view
      // is full screen. A zoneId of -1000 goes to onAdd, any other value to onUpdate.
      if (addxVideoView.editZone == null) {
        return
      }
      if (StringUtils.isSpace(
          addxVideoView.zoneNameEdit?.text.toString().trim()
        )
      ) {
        ToastUtils.showShort(R.string.name_required)
      } else if (addxVideoView.zoneOperaCallback != null && addxVideoView.mIsFullScreen) {
        addxVideoView.editZone!!.zoneName = addxVideoView
          .zoneNameEdit?.text.toString().trim()
        if (addxVideoView.editZone!!.zoneId == -1000) {
          addxVideoView.zoneOperaCallback?.onAdd(addxVideoView.editZone!!)
        } else {
          addxVideoView.zoneOperaCallback?.onUpdate(addxVideoView.editZone!!)
        }
      }
    }

    /**
     * @description ai界面名字页点击保存，Dialog 确认后的回调
     */
    fun onSaveDialogRightClick(
      addxVideoView: ZoneAddxVideoView,
      zoneChangedDialog: CommonCornerDialog
    ) {
      // If there is no callback or the view is not full screen, nothing is saved and the dialog is
      // only dismissed.
      if (addxVideoView.zoneOperaCallback != null && addxVideoView.mIsFullScreen) {
        if (StringUtils.isSpace(
            addxVideoView.zoneNameEdit?.text.toString().trim()
          )
        ) {
          ToastUtils.showShort(R.string.name_required)
          // Returns before dismiss, so the dialog stays open over the toast.
          return
        }
        val zoneName = addxVideoView.zoneNameEdit?.text.toString().trim()
        LogUtils.d(
          TAG,
          "zone name is :$zoneName"
        )
        if (addxVideoView.editZone != null) {
          addxVideoView.editZone!!.zoneName = zoneName
          if (addxVideoView.editZone!!.zoneId == -1000) {
            addxVideoView.zoneOperaCallback?.onAdd(addxVideoView.editZone!!)
          } else {
            addxVideoView.zoneOperaCallback?.onUpdate(addxVideoView.editZone!!)
            // Only the update path goes back to the normal UI; after onAdd the view stays in the
            // editor.
            addxVideoView.backToNormal()
          }
        }
      }
      // Reached on every path except a blank name while a callback is set in full screen.
      zoneChangedDialog.dismiss()
    }

    /**
     * @description ai界面点击删除按钮
     */
    @JvmStatic
    fun deleteZone(addxVideoView: ZoneAddxVideoView) {
      // Needs all three: a zone being edited, a callback, and full screen.
      if (addxVideoView.editZone != null
        && addxVideoView.zoneOperaCallback != null
        && addxVideoView.mIsFullScreen
      ) {
        addxVideoView.zoneOperaCallback?.onDelete(addxVideoView.editZone!!)
      }
    }

    /**
     * 保存修改弹窗点击取消，还原区域坐标后返回
     */
    @JvmStatic
    fun onSaveChangeCancel(
      addxVideoView: ZoneAddxVideoView
    ) {
      LogUtils.d(
        TAG,
        "showSaveChangeDialog---left cancel"
      )
      // Puts the points saved by setEditZone back on the zone before redrawing it, so unsaved
      // point edits are discarded.
      addxVideoView.editZone?.zonePoints = addxVideoView.zonePoints
      addxVideoView.customAiView?.setZone(addxVideoView.editZone)
      addxVideoView.backToNormal()
    }
  }

  /**
   * Held only so the base class can set and read it through setDriver and getDriver.
   */
  private var driver: IDriver? = null

  override fun setDriver(driver: IDriver?) {
      this.driver = driver
  }

  override fun getDriver(): IDriver? = driver

  /**
   * Restarts by calling startPlay directly; pausing and clean both only stop play.
   */
  override fun onAutoRestartPlay() {
      startPlay()
  }

  override fun onPause() {
      stopPlay()
  }

  /** Play is not restarted on resume; the start button shows while idle. */
  override fun onResume() {
  }

  /** This view is not shown full screen, so a rotation changes nothing in it. */
  override fun onConfigurationChanged(isLandscape: Boolean) {
  }

  override fun clean() {
      stopPlay()
  }

  /**
   * Frees the player itself, unlike clean, which only stops play.
   */
  override fun onRelease() {
      releasePlayer()
  }

  /** Width over height of the chosen resolution, e.g. 1280x720 gives 1.78; null for auto. */
  override fun getVideoRatio(): Double? {
      // Splits on "x". One part (e.g. "auto"), a part that is not a number, or a height of zero
      // (e.g. "720x0") all give null.
      val size = mVideoRatio.split("x")
      if (size.size != 2) return null
      val width = size[0].toDoubleOrNull() ?: return null
      val height = size[1].toDoubleOrNull() ?: return null
      return if (height > 0) width / height else null
  }

  /**
   * Restores the sound icon from the current mute flag.
   */
  override fun resetControllerUI() {
      updateSoundIcon(mute)
  }

  override fun showPauseUI(show: Boolean) {
      // The volume button is what the base drives through the pause UI (see setVolumeButton).
      soundBtn?.visibility = if (show) View.VISIBLE else View.INVISIBLE
  }

  /** The state UI is switched by the base's changeUITo* calls; nothing is added here. */
  override fun handleStateChange(currentState: Int) {
  }

  /**
   * Uses INVISIBLE rather than GONE, so the layout keeps its size while loading toggles.
   */
  override fun showLoadingUI(show: Boolean) {
      loadingLayout?.visibility = if (show) View.VISIBLE else View.INVISIBLE
  }

  override fun showMuteUI(show: Boolean) {
      updateSoundIcon(show)
  }

  /**
   * Hands the ratio setup to the base class's setVideoTatio.
   */
  override fun initVideoRatio() {
      setVideoTatio()
  }
}
