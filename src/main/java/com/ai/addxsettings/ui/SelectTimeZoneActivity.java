/*
 * Shows every time zone grouped under first-letter headers, with a side index bar that jumps to a
 * header and a search box that filters zones by key. The currently chosen zone arrives as the
 * "TIME_ZONE_ID" extra and is marked selected in the list. Save sends the selected zone's key as
 * the "timeZone" attribute through the device config view model. onUpdateState then reacts to the
 * update's state, and on success it posts the id under "RESET_DEVICE_TIMEZONE" and finishes.
 * selectedTimeZoneId, allTimeZones and the adapter's item list are shared by the listeners and
 * static helpers, and touching outside a focused text field hides the keyboard.
 */
package com.ai.addxsettings.ui;

import database.TimeZoneBean;
import app.prefs.TimeZoneLoader;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvovia.common.utils.SelectorDrawables;
import com.belvovia.common.utils.DensityUtils;
import com.belvovia.common.utils.StringUtils;
import com.ai.addx.model.MultiItemTimeZone;
import com.ai.addxbase.mvvm.RxViewModel;
import com.ai.addxsettings.R;
import com.ai.addxsettings.adapter.SelectTimeZoneAdapter;
import com.ai.addxsettings.view.MyWaveBar;
import com.base.resmodule.view.MyToolBar;
import com.blankj.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class SelectTimeZoneActivity extends BaseDeviceConfigActivity {
    public static final int DEFAULT_VALUE = 0;

    private EditText searchEditText;
    private RecyclerView timeZoneList;
    /**
     * Holds the header letters in list order, each stored as the String data of a type 1 item, for
     * the side bar.
     */
    private ArrayList indexItems;
    private MyWaveBar sideBar;
    private SelectTimeZoneAdapter adapter;
    /**
     * Starts as the intent extra, is overwritten by saveTimeZone before the update is sent, and is
     * what updateUI and the success broadcast use.
     */
    private String selectedTimeZoneId;
    private ImageView searchIcon;
    /**
     * The unfiltered source list, so every search filters the full set and not the previous
     * results.
     */
    private List<TimeZoneBean> allTimeZones;

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_select_time_zone;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.time_zone);
    }

    @Override
    protected final void initData() {
        MyToolBar toolBar = getMyToolBar();
        toolBar.setTitle(R.string.time_zone)
                .setRightText(R.string.save)
                .setRightShowDrawable(false)
                .setOnRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the first item that is both a TimeZoneBean and selected is saved,
                        // and header items fail the instanceof check. If nothing is selected, no
                        // update is sent and the list is just redrawn.
                        if (adapter != null) {
                            List<MultiItemTimeZone> data = adapter.getData();
                            for (MultiItemTimeZone timeZone : data) {
                                Object entry = timeZone.getData();
                                if (entry instanceof TimeZoneBean && timeZone.isSelected()) {
                                    saveTimeZone(SelectTimeZoneActivity.this, (TimeZoneBean) entry);
                                    break;
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                });
        // May be null, in which case the equals checks below mark nothing selected.
        selectedTimeZoneId = getIntent().getStringExtra("TIME_ZONE_ID");

        searchEditText = findViewById(R.id.search_time_zone);
        searchIcon = findViewById(R.id.search_icon);
        int backgroundColor = getResources().getColor(R.color.black_alpha_5);
        Drawable backgroundDrawable = SelectorDrawables.getRectGraientDrawble(DensityUtils.dp2px(1F), backgroundColor, backgroundColor, DensityUtils.dp2px(96F));
        searchEditText.setBackground(backgroundDrawable);
        timeZoneList = findViewById(R.id.rv_time_zone);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        timeZoneList.setLayoutManager(linearLayoutManager);
        timeZoneList.setHasFixedSize(true);

        sideBar = findViewById(R.id.side_bar);

        // Items are built from the full list, so every letter that starts a key gets a header.
        allTimeZones = TimeZoneLoader.getTimeZone();
        ArrayList<MultiItemTimeZone> items = buildItems(allTimeZones);
        adapter = new SelectTimeZoneAdapter(items);
        indexItems = new ArrayList();
        // Type 2 items are time zones, the others are index letters
        for (MultiItemTimeZone item : items) {
            // Matching here is case-sensitive, while updateUI compares with equalsIgnoreCase.
            if (item.getItemType() == 2) {
                TimeZoneBean content = (TimeZoneBean) item.getData();
                if (content.getKey().equals(selectedTimeZoneId)) {
                    item.setSelected(true);
                }
            } else {
                // Every item that is not type 2 is a header, and buildItems gives headers a String
                // letter as their data.
                indexItems.add((String) item.getData());
            }
        }
        sideBar.setIndexItems(indexItems);
        timeZoneList.setAdapter(adapter);
    }

    @Override
    public final void updateUI() {
        if (adapter != null) {
            List<MultiItemTimeZone> data = adapter.getData();
            for (MultiItemTimeZone timeZone : data) {
                Object entry = timeZone.getData();
                boolean select = false;
                if (entry instanceof TimeZoneBean) {
                    TimeZoneBean content = (TimeZoneBean) entry;
                    select = content.getKey().equalsIgnoreCase(selectedTimeZoneId);
                }
                timeZone.setSelected(select);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected final void initListener() {
        adapter.setOnItemClickListener(new TimeZoneItemClickListener());
        searchIcon.setOnClickListener(new SettingClickListener(this, 6));
        // Tapping a letter on the side bar scrolls the list so that letter's header sits at the
        // top.
        sideBar.setOnSelectIndexItemListener(index -> scrollToZone(SelectTimeZoneActivity.this, index));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // While a query is present, the side bar is hidden and the search icon becomes a
                // close icon. Clearing the text restores both.
                if (!StringUtils.isEmpty(s)) {
                    sideBar.setVisibility(View.INVISIBLE);
                    searchIcon.setImageResource(R.mipmap.close_round);
                } else {
                    sideBar.setVisibility(View.VISIBLE);
                    searchIcon.setImageResource(R.mipmap.search_icon);
                }

                final ArrayList<TimeZoneBean> searchList = new ArrayList<>();
                for (TimeZoneBean timeZone : allTimeZones) {
                    // Spaces are removed from the query and both sides are lower-cased, so "Asia "
                    // and "ASIA" both match any key containing "asia".
                    if (timeZone.getKey().toLowerCase().contains(s.toString().replace(" ", "").toLowerCase())) {
                        searchList.add(timeZone);
                    }
                }

                // Groups are rebuilt from the filtered list, so only letters with matches get
                // headers, and the saved selection is marked again on the new items.
                ArrayList<MultiItemTimeZone> items = buildItems(searchList);
                for (MultiItemTimeZone item : items) {
                    if (item.getItemType() == 2) {
                        TimeZoneBean content = (TimeZoneBean) item.getData();
                        if (content.getKey().equals(selectedTimeZoneId)) {
                            item.setSelected(true);
                        }
                    }
                }
                // The adapter's list is replaced, so scrollToZone and the save button work on the
                // filtered items until the query is cleared.
                adapter.setNewData(items);
                adapter.notifyDataSetChanged();
            }
        });
        // Update states from the shared view model go to ActivityStateObserver, built with this
        // activity and 2.
        getDeviceConfigViewModel().getUpdateAttributesData().observe(this, new ActivityStateObserver(this, 2));
    }

    public static void clearSearch(SelectTimeZoneActivity activity) {
        // Text is only reset when present, and the reset fires the watcher, which rebuilds the
        // full list and shows the side bar again.
        if (!TextUtils.isEmpty(activity.searchEditText.getText())) {
            activity.searchEditText.setText("");
        }
    }

    public static void scrollToZone(SelectTimeZoneActivity activity, String index) {
        // The search finds the first type 1 header whose letter equals index, then scrolls it to
        // the top with zero offset.
        LinearLayoutManager layoutManager = (LinearLayoutManager) activity.timeZoneList.getLayoutManager();
        if (layoutManager != null) {
            int requiredPosition = -1;
            List<MultiItemTimeZone> data = activity.adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                MultiItemTimeZone item = data.get(i);
                if (item.getItemType() == 1 && index.equals((String) item.getData())) {
                    requiredPosition = i;
                    break;
                }
            }
            layoutManager.scrollToPositionWithOffset(requiredPosition, 0);
        }
    }

    public static void onUpdateState(SelectTimeZoneActivity activity, Pair pair) {
        // The pair carries the update state in second and a String in first.
        RxViewModel.State state = (RxViewModel.State) pair.second;
        String localFilePath = (String) pair.first;
        switch (state) {
            case SUCCESS:
                activity.dismissLoadingDialog();
                // selectedTimeZoneId already holds the new key from saveTimeZone, so subscribers
                // receive the zone just saved.
                RxBus.getDefault().post(activity.selectedTimeZoneId, "RESET_DEVICE_TIMEZONE");
                activity.updateUI();
                activity.finish();
                break;
            case LOADING:
                activity.showLoadingDialog();
                break;
            case ERROR:
            case NET_ERROR:
                Toaster.showShort(R.string.network_error);
                activity.dismissLoadingDialog();
                // After an error, updateUI marks the zone matching selectedTimeZoneId, which
                // saveTimeZone set to the attempted key before sending.
                activity.updateUI();
                break;
        }
    }

    static void saveTimeZone(SelectTimeZoneActivity activity, TimeZoneBean entry) {
        // The id is set before the request so that onUpdateState can broadcast it on success.
        activity.selectedTimeZoneId = entry.getKey();
        activity.getDeviceConfigViewModel().updateAttributes("timeZone", entry.getKey());
    }

    // Groups the zones under an index item (type 1) for each new first letter; zones are type 2
    private static ArrayList<MultiItemTimeZone> buildItems(List<TimeZoneBean> timeZones) {
        String lastIndex = "";
        ArrayList<MultiItemTimeZone> items = new ArrayList<>();
        for (int i = 0; i < timeZones.size(); i++) {
            TimeZoneBean content = timeZones.get(i);
            if (!StringUtils.isEmpty(content.getKey())) {
                // Upper-casing puts "asia" and "Asia" under the same "A" header.
                String firstChar = content.getKey().substring(0, 1).toUpperCase();
                if (firstChar.equals(lastIndex)) {
                    items.add(new MultiItemTimeZone(2, content));
                } else {
                    items.add(new MultiItemTimeZone(1, firstChar));
                    items.add(new MultiItemTimeZone(2, content));
                    lastIndex = firstChar;
                }
            }
        }
        return items;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press of a gesture is checked, and only when a text field has focus.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            boolean shouldHideKeyboard = false;
            if (currentFocus instanceof EditText) {
                int[] location = new int[]{ 0, 0 };
                currentFocus.getLocationInWindow(location);
                // The field's box in window coordinates: at left 16, top 100, width 300 and height
                // 40, it spans x 16 to 316 and y 100 to 140. A touch at y 200 falls outside it and
                // hides the keyboard.
                int left = location[0], top = location[1], bottom = top + currentFocus.getHeight(), right = left + currentFocus.getWidth();
                shouldHideKeyboard = !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
            }
            if (shouldHideKeyboard) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // The event is always passed on, so a touch that hides the keyboard still reaches the view
        // under it.
        return super.dispatchTouchEvent(ev);
    }
}
