/*
 * Shows a filter screen for library recordings and returns the chosen filters to its caller.
 * initView reads the earlier selection and flags from the Intent and asks LibraryViewModel for the
 * available options. When the options arrive, buildFilterItems creates group headers, camera rows
 * and tag rows in displayList, restores earlier choices and inflates everything into content_list.
 * initZone then adds an "all screen" tile for each camera and asks ZoneViewModel for user activity
 * zones, which onZoneDataLoaded adds as more tiles or replaces with a settings entry. Row taps
 * change the selected flags on MultiItemFilterDevice items and tile taps change ZoneBean flags;
 * confirmFilter turns both into the list sent back with RESULT_OK.
 */
package com.a4x.a4xlibrary.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.a4x.a4xlibrary.R
import com.a4x.a4xlibrary.utils.LibraryTagHelper
import com.belvovia.common.utils.DensityUtils
import com.belvovia.common.utils.DrawableUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.ViewModelUtils
import com.ai.addx.model.FilterGroupParent
import com.ai.addx.model.FilterItemBean
import com.ai.addx.model.FilterType
import com.ai.addx.model.MultiItemFilterDevice
import com.ai.addx.model.ZoneBean
import com.ai.addx.model.response.OptionDevice
import com.ai.addx.model.response.TagBean
import com.ai.addxbase.DeviceCacheManager
import com.ai.addxbase.getTagImageByTag
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxsettings.ui.ZoneActivity
import com.ai.addxsettings.utils.ZoneUtils
import com.ai.addxsettings.viewmodel.ZoneViewModel
import com.ai.addxvideo.addxvideoplay.view.ZoneView
import com.ai.guard.vicohome.viewmodel.LibraryViewModel
import com.google.android.material.checkbox.MaterialCheckBox
import kotlinx.android.synthetic.main.activity_filter.*

class FilterActivity : BaseToolBarActivity() {

    // Earlier filter choices passed in by the caller under EXTRA_FILTER_LIST. restoreSelection and
    // the camera scan in buildFilterItems read them to preselect rows and zones; nothing here
    // changes the list.
    lateinit var filterBeans: ArrayList<MultiItemFilterDevice>
    lateinit var libraryViewModel: LibraryViewModel
    lateinit var zoneViewModel: ZoneViewModel

    // Working list of all rows: group headers (type 1), selectable rows (type 2), the package
    // parent (type 3) and the vehicle parent (type 4). buildFilterItems fills it, and
    // confirmFilter rewrites it into the result.
    private var displayList = ArrayList<MultiItemFilterDevice>()
    // Views of every type-2 row, kept so clearFilterSelection can uncheck their checkboxes.
    var mAllViews = ArrayList<View>()

    // Camera row view per serial number. Its device_az_container holds that camera's zone tiles
    // and its settings entry.
    var mDeviceAzViews = HashMap<String, View>()
    // Zones per serial number. Index 0 is the "all screen" entry made by initDeviceAzMap, and user
    // zones follow in arrival order. Tiles are appended in the same order, so a list index equals
    // the child index in the camera's container; setDeviceAZ and setClearDeviceAzExcludeAll rely
    // on this.
    var mAllDeviceAzMap = HashMap<String, ArrayList<ZoneBean>>()
    // Zones marked selected in the earlier filter, grouped by serial number. toRefreshDeviceAZ
    // copies their flags onto the matching tiles.
    var mAllDeviceAzSelectedMap = HashMap<String, ArrayList<ZoneBean>>()
    // OptionDevice per serial number, only for camera rows that carry a device bean. addSettingUI
    // reads its bind and admin flags.
    var mDeviceZoneList = HashMap<String, OptionDevice>()
    // Serial numbers of the camera rows created in buildFilterItems, in option order. addAzToData
    // walks them, so zone results keep that order.
    var mDevices = ArrayList<String>()
    val deviceList = ArrayList<MultiItemFilterDevice>()
    var carList = ArrayList<MultiItemFilterDevice>()
    var videoPackageList = ArrayList<MultiItemFilterDevice>()
    // The package parent, pet row and vehicle parent are held apart from videoList. This lets
    // buildFilterItems place them after the plain video tags in a fixed order.
    var carParent: MultiItemFilterDevice? = null
    var pet: MultiItemFilterDevice? = null
    var packageParent: MultiItemFilterDevice? = null
    var otherList = ArrayList<MultiItemFilterDevice>()
    var videoList = ArrayList<MultiItemFilterDevice>()
    // True when filtering SD card recordings; in that case the "other" and video tag groups get no
    // header.
    private var isSdCard = false
    private var filterSn = ""

    override fun getLayoutId(): Int =
        R.layout.activity_filter

    // Wires the reset and confirm buttons and subscribes to filter options and user zones. It uses
    // the view models assigned in initView, so initView must run first.
    override fun initData() {
        tv_filter_reset.setOnClickListener { clearFilterSelection() }
        tv_filter_confirm.setOnClickListener { confirmFilter() }
        // The option result drives the whole list build. Zone results arrive later, after initZone
        // asks for them.
        libraryViewModel.mFilterOptionData.observe(this) { buildFilterItems(it) }
        zoneViewModel.userZonesResult.observe(this) { onZoneDataLoaded(it) }
    }

    override fun initView() {
        libraryViewModel = ViewModelUtils.get(LibraryViewModel::class.java, this)
        zoneViewModel = ViewModelUtils.get(ZoneViewModel::class.java, this)
        // The caller must supply this extra. A missing extra fails the cast to a non-null list.
        filterBeans = intent.getSerializableExtra("EXTRA_FILTER_LIST") as ArrayList<MultiItemFilterDevice>
        isSdCard = intent.getBooleanExtra("EXTRA_FILTER_ISSDCARD", false)
        filterSn = (intent.getStringExtra("EXTRA_FILTER_SN") as String?).toString()
        // The loading dialog stays open until buildFilterItems dismisses it when options arrive.
        libraryViewModel.getFilterOption(isSdCard, filterSn)
        showLoadingDialog()
    }

