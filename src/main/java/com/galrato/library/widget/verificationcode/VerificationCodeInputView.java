/*
 * An EditText that takes a six-digit numeric code and reports every change to one listener,
 * choosing the event by the text's length after the edit. The constructor fixes the input type and
 * length cap and installs a TextWatcher. The listener set through setOnInputListener is read on
 * each change, so it can be attached or swapped at any time.
 */
package com.galrato.library.widget.verificationcode;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Digit code entry of a fixed length (six digits). Each change is reported with onInput, an
 * emptied field with onClear, and the full code with onComplete.
 */
public class VerificationCodeInputView extends AppCompatEditText {

    /**
     * The single source for both the input cap and the completion check; changing it moves both
     * together.
     */
    public static final int CODE_LENGTH = 6;

    /** What the screens hear from the code entry. */
    public interface OnInputListener {
        void onComplete(String code);

        /**
         * onInput and onClear are empty defaults, so a listener only has to implement onComplete.
         */
        default void onInput() {
        }

        default void onClear() {
        }
    }

    private OnInputListener onInputListener;

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // setFilters replaces the whole filter array, so any maxLength from the layout is dropped
        // and six is the cap.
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
                // With no listener attached, changes are simply not reported and nothing is queued
                // for later.
                if (onInputListener == null) {
                    return;
                }
                // Routing by length: "" gives onClear, "123456" gives onComplete, and "12" or
                // "12345" gives onInput.
                if (s.length() == 0) {
                    onInputListener.onClear();
                } else if (s.length() == CODE_LENGTH) {
                    onInputListener.onComplete(s.toString());
                } else {
                    onInputListener.onInput();
                }
            }
        });
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one, and null silences all
     * events.
     */
    public void setOnInputListener(OnInputListener listener) {
        this.onInputListener = listener;
    }
}
