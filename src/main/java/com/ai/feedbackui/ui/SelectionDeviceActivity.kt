/*
 * Lets the user tick devices from a list and optionally type or scan a serial number, then sends
 * them as one comma-joined string to the feedback page with the chosen question. initData fills
 * the device list from the cache or an intent extra, requires a Question extra, and binds the
 * inner adapter. initListener attaches the adapter listeners only if initData has already created
 * the adapter. The adapter keeps the ticked state in a map keyed by serial number, and each toggle
 * or text edit recomputes whether the Next button reads skip or confirm. A scan result that comes
 * back with result code 1011 fills the input field.
 */
package com.ai.feedbackui.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.a4xstandarddesign.CustomerRecycleView
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.DeviceCacheManager
import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.CameraViewModel
import com.ai.feedbackcore.Question
import com.ai.feedbackui.FeedbackUI
import com.ai.feedbackui.R
import com.bumptech.glide.Glide
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.handmark.pulltorefresh.library.PullToRefreshBase
import com.kanyun.kace.AndroidExtensions
import com.kanyun.kace.AndroidExtensionsImpl

/**
 * Acts as both the row click and the child click listener of its own adapter, and both calls lead
 * to the same toggle in DeviceListAdapter.itemClick.
 */
class SelectionDeviceActivity : BaseToolBarActivity(), BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.OnItemChildClickListener, AndroidExtensions by AndroidExtensionsImpl() {
    /**
     * Assigned in initDeviceList, so it is initialized before it is read, unless
     * finishIfFirstFromFeedback ends initData first.
     */
    private lateinit var mDevices: ArrayList<DeviceBean>
    private var deviceRecyclerView: CustomerRecycleView? = null
    private var adapter: DeviceListAdapter? = null
    /**
     * Holds the question read from the intent; it is passed unchanged to the scan screen and to
     * the feedback page.
     */
    private var mSelectQuestion: Question? = null