    override fun getToolBarTitle(): String =
        getString(R.string.filter)

    // Starts a camera's zone list with one synthetic "all screen" entry that carries the camera's
    // thumbnail, name and model category. It replaces any existing list for that serial number, so
    // onZoneDataLoaded checks for an entry first to keep zones already added.
    fun initDeviceAzMap(
        sn: String,
        deviceName: String?,
        modelCategory: Int
    ) {
        val deviceAzList = ArrayList<ZoneBean>()
        val allZone = ZoneBean()
        deviceAzList.add(allZone)
        // The entry is labelled by a string resource id. toRefreshDeviceAZ treats a non-zero id as
        // the label source.
        allZone.setZoneNameId(R.string.all_screen)
        allZone.setSerialNumber(sn)
        allZone.setBitmap(LibraryTagHelper.getThumbImg(this, sn))
        allZone.setDeviceName(deviceName)
        allZone.setModelCategory(modelCategory)
        mAllDeviceAzMap[sn] = deviceAzList
    }

    // Handles each type-2 camera row whose zone has a device bean. For each one it records the
    // OptionDevice, creates the "all screen" entry and renders that tile at index 0, then it asks
    // for user zones. It must run after the camera rows are inflated, because the tile goes into
    // the container that createItemView registered.
    fun initZone() {
        for (multiItemFilterDevice in displayList) {
            if (multiItemFilterDevice.getItemType() == 2) {
                val data = multiItemFilterDevice.getData<FilterItemBean<*>>()
                if (data.getFilterType() == FilterType.DEVICE) {
                    val zone = data.data as ZoneBean
                    if (zone.getDeviceBean() != null) {
                        mDeviceZoneList[zone.getSerialNumber()] = zone.getDeviceBean()
                        initDeviceAzMap(
                            zone.getSerialNumber(),
                            zone.getDeviceName(),
                            zone.getModelCategory()
                        )
                        refreshDeviceAZ(zone.getSerialNumber(), true)
                    }
                }
            }
        }
        // The result comes back through userZonesResult to onZoneDataLoaded.
        zoneViewModel.queryUserActivityZone()
    }

    // With isAddFirst true it renders only the "all screen" tile. Otherwise it renders tiles 1 to
    // size − 1; for example, a list of three entries gives tiles at indexes 1 and 2. The second
    // form needs an entry in mAllDeviceAzMap for sn.
    fun refreshDeviceAZ(
        sn: String,
        isAddFirst: Boolean
    ) {
        if (isAddFirst) {
            toRefreshDeviceAZ(sn, 0)
        } else {
            // The non-null assertion fails if sn has no zone list. onZoneDataLoaded only passes
            // keys taken from the map.
            val indexSize = mAllDeviceAzMap[sn]?.size!!
            for (j in 1 until indexSize) {
                toRefreshDeviceAZ(sn, j)
            }
        }
    }

    // Inflates one zone tile for entry index of the camera, then fills its label, image and zone
    // outline, restores its earlier selection and appends it to the camera's container. Tiles must
    // be added in index order so that the child index matches the list index.
    fun toRefreshDeviceAZ(
        sn: String,
        index: Int
    ) {
        val toAddView = LayoutInflater.from(this)
            .inflate(R.layout.inflater_library_device_filter, null, false)
        val deviceAz = mAllDeviceAzMap[sn]?.get(index)

        // A zero name id marks a user zone with its own name. The "all screen" entry carries a
        // string resource id instead.
        if (deviceAz?.getZoneNameId() == 0) {
            toAddView.findViewById<TextView>(R.id.tv_device_name).text = deviceAz.getZoneName()
        } else {
            toAddView.findViewById<TextView>(R.id.tv_device_name).text =
                deviceAz?.getZoneNameId()?.let { getString(it) }
        }
        val bitmap = deviceAz?.getBitmap()
        // When there is no thumbnail, the default cover is shown.
        if (bitmap == null) {
            toAddView.findViewById<ImageView>(R.id.iv_bottom).setImageResource(R.mipmap.live_default_cover)
        } else {
            toAddView.findViewById<ImageView>(R.id.iv_bottom).setImageBitmap(bitmap)
        }
        // Only user zones draw an outline. The color index is index − 1, so the first user zone
        // (index 1) gets color 0.
        if (index != 0) {
            val zoneView = toAddView.findViewById<ZoneView>(R.id.zone_view)
            val zones = ArrayList<ZoneView.ZoneInfo>()
            val zoneInfo = ZoneUtils.parseZone(deviceAz)
            ZoneUtils.setZoneColor(toAddView.context, zoneInfo, index - 1)
            zones.add(zoneInfo)
            zoneView.setZones(zones)
        }

        // Earlier choices are matched by serial number and zone id, and the first match sets the
        // tile's flag before the tile is drawn.
        val selectedZones = mAllDeviceAzSelectedMap[sn]
        if (selectedZones != null) {
            for (selectedZone in selectedZones) {
                Log.i(
                    logTag,
                    "${selectedZone.getId()}${selectedZone.getZoneName()}${deviceAz?.getZoneName()}"
                )
                if (selectedZone.getSerialNumber() == deviceAz?.getSerialNumber() && (deviceAz != null && selectedZone.getId() == deviceAz.getId())) {
                    deviceAz.setIsSelect(selectedZone.getIsSelect())
                    break
                }
            }
        }
        deviceAzFocusChange(deviceAz, toAddView)
        toAddView.setOnClickListener {
            // The new state is the opposite of the current one, so a null or unselected zone
            // becomes selected.
            val select = deviceAz?.getIsSelect() != true
            // "all screen" (index 0) and single zones exclude each other
            if (index == 0) {
                setClearDeviceAzExcludeAll(sn)
            } else {
                setDeviceAZ(sn, 0, false)
            }
            // This runs after the exclusion step, so the tapped tile ends in its new state even
            // when it is the "all screen" tile.
            setDeviceAZ(sn, index, select)
        }

        LogUtils.d(logTag, "toRefreshDeviceAZ=======sn:$sn====index:$index")
        // If the camera has no registered row view, the tile is inflated but added nowhere.
        mDeviceAzViews[sn]?.findViewById<LinearLayout>(R.id.device_az_container)
            ?.addView(toAddView)
    }

