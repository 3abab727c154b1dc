/*
 * Compound widget that inflates a layout holding a SeekBar, a value label, a caption and an icon,
 * and exposes setters for each. One internal listener on the SeekBar rewrites the value label on
 * each progress change, then forwards all three callbacks to an optional external listener. The
 * minimum comes from the min_addx_seek_bar attribute at construction. Progress given to
 * setProgress is remembered so reset can restore it.
 */
package com.ai.addxbase.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belvovia.common.utils.LogUtils;
import com.ai.addxbase.R;

public class AddxSeekbar extends RelativeLayout {
    private SeekBar seekBar;
    private TextView rightTitle, leftTitle;
    private ImageView leftIcon;
    private SeekBar.OnSeekBarChangeListener changeListener;

    /**
     * Last value passed to setProgress while the bar existed; stays 0 until then.
     */
    private int savedProgress = 0;

    public AddxSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AddxSeekbar);
        // Read as a float, defaulting to 0, then truncated by the int cast, so 2.7 becomes 2.
        float min = a.getFloat(R.styleable.AddxSeekbar_min_addx_seek_bar, 0);
        a.recycle();
        initSeekBar();
        setMin((int) min);
    }

    public AddxSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.AddxSeekbar);
        float min = a.getFloat(R.styleable.AddxSeekbar_min_addx_seek_bar, 0);
        a.recycle();
        initSeekBar();
        setMin((int) min);
    }

    public int getProgress() {
        if (seekBar != null) {
            return seekBar.getProgress();
        } else return 0;
    }

    public void initSeekBar() {
        // Inflation attaches the layout to this RelativeLayout, so the lookups below search its
        // new children; most setters later use them without null checks.
        View.inflate(getContext(), R.layout.seekbar, this);
        seekBar = (SeekBar) findViewById(R.id.seek_bar_relative_layout_seek_bar);
        rightTitle = (TextView) findViewById(R.id.seek_bar_relative_right_title);
        leftTitle = (TextView) findViewById(R.id.seek_bar_relative_left_title);
        leftIcon = (ImageView) findViewById(R.id.seek_bar_relative_left_icon);


        LogUtils.d("AddxSeekbar", "initSeekBar====" + (seekBar == null));

        LayoutParams layoutParams = (LayoutParams) rightTitle.getLayoutParams();
        layoutParams.getMarginStart();

        if (seekBar != null && rightTitle != null) {
            // Registered only here; setOnSeekBarChangeListener just stores changeListener, which
            // this listener calls.
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    setMarginLeftForTextView(progress);
                    if (changeListener != null)
                        changeListener.onProgressChanged(seekBar, progress, fromUser);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (changeListener != null)
                        changeListener.onStartTrackingTouch(seekBar);
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (changeListener != null)
                        changeListener.onStopTrackingTouch(seekBar);
                }
            });
        }
    }

    /**
     * The label is also set directly because the progress callback does not fire when the value is
     * unchanged.
     */
    public void reset() {
        setProgress(savedProgress);
        setText(String.valueOf(savedProgress));
    }

    public void setContentText(String text) {
        leftTitle.setText(text);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // super.setEnabled is never called, so this layout's own enabled state stays as it was;
        // disabled views drop to 30% opacity.
        if (seekBar != null)
            seekBar.setEnabled(enabled);
        if (enabled) {
            rightTitle.setAlpha(1.0f);
            seekBar.setAlpha(1.0f);
        } else {
            rightTitle.setAlpha(0.3f);
            seekBar.setAlpha(0.3f);
        }
    }

    /**
     * 更新滑动条的数字文本，并计算数字的偏移量（仅输出日志）
     */
    public void setMarginLeftForTextView(int progress) {
        // Track width without the thumb offset on both sides: width 300 and offset 20 give 260, so
        // progress 50 of max 100 gives 130 before the dimension and progress adjustments; max must
        // be nonzero.
        int seekbarWidth = seekBar.getWidth() - seekBar.getThumbOffset() * 2;
        int left = (seekbarWidth * progress / seekBar.getMax());
        left += (int) (progress < 70 ? getResources().getDimension(R.dimen.dp_8) : getResources().getDimension(R.dimen.dp_7));
        left -= progress;
        if (progress == 100) {
            left -= (int) getResources().getDimension(R.dimen.dp_3);
        }

        rightTitle.setText(String.valueOf(progress));

        LogUtils.d("AddxSeekbar", "setMarginLeftForTextView====" + (seekBar.getX()) + left + seekBar.getThumbOffset() / 2);
    }

    public void setLeftIcon(int iconId) {
        leftIcon.setImageResource(iconId);
    }

    public void setMax(int max) {
        seekBar.setMax(max);
    }

    public void setMin(int min) {
        // SeekBar.setMin exists only from API 26; older devices keep a minimum of 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekBar.setMin(min);
        }
    }

    public void setOnSeekBarChangeListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        changeListener = onSeekBarChangeListener;
    }

    public void setProgress(int progress) {
        if (seekBar != null) {
            // Setting the bar fires onProgressChanged, which rewrites the value label.
            savedProgress = progress;
            seekBar.setProgress(progress);
        }
    }

    public void setText(String text) {
        rightTitle.setText(text);
    }
}
