/*
 * An EditText limited to number input and six characters. Its TextWatcher reports the text to the
 * listener whenever an edit leaves exactly six characters. The listener is set with
 * setOnInputFinishInterface, and a code completed before a listener is set is not reported until
 * the next edit.
 */
package com.galrato.basemodule.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * SMS code entry of six digits: the listener gets the code once all six are typed.
 */
public class CaptchaCodeView extends AppCompatEditText {

    private static final int CODE_LENGTH = 6;

    public interface OnInputFinishListener {
        void onInputFinish(String code);
    }

    private OnInputFinishListener onInputFinishListener;

    public CaptchaCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The length filter keeps the text at six characters or fewer, so reaching exactly six is
        // the only completion case.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires after every edit that leaves six characters: deleting the last digit and
                // typing it again reports the code a second time.
                if (s.length() == CODE_LENGTH && onInputFinishListener != null) {
                    onInputFinishListener.onInputFinish(s.toString());
                }
            }
        });
    }

    public void setOnInputFinishInterface(OnInputFinishListener listener) {
        this.onInputFinishListener = listener;
    }
}