    // Turns chosen zones into result rows, camera by camera in mDevices order. Selected user zones
    // win over "all screen". For example, zones [all ✓, z1 ✓, z2] yield only z1, while [all ✓, z1,
    // z2] yield the all-screen entry. Cameras with no zone list are skipped.
    fun addAzToData() {
        for (indexSn in mDevices) {
            val deviceAzs = mAllDeviceAzMap[indexSn] ?: continue
            var isHasAz = false
            // Starts at 1 so the "all screen" entry is only looked at below.
            for (i in 1 until deviceAzs.size) {
                if (deviceAzs[i].getIsSelect()) {
                    createNewMultiItemFilterDevice(deviceAzs[i])
                    isHasAz = true
                }
            }
            if (!isHasAz && deviceAzs[0].getIsSelect()) {
                createNewMultiItemFilterDevice(deviceAzs[0])
            }
        }
    }

    // Adds the zone settings entry into the camera's container. Cameras known to be unbound and 4G
    // cameras get nothing, and admins get a button that opens zone settings. Everyone else gets a
    // note to ask the admin, including cameras with no OptionDevice.
    fun addSettingUI(sn: String) {
        if (mDeviceZoneList[sn] != null && mDeviceZoneList[sn]?.isBind == false) {
            //not connect
        } else if (DeviceCacheManager.getInstance().get(sn)?.is4GDevice() == true) {
            //exclude 4g device
        } else if (mDeviceZoneList[sn] != null && mDeviceZoneList[sn]?.admin == true) {
            // With attachToRoot true and a container present, inflate returns the container
            // itself. The text lookup and click listener below therefore act on the container, not
            // only on the new button.
            val toAdd = LayoutInflater.from(this)
                .inflate(
                    R.layout.inflater_library_device_filter_tosetting_btn,
                    mDeviceAzViews[sn]?.findViewById<LinearLayout>(R.id.device_az_container),
                    true
                )
            toAdd.findViewById<TextView>(R.id.tv_toaz).text = getString(R.string.set_az)
            toAdd.setOnClickListener {
                // The serial number is read from mDeviceZoneList when the tap happens.
                val serialNumber = mDeviceZoneList[sn]?.serialNumber
                openZoneSettings(this, serialNumber)
            }
        } else {
            val toAdd = LayoutInflater.from(this)
                .inflate(
                    R.layout.inflater_library_device_filter_noadmin_tosetting_btn,
                    mDeviceAzViews[sn]?.findViewById<LinearLayout>(R.id.device_az_container),
                    true
                )
            val tvToaz = toAdd.findViewById<TextView>(R.id.tv_toaz)
            tvToaz?.text = getString(R.string.contact_admin_set_az)
        }
    }

    // Wraps a chosen zone as a selected type-2 DEVICE row and appends it to displayList, where
    // confirmFilter picks it up. The zone's bitmap is cleared first, so the zone leaves this
    // screen without its thumbnail.
    fun createNewMultiItemFilterDevice(deviceAz: ZoneBean) {
        deviceAz.setBitmap(null)
        val newMultiItemFilterDevice =
            FilterItemBean(FilterType.DEVICE, deviceAz, R.mipmap.library_filter_record, 0)
        val multiItemFilterDevice =
            MultiItemFilterDevice(2, newMultiItemFilterDevice)
        multiItemFilterDevice.setSelected(true)
        displayList.add(multiItemFilterDevice)
    }

    // Shows the check mark and rim when the zone is selected, and hides both otherwise, including
    // for a null zone. Views without iv_top or vv_bg are tolerated, which matters when
    // resetDeviceAZ passes the settings button as a child.
    fun deviceAzFocusChange(deviceAz: ZoneBean?, toAddView: View) {
        if (deviceAz != null && deviceAz.getIsSelect()) {
            val select = toAddView.findViewById<ImageView>(R.id.iv_top)
            select?.visibility = View.VISIBLE
            val vRimBg = toAddView.findViewById<View>(R.id.vv_bg)
            if (vRimBg != null) {
                vRimBg.visibility = View.VISIBLE
            }
        } else {
            val select = toAddView.findViewById<ImageView>(R.id.iv_top)
            select?.visibility = View.GONE
            val vRimBg = toAddView.findViewById<View>(R.id.vv_bg)
            if (vRimBg != null) {
                vRimBg.visibility = View.GONE
            }
        }
    }

