/*
 * Builds a settings row from one inflated layout holding an optional tinted icon, a title, a
 * description, an arrow, a red dot, a switch, a loading spinner and an extra container, all
 * configured from XML attributes in the constructor. The settingMode attribute picks between an
 * arrow row (any value but 1) and a switch row (1). setLoadingState swaps the trailing switch and
 * description for the spinner when loading is enabled. Enabled and disabled states work by
 * swapping which click listener the LinearLayout itself holds. Several setters fade the same child
 * views, so whichever alpha call runs last wins.
 */
package com.ai.addxbase.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.belvovia.common.utils.DensityUtils;
import com.belvovia.common.utils.StringUtils;
import com.belvovia.common.utils.DrawableUtils;
import com.ai.addxbase.R;

import app.download.ClickRouter;

import java.util.Locale;

public class CommonSettingItemView extends LinearLayout {

    private boolean itemEnabled = true;
    private boolean defaultChecked;  //记录switch默认的选中状态
    ImageView titleIcon;
    private final Drawable iconDrawable;
    FrameLayout containerLayout;
    TextView contentText;
    ImageView redPointer;
    public ImageView arrow;
    public TextView descView;
    private SwitchCompat switchItem;
    private ProgressBar loadingBar;
    private int loadingState = 0;//0 normal 1 loading
    /**
     * Read from the settingMode attribute and never changed afterwards; the value 1 selects the
     * switch layout, and both setLoadingState and the arrow rule in the constructor check it.
     */
    private int settingMode;
    private boolean loadingEnable;
    private OnClickListener clickListener;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Listener installed on the row while it is disabled; it starts as a ClickRouter built from
     * this view and 11, and each setItemEnable call replaces it, possibly with null.
     */
    private OnClickListener disabledClickListener = new ClickRouter(this, 11);
    /**
     * -1 marks that no arrow tint was given; the constructor tints the arrow only for other
     * values.
     */
    private int arrowTint;

    public CommonSettingItemView(Context context) {
        this(context, null);
    }

