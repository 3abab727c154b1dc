/*
 * A selectable option carrying a numeric code, a title, an optional tag and a checked flag.
 * Options can nest through childOptions, so a list of them forms a tree of any depth.
 */
package com.ai.addx.model.response;

import com.ai.addx.model.JsonBean;

import java.util.List;

public final class SelectOption implements JsonBean {
    private boolean checked;
    /**
     * Has no default, so it stays null until set; callers walking the tree must treat null as "no
     * children".
     */
    private List<SelectOption> childOptions;
    private int code;
    /**
     * Stored separately from tag; nothing here keeps this flag consistent with whether tag is null
     * or empty.
     */
    private boolean hasTag;
    private String tag;
    private String title;

    /**
     * The boolean accessors use the get prefix, not is, so bean tools see the properties as
     * checked and hasTag.
     */
    public final boolean getChecked() {
        return this.checked;
    }

    public final List<SelectOption> getChildOptions() {
        return this.childOptions;
    }

    public final int getCode() {
        return this.code;
    }

    public final boolean getHasTag() {
        return this.hasTag;
    }

    public final String getTag() {
        return this.tag;
    }

    public final String getTitle() {
        return this.title;
    }

    public final void setChecked(boolean z) {
        this.checked = z;
    }

    public final void setChildOptions(List<SelectOption> list) {
        this.childOptions = list;
    }

    public final void setCode(int i) {
        this.code = i;
    }

    public final void setHasTag(boolean z) {
        this.hasTag = z;
    }

    public final void setTag(String str) {
        this.tag = str;
    }

    public final void setTitle(String str) {
        this.title = str;
    }
}