    // Regroups displayList in a stable way: DEVICE rows first, then all other tag types (video,
    // package, vehicle), then OTHER, each group keeping its relative order. It reads a
    // FilterItemBean from every entry, so it runs only after confirmFilter has removed the group
    // headers.
    fun sortSelectedFilter() {

        val selectDeviceList = ArrayList<MultiItemFilterDevice>()
        val selectVideoList = ArrayList<MultiItemFilterDevice>()
        val selectOtherList = ArrayList<MultiItemFilterDevice>()
        for (multiItemFilterDevice in displayList) {

            when (multiItemFilterDevice.getData<FilterItemBean<*>>().getFilterType()) {
                FilterType.DEVICE -> selectDeviceList.add(multiItemFilterDevice)
                FilterType.OTHER -> selectOtherList.add(multiItemFilterDevice)
                else -> selectVideoList.add(multiItemFilterDevice)
            }
        }
        displayList.clear()
        displayList.addAll(selectDeviceList)
        displayList.addAll(selectVideoList)
        displayList.addAll(selectOtherList)
    }

    // Deselects the type-2 rows in displayList, which include the package and vehicle children,
    // then unchecks every recorded checkbox and clears the zone tiles. Parent rows of types 3 and
    // 4 keep their flag; confirmFilter drops them anyway.
    fun clearFilterSelection() {
        for (multiItemFilterDevice in displayList) {
            if (multiItemFilterDevice.getItemType() == 2) {
                multiItemFilterDevice.setSelected(false)
            }
        }

        for (childView in mAllViews) {
            childView.findViewById<MaterialCheckBox>(R.id.cb_library_record).isChecked = false
        }

        resetDeviceAZ()
    }

    // Clears every zone flag of every camera. Each cleared zone is then applied to all children of
    // the container, so afterwards every tile shows the unselected state. Cameras without a row
    // view only have their flags cleared.
    fun resetDeviceAZ() {
        for ((deviceSn, deviceAzs) in mAllDeviceAzMap) {
            for (deviceAz in deviceAzs) {
                deviceAz.setIsSelect(false)
                val deviceAllAzViewGroup =
                    mDeviceAzViews[deviceSn]?.findViewById<LinearLayout>(R.id.device_az_container)
                        ?: continue
                for (azViewIndex in 0 until deviceAllAzViewGroup.childCount) {
                    val viewGroup = deviceAllAzViewGroup.getChildAt(azViewIndex)
                    deviceAzFocusChange(deviceAz, viewGroup)
                }
            }
        }
    }

    // Sets one zone's flag and redraws the tile at the same child index. It needs the camera's row
    // view to exist and azIndex to be valid in both the zone list and the container.
    fun setDeviceAZ(
        deviceSn: String,
        azIndex: Int,
        isSelect: Boolean
    ) {
        val azArray = mAllDeviceAzMap[deviceSn]

        if (azArray != null) {
            azArray[azIndex].setIsSelect(isSelect)
            val deviceAllAzViewGroup =
                mDeviceAzViews[deviceSn]?.findViewById<LinearLayout>(R.id.device_az_container)!!

            val deviceAz = azArray[azIndex]
            // The child index equals the list index because tiles were appended in list order,
            // starting with "all screen" at 0.
            val azViewGroup = deviceAllAzViewGroup.getChildAt(azIndex)
            deviceAzFocusChange(deviceAz, azViewGroup!!)

        }

    }

    // Clears all user zones (index 1 and up) of a camera and redraws their tiles, leaving "all
    // screen" as it is. Like setDeviceAZ, it needs the row view and a tile for each index.
    fun setClearDeviceAzExcludeAll(deviceSn: String) {
        val azArray = mAllDeviceAzMap[deviceSn]
        if (azArray != null && azArray.isNotEmpty()) {
            for (i in 1 until azArray.size) {
                azArray[i].setIsSelect(false)
                val deviceAllAzViewGroup =
                    mDeviceAzViews[deviceSn]?.findViewById<LinearLayout>(R.id.device_az_container)!!

                val deviceAz = azArray[i]
                val azViewGroup = deviceAllAzViewGroup.getChildAt(i)
                deviceAzFocusChange(deviceAz, azViewGroup!!)
            }
        }

    }

