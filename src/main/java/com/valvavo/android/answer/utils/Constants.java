package com.valvavo.android.answer.utils;

public class Constants {

    /** True while the red packet screen is in front. */
    public static boolean IS_SHOW_RED_BAG = false;
}
