/*
 * Serializable base for record items that holds three flags: a selection mark, whether MagicPix is
 * supported and whether it is turned on.
 */
package com.ai.addx.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class BaseRecordBean implements Serializable {
  private boolean select;
  private boolean supportMagicPix;
  /**
   * fastjson leaves this flag out when it writes JSON, so the flag never appears in that output;
   * it starts false on every instance.
   */
  @JSONField(serialize = false) private boolean magicPixEnable = false;

  public boolean isMagicPixEnable() {
    return magicPixEnable;
  }

  public boolean isSelect() {
    return select;
  }

  public boolean isSupportMagicPix() {
    return supportMagicPix;
  }

  public void setMagicPixEnable(boolean magicPixEnable) {
    this.magicPixEnable = magicPixEnable;
  }

  public void setSelect(boolean select) {
    this.select = select;
  }

  public void setSupportMagicPix(boolean supportMagicPix) {
    this.supportMagicPix = supportMagicPix;
  }
}
