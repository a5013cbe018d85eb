/*
 * Shows a short toast through the application context, so no activity is needed.
 */
package com.zalvabex.feichang.h;

import android.widget.Toast;

import com.valvavo.android.answer.AppApplication;

public class ToastUtil {

    public static void show(String message) {
        Toast.makeText(AppApplication.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
