/*
 * Lists selectable languages as rows showing a label and a check mark, built either from the fixed
 * candidate locale list with labels from a string array, or from the language codes a device
 * reports, filtered against the supported locale list. A single checkItem holds the selection. It
 * starts at the first row and moves on a row click or through setCheckPosition,
 * setCheckPositionByLaunguage or setCheckLocale. Each move rebinds all rows, so convert shows the
 * check only on the row whose position field matches. Row clicks also report the change to an
 * optional OnCheckChangeListener.
 */
package com.ai.addxsettings.adapter;

import android.content.Context;
import android.view.View;

import com.belvovia.common.utils.AppInfoUtils;
import com.belvovia.common.utils.LogUtils;
import com.ai.addxbase.GlobalSwap;
import com.ai.addxbase.LanguageUtils;
import com.ai.addxbase.adapter.base.BaseQuickAdapter;
import com.ai.addxbase.adapter.base.BaseViewHolder;
import com.ai.addxbase.contentprovider.MyApp;
import com.ai.addxsettings.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class LanguageAdapter extends BaseQuickAdapter implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Rows in display order; both constructors read its first entry afterwards, so it must hold at
     * least one row by then.
     */
    private final ArrayList<LanguageItem> items;
    /**
     * Currently selected row; rows are compared with it by their position field, not by reference.
     */
    private LanguageItem checkItem;

    public LanguageAdapter(int layoutResId) {
        super(layoutResId);
        Context myApp = MyApp.getInstance();
        String[] default_name = myApp.getResources().getStringArray(R.array.language);
        items = new ArrayList<>();
        // Labels are matched by index, so R.array.language must have at least as many entries as
        // candidateLocales.
        for (int i = 0; i < LanguageUtils.candidateLocales.size(); i++) {
            LanguageItem tmpLanguageItem = new LanguageItem(i,LanguageUtils.candidateLocales.get(i),default_name[i]);
            items.add(tmpLanguageItem);
        }
        checkItem = items.get(0);
        setOnItemClickListener(this);
        setNewData(items);
    }
    /**
     * Builds the list from the languages the device supports.
     *
     * @param layoutResId            item layout
     * @param deviceSupportLanguages language codes supported by the device
     */
    public LanguageAdapter(int layoutResId, List<String> deviceSupportLanguages) {
        super(layoutResId);
        items = new ArrayList<>();
        if (null != deviceSupportLanguages && deviceSupportLanguages.size() > 0) {
            // Only the first "cn" entry is rewritten to "zh" so it can match Locale.getLanguage();
            // this changes the caller's list in place.
            int indexCN = deviceSupportLanguages.indexOf("cn");
            if (indexCN >= 0) {
                deviceSupportLanguages.set(indexCN, "zh");
            }
            // Rows follow supportLocales order and keep that index as position, so positions can
            // skip numbers. Example: supportLocales en, zh, de with device codes cn, de gives a zh
            // row at position 1 and a de row at position 2.
            for (int i = 0; i < LanguageUtils.supportLocales.size(); i++) {
                Locale tmpLan = LanguageUtils.supportLocales.get(i);
                if (deviceSupportLanguages.contains(tmpLan.getLanguage().toLowerCase())) {
                    String suffix = tmpLan.getLanguage().toLowerCase();
                    // String resource names use cn for Chinese and ge for German, so the language
                    // code is mapped back before building device_language_<suffix>.
                    if (suffix.equals("zh")) {
                        suffix = "cn";
                    }
                    if (suffix.equals("de")) {
                        suffix = "ge";
                    }
                    String resultLanguage = "device_language_" + suffix;
                    LogUtils.d(TAG, "resultLanguage = " + resultLanguage);
                    int resId = MyApp.getInstance().getResources().getIdentifier(resultLanguage, "string", AppInfoUtils.getAppPackageName(MyApp.getInstance()));
                    // getIdentifier returns 0 when no such string exists, and that language is
                    // then left out.
                    if (resId != 0) {
                        LanguageItem tmpLanguageItem = new LanguageItem(i, tmpLan, GlobalSwap.instance.resConfig(resId).config());
                        items.add(tmpLanguageItem);
                    }
                }
            }
        } else {
            initLanguagesWhenNull();
        }
        // Falls back to the single English row when no reported language produced a row.
        if (items.size() <= 0) {
            initLanguagesWhenNull();
        }
        checkItem = items.get(0);
        setOnItemClickListener(this);
        setNewData(items);
    }

    /**
     * Adds one row for LanguageUtils.defaultLocale at position 0, labelled by device_language_en,
     * and adds nothing if that resource is missing.
     */
    public void initLanguagesWhenNull() {

        int resId = MyApp.getInstance().getResources().getIdentifier("device_language_en", "string", AppInfoUtils.getAppPackageName(MyApp.getInstance()));
        if (resId != 0) {
            LanguageItem tmpLanguageItem = new LanguageItem(0, LanguageUtils.defaultLocale, GlobalSwap.instance.resConfig(resId).config());
            items.add(tmpLanguageItem);
        }
    }


    @Override
    protected final void convert(BaseViewHolder holder, Object o) {
        LanguageItem item = (LanguageItem) o;
        // The check mark follows position fields, which are unique within one list because each
        // comes from a distinct source index.
        holder.setVisible(R.id.iv_check, checkItem.position == item.position);
        holder.setText(R.id.tv_language, item.label);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        LogUtils.d(TAG, "CLICK position = " + position + "    mCheckItem.positioin = " + checkItem.position);
        // The newPosition passed on is the adapter index, while lastPosition is the old row's
        // position field; with the device-list constructor the two can differ.
        int lastCheck = checkItem.position;
        checkItem = (LanguageItem) mData.get(position);
        // A full refresh makes both the old and the new row rebind their check marks.
        notifyDataSetChanged();
        if (null != checkChangeListener) {
            checkChangeListener.onCheckChange(checkItem, position, lastCheck);
        }
    }

    public LanguageItem getmCheckItem() {
        return checkItem;
    }

    /**
     * checkPosition is an adapter index into mData, not a position field.
     */
    public void setCheckPosition(int checkPosition){
        checkItem = (LanguageItem) mData.get(checkPosition);
        notifyDataSetChanged();
    }

    /**
     * Matches on language only, ignoring case and country, and takes the first hit; with no hit
     * the selection stays as it was, but the rows still refresh.
     */
    public void setCheckPositionByLaunguage(String languageCode){
        for(LanguageItem tmpItem:items){
            if(tmpItem.locale.getLanguage().equalsIgnoreCase(languageCode)){
                checkItem = tmpItem;
                break;
            }
        }
        notifyDataSetChanged();
    }

    public void setCheckLocale(Locale requestLocale) {
        LanguageItem target = null;
        for (LanguageItem tmpItem : items) {
            // Locale.equals also compares country and variant, so a zh_CN request does not match a
            // plain zh row.
            if (tmpItem.locale.equals(requestLocale)) {
                target = tmpItem;
                break;
            }
        }
        // no match: fall back to the second entry if there is one
        if (null == target) {
            if (items.size() > 1) {
                target = items.get(1);
            } else {
                target = items.get(0);
            }
        }
        checkItem = target;
        notifyDataSetChanged();
    }

    private OnCheckChangeListener checkChangeListener;

    public void setOnCheckChangeListener(OnCheckChangeListener listener) {
        this.checkChangeListener = listener;
    }

    public interface OnCheckChangeListener {
        /**
         * change call back
         *
         * @param item         check item
         * @param newPosition  new check position
         * @param lastPosition last check position
         */
        void onCheckChange(LanguageItem item, int newPosition, int lastPosition);
    }


    /**
     * Non-static inner class, so each row holds a reference to its adapter; position is the index
     * in the source locale list and label is the shown text.
     */
    public final class LanguageItem {
        public int position;
        public Locale locale;
        public String label;

        public LanguageItem(int position, Locale locale, String label) {
            this.position = position;
            this.locale = locale;
            this.label = label;
        }
    }
}
