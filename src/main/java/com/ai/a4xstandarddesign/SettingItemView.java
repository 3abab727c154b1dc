/*
 * Builds one settings row from an inflated layout holding a title icon, main and secondary text, a
 * description, an arrow, a switch, a progress bar and a red dot. The constructor configures the
 * row from XML attributes, and setters change it later. The final settingMode decides the right
 * side: mode 1 shows the switch and hides the arrow, while any other mode shows the description
 * and arrow. setLoadingState can swap that side for the progress bar. setItemEnable and the
 * overridden setOnClickListener route clicks either to the regular listener or to a separate
 * listener for the dimmed, disabled row.
 */
package com.ai.a4xstandarddesign;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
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

import com.belvovia.common.utils.DrawableUtils;
import com.ai.addxbase.R;

import app.download.ClickRouter;

public class SettingItemView extends LinearLayout {

    /**
     * Initial loading state; setLoadingState treats every value except 1 the same way.
     */
    public static final int DEFAULT_STATE = 0;

    private ProgressBar loadingBar;
    private SwitchCompat switchItem;

    ImageView titleIcon;
    ImageView redPoint;
    FrameLayout container;
    TextView contentText;
    TextView subContentText;
    public ImageView arrowIcon;
    public TextView descText;
    /**
     * Regular click listener, kept while the item is disabled so setItemEnable(true) can reinstall
     * it.
     */
    private OnClickListener clickListener;
    private int loadingState = DEFAULT_STATE;
    /**
     * Last value passed to setChecked. reset() returns the switch to it, while isChecked() reads
     * the switch itself, which may have been toggled since.
     */
    private boolean checked;
    private final int settingMode;
    private boolean loadingEnable;
    /**
     * Defaults to 0xffffffff when the attribute is absent, and the constructor tints only when the
     * value differs, so a tint of exactly that value leaves the arrow untinted.
     */
    private int arrowTint;

    public SettingItemView(Context context) {
        this(context, null);
    }

    // Only toggles visibility: hidden when the text is empty.
    private static void setTextOrHide(TextView textView, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the container visible on access, so callers that fetch it to add content need not show
     * it themselves.
     */
    public FrameLayout getMll_container() {
        if (container.getVisibility() == View.GONE) {
            container.setVisibility(View.VISIBLE);
        }
        return container;
    }

    View clickView;
    private boolean itemEnabled = true;

    @Override
    protected final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Listener for clicks while disabled. setItemEnable replaces it, and the one-argument overload
     * replaces it with null.
     */
    private View.OnClickListener disabledClickListener = new ClickRouter(this, 8);

    public SettingItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // All attributes are read and the TypedArray recycled before inflating. settingMode is
        // final, so it must be assigned here.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingItemView);
        Drawable iconDrawable = ta.getDrawable(R.styleable.SettingItemView_sIconSrc);
        String contentText = ta.getString(R.styleable.SettingItemView_sContextText);
        int contentTextColor = ta.getColor(R.styleable.SettingItemView_sContextTextColor, 0xFF2F3742);
        // -1 is the "not given" size. Each text size is checked against it below.
        float contentTextSize = ta.getDimension(R.styleable.SettingItemView_sContextSize, -1);
        String subContentText = ta.getString(R.styleable.SettingItemView_sSubContextText);
        int subContentTextColor = ta.getColor(R.styleable.SettingItemView_sSubContextTextColor, 0xFF2F3742);
        float subContentTextSize = ta.getDimension(R.styleable.SettingItemView_sSubContextTextSize, -1);
        String descText = ta.getString(R.styleable.SettingItemView_sDescText);
        int descColor = ta.getColor(R.styleable.SettingItemView_sDescColor, 0xFF2F3742);
        float descSize = ta.getDimension(R.styleable.SettingItemView_sDescTextSize, -1);
        boolean showArrow = ta.getBoolean(R.styleable.SettingItemView_sShowArrow, true);
        settingMode = ta.getInt(R.styleable.SettingItemView_sSettingMode, 0);
        loadingEnable = ta.getBoolean(R.styleable.SettingItemView_sLoadingEnable, false);
        arrowTint = ta.getColor(R.styleable.SettingItemView_sArrowTint, 0xffffffff);
        ta.recycle();

        setGravity(Gravity.CENTER_VERTICAL);

        // Inflating with this as root attaches the row's children to this LinearLayout, so the
        // findViewById calls below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.a4x_standard_item_common_setting, this);
        clickView = findViewById(R.id.v_clickview);
        titleIcon = (ImageView) findViewById(R.id.title_icon);
        container = (FrameLayout) findViewById(R.id.fl_container);
        this.contentText = (TextView) findViewById(R.id.content_text);
        this.subContentText = (TextView) findViewById(R.id.sub_content_text);
        redPoint = (ImageView) findViewById(R.id.red_pointer);
        arrowIcon = (ImageView) findViewById(R.id.iv_arrow);
        this.descText = (TextView) findViewById(R.id.setting_desc);
        switchItem = (SwitchCompat) findViewById(R.id.switch_item);
        loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
        loadingBar.setIndeterminateDrawable(DrawableUtils.tintDrawable(loadingBar.getIndeterminateDrawable(), getResources().getColor(R.color.theme_color)));
        if (arrowTint != 0xffffffff) {
            arrowIcon.setImageTintList(ColorStateList.valueOf(arrowTint));
            arrowIcon.setBackgroundTintList(ColorStateList.valueOf(arrowTint));
        }
        // setLoadingState sets the final visibilities. With the initial state 0 it hides the
        // progress bar and shows either the switch (mode 1) or the description.
        loadingBar.setVisibility(View.VISIBLE);
        setLoadingState(loadingState);
        // The arrow is never shown in switch mode (1).
        boolean showRightArrow = false;
        if (settingMode == 1) {
            showRightArrow = false;
        } else {
            showRightArrow = true;
        }
        if (showArrow && showRightArrow) {
            arrowIcon.setVisibility(View.VISIBLE);
        } else {
            arrowIcon.setVisibility(View.GONE);
        }

        this.contentText.setText(contentText);
        this.contentText.setTextColor(contentTextColor);
        // getDimension already returns pixels, so the size is set in px to avoid scaling it twice.
        // A size of -1, meaning not given, keeps the layout's size.
        if (contentTextSize > 0) {
            this.contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        }
        setTextOrHide(this.contentText, contentText);

        if (!TextUtils.isEmpty(subContentText)) {
            this.subContentText.setVisibility(View.VISIBLE);
        }
        this.subContentText.setText(subContentText);
        this.subContentText.setTextColor(subContentTextColor);
        if (subContentTextSize > 0) {
            this.subContentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, subContentTextSize);
        }
        setTextOrHide(this.subContentText, subContentText);