    // Builds the returned filter list and closes the screen. Example: the rows are [header, camera
    // A, person ✓, bird, package parent, drop off ✓] and zone z1 of A is selected. Removal leaves
    // [person ✓, bird, drop off ✓]. addAzToData appends z1, sorting gives [z1, person, bird, drop
    // off], and only z1, person and drop off are returned.
    fun confirmFilter() {
        val deleteFilterDeviceList = ArrayList<MultiItemFilterDevice>()
        for (multiItemFilterDevice in displayList) {
            if (multiItemFilterDevice.getItemType() == 1
                || multiItemFilterDevice.getItemType() == 3
                || multiItemFilterDevice.getItemType() == 4
            ) {
                deleteFilterDeviceList.add(multiItemFilterDevice)
            } else if ((multiItemFilterDevice.getItemType() == 2)) {
                val data = multiItemFilterDevice.getData<FilterItemBean<*>>()
                if (data.getFilterType() == FilterType.DEVICE) {
                    deleteFilterDeviceList.add(multiItemFilterDevice)
                }

            }
        }
        // drop headers and device rows; selected zones are added back below
        displayList.removeAll(deleteFilterDeviceList)

        // Zones are appended after the removal, so selected zone rows take the place of the camera
        // rows.
        addAzToData()
        sortSelectedFilter()

        val result = Intent()
        val selectedFilters = ArrayList<MultiItemFilterDevice>()
        for (multiItemFilterDevice in displayList) {
            if (multiItemFilterDevice.isSelected()) {
                selectedFilters.add(multiItemFilterDevice)
            }
        }
        // Only selected rows go back, under the same key used to pass the earlier filter in.
        result.putExtra("EXTRA_FILTER_LIST", selectedFilters)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    // Handles the user zone query, and acts only on SUCCESS. A null or empty list gives every
    // known camera the settings entry. Otherwise each zone joins its camera's list, creating the
    // "all screen" entry for cameras not seen yet, and takes that camera's name and thumbnail.
    // Each camera then shows either its zone tiles or, if it has none, the settings entry.
    fun onZoneDataLoaded(pair: Pair<*, *>) {
        val userZones = pair.second as List<ZoneBean>?
        if (pair.first == RxViewModel.State.SUCCESS) {
            if (userZones == null) {
                for (sn in mDeviceZoneList.keys) {
                    if (mDeviceZoneList[sn] != null)
                        addSettingUI(sn)
                }
            } else if (!userZones.isEmpty()) {
                for (i in userZones.indices) {
                    // A zone for a camera that has no row still gets a list here, but its tiles
                    // have no container to go into.
                    if (mAllDeviceAzMap[userZones[i].getSerialNumber()] == null) {
                        initDeviceAzMap(
                            userZones[i].getSerialNumber(),
                            userZones[i].getDeviceName(),
                            userZones[i].getModelCategory()
                        )
                    }
                    // The name comes from the camera's "all screen" entry. That entry holds the
                    // row's name, or this zone's own name if the entry was just created above.
                    userZones[i].setDeviceName(
                        if (mAllDeviceAzMap[userZones[i].getSerialNumber()] != null && mAllDeviceAzMap[userZones[i].getSerialNumber()]!![0] != null)
                            mAllDeviceAzMap[userZones[i].getSerialNumber()]!![0].getDeviceName()
                        else
                            null
                    )
                    userZones[i].setBitmap(
                        LibraryTagHelper.getThumbImg(
                            this,
                            userZones[i].getSerialNumber()
                        )
                    )

                    // Appended in query order, which fixes each zone's tile index and outline
                    // color.
                    mAllDeviceAzMap[userZones[i].getSerialNumber()]?.add(userZones[i])
                }
                LogUtils.d(
                    logTag,
                    "getUserAllZone=====mAllDeviceAzMap.size:${mAllDeviceAzMap.size}"
                )
                // refresh UI
                for ((key, deviceAzs) in mAllDeviceAzMap) {
                    // More than one entry means the camera has user zones to render beside "all
                    // screen".
                    if (deviceAzs.size > 1) {
                        refreshDeviceAZ(key, false)
                    } else {
                        addSettingUI(key)
                    }
                }
            } else {
                for (sn in mDeviceZoneList.keys) {
                    addSettingUI(sn)
                }
            }
        }
    }

    // Builds every row from the options response, restores earlier choices, renders the rows into
    // content_list and then starts the zone load. A null response still dismisses the loading
    // dialog. Unless isSdCard is set, it also renders the empty "other" and video tag headers.
    fun buildFilterItems(tagBean: TagBean?) {
        dismissLoadingDialog()
        // add parent
        if (!isSdCard) {
            val otherParent = FilterGroupParent(getString(R.string.other))
            otherList.add(
                MultiItemFilterDevice(
                    1,
                    otherParent
                )
            )

            val eventParent = FilterGroupParent(getString(R.string.video_tag))
            videoList.add(
                MultiItemFilterDevice(
                    1,
                    eventParent
                )
            )
        }
        if (!tagBean?.getDevices().isNullOrEmpty()) {
            val deviceParent = FilterGroupParent(getString(R.string.camera))
            deviceList.add(
                MultiItemFilterDevice(
                    1,
                    deviceParent
                )
            )
            // Serial numbers of cameras that the earlier filter held as whole-camera entries (zone
            // id 0). Their membership is passed to createFilterDevice.
            val alreadyDeviceSns = ArrayList<String>()
            tagBean?.getDevices()?.forEach { optionDevice ->

                filterBeans.forEach {
                    val itemFilterDevice = it.getData<FilterItemBean<*>>()

                    if (itemFilterDevice.getFilterType() == FilterType.DEVICE) {
                        val zone = itemFilterDevice.data as ZoneBean
                        if (optionDevice.serialNumber == zone.getSerialNumber() && zone.getId() == 0) {
                            alreadyDeviceSns.add(zone.getSerialNumber())
                        }
                        // Zones chosen earlier are kept per camera so toRefreshDeviceAZ can
                        // preselect their tiles.
                        if (zone.getIsSelect() && it.isSelected) {
                            if (mAllDeviceAzSelectedMap[zone.getSerialNumber()] == null) {
                                mAllDeviceAzSelectedMap[zone.getSerialNumber()] =
                                    arrayListOf()
                            }
                            LogUtils.d(logTag, "selectaz" + "${zone.getZoneName()}")
                            mAllDeviceAzSelectedMap[zone.getSerialNumber()]
                                ?.add(zone)
                        }
                    }
                }

                val tempDevice = LibraryTagHelper.createFilterDevice(
                    this,
                    optionDevice,
                    alreadyDeviceSns.contains(optionDevice.serialNumber)
                )
                // createFilterDevice may return null. Such cameras get no row and no entry in
                // mDevices, so their zones are never returned.
                if (tempDevice != null) {
                    deviceList.add(tempDevice)
                    mDevices.add(optionDevice.serialNumber)
                }

            }
        }
        //handle all device tag
        if (!tagBean?.getDeviceEventTags().isNullOrEmpty() && tagBean != null) {
            tagBean.getDeviceEventTags()?.forEach { optionTag ->
                val videoList = videoList
                // Only the three known device event names make rows; any other name is ignored.
                val item = when (optionTag.name) {
                    "DEVICE_CALL" -> {
                        val videoCall = FilterItemBean(
                            FilterType.VIDEO_TAG,
                            getString(R.string.library_sign),
                            "DEVICE_CALL",
                            R.string.library_sign
                        )
                        val videoCallFilter =
                            MultiItemFilterDevice(
                                2,
                                videoCall
                            )
                        // restoreSelection preselects the row if the earlier filter held an item
                        // with the same detection type and filter type.
                        restoreSelection(videoCallFilter)
                        videoCallFilter
                    }
                    "DOORBELL_PRESS" -> {
                        val videoCall = FilterItemBean(
                            FilterType.VIDEO_TAG,
                            getString(R.string.setting_db_ring),
                            "DOORBELL_PRESS",
                            R.string.setting_db_ring
                        )
                        val videoCallFilter =
                            MultiItemFilterDevice(
                                2,
                                videoCall
                            )
                        restoreSelection(videoCallFilter)
                        videoCallFilter
                    }
                    "DOORBELL_REMOVE" -> {
                        val videoCall = FilterItemBean(
                            FilterType.VIDEO_TAG,
                            getString(R.string.setting_db_remove),
                            "DOORBELL_REMOVE",
                            R.string.setting_db_remove
                        )
                        val videoCallFilter =
                            MultiItemFilterDevice(
                                2,
                                videoCall
                            )
                        restoreSelection(videoCallFilter)
                        videoCallFilter
                    }
                    else -> {
                        null
                    }
                }
                item?.let { videoList.add(it) }
            }
        }
        //handle ai tag

        if (!tagBean?.getAiEventTags().isNullOrEmpty() && tagBean != null) {
            tagBean.getAiEventTags()?.forEach { optionTag ->
                when (optionTag.name) {
                    ("person") -> {
                        val videoList = videoList
                        val videoCall = FilterItemBean(
                            FilterType.VIDEO_TAG,
                            getString(R.string.notification_detection_people),
                            "person",
                            R.string.notification_detection_people
                        )
                        val videoCallFilter =
                            MultiItemFilterDevice(
                                2,
                                videoCall
                            )
                        restoreSelection(videoCallFilter)
                        videoList.add(videoCallFilter)
                    }
                    ("package") -> {
                        val packageParentItem = FilterItemBean(
                            FilterType.VIDEO_TAG_PACKAGE,
                            getString(R.string.package_tag),
                            "package",
                            R.string.package_tag
                        )
                        // The package parent is type 3. Its known subtags go to videoPackageList
                        // and are drawn under it by addGroupItem.
                        packageParent = MultiItemFilterDevice(
                            3,
                            packageParentItem
                        )
                        val packageList = videoPackageList
                        optionTag.subTags?.forEach { subFilter ->
                            val videoCallFilter = when (subFilter.name) {
                                "package_drop_off" -> {

                                    val packagePickLocal = FilterItemBean(
                                        FilterType.VIDEO_TAG_PACKAGE,
                                        getString(R.string.package_down),
                                        "package_drop_off",
                                        R.string.package_down
                                    )

                                    val videoCallFilter =
                                        MultiItemFilterDevice(
                                            2,
                                            packagePickLocal
                                        )
                                    restoreSelection(videoCallFilter)
                                    videoCallFilter
                                }
                                "package_exist" -> {
                                    val packageExist = FilterItemBean(
                                        FilterType.VIDEO_TAG_PACKAGE,
                                        getString(R.string.package_detained),
                                        "package_exist",
                                        R.string.package_detained
                                    )
                                    val videoCallFilter =
                                        MultiItemFilterDevice(
                                            2,
                                            packageExist
                                        )
                                    restoreSelection(videoCallFilter)
                                    videoCallFilter
                                }
                                "package_pick_up" -> {
                                    val packagePick = FilterItemBean(
                                        FilterType.VIDEO_TAG_PACKAGE,
                                        getString(R.string.package_up),
                                        "package_pick_up",
                                        R.string.package_up
                                    )
                                    val videoCallFilter =
                                        MultiItemFilterDevice(
                                            2,
                                            packagePick
                                        )
                                    restoreSelection(videoCallFilter)
                                    videoCallFilter
                                }

                                else -> {
                                    null
                                }
                            }
                            videoCallFilter?.let { packageList.add(it) }
                        }
                    }
                    ("pet") -> {
                        val videoCall = FilterItemBean(
                            FilterType.VIDEO_TAG,
                            getString(R.string.ai_pet),
                            "pet",
                            R.string.ai_pet
                        )
                        val videoCallFilter =
                            MultiItemFilterDevice(
                                2,
                                videoCall
                            )
                        restoreSelection(videoCallFilter)
                        // The pet row is held in pet rather than videoList, so it lands after the
                        // package parent.
                        pet = videoCallFilter
                    }
                    ("bird") -> {
                        val videoList = videoList
                        val videoCall = FilterItemBean(
                            FilterType.VIDEO_TAG,
                            getString(R.string.bird),
                            "bird",
                            R.string.bird
                        )
                        val videoCallFilter =
                            MultiItemFilterDevice(
                                2,
                                videoCall
                            )
                        restoreSelection(videoCallFilter)
                        videoList.add(videoCallFilter)

                    }
                    ("vehicle") -> {
                        // A fresh list is made for each vehicle tag, so only the last vehicle
                        // tag's subtags remain.
                        carList = arrayListOf()
                        val carParentItem = FilterItemBean(
                            FilterType.VIDEO_TAG_CAR,
                            getString(R.string.ai_car),
                            "vehicle",
                            R.string.ai_car
                        )
                        // The vehicle parent is type 4 and is drawn with the carList children.
                        carParent = MultiItemFilterDevice(
                            4,
                            carParentItem
                        )
                        val packageList = carList
                        optionTag.subTags?.forEach { subFilter ->
                            val videoCallFilter = when (subFilter.name) {
                                "vehicle_out" -> {

                                    val packagePickLocal = FilterItemBean(
                                        FilterType.VIDEO_TAG_CAR,
                                        getString(R.string.vehicle_leaving),
                                        "vehicle_out",
                                        R.string.vehicle_leaving
                                    )

                                    val videoCallFilter =
                                        MultiItemFilterDevice(
                                            2,
                                            packagePickLocal
                                        )
                                    restoreSelection(videoCallFilter)
                                    videoCallFilter
                                }
                                "vehicle_enter" -> {
                                    val packageExist = FilterItemBean(
                                        FilterType.VIDEO_TAG_CAR,
                                        getString(R.string.vehicle_approaching),
                                        "vehicle_enter",
                                        R.string.vehicle_approaching
                                    )
                                    val videoCallFilter =
                                        MultiItemFilterDevice(
                                            2,
                                            packageExist
                                        )
                                    restoreSelection(videoCallFilter)
                                    videoCallFilter
                                }
                                "vehicle_held_up" -> {
                                    val packagePick = FilterItemBean(
                                        FilterType.VIDEO_TAG_CAR,
                                        getString(R.string.vehicle_parked),
                                        "vehicle_held_up",
                                        R.string.vehicle_parked
                                    )
                                    val videoCallFilter =
                                        MultiItemFilterDevice(
                                            2,
                                            packagePick
                                        )
                                    restoreSelection(videoCallFilter)
                                    videoCallFilter
                                }

                                else -> {
                                    null
                                }
                            }
                            videoCallFilter?.let { packageList.add(it) }
                        }
                    }

                }
            }
        }

        // Operate options make the "missing" and "marked" rows under the other group, each with
        // its own icon.
        if (!tagBean?.getOperateOptions().isNullOrEmpty() && tagBean != null) {
            tagBean.getOperateOptions()?.forEach { optionTag ->
                when (optionTag.name) {
                    ("missing") -> {
                        val otherList = otherList
                        val missding = FilterItemBean(
                            FilterType.OTHER,
                            getString(R.string.missed),
                            R.mipmap.library_missing,
                            R.string.missed,
                            "bird"
                        )
                        val missingFilter =
                            MultiItemFilterDevice(
                                2,
                                missding
                            )
                        restoreSelection(missingFilter)
                        otherList.add(missingFilter)
                    }
                    ("marked") -> {
                        val otherList = otherList
                        val marking = FilterItemBean(
                            FilterType.OTHER,
                            getString(R.string.mark),
                            R.mipmap.library_marked,
                            R.string.mark,
                            "mark"
                        )
                        val markingFilter =
                            MultiItemFilterDevice(
                                2,
                                marking
                            )
                        restoreSelection(markingFilter)
                        otherList.add(markingFilter)
                    }

                }
            }
        }

        // Display order: cameras, video tags, package parent, pet, vehicle parent, other options.
        displayList.addAll(deviceList) //add device filter
        displayList.addAll(videoList)
        if (packageParent != null) {
            displayList.add(packageParent!!)
        }
        if (pet != null) {
            displayList.add(pet!!)
        }
        if (carParent != null) {
            displayList.add(carParent!!)
        }
        displayList.addAll(otherList)


        // item types: 1 group header, 2 child, 3 package parent, 4 vehicle parent
        for (multiItemFilterDevice in displayList) {
            when (multiItemFilterDevice.getItemType()) {
                1 -> {
                    val contentList = content_list
                    val groupView =
                        LayoutInflater.from(this)
                            .inflate(R.layout.item_filter_group, null, false)
                    groupView.findViewById<TextView>(R.id.group_name).text =
                        multiItemFilterDevice.getData<FilterGroupParent>().getName()
                    contentList.addView(groupView)
                }
                2 -> {
                    val data = multiItemFilterDevice.getData<FilterItemBean<*>>()
                    // Camera rows without a device bean stay in the list but are not shown.
                    if (data.getFilterType() == FilterType.DEVICE) {
                        val zone = data.data as ZoneBean
                        if (zone.getDeviceBean() != null) {
                            val contentList = content_list
                            val childView = createItemView(data, multiItemFilterDevice)
                            childView.setPaddingRelative(0, 0, DensityUtils.dp2px(8f), 0)
                            contentList.addView(childView)

                        }
                    } else {
                        val contentList = content_list
                        val childView = createItemView(data, multiItemFilterDevice)
                        childView.setPaddingRelative(0, 0, DensityUtils.dp2px(8f), 0)
                        contentList.addView(childView)
                    }
                }
                3 -> {
                    addGroupItem(
                        multiItemFilterDevice,
                        videoPackageList
                    )
                }
                4 -> {
                    addGroupItem(
                        multiItemFilterDevice,
                        carList
                    )
                }
            }
        }
        // Package and vehicle children join displayList only after rendering, so the loop above
        // does not also draw them as standalone rows. They are still cleared and returned like
        // other rows.
        displayList.addAll(videoPackageList)
        displayList.addAll(carList)
        // This runs last because initZone needs the camera rows in displayList and their views in
        // mDeviceAzViews.
        initZone()
    }

    // Inflates one row and binds it to its item. Camera rows use the device layout, hide the
    // checkbox and register the view by serial number so zone tiles can be added into it. Other
    // rows are 46dp lines labelled with the item's data string.
    private fun createItemView(
        data: FilterItemBean<*>,
        multiItemFilterDevice: MultiItemFilterDevice
    ): View {
        val childView: View
        val tvDeviceName: String
        //handle if it is a device item
        if (data.getFilterType() == FilterType.DEVICE) {
            childView =
                LayoutInflater.from(this)
                    .inflate(R.layout.item_filer_group_device_item, null, false)

            val zoneBean = data.data as ZoneBean
            tvDeviceName = zoneBean.getDeviceName()
            childView.findViewById<ImageView>(R.id.iv_icon)
                .setImageDrawable(
                    DrawableUtils.tintDrawable(
                        this,
                        data.getIconResId(),
                        R.color.theme_color
                    )
                )
            childView.findViewById<MaterialCheckBox>(R.id.cb_library_record).visibility =
                View.GONE

            // The view is registered under the zone's serial number, which toRefreshDeviceAZ,
            // setDeviceAZ and addSettingUI use to find the container.
            mDeviceAzViews[zoneBean.getSerialNumber()] = childView
            childView.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            ((childView.layoutParams) as LinearLayout.LayoutParams).topMargin =
                childView.resources.getDimension(R.dimen.dp_12).toInt()
        } else {
            childView =
                LayoutInflater.from(this).inflate(R.layout.item_filer_group_item, null, false)

            childView.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dp2px(46f)
                )

            tvDeviceName = data.data as String

            // Package and vehicle child rows get no icon. Other rows use their own icon for OTHER
            // and an image chosen from the detection type otherwise.
            if (data.getStringResId() != R.string.vehicle_approaching && data.getStringResId() != R.string.vehicle_leaving && data.getStringResId() != R.string.vehicle_parked
                && data.getStringResId() != R.string.package_down && data.getStringResId() != R.string.package_up && data.getStringResId() != R.string.package_detained
            ) {
                if (data.getFilterType() == FilterType.OTHER) {
                    childView.findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(data.getIconResId())
                } else {
                    childView.findViewById<ImageView>(R.id.iv_icon)
                        .setImageResource(getTagImageByTag(data.detectionType))
                }

            }
        }

        // The checkbox starts from the item's selected flag, which restoreSelection or earlier
        // taps may have set.
        childView.findViewById<MaterialCheckBox>(R.id.cb_library_record)
            .setChecked(multiItemFilterDevice.isSelected()) //select from result list

        childView.findViewById<TextView>(R.id.tv_value).text = tvDeviceName
        // Tapping the checkbox itself writes its new state to the item.
        childView.findViewById<MaterialCheckBox>(R.id.cb_library_record)
            .setOnClickListener {
                multiItemFilterDevice.setSelected((it as MaterialCheckBox).isChecked)
            }
        // Only type-2 rows toggle on a row tap and are recorded for reset; parent rows of types 3
        // and 4 are not.
        if (multiItemFilterDevice.getItemType() == 2) {
            childView.setOnClickListener {
                val checkBox = childView.findViewById<MaterialCheckBox>(R.id.cb_library_record)
                checkBox.isChecked = !checkBox.isChecked
                multiItemFilterDevice.setSelected(checkBox.isChecked)
            }
            mAllViews.add(childView)
        }

        return childView
    }

