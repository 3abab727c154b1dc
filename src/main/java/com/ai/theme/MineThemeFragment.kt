/*
 * Fills a user page with a name and account header, a cloud-plan area and a two-column grid of
 * menu entries, where each entry is identified by a numeric type code. onCreate stores the root
 * view and context, builds the grid's starting entries and wires the account-setting row. After
 * that, the base contract's calls change the page: one adds the assistant entry (2014) at the
 * front, another adds the linkage entry (1011) after location (1004), and each is added only once.
 * setVipInfo rebuilds the plan area from a map keyed by tier "0" and tier "1". Every clickable
 * entry gets its own PaymentClickRouter number, and Tracker nodes tag the plan cards. onCreate
 * must run before any method that reads the adapter or root view.
 */
package com.ai.theme

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.a4x.a4xvideoanalysis.ClickDispatcher
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.belvovia.common.utils.DensityUtils
import com.ai.addx.model.response.cloudsave.UserVipResponse
import com.ai.addx.theme2.R
import com.ai.addxbase.theme.ItemEntry
import com.ai.addxbase.view.GridSpacingItemDecoration
import actions.MineDataItem
import actions.ThemeMineBase
import app.util.BeanMapUtils
import com.ai.addxbase.util.AppFuntionHelper

class MineThemeFragment : ThemeMineBase() {
    /**
     * Assigned only in onCreate; the grid-mutating setters read it, so calling them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appAdapter: AppAdapter

    override val layoutId: Int
        get() = R.layout.fragment_mine_theme_2

    /**
     * Forwards to the three-argument overload, which does all the setup.
     */
    override fun onCreate(context: Context, content: View) {
        onCreate(context, content, "")
    }

    override fun onDestroy() {
        // Drops the listener reference stored by setOnItemClickListener.
        mItemClickListener = null
    }

    /**
     * 设置AI助手功能入口是否可见
     */
    override fun setAiAssistentVisable(visable: Boolean) {
        // Stays true only if no current entry has type 2014, so calling with true twice still
        // leaves a single assistant entry; passing false never removes one already added.
        var needAdd = true
        for (entity in appAdapter.data) {
            val data = entity?.data as MineDataItem
            if (data.type == 2014) {
                needAdd = false
            }
        }
        if (needAdd && visable) {
            val item = ItemEntry(
                1,
                MineDataItem(
                    R.mipmap.aiassistant_setting,
                    R.string.Smart_assistant,
                    2014
                )
            )
            // Goes to position 0, so a grid of [1001, 1002, 1003, 1004, 1007] becomes [2014, 1001,
            // 1002, 1003, 1004, 1007]; every position shifts, hence the full notifyDataSetChanged.
            appAdapter.data.add(0, item)
            appAdapter.notifyDataSetChanged()
        }
    }