        this.descText.setTextColor(descColor);
        if (descSize > 0) {
            this.descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, descSize);
        }
        // The description is not hidden when empty; its visibility is left to setLoadingState.
        this.descText.setText(descText);

        // Without an sIconSrc attribute the icon is GONE, and the red dot starts hidden either
        // way.
        if (iconDrawable == null) {
            titleIcon.setVisibility(GONE);
        } else {
            titleIcon.setImageDrawable(iconDrawable);
        }
        redPoint.setVisibility(GONE);
    }


    /**
     * Also records the value for reset(). SwitchCompat.setChecked notifies an
     * OnCheckedChangeListener when the state changes, so listeners set on this row fire here too.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
        this.switchItem.setChecked(checked);
    }


    public void setContentText(String contentText) {
        this.contentText.setText(contentText);
        setTextOrHide(this.contentText, contentText);
    }

    public void setContentText(SpannableString contentText) {
        this.contentText.setText(contentText);
        setTextOrHide(this.contentText, contentText);
    }

    public void setDescContent(String text, @ColorRes int colorRes) {
        descText.setTextColor(getResources().getColor(colorRes));
        descText.setText(text);
    }

    public void setDescContent(@StringRes int textId, @ColorRes int colorRes) {
        descText.setTextColor(getResources().getColor(colorRes));
        descText.setText(textId);
    }

    public void setDescText(String descText) {
        this.descText.setText(descText);
    }

    public void setDescText(@StringRes int text) {
        descText.setText(text);
    }

    /**
     * Dims only the main and description text, leaving click handling and the switch untouched.
     */
    public void setItemColorGray(boolean isGray) {
        if (isGray) {
            this.contentText.setAlpha(0.3f);
            descText.setAlpha(0.3f);
        } else {
            this.contentText.setAlpha(1.0f);
            descText.setAlpha(1.0f);
        }
    }

    public void setItemEnable(boolean enable) {
        setItemEnable(enable, null);
    }

    /**
     * Order matters: the disabled listener is stored before setOnClickListener runs, so the
     * override recognises it and keeps clickListener. Example: with clickListener A, disabling
     * with B calls setOnClickListener(B), which sees B equals disabledClickListener, keeps A and
     * installs B. A later enable call installs A again.
     */
    public void setItemEnable(boolean enable, OnClickListener disabledListener) {
        this.disabledClickListener = disabledListener;
        this.itemEnabled = enable;
        if (enable) {
            setOnClickListener(clickListener);
            this.contentText.setAlpha(1.0f);
            this.descText.setAlpha(1.0f);
            this.titleIcon.setAlpha(1.0f);
            clickView.setVisibility(INVISIBLE);
        } else {
            setOnClickListener(disabledListener);
            this.contentText.setAlpha(0.3f);
            this.descText.setAlpha(0.3f);
            this.titleIcon.setAlpha(0.3f);
            // clickView is shown and given the disabled listener too, so taps on it reach the same
            // handler. Enabling makes it invisible again.
            clickView.setVisibility(VISIBLE);
            clickView.setOnClickListener(disabledListener);
        }

    }


    /**
     * Only stores the flag; it takes effect on the next setLoadingState call.
     */
    public void setLoadingEnable(boolean loadingEnable) {
        this.loadingEnable = loadingEnable;
    }

    // State 1 means loading; mode 1 means switch mode.
    public void setLoadingState(int loadingState) {
        this.loadingState = loadingState;
        // Loading shows only when both enabled and in state 1. The switch and description become
        // INVISIBLE rather than GONE, so they keep their space in the layout.
        if (loadingEnable && loadingState == 1) {
            loadingBar.setVisibility(VISIBLE);
            switchItem.setVisibility(INVISIBLE);
            descText.setVisibility(INVISIBLE);
        } else {
            if (settingMode == 1) {
                switchItem.setVisibility(View.VISIBLE);
                descText.setVisibility(View.INVISIBLE);
                loadingBar.setVisibility(View.GONE);
            } else {
                switchItem.setVisibility(View.INVISIBLE);
                descText.setVisibility(View.VISIBLE);
                loadingBar.setVisibility(View.GONE);
            }
        }
    }

    // Remembers the regular listener; while disabled, clicks go to the disabled listener instead.
    @Override
    public void setOnClickListener(@Nullable OnClickListener listener) {
        // Any listener other than the current disabled one becomes the regular listener, even
        // while disabled, so it takes over once the item is enabled. Which of the two is installed
        // depends only on itemEnabled.
        if (listener != disabledClickListener) {
            this.clickListener = listener;
        }
        if (itemEnabled) {
            super.setOnClickListener(clickListener);
        } else {
            super.setOnClickListener(disabledClickListener);
        }
    }

    public void setSubContentText(String subContentText) {
        this.subContentText.setText(subContentText);
        setTextOrHide(this.subContentText, subContentText);
    }

    public void setSubContentText(SpannableString subContentText) {
        this.subContentText.setText(subContentText);
        setTextOrHide(this.subContentText, subContentText);
    }

    /**
     * Unlike setItemEnable, this only disables the switch and dims the row, arrow included; click
     * listeners stay as they are.
     */
    public void setSwitchEnable(boolean enable) {
        if (enable) {
            this.switchItem.setEnabled(true);
            this.contentText.setAlpha(1.0f);
            descText.setAlpha(1.0f);
            titleIcon.setAlpha(1.0f);
            arrowIcon.setAlpha(1.0f);
        } else {
            titleIcon.setAlpha(0.3f);
            arrowIcon.setAlpha(0.3f);
            this.contentText.setAlpha(0.3f);
            descText.setAlpha(0.3f);
            this.switchItem.setEnabled(false);
        }
    }


    /**
     * Reads the text currently shown, including text set from a string resource.
     */
    public String getDescText() {
        return descText.getText().toString();
    }

    public boolean getItemEnable() {
        return this.itemEnabled;
    }

    public int getLoadingState() {
        return loadingState;
    }

    public SwitchCompat getSwitch() {
        return switchItem;
    }

    public SwitchCompat getSwitchItem() {
        return switchItem;
    }

    public ImageView getTitleIcon() {
        return this.titleIcon;
    }

    public boolean isChecked() {
        return this.switchItem.isChecked();
    }

    public boolean isLoadingEnable() {
        return loadingEnable;
    }

    public boolean isSwitchCheck() {
        return isChecked();
    }

    /**
     * Restores the switch to the last value given to setChecked or setSwitchCheck, which notifies
     * a change listener if the state differs.
     */
    public void reset() {
        setSwitchCheck(checked);
    }

    public void setArrowVisible(int visibility) {
        this.arrowIcon.setVisibility(visibility);
    }

    public void setCheckNoEvent(CompoundButton.OnCheckedChangeListener listener) {
        this.switchItem.setOnCheckedChangeListener(listener);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.switchItem.setOnCheckedChangeListener(listener);
    }

    public void setRedPointVisible(int visibility) {
        this.redPoint.setVisibility(visibility);
    }

    public void setSwitchCheck(boolean checked) {
        setChecked(checked);
    }

    public void setSwitchItemVisibility(int visibility) {
        switchItem.setVisibility(visibility);
    }

    public void toggle() {
        // Toggles the switch without updating checked, so reset() can undo it.
        switchItem.toggle();
    }

    public SettingItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
}