    // Marks the row selected when any earlier filter item has the same detection type and filter
    // type. It never clears a flag, and an empty earlier list leaves the row as created.
    private fun restoreSelection(multiItemFilterDevice: MultiItemFilterDevice) {
        val detial = multiItemFilterDevice.getData<FilterItemBean<*>>()
        if (filterBeans.isNotEmpty()) {
            for (dT in filterBeans) {
                val itemFilterDevice = dT.getData<FilterItemBean<*>>()
                if (itemFilterDevice.detectionType == detial.detectionType && itemFilterDevice.getFilterType() == detial.getFilterType()) {
                    multiItemFilterDevice.setSelected(true)
                }
            }
        }
    }

    // Renders a parent row without checkbox or divider, then its children inside a rounded gray
    // box. The box is indented 22dp at the start, with 8dp side margins and a 16dp bottom margin.
    private fun addGroupItem(
        multiItemFilterDevice: MultiItemFilterDevice,
        packageList: ArrayList<MultiItemFilterDevice>
    ) {
        val vedioData = multiItemFilterDevice.getData<FilterItemBean<*>>()
        val contentList = content_list
        val vedioChildView = createItemView(vedioData, multiItemFilterDevice)
        vedioChildView.findViewById<MaterialCheckBox>(R.id.cb_library_record).visibility =
            View.GONE
        vedioChildView.findViewById<View>(R.id.bottom_line).visibility = View.GONE
        contentList.addView(vedioChildView)

        val linearLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val margin = DensityUtils.dp2px(8f)
        linearLayoutParams.setMargins(margin, 0, margin, margin * 2)
        val linearLayout = LinearLayout(this)
        linearLayout.setBackgroundResource(R.drawable.a4x_shape_rect_graynormal_r8)
        linearLayout.setPaddingRelative(DensityUtils.dp2px(22f), 0, 0, 0)
        linearLayout.orientation = LinearLayout.VERTICAL
        // Child rows keep their own selection handling from createItemView. Only the background
        // and divider change here.
        packageList.forEach {
            val data = it.getData<FilterItemBean<*>>()
            val childView =
                createItemView(data, it)
            childView.setBackgroundColor(Color.TRANSPARENT)
            childView.findViewById<View>(R.id.bottom_line).visibility = View.GONE
            linearLayout.addView(childView)
        }
        contentList.addView(linearLayout, linearLayoutParams)
    }


    companion object {
        /**
         * Opens the device's activity-zone settings. Leaves this screen without calling setResult,
         * so the caller receives RESULT_CANCELED.
         */
        fun openZoneSettings(activity: FilterActivity, serialNumber: String?) {
            val intent = Intent(activity, ZoneActivity::class.java)
            intent.putExtra("DEVICE_SERIAL_NO", serialNumber)
            activity.startActivity(intent)
            // The filter screen closes as soon as the zone settings screen is started.
            activity.finish()
        }
    }
}
