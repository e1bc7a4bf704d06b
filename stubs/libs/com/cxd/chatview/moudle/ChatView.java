/*
 * Stand-in for ChatView's chat bubble (its library is not served): a plain vertical container
 * that holds the message views the layout puts in it.
 */
package com.cxd.chatview.moudle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ChatView extends LinearLayout {

    public ChatView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
