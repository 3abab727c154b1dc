package com.base.resmodule.view;

public enum UIType {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    NORMAL,              //UI正常显示
    ERROR_NO_NETWORK,    //UI显示无网络状态
    EMPTY,               //UI显示空视图状态(指数据为空时)
    ERROR_LOAD_DATA,     //UI显示数据加载错误状态
}
