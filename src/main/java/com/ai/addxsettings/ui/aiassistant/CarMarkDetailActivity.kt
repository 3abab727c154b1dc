/*
 * Shows one vehicle label's images in a three-column grid that sits under a header row with the
 * label's cover, title, mark button and edit control. From this screen the user can rename the
 * label, mark or unmark it, and delete chosen images. The label comes from the launching intent,
 * and the grid's first entry is a synthetic header item flagged isTab. Each action opens a loading
 * dialog and passes an UpdateCarMarkEntry or a name to CarMarkViewModel. The observers set in
 * initListener close the dialog and update the label and adapter only when the result arrives, and
 * the adapter reads the shared mIsEditing flag when binding.
 */
package com.ai.addxsettings.ui.aiassistant

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import util.ToastUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.request.CarReIdBean
import com.ai.addx.model.request.DataTypes
import com.ai.addx.model.request.ImageBean
import com.ai.addx.model.request.UpdateCarMarkEntry
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.R
import com.facebook.drawee.view.SimpleDraweeView

/**
 * initListener reads the lateinit mCarMarkViewModel, so it needs initData to have run first.
 */
class CarMarkDetailActivity : BaseToolBarActivity() {

    private lateinit var mCarMarkViewModel: CarMarkViewModel

    var labelBean: CarReIdBean? = null

    override fun initListener() {
        findViewById<AppCompatTextView>(R.id.delete).setOnClickListener { deleteSelectedImages() }
        // The loading dialog closes on every emission, failed or not; only a successful result
        // changes the label or grid.
        mCarMarkViewModel.mUpdateCarMarkType?.observe(this, { it ->
            dismissLoadingDialog()
            // Only a SUCCESS carries the id list the request sent, as the type's argument.
            val type = if (it.first == RxViewModel.State.SUCCESS) it.second?.mUpdateCarMarkType else null
            if (type == CarMarkViewModel.UpdateCarMarkType.DELETE_IMAGE) {
                // Each cast expects mArg to have the shape its request built: the
                // label-id-to-image-ids map for DELETE_IMAGE, and the id list for MARK and
                // CANCEL_MARK.
                refreshDeleteImageUi(it.second!!.mArg as HashMap<String, java.util.ArrayList<String>>)
            } else if (type == CarMarkViewModel.UpdateCarMarkType.MARK) {
                refreshMarkLabelUi(it.second!!.mArg as java.util.ArrayList<String>)
            } else if (type == CarMarkViewModel.UpdateCarMarkType.CANCEL_MARK) {
                refreshUnMarkLabelUi(it.second!!.mArg as java.util.ArrayList<String>)
            }
        })
        // Unlike the type observer, this one does not check the state: any emission with a
        // non-null name is applied.
        mCarMarkViewModel.mUpdateCarMarkName?.observe(this, { it ->
            dismissLoadingDialog()
            it.second?.let { name -> refreshUpdateCarMarkNameUi(name) }
        })
    }

    override fun initData() {
        getMyToolBar().setOnLeftClickListener { onBackPressed() }
        mCarMarkViewModel = ViewModelUtils.get(CarMarkViewModel::class.java, this)
        // The cast to a non-null type throws if the extra is absent, so labelBean is set by the
        // time the null check below runs.
        labelBean = intent.getSerializableExtra(CarMarkActivity.LABEL_EXTRA) as CarReIdBean
        markedLabels = intent.getStringArrayListExtra(CarMarkActivity.IS_MARK)
        if (labelBean != null) {
            // The header item goes first, so real images sit at positions 1 to n; labelBean.images
            // must be non-null here.
            val imageBeans = arrayListOf<ImageBean>()
            imageBeans.add(ImageBean().apply {
                isTab = true
            })
            imageBeans.addAll(labelBean!!.images!!)
            adapter = CarMarkDescAdapter(imageBeans)
            var layoutManager = GridLayoutManager(this, 3)
            // the header row spans all three columns
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val viewType = adapter?.getItemViewType(position)
                    // For example, a header and five images lay out as one full-width header row,
                    // a row of three and a row of two.
                    return if (viewType == DataTypes.holder.TAB) 3 else 1
                }
            }
            findViewById<RecyclerView>(R.id.gl_img_container).layoutManager = layoutManager
            // The spacing is 4dp turned into pixels, for the same three columns used by the layout
            // manager.
            findViewById<RecyclerView>(R.id.gl_img_container).addItemDecoration(
                CarMarkGridSpacingItemDecoration(
                    3,
                    DensityUtils.dp2px(4f),
                    false
                )
            )

