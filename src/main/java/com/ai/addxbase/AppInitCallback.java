package com.ai.addxbase;

import android.content.Context;

/**
 * App初始化公用接口
 */
public interface AppInitCallback {
    /**
     * 初始化log sdk
     */
    void initLogSDK(Context context);

    /**
     * 切换语言
     */
    void onLanguageChangeUpdateUI();
}
