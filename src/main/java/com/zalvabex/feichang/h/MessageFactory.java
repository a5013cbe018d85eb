/*
 * Takes a Message from Android's shared pool and sets its what code and payload in one call.
 */
package com.zalvabex.feichang.h;

import android.os.Message;

public class MessageFactory {

    public static Message obtain(int what, Object obj) {
        Message message = Message.obtain();
        message.what = what;
        message.obj = obj;
        return message;
    }
}