            findViewById<RecyclerView>(R.id.gl_img_container).adapter = adapter
        }
    }

    /** The delete button: asks to delete the selected images, or says nothing is selected. */
    internal fun deleteSelectedImages() {
        // Ids are gathered in the selection map's insertion order, which is the order the user
        // picked them; a selected image with a null id throws.
        val imageIds = arrayListOf<String>()
        adapter?.let { adapter ->
            for (entry in adapter.mSelectedMap.entries) {
                imageIds.add(entry.key.id!!)
            }
        }
        // With nothing selected, only a toast appears and no dialog opens.
        if (imageIds.size > 0) {
            deleteImages(imageIds)
        } else {
            ToastUtils.showShort(R.string.no_item_selected)
        }
    }

    /** The delete dialog's confirm: sends the label's chosen image ids for deletion. */
    internal fun confirmDeleteImages(deleteImgList: HashMap<String, ArrayList<String>>) {
        // Runs only from the dialog's confirm button, so cancelling sends nothing.
        showLoadingDialog()
        val updateCarMarkEntry = UpdateCarMarkEntry().apply {
            this.deleteLabelImages = deleteImgList
        }
        // The result comes back through the mUpdateCarMarkType observer, which calls
        // refreshDeleteImageUi and then the adapter's updateAfterDeleted.
        mCarMarkViewModel.updateCarMarks(updateCarMarkEntry, CarMarkViewModel.UpdateCarMarkType.DELETE_IMAGE)
    }

    /**
     * Wraps the ids in a map keyed by this label's id, then asks first; the title is singular for
     * exactly one image and plural otherwise.
     */
    fun deleteImages(imgs: ArrayList<String>) {
        var deleteImgList = hashMapOf<String, ArrayList<String>>().apply {
            this[labelBean!!.labelId!!] = imgs
        }
        CommonCornerDialog(this).setLeftText(R.string.cancel)
            .setRightText(R.string.ok)
            .setRightClickListener(
                object : View.OnClickListener {
                    override fun onClick(
                        v: View
                    ) {
                        confirmDeleteImages(deleteImgList)
                    }
                }
            )
            .apply {
                if (imgs.size == 1) {
                    setTitleText(R.string.delete_photo)
                } else {
                    setTitleText(R.string.delete_photos)
                }
            }.show()
    }

    private var adapter: CarMarkDescAdapter? = null

    var mIsEditing = false

    var markedLabels: ArrayList<String>? = null

    /**
     * Holds the header item plus the images. It keeps the bound header view and its title views so
     * edit-mode and mark changes can reach them without rebinding. Selected images are tracked in
     * mSelectedMap.
     */
    inner class CarMarkDescAdapter(var mImageBeanList: ArrayList<ImageBean>?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var mHead: View? = null
        var mTitle: AppCompatTextView? = null
        var mSubTitle: AppCompatTextView? = null
        /**
         * Each value is the map's size plus one at the moment of insertion. Picking A, B, C stores
         * 1, 2, 3; removing A and then picking D stores 3 again.
         */
        var mSelectedMap: LinkedHashMap<ImageBean, Int> = linkedMapOf()
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == DataTypes.holder.TAB) {
                val view = View.inflate(this@CarMarkDetailActivity, R.layout.inflater_carmark_desc_head, null)
                return object : RecyclerView.ViewHolder(view) {}
            } else {
                val view = View.inflate(
                    this@CarMarkDetailActivity,
                    R.layout.inflater_car_mark_desc_label,
                    null
                )
                return object : RecyclerView.ViewHolder(view) {}
            }
        }

        override fun getItemCount(): Int {
            // The count includes the header item, so a label with no images still has one row.
            return mImageBeanList!!.size

        }

        override fun getItemViewType(position: Int): Int {
            // Every item, including those copied from labelBean.images, needs a non-null isTab or
            // this throws.
            return if (mImageBeanList!![position].isTab!!) {
                DataTypes.holder.TAB
            } else {
                DataTypes.holder.DATA
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (getItemViewType(position) == DataTypes.holder.TAB) {
                LogUtils.d("", "onBindViewHolderonBindViewHolder------")
                // setEditing, exitEdit and updateLabelMark act on this saved view; until the
                // header is bound, their null-safe calls leave the header alone.
                mHead = holder.itemView
                if (mIsEditing) {
                    mHead?.visibility = View.GONE
                    // Hiding alone would keep the row's space in the grid, so its height is also
                    // set to 0 while editing.
                    mHead?.layoutParams?.height = 0
                } else {
                    mHead?.visibility = View.VISIBLE
                    mHead?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                FrescoImageLoader.loadNetImageToView(
                    holder.itemView.findViewById<SimpleDraweeView>(R.id.iv_car_category),
                    labelBean?.coverImageUrl
                )

                holder.itemView.findViewById<ConstraintLayout>(R.id.cl_change_name_contariner).setOnClickListener {
                    val intent = Intent(this@CarMarkDetailActivity, CarMarkChangeNameActivity::class.java).apply {
                        putExtra(CHANGE_NAME, labelBean!!.labelName)
                    }
                    // The new name is handled in onActivityResult.
                    startActivityForResult(intent, CHANGE_NAME_CODE)
                }
                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_mark).setOnClickListener {
                    // The flag is read at tap time and flips only after the view model reports
                    // success, so a second tap before then sends the same request again.
                    if (labelBean!!.marked!!) {
                        cancelMarkLabel(arrayListOf(labelBean!!.labelId!!))
                    } else {
                        markLabel(arrayListOf(labelBean!!.labelId!!))
                    }
                }

                mTitle = holder.itemView.findViewById<AppCompatTextView>(R.id.tv_title)
                mSubTitle = holder.itemView.findViewById<AppCompatTextView>(R.id.tv_subtitle)
                // Runs after mHead and the title views point at this holder, so the mark button
                // styling applies to the row just bound.
                updateLabelMark()

                holder.itemView.findViewById<AppCompatTextView>(R.id.tv_edit).setOnClickListener {
                    setEditing()
                }
                // A list of size 1 holds only the header, so there is nothing to edit.
                if (mImageBeanList?.size == 1) {
                    holder.itemView.findViewById<AppCompatTextView>(R.id.tv_edit).setVisibility(View.GONE)
                }

            } else {
                if (mImageBeanList!![position] != null) {
                    FrescoImageLoader.loadNetImageToView(holder.itemView.findViewById<SimpleDraweeView>(R.id.sdv_image), mImageBeanList!![position].url)
                    var focusTextView = holder.itemView.findViewById<AppCompatImageView>(R.id.tv_focus)
                    setFocus(holder.itemView.findViewById<AppCompatImageView>(R.id.tv_focus), position)

                    // toggles the image's selection while in edit mode
                    holder.itemView.setOnClickListener { onItemToggle(position, focusTextView) }
                }
            }
        }

        /** An image cell: toggles its selection while editing. */
        internal fun onItemToggle(position: Int, focusTextView: AppCompatImageView?) {
            // Outside edit mode, a tap on an image does nothing.
            if (mIsEditing) {
                if (mSelectedMap.containsKey(mImageBeanList!![position])) {
                    mSelectedMap.remove(mImageBeanList!![position])
                } else {
                    mSelectedMap.put(mImageBeanList!![position], mSelectedMap.size + 1)
                }
                setFocus(focusTextView as AppCompatImageView?, position)
            }
        }

        fun exitEdit() {
            // Undoes setEditing: it removes the 100dp bottom margin, hides the bottom option bar
            // and shows the header again.
            val clp = findViewById<RecyclerView>(R.id.gl_img_container).layoutParams as ConstraintLayout.LayoutParams
            clp.bottomMargin = 0
            mHead?.visibility = View.VISIBLE
            mHead?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            findViewById<LinearLayoutCompat>(R.id.ll_bottom_opt_container).visibility = View.GONE
            mIsEditing = false
            // Rebinding hides every cell's selection marker. mSelectedMap is not cleared, so
            // earlier picks show again when editing resumes.
            this.notifyDataSetChanged()
        }

        fun setEditing() {
            val clp = findViewById<RecyclerView>(R.id.gl_img_container).layoutParams as ConstraintLayout.LayoutParams
            clp.bottomMargin = DensityUtils.dp2px(100f)
            mHead?.visibility = View.GONE
            mHead?.layoutParams?.height = 0
            findViewById<LinearLayoutCompat>(R.id.ll_bottom_opt_container).visibility = View.VISIBLE
            mIsEditing = true
            this.notifyDataSetChanged()
        }

        /**
         * In edit mode every cell shows its marker, filled with a check if selected and an empty
         * ring if not. Outside edit mode the marker is INVISIBLE, so it keeps its space.
         */
        fun setFocus(view: AppCompatImageView?, position: Int) {
            if (mIsEditing) {
                view?.visibility = View.VISIBLE
                if (mSelectedMap.containsKey(mImageBeanList!![position])) {
                    view?.setBackgroundResource(R.drawable.bg_circle_fill_themecolor)
                    view?.setImageResource(R.mipmap.carmark_selected)
                } else {
                    view?.setBackgroundResource(R.drawable.bg_circle_fill_white_stoke_themecolor)
                    view?.setImageDrawable(null)
                }
            } else {
                view?.visibility = View.INVISIBLE
            }
        }

        /**
         * Runs after a successful delete. It drops the selected images from the list and empties
         * the selection. For example, a header with two images that are both deleted leaves a size
         * of 1, so edit mode ends.
         */
        fun updateAfterDeleted() {
            for (entry in mSelectedMap.entries) {
                mImageBeanList?.remove(entry.key)
            }
            mSelectedMap.clear()
            notifyDataSetChanged()
            // only the header row is left
            if (mImageBeanList?.size == 1) {
                exitEdit()
            }
        }

        /**
         * When the label is unmarked this also clears labelBean.labelName. Marking it again then
         * shows the known_vehicle text until the label is renamed.
         */
        fun updateLabelMark() {
            val tvMark = mHead?.findViewById<AppCompatTextView>(R.id.tv_mark)
            if (labelBean!!.marked!!) {
                tvMark?.background = getDrawable(R.drawable.a4x_shape_rect_theme_half_circle)
                tvMark?.setTextColor(Color.parseColor("#ffffff"))
                mTitle?.text = if (labelBean?.labelName.isNullOrEmpty()) getString(R.string.known_vehicle) else labelBean?.labelName
                mTitle?.visibility = View.VISIBLE
                mSubTitle?.visibility = View.VISIBLE
            } else {
                labelBean!!.labelName = ""
                tvMark?.background = getDrawable(R.drawable.bg_fill_f5f6fa_corners_whole)
                tvMark?.setTextColor(Color.parseColor("#333333"))
                mTitle?.text = ""
                mTitle?.visibility = View.GONE
                mSubTitle?.visibility = View.GONE
            }
        }
    }

    /**
     * Removes the adapter's current selection from the grid, then shows the success toast first.
     */
    fun refreshDeleteImageUi(imageMap: HashMap<String, java.util.ArrayList<String>>) {
        ToastUtils.showShort(R.string.deleted_successfully)
        adapter?.let {
            it.updateAfterDeleted()
        }
    }

    fun refreshMarkLabelUi(labels: java.util.ArrayList<String>) {
        labelBean?.let {
            // The mark state is flipped locally rather than reread; refreshUnMarkLabelUi does the
            // same, so each success inverts the flag once.
            it.marked = !it.marked!!
        }
        adapter?.let {
            it.updateLabelMark()
        }
    }

    fun refreshUnMarkLabelUi(labels: java.util.ArrayList<String>) {
        labelBean?.let {
            it.marked = !it.marked!!
        }
        adapter?.let {
            it.updateLabelMark()
        }
    }

    /**
     * Sets the title text whether or not the label is marked; a hidden title keeps the new text
     * for later.
     */
    fun refreshUpdateCarMarkNameUi(name: String) {
        labelBean?.let {
            it.labelName = name
        }
        adapter?.mTitle?.text = name
    }

    companion object {
        /**
         * The rename screen is started with this as its request code, and onActivityResult
         * compares it against the result code.
         */
        val CHANGE_NAME_CODE = 302
        val CHANGE_NAME = "CHANGE_NAME"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Matches on resultCode, so a new name is applied only when the rename screen finishes
        // with CHANGE_NAME_CODE as its result.
        if (resultCode == CHANGE_NAME_CODE) {
            // A missing name reaches updateLabelName as null and is passed to the view model
            // unchanged.
            val stringExtra = data?.getStringExtra(CHANGE_NAME)
            updateLabelName(labelBean!!.labelId!!, stringExtra)
        }
    }

    fun updateLabelName(labelId: String, labelName: String?) {
        showLoadingDialog()
        mCarMarkViewModel.updateCarMarkName(labelId, labelName)
    }

    fun markLabel(labels: ArrayList<String>) {
        showLoadingDialog()
        val updateCarMarkEntry = UpdateCarMarkEntry().apply {
            this.markLabelIds = labels
        }
        mCarMarkViewModel.updateCarMarks(updateCarMarkEntry, CarMarkViewModel.UpdateCarMarkType.MARK)
    }

    fun cancelMarkLabel(labels: java.util.ArrayList<String>) {
        showLoadingDialog()
        val updateCarMarkEntry = UpdateCarMarkEntry().apply {
            this.unmarkLabelIds = labels
        }
        mCarMarkViewModel.updateCarMarks(updateCarMarkEntry, CarMarkViewModel.UpdateCarMarkType.CANCEL_MARK)
    }

    /**
     * The toolbar's back arrow also lands here. In edit mode, back only leaves edit mode;
     * otherwise the screen returns CarMarkActivity.RET_CODE and closes.
     */
    override fun onBackPressed() {
        if (mIsEditing) {
            adapter?.exitEdit()
        } else {
            setResult(CarMarkActivity.RET_CODE)
            finish()
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_car_mark_detail
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.familiar_vehicle)
    }

}
