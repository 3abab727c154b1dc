package com.base.resmodule.view;

//NORMAL :CommonEditText bind text, not change format.
//CAP_ALL_WORDS::convert all string first letter to Upper case.
//CAP_FIRST_LETTER:convert first letter to Upper case.
public enum TextShowType {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    NORMAL,
    CAP_ALL_WORDS,
    CAP_FIRST_LETTER,
}