    public CommonSettingItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonSettingItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CommonSettingItemView);
        Drawable icon = attributes.getDrawable(R.styleable.CommonSettingItemView_iconSrc);
        // mutate() gives this view its own drawable state, so later setTint calls do not recolor
        // other users of the same resource.
        iconDrawable = icon != null ? icon.mutate() : null;
        // Transparent doubles as the marker for no tint, so the icon keeps its own colors unless a
        // visible tint is given.
        int iconTint = attributes.getColor(R.styleable.CommonSettingItemView_iconTint, Color.TRANSPARENT);
        String contextText = attributes.getString(R.styleable.CommonSettingItemView_contextText);
        int contentTextColor = attributes.getColor(R.styleable.CommonSettingItemView_contentTextColor, 0xff2f3742);
        String descText = attributes.getString(R.styleable.CommonSettingItemView_descText);
        int descColor = attributes.getColor(R.styleable.CommonSettingItemView_descColor, 0xff2f3742);
        // -1 marks a size that was not set; only a positive size is applied below, in pixels.
        float descTextSize = attributes.getDimension(R.styleable.CommonSettingItemView_descTextSize, -1);
        boolean showArrow = attributes.getBoolean(R.styleable.CommonSettingItemView_showArrow, true);
        settingMode = attributes.getInt(R.styleable.CommonSettingItemView_settingMode, 0);
        loadingEnable = attributes.getBoolean(R.styleable.CommonSettingItemView_loadingEnable, false);
        arrowTint = attributes.getColor(R.styleable.CommonSettingItemView_arrowTint, -1);
        attributes.recycle();
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.item_common_setting, this);
        findViewById(R.id.v_clickview);
        titleIcon = (ImageView) findViewById(R.id.title_icon);
        containerLayout = (FrameLayout) findViewById(R.id.fl_container);
        contentText = (TextView) findViewById(R.id.content_text);
        contentText.setMaxWidth(DensityUtils.getScreenWidth(getContext()));
        // The direction comes from the default locale rather than from the view; in right-to-left
        // locales the title aligns to the view start.
        boolean isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
        if (isRtl) {
            contentText.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        }
        redPointer = (ImageView) findViewById(R.id.red_pointer);
        arrow = (ImageView) findViewById(R.id.iv_arrow);
        descView = (TextView) findViewById(R.id.setting_desc);
        switchItem = (SwitchCompat) findViewById(R.id.switch_item);
        loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
        if (arrowTint != -1) {
            arrow.setImageTintList(ColorStateList.valueOf(arrowTint));
            arrow.setBackgroundTintList(ColorStateList.valueOf(arrowTint));
        }
        loadingBar.setIndeterminateDrawable(DrawableUtils.tintDrawable(loadingBar.getIndeterminateDrawable(), getResources().getColor(R.color.theme_color)));
        // setLoadingState on the next line decides the real visibility; with the initial state 0
        // the spinner ends up GONE.
        loadingBar.setVisibility(VISIBLE);
        setLoadingState(loadingState);
        // Switch mode (1) always hides the arrow, even when showArrow is true.
        boolean showArrowFinal = settingMode != 1 && showArrow;
        arrow.setVisibility(showArrowFinal ? VISIBLE : GONE);
        setContentText(contextText);
        contentText.setTextColor(contentTextColor);
        descView.setTextColor(descColor);
        if (descTextSize > 0){
            descView.setTextSize(TypedValue.COMPLEX_UNIT_PX,descTextSize);
        }
        descView.setText(descText);
        if (iconDrawable == null) {
            titleIcon.setVisibility(GONE);
        } else {
            if (iconTint != Color.TRANSPARENT) {
                DrawableCompat.setTint(iconDrawable, iconTint);
            }
            titleIcon.setImageDrawable(iconDrawable);
        }
        redPointer.setVisibility(View.GONE);
    }

    /**
     * Reveals the extra container on first access, so children the caller adds become visible
     * without a separate call.
     */
    public FrameLayout getMll_container() {
        if (containerLayout.getVisibility() == View.GONE) {
            containerLayout.setVisibility(View.VISIBLE);
        }
        return containerLayout;
    }

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Also records the value that reset() restores; changing the switch through getSwitch() or
     * toggle() leaves that record unchanged.
     */
    public void setChecked(boolean checked) {
        defaultChecked = checked;
        switchItem.setChecked(checked);
    }

    /**
     * Plain strings go through StringUtils.upperAllWords before display, while the SpannableString
     * overload shows its text as given.
     */
    public void setContentText(String text) {
        contentText.setText(StringUtils.upperAllWords(text));
    }

    public void setContentText(SpannableString text) {
        contentText.setText(text);
    }

    public void setDescContent(@StringRes int resId, @ColorRes int colorResId) {
        descView.setTextColor(getResources().getColor(colorResId));
        descView.setText(resId);
    }

    public void setDescContent(String text, @ColorRes int colorResId) {
        descView.setTextColor(getResources().getColor(colorResId));
        descView.setText(text);
    }

    public void setDescText(String descText) {
        descView.setText(descText);

    }

    public String getDescText() {
        return descView.getText().toString();
    }

    /**
     * Has no effect when no icon was set in XML; it tints the mutated drawable, so only this row
     * changes.
     */
    public void setIconTint(int iconTint) {
        if (iconDrawable != null) {
            DrawableCompat.setTint(iconDrawable, iconTint);
        }
    }

    /**
     * Fades only the title and description, not the icon or arrow; setItemEnable and
     * setSwitchEnable write the same alphas, so the last of these calls wins.
     */
    public void setItemColorGray(boolean isGray) {
        if (isGray) {
            contentText.setAlpha(0.3f);
            descView.setAlpha(0.3f);
        } else {
            contentText.setAlpha(1f);
            descView.setAlpha(1f);
        }
    }

    /**
     * Passes null, so after this call a disabled row has no click listener at all.
     */
    public void setItemEnable(boolean enable) {
        setItemEnable(enable, null);
    }

    public boolean getItemEnable() {
        return itemEnabled;
    }

    public int getLoadingState() {
        return loadingState;
    }

    /**
     * Stores the state even when loading is disabled, in which case the normal layout is shown.
     * Example: settingMode 1, loadingEnable true and state 1 give spinner VISIBLE, switch
     * INVISIBLE and description INVISIBLE; state 0 then restores the switch and description.
     */
    public void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
        if (settingMode == 1) {
            if (loadingEnable && loadingState == 1) {
                loadingBar.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the switch's space, so the row's layout does
                // not shift while loading.
                switchItem.setVisibility(View.INVISIBLE);
                descView.setVisibility(View.INVISIBLE);
            } else {
                switchItem.setVisibility(View.VISIBLE);
                descView.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.GONE);
            }
        } else {
            // Outside switch mode the switch stays GONE in both states; only the spinner and the
            // description change.
            if (loadingEnable && loadingState == 1) {
                loadingBar.setVisibility(View.VISIBLE);
                switchItem.setVisibility(View.GONE);
                descView.setVisibility(View.INVISIBLE);
            } else {
                switchItem.setVisibility(GONE);
                descView.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        // Does not store the disabled listener, so it can never overwrite the listener that
        // re-enabling restores.
        if (l != disabledClickListener) {
            clickListener = l;
        }
        // Installs the listener that matches the current enabled state, whatever order this method
        // and setItemEnable are called in.
        if (itemEnabled) {
            super.setOnClickListener(clickListener);
        } else {
            super.setOnClickListener(disabledClickListener);
        }
    }

    public SwitchCompat getSwitch() {
        return switchItem;
    }

    public SwitchCompat getSwitchItem() {
        return switchItem;
    }

    public ImageView getTitleIcon() {
        return titleIcon;
    }

    public boolean isChecked() {
        return switchItem.isChecked();
    }

    public boolean isLoadingEnable() {
        return loadingEnable;
    }

    public boolean isSwitchCheck() {
        return isChecked();
    }

    /**
     * Restores the value last passed to setChecked or setSwitchCheck. Example: setChecked(true),
     * toggle(), reset() leaves the switch checked again.
     */
    public void reset() {
        setSwitchCheck(defaultChecked);
    }

    public void setArrowVisible(int visibility) {
        arrow.setVisibility(visibility);
    }

    /**
     * Behaves exactly like setOnCheckedChangeListener; passing null lets later setChecked calls
     * change the switch without a callback.
     */
    public void setCheckNoEvent(CompoundButton.OnCheckedChangeListener listener) {
        switchItem.setOnCheckedChangeListener(listener);
    }

    public void setItemEnable(boolean enable, OnClickListener disabledClickListener) {
        // Replaces the stored disabled listener even when enabling, so a later setOnClickListener
        // call made while disabled installs this value.
        this.disabledClickListener = disabledClickListener;
        itemEnabled = enable;
        if (enable) {
            super.setOnClickListener(clickListener);
            contentText.setAlpha(1f);
            descView.setAlpha(1f);
            titleIcon.setAlpha(1f);
        } else {
            super.setOnClickListener(disabledClickListener);
            contentText.setAlpha(0.3f);
            descView.setAlpha(0.3f);
            titleIcon.setAlpha(0.3f);
        }
    }

    /**
     * Only stores the flag; the visible change appears on the next setLoadingState call.
     */
    public void setLoadingEnable(boolean loadingEnable) {
        this.loadingEnable = loadingEnable;
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        switchItem.setOnCheckedChangeListener(listener);
    }

    public void setDescText(@StringRes int resourceId) {
        descView.setText(resourceId);
    }

    /**
     * 设置小红点的显示与隐藏
     *
     * @param visibility 显示:View.VISIBLE 隐藏: View.GONE
     */
    public void setRedPointVisible(int visibility) {
        redPointer.setVisibility(visibility);
    }

    public void setSwitchCheck(boolean check) {
        setChecked(check);
    }

    /**
     * Unlike setItemEnable, this leaves the row's click listener alone and also fades the arrow;
     * it enables or disables the switch itself.
     */
    public void setSwitchEnable(boolean enable) {
        if (enable) {
            switchItem.setEnabled(true);
            contentText.setAlpha(1f);
            descView.setAlpha(1f);
            titleIcon.setAlpha(1f);
            arrow.setAlpha(1f);
        } else {
            titleIcon.setAlpha(0.3f);
            arrow.setAlpha(0.3f);
            contentText.setAlpha(0.3f);
            descView.setAlpha(0.3f);
            switchItem.setEnabled(false);
        }
    }

    public void setSwitchItemVisibility(int visibility) {
        switchItem.setVisibility(visibility);
    }

    /**
     * switch 开关 切换状态 true -> false  false -> true
     */
    public void toggle() {
        // Does not update the value that reset() restores; because the state always changes, any
        // registered checked-change listener is called.
        switchItem.toggle();
    }


}
