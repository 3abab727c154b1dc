/*
 * Builds the rows of a language picker and tracks which one is checked. Each locale in
 * AppConfig.supportLocales becomes a row only when a string resource named after its lowercased
 * language code exists, and that string becomes the row label. The no-argument constructor puts a
 * "follow system" row with a null locale first, while the other constructor keeps only the listed
 * language codes. The single checkItem drives the check mark in convert. Taps and the setCheck
 * methods replace checkItem and redraw the list, and only a tap on a different row notifies the
 * listener.
 */
package com.ai.guard.vicohome.modules.mine.appSetting;

import android.view.View;

import com.belvovia.common.utils.AppUtils;
import com.belvovia.common.utils.LogUtils;
import com.ai.addxbase.AppConfig;
import com.ai.addxbase.GlobalSwap;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.guard.vicohome.MyApp;
import com.mb.eooeies.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageAdapter extends BaseQuickAdapter<LanguageAdapter.LanguageItem, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Compared by reference in convert and found with indexOf in onItemClick, so it must be one of
     * the objects in items; each constructor starts it at the first row.
     */
    private LanguageItem checkItem;
    private final ArrayList<LanguageItem> items = new ArrayList<>();

    public LanguageItem getmCheckItem() {
        return checkItem;
    }

    public LanguageAdapter(int layoutResId) {
        super(layoutResId);

        // The follow-system row has position 0 and no locale; setCheckLocale(null) selects it.
        items.add(new LanguageItem(0, null, GlobalSwap.INSTANCE.resConfig(R.string.app_lang_follow_system).config()));

        // index counts every supported locale, including ones skipped for lacking a resource, so
        // position follows supportLocales order rather than the adapter index: if the second
        // locale is skipped, the third gets position 3 but sits at adapter index 2.
        int index = 0;
        for (Locale locale : AppConfig.supportLocales) {
            String fileName = "com_belvovia_strings_addx_language_" + locale.getLanguage().toLowerCase();
            // getIdentifier returns 0 when no string of that name exists, which drops the locale.
            int resId = MyApp.getInstance().getResources().getIdentifier(fileName, "string", AppUtils.getAppPackageName(MyApp.getInstance()));
            if (resId != 0) {
                LogUtils.d(TAG, "add language : " + locale.getLanguage());
                String text = GlobalSwap.INSTANCE.resConfig(resId).config();
                items.add(new LanguageItem(index + 1, locale, text));
            }
            index++;
        }

        // Never empty here, since the follow-system row was added first.
        checkItem = items.get(0);
        setOnItemClickListener(this);
        setNewData(items);
    }

    public LanguageAdapter(int layoutResId, List<String> supportLanguages) {
        super(layoutResId);

        if (supportLanguages == null || supportLanguages.size() <= 0) {
            throw new IllegalArgumentException("support languages can not be null");
        }

        // There is no follow-system row in this list, so position is index itself, without the +1
        // offset.
        int index = 0;
        for (Locale locale : AppConfig.supportLocales) {
            if (supportLanguages.contains(locale.getLanguage().toLowerCase())) {
                String fileName = "com_belvovia_strings_addx_language_" + locale.getLanguage().toLowerCase();
                int resId = MyApp.getInstance().getResources().getIdentifier(fileName, "string", AppUtils.getAppPackageName(MyApp.getInstance()));
                if (resId != 0) {
                    String text = GlobalSwap.INSTANCE.resConfig(resId).config();
                    items.add(new LanguageItem(index, locale, text));
                }
            }
            index++;
        }

        // If no listed language has a resource, items is empty and get(0) throws
        // IndexOutOfBoundsException.
        checkItem = items.get(0);
        setOnItemClickListener(this);
        setNewData(items);
    }

    @Override
    protected final void convert(BaseViewHolder helper, LanguageItem item) {
        // The check mark shows on the row that holds the selected item.
        helper.setVisible(R.id.iv_check, checkItem == item);
        helper.setText(R.id.tv_language, item.label);

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // indexOf matches by reference because LanguageItem does not override equals; it gives -1
        // if checkItem is not in mData.
        int oldPos = mData.indexOf(checkItem);
        // Tapping the row that is already checked changes nothing and does not notify the
        // listener.
        if (position == oldPos) {
            return;
        }
        checkItem = mData.get(position);
        // A full refresh redraws both the old row and the new row, so the check mark moves.
        notifyDataSetChanged();
        if (checkChangeListener != null) {
            // oldPos is the previous item's adapter index, and position is the tapped row's
            // adapter index.
            checkChangeListener.onCheckChange(checkItem, position, oldPos);
        }
    }

    public void setCheckLocale(Locale locale) {
        LanguageItem item = null;
        // A non-null locale is searched for with Locale.equals; a null locale on a non-empty list
        // picks row 0, the follow-system row in the no-argument constructor.
        if (locale != null || items == null || items.isEmpty()) {
            for (LanguageItem item2 : items) {
                if (item2.locale != null && item2.locale.equals(locale)) {
                    LogUtils.d(TAG, "getItemByLocale--local get locale");
                    item = item2;
                    break;
                }
            }
        } else {
            LogUtils.d(TAG, "getItemByLocale--system default locale");
            item = items.get(0);
        }
        if (item == null) {
            // With no match, the second row is checked, which is the first real language when the
            // follow-system row exists; a one-row list falls back to row 0.
            item = items.size() > 1 ? items.get(1) : items.get(0);
        }

        checkItem = item;
        notifyDataSetChanged();
    }

    /**
     * position is an adapter index with no bounds check, and the listener is not called.
     */
    public void setCheckPosition(int position) {
        checkItem = mData.get(position);
        notifyDataSetChanged();
    }

    public void setCheckPositionByLaunguage(String language) {
        // 查找对应语言的索引
        for (LanguageItem item2 : items) {
            // Language codes compare case-insensitively and the first match wins; if none match,
            // checkItem stays as it was but the list still redraws.
            if (item2.locale != null && item2.locale.getLanguage().equalsIgnoreCase(language)) {
                checkItem = item2;
                break;
            }
        }

        notifyDataSetChanged();
    }

    /**
     * While this is null, taps only move the check mark.
     */
    private OnCheckChangeListener checkChangeListener;

    public void setOnCheckChangeListener(OnCheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    public interface OnCheckChangeListener {
        void onCheckChange(LanguageItem item, int position, int oldPosition);
    }

    public final class LanguageItem {
        public int position;
        public String label; // 名称
        /**
         * Null only for the follow-system row.
         */
        public Locale locale;

        public LanguageItem(int position, Locale locale, String label) {
            this.position = position;
            this.locale = locale;
            this.label = label;
        }
    }
}
