/*
 * Plain EditText subclass that only passes the context and XML attributes to its parent
 * constructor.
 */
package com.ralmerex.owner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 应用内输入框，行为同 EditText
 */
public class MyEditText extends EditText {

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