    override fun getToolBarTitle(): String {
        return resources.getString(R.string.service_center)
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_selection_device
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initData() {
        // Returning here skips all view and adapter setup, so the adapter stays null and
        // initListener attaches no adapter listeners.
        if (finishIfFirstFromFeedback()) return

        initDeviceList()
        val cameraViewModel = ViewModelUtils.get(CameraViewModel::class.java, this)
        // A DEVICE_BEAN_LIST extra replaces the cached devices that initDeviceList set.
        intent.getSerializableExtra("DEVICE_BEAN_LIST")?.let {
            mDevices = it as ArrayList<DeviceBean>
        }
        val selectionQuestion = intent.getSerializableExtra("SELECTTION_QUESTION")
        // Any other serializable type, or a missing extra, gives null, and the activity then
        // closes without building the list.
        val question = if (selectionQuestion is Question) {
            selectionQuestion
        } else null
        if (question == null) {
            finish()
            return
        } else {
            mSelectQuestion = question
        }
        logTag.let {
            // finish() does not stop this method, so with no devices the setup below still runs
            // and binds an empty adapter while the activity closes.
            if (mDevices.isEmpty()) {
                LogUtils.w(it, "deviceList---not has devices")
                finish()
            }
            LogUtils.d(it, "mDevices----size:" + mDevices.size)
        }

        deviceRecyclerView = findViewById<View>(R.id.crv_device) as CustomerRecycleView?
        deviceRecyclerView?.mode = PullToRefreshBase.Mode.DISABLED
        val recyclerView = deviceRecyclerView?.refreshableView
        if (recyclerView != null) {
            recyclerView.layoutManager = LinearLayoutManager(context)
        }

        // The adapter is given the mDevices list itself, so row positions in itemClick index
        // straight into these devices.
        adapter = DeviceListAdapter(R.layout.feedback_item_device_manager, mDevices)
        adapter?.let {
            recyclerView?.adapter = it
        }
        adapter?.bindToRecyclerView(recyclerView)
        //use Qrcode
        findViewByIdCached<SimpleDraweeView>(this, R.id.iv_scan)
            .setController(
                Fresco.newDraweeControllerBuilder()
                    .setUri(
                        Uri.Builder()
                            .scheme("res")
                            .path(R.mipmap.question_qrcode_scan.toString())
                            .build()
                    )
                    .setAutoPlayAnimations(true)
                    .build()
            )


    }

    override fun initListener() {
        adapter?.setOnItemChildClickListener(this)
        adapter?.onItemClickListener = this
        // Each edit of the input re-runs checkHasDeviceSelected, so typing a serial alone is
        // enough to change the button from skip to confirm.
        findViewByIdCached<TextInputEditText>(this, R.id.tv_scan_input).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                adapter?.checkHasDeviceSelected()
            }
        })
        findViewByIdCached<SimpleDraweeView>(this, R.id.iv_scan).setOnClickListener(SelectionDeviceClickListener(this, 0))
        findViewByIdCached<TextView>(this, R.id.tv_next).setOnClickListener(SelectionDeviceClickListener(this, 1))
    }

    /** The scan icon: scans a serial number into the input. */
    fun startScanQrCode() {
        // Request code 1011 is used here, and onActivityResult checks the same number as a result
        // code.
        toFeedbackQuestionScanQrCodeActivityForResult(this, mSelectQuestion)
    }

    /** Next: the selected serials and the typed one go to the feedback page. */
    fun confirmSelection() {
        val builder = StringBuilder()
        val userInputText =
            findViewByIdCached<TextInputEditText>(this, R.id.tv_scan_input).text.toString()
        // True whenever the map has any entry, even if every entry is false; in that case the loop
        // below appends nothing.
        val hasDeviceSelected = adapter?.let { adapter ->
            !adapter.mSelectList.isNullOrEmpty()
        } == true

        if (hasDeviceSelected) {
            adapter?.mSelectList!!.let {
                for (userSn in it.entries) {
                    LogUtils.d(logTag, "mSelectList-------for")
                    // Only ticked serials are added, and one equal to the typed text is skipped
                    // because the typed text is appended last. Example: ticked A and B with input
                    // B gives "A,B"; ticked A with empty input gives "A," with a trailing comma;
                    // nothing ticked with input C gives "C".
                    if (userSn.value && userInputText != userSn.key) {
                        LogUtils.d(logTag, "mSelectList-------userSn.key:" + userSn.key)
                        builder.append(
                            userSn.key
                        ).append(",")
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(userInputText)) {
            builder.append(userInputText)
        }
        LogUtils.d(
            logTag,
            "mSelectList:$builder---tv_scan_input.text.toString():${findViewByIdCached<TextInputEditText>(
                this,
                R.id.tv_scan_input
            ).text},mSelectQuestion $mSelectQuestion"
        )

        // The FROM extra that opened this screen is passed on, or an empty string when it is
        // absent.
        FeedbackUI.instance.toFeedbackActivity(context,
            builder.toString(),
            mSelectQuestion,
            intent.getStringExtra("FROM") ?: "")
    }

    /*
     *  if is FeedbackFirstActivity, finish
     * */
    /** Starts from the cached devices of this account. */
    private fun initDeviceList() {
        // Copies the cached devices into a new list, so the changes made by this screen do not
        // touch the cache collection.
        mDevices = ArrayList<DeviceBean>(DeviceCacheManager.getInstance().getAll())
    }

    private fun finishIfFirstFromFeedback(): Boolean {
        intent?.let { intent ->
            if (intent.getBooleanExtra("IS_FEEDBACK_FIRST_FROME", false)) {
                LogUtils.d(logTag, "checkFinish---finish")
                finish()
                return true
            }
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The check is on the result code, not the request code, so the scan screen has to return
        // 1011 for the serial to be used.
        if (resultCode == 1011) {
            val deviceSn = data?.getStringExtra("EXTRA_SERIALNUMBER")
            if (!TextUtils.isEmpty(deviceSn)) {
                findViewByIdCached<TextInputEditText>(this, R.id.tv_scan_input).setText(deviceSn)
                // Puts the cursor after the inserted serial.
                findViewByIdCached<TextInputEditText>(this, R.id.tv_scan_input).setSelection(
                    findViewByIdCached<TextInputEditText>(
                        this,
                        R.id.tv_scan_input
                    ).text.toString().length
                )
                // Setting the text already fires the watcher, which also sets confirm for a
                // non-empty input, so this sets the same label directly.
                findViewByIdCached<TextView>(this, R.id.tv_next).setText(getString(R.string.confirm))
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
        // A tap on the checkbox goes through here; the view passed is the checkbox itself.
        this.adapter?.itemClick(view, position)
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>?,
        view: View,
        position: Int
    ) {
        this.adapter?.itemClick(view, position)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtils.d(logTag, "onNewIntent---")
        // The check reads getIntent(), so the new intent is set first.
        setIntent(intent)
        // Finishes when the new intent carries the first-from-feedback flag; otherwise the screen
        // stays as it is.
        finishIfFirstFromFeedback()
    }

    fun toFeedbackActivity(context: Context, isClearTop: Boolean, from: String?) {
        val intent = Intent(context, FeedbackActivity::class.java)
        intent.putExtra("FROM",from)
        if (isClearTop) {
            // With CLEAR_TOP, an existing FeedbackActivity in the task is brought forward and the
            // activities above it are closed.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        context.startActivity(intent)
    }

    fun toFeedbackQuestionScanQrCodeActivityForResult(
        context: Activity,
        mSelectQuestion: Question?
    ) {
        val qrIntent = Intent(context, ScanQrCodeActivity::class.java)
        qrIntent.putExtra("SELECTTION_QUESTION", mSelectQuestion)
        // Extra flag set so the scan screen is opened in its device-scan-for-feedback mode.
        qrIntent.putExtra("EXTRA_FEEDBACK_SCAN_DEVICE", true)
        context.startActivityForResult(qrIntent, 1011)
    }

    inner class DeviceListAdapter(layoutResId: Int, data: List<DeviceBean>) :
        BaseQuickAdapter<DeviceBean, BaseViewHolder>(layoutResId, data) {

        /**
         * Maps serial number to ticked state. Unticking keeps the key with false, and devices with
         * no serial are stored under an empty key.
         */
        var mSelectList: HashMap<String, Boolean> =
            HashMap()

        override fun convert(helper: BaseViewHolder, item: DeviceBean) {
            // Rows are recycled, so the checkbox is set from the map on each bind rather than left
            // as it was.
            updateItemCheckUi(helper.itemView, item.userSn ?: "")

            helper.setText(R.id.tv_device_name, item.deviceName)
            helper.addOnClickListener(R.id.iv_item_checkbox)
            Glide.with(mContext).load(
                item.icon
            ).placeholder(R.mipmap.ic_camera_place_holder_small)
                .into(helper.getView<View>(R.id.iv_logo) as ImageView)
            helper.setText(R.id.tv_location_name, item.locationName)
            // A null or non-zero online value counts as online. Among online devices, those whose
            // model says they cannot stand by always show online, and the rest show online only
            // when awake is 1. Example: online 1, canStandby true, awake 0 shows sleep; online 0
            // shows offline. A null model or null canStandby takes the awake branch.
            if (item.online == null || item.online != 0) {
                if (item.deviceModel?.canStandby == false) {
                    helper.setText(R.id.tv_device_statue, R.string.online)
                } else {
                    helper.setText(R.id.tv_device_statue,
                        if (item.awake != null && item.awake == 1) R.string.online else R.string.sleep)
                }

                helper.setTextColor(
                    R.id.tv_device_statue,
                    mContext.resources.getColor(R.color.theme_color)
                )
                helper.setImageResource(R.id.iv_image_statue, R.mipmap.device_statue_active)
            } else {
                helper.setTextColor(
                    R.id.tv_device_statue,
                    mContext.resources.getColor(R.color.theme_color_a30)
                )
                helper.setText(R.id.tv_device_statue, R.string.offline)
                helper.setImageResource(R.id.iv_image_statue, R.mipmap.device_statue_offline)

            }
        }

        fun updateItemCheckUi(view: View, userSn: String) {
            val itemCheckBox = view.findViewById<MaterialCheckBox>(R.id.iv_item_checkbox)
            // A serial that has never been clicked is shown unticked.
            if (mSelectList.containsKey(userSn)) {
                mSelectList[userSn]?.let {
                    itemCheckBox.isChecked = it
                }
            } else {
                itemCheckBox.isChecked = false
            }
        }

        /**
         * Next reads confirm when any device is ticked or the input is not empty, and skip only
         * when neither is true.
         */
        fun checkHasDeviceSelected() {
            val hasDeviceSelected =
                mSelectList.values.find {
                    it
                } != null
            if (hasDeviceSelected) {
                findViewByIdCached<TextView>(this@SelectionDeviceActivity, R.id.tv_next).setText(
                    getString(R.string.confirm)
                )
            } else {
                if (TextUtils.isEmpty(
                        findViewByIdCached<TextInputEditText>(
                            this@SelectionDeviceActivity,
                            R.id.tv_scan_input
                        ).text
                    )
                ) {
                    findViewByIdCached<TextView>(this@SelectionDeviceActivity, R.id.tv_next).setText(
                        getString(R.string.skip)
                    )
                } else {
                    findViewByIdCached<TextView>(this@SelectionDeviceActivity, R.id.tv_next).setText(
                        getString(R.string.confirm)
                    )
                }
            }
        }

        fun itemClick(view: View, position: Int) {
            LogUtils.d(TAG, "mSelectList-------itemClick")
            // The first click on a device adds it as ticked, and each later click flips its stored
            // value.
            if (mSelectList.containsKey(getData()[position].userSn)) {
                LogUtils.d(TAG, "mSelectList-------change")
                mSelectList[getData()[position].userSn ?: ""] =
                    !mSelectList[getData()[position].userSn]!!
            } else {
                LogUtils.d(TAG, "mSelectList-------add")
                mSelectList[getData()[position].userSn ?: ""] = true
            }
            // View.findViewById returns the view itself when its id matches, so this works both
            // for a whole row and for the checkbox passed by a child click.
            updateItemCheckUi(view, getData()[position].userSn ?: "")
            checkHasDeviceSelected()
        }

    }
}
