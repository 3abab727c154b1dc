/*
 * Shows three device lists (owned, hotspot and shared) as pages of a ViewPager linked to a
 * TabLayout. initData fills the fragment list once, and the pager adapter reads its count, pages
 * and titles from it. Three bus subscriptions, all keyed to this activity, either close the screen
 * or jump to the first page. onDestroy unregisters them together.
 */
package com.ai.guard.vicohome.modules.mine.device.list;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belvovia.common.utils.LogUtils;
import com.ai.addx.model.DeviceBean;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.blankj.rxbus.RxBus;
import com.google.android.material.tabs.TabLayout;
import com.mb.app.R;

import java.util.ArrayList;

public class DeviceManagerActivity extends BaseToolBarActivity {

    /**
     * Page order is ADMIN, WIFI_AP, SHARE, and it must match titleResIds, because both are read
     * with the same pager position.
     */
    private ArrayList<DeviceManagerFragment> fragments = new ArrayList<>();

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_device_manager;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.device_manager);
    }

    @Override
    protected final void initData() {
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        ViewPager viewPager = findViewById(R.id.vp_device);

        fragments.add(DeviceManagerFragment.createInstance(DeviceManagerFragment.Type.ADMIN));
        fragments.add(DeviceManagerFragment.createInstance(DeviceManagerFragment.Type.WIFI_AP));
        fragments.add(DeviceManagerFragment.createInstance(DeviceManagerFragment.Type.SHARE));

        FragmentManager fm = getSupportFragmentManager();
        // Parallel to fragments by index: position 0 (ADMIN) gets the network connection type
        // title, 1 (WIFI_AP) the hotspot title, and 2 (SHARE) the shared devices title.
        int[] titleResIds = new int[] {R.string.device_management_network_connection_type,
            R.string.add_method_hotspot, R.string.shared_devices};
        viewPager.setAdapter(new FragmentPagerAdapter(fm) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titleResIds[position]);
            }
        });

        // Passing false means the tabs are built once from the adapter and are not rebuilt when
        // the adapter reports a data change.
        tabLayout.setupWithViewPager(viewPager, false);
        RxBus.getDefault().subscribe(this, "CLOSE_AP_BIND_ACTIVITYS", new RxBus.Callback<Object>() {
            @Override
            public void onEvent(Object event) {
                LogUtils.d(logTag, "finish EVENT_CLOSE_AP_BIND_ACTIVITYS");
                finish();
            }
        });
        RxBus.getDefault().subscribe(this, "CHANGE_DEVICEMANAGER_SELECTION_TAB_TO_WIFI", new RxBus.Callback<Object>() {
            @Override
            public void onEvent(Object o) {
                // Index 0 is the ADMIN fragment, the first one added to the list.
                viewPager.setCurrentItem(0);
            }
        });
        RxBus.getDefault().subscribe(this, "EVENT_OLD_SD_REVIEW", new RxBus.Callback<DeviceBean>() {
            @Override
            public void onEvent(DeviceBean deviceBean) {
                finish();
            }
        });
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Unregistering by this activity drops all three subscriptions made in initData, so their
        // callbacks cannot call finish or touch the pager after destruction.
        RxBus.getDefault().unregister(this);
    }
}