    override fun setOnItemClickListener(listener: ItemClickListener) {
        mItemClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setShowAlexaItem(show: Boolean) {
        // Same duplicate scan as the assistant entry, keyed on type 1011, so repeated calls add at
        // most one linkage entry.
        var isNeedAdd = true
        for (entity in appAdapter.data) {
            val data = entity?.data as MineDataItem
            if (data.type == 1011) {
                isNeedAdd = false
            }
        }
        if (isNeedAdd && show) {
            val item =
                ItemEntry(1, MineDataItem(R.mipmap.theme_2_linkage, R.string.str_inter, 1011))
            // Inserted right after the 1004 entry, which onCreate always adds, whatever entries
            // were added before it.
            val index = appAdapter.data.indexOfFirst { (it?.data as MineDataItem).type == 1004 } + 1
            // Example: with [2014, 1001, 1002, 1003, 1004, 1056, 1006, 1007], 1004 sits at index
            // 4, so 1011 lands at index 5, before 1056.
            appAdapter.data.add(index, item)
            appAdapter.notifyDataSetChanged()
        }
    }

    override fun setUserInfo(userName: String, userAccount: String) {
        // binding is assigned in onCreate, so this must be called after it.
        binding.findViewById<TextView>(R.id.tv_nick_name).text = userName
        binding.findViewById<TextView>(R.id.tv_account).text = userAccount
    }
    override fun setRedPointVisible(redPointVisible:Int) {
    }

   override fun setFAQRedPoint(cloudState: Int) {

    }

    override fun setVipInfo(
        title: String,
        desc: String,
        cloudState: Int,
        cloudInfo: HashMap<String, UserVipResponse.TierDeviceInfo>?
    ) {
        // Cleared first so repeated calls replace the plan cards instead of stacking them.
        binding.findViewById<LinearLayout>(R.id.ll_vip).removeAllViews()
        // A null map, a missing tier key or a null hasVip all count as no plan.
        val isBasicVip = cloudInfo?.get("0")?.hasVip ?: false
        val isCellularVip = cloudInfo?.get("1")?.hasVip ?: false
        // Devices on both tiers without a plan also show the plan cards
        if (isBasicVip || isCellularVip || (cloudInfo?.get("0")?.hasDevice == true && cloudInfo.get("1")?.hasDevice == true)) {
            // The card is attached under ll_vip before the lookups below, because
            // binding.findViewById reaches cloud_save and save_4g only once they are in the tree.
            val view = LayoutInflater.from(context).inflate(R.layout.item_vip_middle, null, false)
            binding.findViewById<LinearLayout>(R.id.ll_vip).addView(view)
            binding.findViewById<LinearLayout>(R.id.ll_vip).visibility = View.VISIBLE
            // The tier "0" card has three states: with a plan it uses router 0; with a device but
            // no plan it uses router 1; with neither it is hidden.
            if (cloudInfo?.get("0")?.hasVip == true) {
                binding.findViewById<ConstraintLayout>(R.id.cloud_save).visibility =
                    View.VISIBLE
                Tracker.setTrackNode(
                    binding.findViewById<ConstraintLayout>(R.id.cloud_save),
                    TrackNode("spmC" to "vip_cell_entry", "vip_type" to "awareness")
                )
                binding.findViewById<ConstraintLayout>(R.id.cloud_save)
                    .setOnClickListener(PaymentClickRouter(this, 0))
                binding.findViewById<TextView>(R.id.cloud_plan_name).text = title
            } else {
                if (cloudInfo?.get("0")?.hasDevice == true) {
                    binding.findViewById<ConstraintLayout>(R.id.cloud_save).visibility =
                        View.VISIBLE
                    // A hasReceive that is null or false is tagged try_free; only true gives
                    // upgrade_now.
                    if (cloudInfo.get("0")?.hasReceive != true) {
                        Tracker.setTrackNode(
                            binding.findViewById<ConstraintLayout>(R.id.cloud_save),
                            TrackNode(
                                "spmC" to "non_vip_entry_module",
                                "button_state" to "try_free",
                                "vip_type" to "awareness"
                            )
                        )
                    } else {
                        Tracker.setTrackNode(
                            binding.findViewById<ConstraintLayout>(R.id.cloud_save),
                            TrackNode(
                                "spmC" to "non_vip_entry_module",
                                "button_state" to "upgrade_now",
                                "vip_type" to "awareness"
                            )
                        )
                    }
                    binding.findViewById<ConstraintLayout>(R.id.cloud_save)
                        .setOnClickListener(PaymentClickRouter(this, 1))
                    binding.findViewById<TextView>(R.id.cloud_plan_name).text = title
                } else {
                    binding.findViewById<ConstraintLayout>(R.id.cloud_save).visibility = View.GONE
                }
            }
            // The tier "1" card follows the same three states with routers 2 and 3. Unlike the
            // tier "0" card, it gets no plan-name text.
            if (cloudInfo?.get("1")?.hasVip == true) {
                binding.findViewById<ConstraintLayout>(R.id.save_4g).visibility = View.VISIBLE
                Tracker.setTrackNode(
                    binding.findViewById<ConstraintLayout>(R.id.save_4g),
                    TrackNode("spmC" to "vip_cell_entry", "vip_type" to "4g")
                )
                binding.findViewById<ConstraintLayout>(R.id.save_4g)
                    .setOnClickListener(PaymentClickRouter(this, 2))
            } else {
                if (cloudInfo?.get("1")?.hasDevice == true) {
                    binding.findViewById<ConstraintLayout>(R.id.save_4g).visibility =
                        View.VISIBLE
                    if (cloudInfo.get("1")?.hasReceive != true) {
                        Tracker.setTrackNode(
                            binding.findViewById<ConstraintLayout>(R.id.save_4g),
                            TrackNode(
                                "spmC" to "non_vip_entry_module",
                                "button_state" to "try_free",
                                "vip_type" to "4g"
                            )
                        )
                    } else {
                        Tracker.setTrackNode(
                            binding.findViewById<ConstraintLayout>(R.id.save_4g),
                            TrackNode(
                                "spmC" to "non_vip_entry_module",
                                "button_state" to "upgrade_now",
                                "vip_type" to "4g"
                            )
                        )
                    }
                    binding.findViewById<ConstraintLayout>(R.id.save_4g)
                        .setOnClickListener(PaymentClickRouter(this, 3))
                } else {
                    binding.findViewById<ConstraintLayout>(R.id.save_4g).visibility = View.GONE
                }
            }
            // Skips the single-card fallback below, which applies only when the two-card layout
            // was not chosen.
            return
        }
        // Reached only when neither tier has a plan and the two tiers do not both have devices.
        // Tier "0" wins here: {"0": device, no plan, hasReceive false} shows the cloud card with
        // the free-upgrade text, try_free tracking and router 4.
        if (cloudInfo?.get("0")?.hasDevice == true) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_novip_middle, null, false)
            binding.findViewById<LinearLayout>(R.id.ll_vip).visibility = View.VISIBLE
            binding.findViewById<LinearLayout>(R.id.ll_vip).addView(view)
            // The label depends on hasReceive. A null or false value gives upgrade_for_free; true
            // gives upgrade_now_btn.
            val text = if (cloudInfo.get("0")?.hasReceive != true) context.getString(R.string.upgrade_for_free) else context.getString(R.string.upgrade_now_btn)
            binding.findViewById<TextView>(R.id.tv_novip_cloud).text = text

            // The tracking state is taken from the chosen label, so it matches the hasReceive
            // choice above.
            if(text == context.getString(R.string.upgrade_for_free)) {
                Tracker.setTrackNode(
                    binding.findViewById<LinearLayout>(R.id.ll_novip_cloud),
                    TrackNode(
                        "spmC" to "non_vip_entry_module",
                        "button_state" to "try_free",
                        "vip_type" to "awareness"
                    )
                )
            }else{
                Tracker.setTrackNode(
                    binding.findViewById<LinearLayout>(R.id.ll_novip_cloud),
                    TrackNode(
                        "spmC" to "non_vip_entry_module",
                        "button_state" to "upgrade_now",
                        "vip_type" to "awareness"
                    )
                )
            }

            binding.findViewById<LinearLayout>(R.id.ll_novip_cloud).setOnClickListener(PaymentClickRouter(this, 4))

        } else {
            // The 4G-only card appears only when tier "0" has no device.
            if (cloudInfo?.get("1")?.hasDevice == true) {
                val view = LayoutInflater.from(context).inflate(R.layout.item_novip_middle_4g, null, false)
                binding.findViewById<LinearLayout>(R.id.ll_vip).visibility = View.VISIBLE
                binding.findViewById<LinearLayout>(R.id.ll_vip).addView(view)
                val text = if (cloudInfo.get("1")?.hasReceive != true) context.getString(R.string.upgrade_for_free)  else context.getString(R.string.upgrade_now_btn)
                binding.findViewById<TextView>(R.id.tv_novip_4g).text = text
                if(text == context.getString(R.string.upgrade_for_free)) {
                    Tracker.setTrackNode(
                        binding.findViewById<LinearLayout>(R.id.ll_novip_4g),
                        TrackNode(
                            "spmC" to "non_vip_entry_module",
                            "button_state" to "try_free",
                            "vip_type" to "4g"
                        )
                    )
                }else{
                    Tracker.setTrackNode(
                        binding.findViewById<LinearLayout>(R.id.ll_novip_4g),
                        TrackNode(
                            "spmC" to "non_vip_entry_module",
                            "button_state" to "upgrade_now",
                            "vip_type" to "4g"
                        )
                    )
                }
                binding.findViewById<LinearLayout>(R.id.ll_novip_4g).setOnClickListener(PaymentClickRouter(this, 5))
            } else {
                // With a null map or no devices on either tier, the area is hidden; it is already
                // empty from the removeAllViews above.
                binding.findViewById<LinearLayout>(R.id.ll_vip).visibility = View.GONE
            }
        }

    }

    override fun onCreate(context: Context, content: View, tenentId: String) {
        // Stored for later setters; setUserInfo and setVipInfo look up views through this root.
        binding = content
        this.context = context
        // Router number 6 is the account-setting row; the plan cards use 0 to 5.
        binding.findViewById<LinearLayout>(R.id.iv_account_setting)
            .setOnClickListener(PaymentClickRouter(this, 6))

        // The first argument 2 matches the GridLayoutManager span count set below.
        val vItemDecoration =
            GridSpacingItemDecoration(2, DensityUtils.dp2px(10f),false)
        // Entries are added in a fixed order: 1001, 1002, 1003 and 1004, then optional 1056 and
        // 1006, then 1007 last. setShowAlexaItem relies on 1004 being present.
        val mutableList: MutableList<ItemEntry> = ArrayList()
        var mineDataItem =
            MineDataItem(R.mipmap.theme_2_camera_manager, R.string.device_manager, 1001)
        var item = ItemEntry(1, mineDataItem)
        mutableList.add(item)
        mineDataItem =
            MineDataItem(R.mipmap.theme_2_add_friend, R.string.join_friend_device, 1002)
        item = ItemEntry(1, mineDataItem)
        mutableList.add(item)
        mineDataItem = MineDataItem(R.mipmap.theme_2_language, R.string.language, 1003)
        item = ItemEntry(1, mineDataItem)
        mutableList.add(item)
        mineDataItem =
            MineDataItem(R.mipmap.theme_2_location, R.string.location_management, 1004)
        item = ItemEntry(1, mineDataItem)
        mutableList.add(item)
        // Feedback and help-center entries appear only when AppFuntionHelper reports support, so
        // the grid holds five to seven entries before the setters run.
        if (AppFuntionHelper.supportMinePageFeedback()) {
            mineDataItem =
                MineDataItem(R.mipmap.theme_2_feed_back, R.string.feedback, 1056)
            item = ItemEntry(1, mineDataItem)
            mutableList.add(item)
        }
        if (AppFuntionHelper.supportMinePageFAQ()) {

            mineDataItem = MineDataItem(R.mipmap.theme_2_chat, R.string.help_center, 1006)
            item = ItemEntry(1, mineDataItem)
            mutableList.add(item)
        }
        // The about entry also carries the about string formatted with the app name from
        // BeanMapUtils.
        mineDataItem = MineDataItem(
            R.mipmap.theme_2_ablout, R.string.about, 1007,
            this.context.getString(R.string.about, BeanMapUtils.getAppName())
        )
        item = ItemEntry(1, mineDataItem)
        mutableList.add(item)
        appAdapter = AppAdapter(R.layout.item_mine_theme_2, mutableList)
        // ClickDispatcher receives the same list object that is passed to AppAdapter.
        appAdapter.setOnItemClickListener(ClickDispatcher(2, this, mutableList))
        val recyclerView = binding.findViewById<RecyclerView>(R.id.list_item)
        recyclerView.adapter = appAdapter
        // Two columns, so for example seven entries fill four rows, the last holding one entry.
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        recyclerView.addItemDecoration(vItemDecoration)

        return
    }

    companion object {
        const val DEFAULT_POSITION = 0

    }

}
