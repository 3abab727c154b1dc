/*
 * Lets the user pick a country from a searchable list grouped by letter, and returns that
 * country's Locale to the caller. initData reads the preselected code, finds the views and asks
 * AccountViewModel for the country list; onCountryListChanged then builds the rows, the adapter
 * and the side index. Type 1 rows are letter headers carrying a String, and type 2 rows are
 * countries carrying a BirdCatalogEntry. Typing rebuilds the rows from countries, the side bar
 * scrolls to a header in items, and onCountryItemClick finishes with the result.
 */
package com.ai.guard.vicohome.modules.home.selectCountry;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import com.a4x.a4xvideoanalysis.ItemClickListener;
import com.belvovia.common.utils.KeyboardUtils;
import com.belvovia.common.utils.SelectorDrawables;
import com.belvovia.common.utils.DensityUtils;
import com.belvovia.common.utils.PinyinUtils;
import com.belvovia.common.utils.StringUtils;
import com.belvovia.common.utils.DrawableUtils;
import com.belvovia.common.utils.ViewModelUtils;
import com.ai.addx.model.MultiItemCountrySelect;
import com.ai.addx.model.response.BirdCatalog;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.LanguageUtils;
import com.ai.addxbase.mvvm.BaseToolBarActivity;
import com.ai.addxsettings.ui.fragment.LiveDataObserver;
import com.ai.guard.vicohome.list.adapter.RvCountryAdapter;
import com.ai.guard.vicohome.utils.CountrySort;
import com.ai.guard.vicohome.viewmodel.AccountViewModel;
import com.ai.guard.vicohome.weiget.view.MyWaveBar;
import com.mb.eooeies.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SelectRegionActivity extends BaseToolBarActivity {

    private List<BirdCatalog.BirdCatalogEntry> countries;
    private String language;
    private String selectedCode;
    private RvCountryAdapter countryAdapter;
    private ArrayList items;
    private ArrayList indexItems;
    private RecyclerView countryList;
    private MyWaveBar sideBar;
    private EditText searchInput;
    private MultiItemCountrySelect selectedItem;
    private ImageView searchIcon;
    private AccountViewModel accountViewModel;

    /**
     * A press outside the focused text box hides the keyboard; the event is still passed on, so
     * the tap reaches whatever was touched.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True only when v is an EditText and the touch lies strictly outside its rectangle in the
     * window. Example: a box at left 40, top 200, 300 wide and 48 high spans x 40 to 340 and y 200
     * to 248, so a touch at (100, 220) keeps the keyboard and one at (100, 300) hides it; a touch
     * exactly on an edge also counts as outside.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    @Override
    public String getToolBarTitle() {
        return null;
    }

    @Override
    protected final int getLayoutId2() {
        return R.layout.activity_select_country;
    }



    /**
     * Relies on initData having assigned accountViewModel, searchIcon, searchInput, sideBar and
     * countryList.
     */
    @Override
    protected final void initListener() {
        accountViewModel.countryListState.observe(this, new LiveDataObserver(this, 3));
        searchIcon.setOnClickListener(v -> {
            // Clearing the text fires afterTextChanged with an empty string, which restores the
            // full list.
            if (!TextUtils.isEmpty(searchInput.getText())) {
                searchInput.setText("");
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The side bar is hidden while a query is typed, and the search icon turns into a
                // clear icon.
                if (StringUtils.isEmpty(s)) {
                    sideBar.setVisibility(View.VISIBLE);
                    Drawable tintedSearchIcon = DrawableUtils.tintDrawable(getContext(), R.mipmap.search_icon, R.color.theme_color);
                    searchIcon.setImageDrawable(tintedSearchIcon);
                } else {
                    sideBar.setVisibility(View.INVISIBLE);
                    searchIcon.setImageResource(R.mipmap.close_round);
                }
                // Before the list loads, or after ERROR, there is nothing to filter, though the
                // icons above still switch.
                if (countries == null || countries.isEmpty()) {
                    return;
                }
                ArrayList<BirdCatalog.BirdCatalogEntry> searchResult = new ArrayList<>();
                for (BirdCatalog.BirdCatalogEntry country : countries) {
                    // Spaces are removed and letters lowered on both sides, so "new z" matches
                    // "New Zealand" as "newz" in "newzealand", and an empty query matches every
                    // country. A second check runs against replaceUnicode of the name.
                    String name = country.getName().replace(" ", "").toLowerCase();
                    String search = s.toString().replace(" ", "").toLowerCase();
                    String pinYinShort = StringUtils.replaceUnicode(name).toLowerCase();
                    if (name.contains(search) || pinYinShort.contains(search)) {
                        searchResult.add(country);
                    }
                }
                ArrayList<MultiItemCountrySelect> buildItems = buildSelectItems(language, searchResult);
                // buildSelectItems marks the selection only on a row that opens a letter group, so
                // this loop marks the selected country wherever it falls.
                for (MultiItemCountrySelect item : buildItems) {
                    if (item.getItemType() == 2) {
                        BirdCatalog.BirdCatalogEntry entity = (BirdCatalog.BirdCatalogEntry) item.getData();
                        if (entity.getCode().equals(selectedCode)) {
                            item.setSelected(true);
                        }
                    }
                }
                // countries is non-null only after SUCCESS, which also creates countryAdapter.
                // items is not replaced, so the side index still refers to the full list.
                countryAdapter.setNewData(buildItems);
                countryAdapter.notifyDataSetChanged();
            }
        });
        sideBar.setOnSelectIndexItemListener(index -> {
            LinearLayoutManager llManager = (LinearLayoutManager) countryList.getLayoutManager();
            if (llManager != null) {
                // findIndexPosition searches items, the full list built on load, and gives the
                // header's position, or -1 when no header has that letter; offset 0 puts the
                // header at the top.
                int position = findIndexPosition(index);
                llManager.scrollToPositionWithOffset(position, 0);
            }
        });
    }

    @Override
    protected final void initData() {
        // May be null when the caller passed no code, and then no row is marked selected.
        selectedCode = getIntent().getStringExtra("extra_country_code");
        language = LanguageUtils.getVicooSupportLanguage();
        searchInput = (EditText) findViewById(R.id.search_country);
        searchIcon = findViewById(R.id.search_icon);
        Drawable tintedSearchIcon = DrawableUtils.tintDrawable(getContext(), R.mipmap.search_icon, R.color.theme_color);
        searchIcon.setImageDrawable(tintedSearchIcon);
        int color = getResources().getColor(R.color.black_alpha_5);
        searchInput.setBackground(SelectorDrawables.getRectGraientDrawble(DensityUtils.dp2px(1.0F), color, color, DensityUtils.dp2px(96.0F)));
        countryList = findViewById(R.id.rv_country);
        countryList.setLayoutManager(new LinearLayoutManager(this));
        countryList.setHasFixedSize(true);
        sideBar = findViewById(R.id.side_bar);
        accountViewModel = ViewModelUtils.get(AccountViewModel.class, this);
        // Dismissed in onCountryListChanged on SUCCESS or ERROR.
        showLoadingDialog();
        accountViewModel.getCountryList();
        // Filled in onCountryListChanged with one letter per header row, in list order.
        indexItems = new ArrayList();
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        KeyboardUtils.unregisterSoftInputChangedListener(this);
        KeyboardUtils.fixSoftInputLeaks(this);
    }

    @Override
    protected final void onResume() {
        super.onResume();
        // A new listener is registered on every resume, and onDestroy unregisters it.
        KeyboardUtils.registerSoftInputChangedListener(this, new SoftInputListener());
    }

    // Returns the picked country's locale to the caller; index rows are ignored
    public static void onCountryItemClick(SelectRegionActivity activity, BaseQuickAdapter adapter, int position) {
        List<MultiItemCountrySelect> data = ((RvCountryAdapter) adapter).getData();
        Intent intent = new Intent();
        MultiItemCountrySelect item = data.get(position);
        if (item.getItemType() == 1) {
            return;
        }
        BirdCatalog.BirdCatalogEntry country = (BirdCatalog.BirdCatalogEntry) item.getData();
        // The first available locale whose country equals the code, ignoring case, is used; its
        // language may be any that the platform lists for that country.
        Locale[] availableLocales = Locale.getAvailableLocales();
        Locale locale = null;
        for (Locale available : availableLocales) {
            if (available.getCountry().equalsIgnoreCase(country.getCode())) {
                locale = available;
                break;
            }
        }
        // With no platform locale for the code, one is built from the app language and the code;
        // for example, language en and code XK give en_XK.
        if (locale == null) {
            locale = new Locale(activity.language, country.getCode());
            for (Locale available : availableLocales) {
                available.toString();
            }
        }
        // The caller reads the Locale under the LOCALE key from the RESULT_OK intent.
        intent.putExtra("LOCALE", locale);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * On SUCCESS, builds the rows, the adapter and the side index, then scrolls to the preselected
     * country. ERROR clears countries, so searching does nothing. Other states are ignored and
     * leave the loading dialog up.
     */
    public static void onCountryListChanged(SelectRegionActivity activity, Pair pair) {
        switch ((AccountViewModel.State) pair.first) {
            case SUCCESS: {
                activity.dismissLoadingDialog();
                activity.countries = (List) pair.second;
                activity.items = activity.buildSelectItems(activity.language, activity.countries);
                activity.countryAdapter = new RvCountryAdapter(activity.items);
                activity.countryAdapter.setOnItemClickListener(new ItemClickListener(3, activity));
                // Country rows are checked against selectedCode, and the match is kept in
                // selectedItem. Header rows add their letter to indexItems, so the side bar lists
                // only the letters present.
                for (MultiItemCountrySelect item : (ArrayList<MultiItemCountrySelect>) activity.items) {
                    if (item.getItemType() == 2) {
                        if (((BirdCatalog.BirdCatalogEntry) item.getData()).getCode().equals(activity.selectedCode)) {
                            item.setSelected(true);
                            activity.selectedItem = item;
                        }
                        continue;
                    }
                    activity.indexItems.add((String) item.getData());
                }
                activity.sideBar.setIndexItems(activity.indexItems);
                activity.countryList.setAdapter(activity.countryAdapter);
                activity.countryList.scrollToPosition(activity.items.indexOf(activity.selectedItem));
                break;
            }
            case ERROR:
                activity.dismissLoadingDialog();
                activity.countries = null;
                break;
            default:
                break;
        }
    }

    /**
     * Scans items in order for the header whose letter equals index. Returns -1 when none matches,
     * and also when items is still null before loading.
     */
    private int findIndexPosition(String index) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                MultiItemCountrySelect item = (MultiItemCountrySelect) items.get(i);
                if (item.getItemType() == 1) {
                    String value = (String) item.getData();
                    if (index.equals(value)) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Sorts countries with CountrySort.usSort, skips entries with empty names, and inserts a
     * header row whenever an entry's letter differs from the one before. Groups form only from
     * adjacent entries, so Albania, Algeria and Belgium in that order give [A, Albania, Algeria,
     * B, Belgium].
     */
    private ArrayList buildSelectItems(String language, List<BirdCatalog.BirdCatalogEntry> countries) {
        ArrayList buildedItems = new ArrayList();
        String lastFirstLetter = "";
        List<BirdCatalog.BirdCatalogEntry> usSortedList = CountrySort.Companion.usSort(countries);
        for (int i = 0; i < usSortedList.size(); i++) {
            BirdCatalog.BirdCatalogEntry entry = usSortedList.get(i);
            String firstLetter;
            if (StringUtils.isEmpty(entry.getName())) {
                continue;
            }
            // The group letter depends on language: Chinese uses the pinyin first letter of the
            // name, Japanese the first letter of the country code, and others replaceUnicode of
            // the name's first character, all in upper case.
            if (language.equals(Locale.CHINA.getLanguage())) {
                firstLetter = PinyinUtils.getPinyinFirstLetter(entry.getName()).toUpperCase();
            } else if (language.equals(Locale.JAPAN.getLanguage())) {
                firstLetter = entry.getCode().substring(0, 1).toUpperCase();
            } else {
                String pinyin = StringUtils.replaceUnicode(entry.getName().substring(0, 1)).toUpperCase();
                firstLetter = pinyin;
            }
            if (firstLetter.equals(lastFirstLetter)) {
                buildedItems.add(new MultiItemCountrySelect(2, entry));
            } else {
                MultiItemCountrySelect selectItem = new MultiItemCountrySelect(2, entry);
                buildedItems.add(new MultiItemCountrySelect(1, firstLetter));
                buildedItems.add(selectItem);
                // Only a row that opens a new group is marked here; the callers mark the rest.
                if (entry.getCode().equals(selectedCode)) {
                    selectItem.setSelected(true);
                }
                lastFirstLetter = firstLetter;
            }
        }
        return buildedItems;
    }

    /**
     * Starts the picker with request code 3, passing regionCode under the key that initData reads.
     */
    public static void toSelectRegionActivityForResult(Activity activity, String regionCode) {
        Intent intent = new Intent(activity, SelectRegionActivity.class);
        intent.putExtra("extra_country_code", regionCode);
        activity.startActivityForResult(intent, 3);
    }
}
