package com.ai.guard.vicohome.weiget.view;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * The list divider of the app's popup lists (a DividerItemDecoration; callers set the drawable).
 */
public class MyDividerItemDecoration extends DividerItemDecoration {
    public MyDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
