/*
 * Drives a custom on-screen keyboard for entering a licence plate, one character per EditText. The
 * constructor loads a province-abbreviation keyboard and a letters-and-digits keyboard into the
 * activity's keyboard_view and attaches keyListener. Each key press writes into the field at
 * currentIndex, moves the index, focuses the new field and picks the keyboard for it.
 * focusEditText lets the host jump to a field, and showKeyboard and hideKeyboard toggle the view's
 * visibility. The static disableSoftInput stops a focused field from raising the system soft
 * keyboard.
 */
package com.galrato.module.mine.ui.vehicle;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.galrato.module.mine.R;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class PlateKeyboardHelper {

    /**
     * This is the index of the field that receives the next key, and onKey keeps it within 0..7.
     */
    private int currentIndex = 0;
    private List<EditText> editTexts;
    private OnKeyboardDoneListener listener;

    private KeyboardView keyboardView;
    private Keyboard provinceKeyboard;
    private Keyboard letterKeyboard;

    public interface OnKeyboardDoneListener {
        void onConfirm();
    }

    /**
     * The context is cast to Activity and must host a view with id keyboard_view. The list needs
     * at least eight fields, because onKey can move focus to index 7.
     */
    public PlateKeyboardHelper(Context context, List<EditText> editTexts) {
        this.editTexts = editTexts;
        provinceKeyboard = new Keyboard(context, R.xml.province_short_keyboard);
        letterKeyboard = new Keyboard(context, R.xml.letters_digit_keyboard);

        keyboardView = ((Activity)context).findViewById(R.id.keyboard_view);

        keyboardView.setKeyboard(provinceKeyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        // keyListener is a field initializer, which runs before this constructor body, so it is
        // already set here.
        keyboardView.setOnKeyboardActionListener(keyListener);
    }

    /**
     * Index 0 gets the province keyboard and every later field gets the letters and digits one;
     * isNumberMode records that choice.
     */
    private void switchKeyboard(boolean useLetterKeyboard) {
        this.isNumberMode = useLetterKeyboard;
        keyboardView.setKeyboard(useLetterKeyboard ? letterKeyboard : provinceKeyboard);
    }

    private boolean isNumberMode = false;

    private KeyboardView.OnKeyboardActionListener keyListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int i) {}

        @Override
        public void onRelease(int i) {}

        @Override
        public void onText(CharSequence charSequence) {}

        @Override
        public void swipeLeft() {}

        @Override
        public void swipeRight() {}

        @Override
        public void swipeDown() {}

        @Override
        public void swipeUp() {}

        @Override
        public void onKey(int primaryCode, int[] keyCodes) {
            // Shift keys are ignored and do not move the index.
            if (primaryCode == Keyboard.KEYCODE_SHIFT) return;

            // KEYCODE_CANCEL clears the current field and steps back, KEYCODE_DELETE confirms the input
            if (primaryCode == Keyboard.KEYCODE_CANCEL) {
                // For example, at index 3 cancel clears field 3, moves to 2 and focuses it. At
                // index 0 it clears field 0, and the clamp keeps the index at 0.
                editTexts.get(currentIndex).setText("");
                currentIndex--;
                if (currentIndex < 0) currentIndex = 0;
                editTexts.get(currentIndex).requestFocus();

                boolean shouldUseLetter = currentIndex >= 1;
                switchKeyboard(shouldUseLetter);

            } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
                if (listener != null) listener.onConfirm();

            } else {
                // Whatever code a key carries is inserted as that character, cast directly from
                // the int.
                editTexts.get(currentIndex).setText(Character.toString((char) primaryCode));
                currentIndex++;
                // For example, typing at index 7 fills field 7; the index becomes 8 and is clamped
                // back to 7, so further keys overwrite the last field.
                if (currentIndex > 7) currentIndex = 7;
                editTexts.get(currentIndex).requestFocus();

                boolean shouldUseLetter = currentIndex >= 1;
                switchKeyboard(shouldUseLetter);
            }
        }
    };

    /**
     * This tries, by reflection, the EditText method named for the API level, passing false. Below
     * API 14, or if the method is missing, it falls back to the TYPE_NULL input type. Other
     * reflection failures are only logged and leave the field unchanged.
     */
    public static void disableSoftInput(EditText editText) {
        String methodName = null;
        int currentApiVersion = Build.VERSION.SDK_INT;

        if (currentApiVersion >= 16) {
            methodName = "setShowSoftInputOnFocus";
        } else if (currentApiVersion >= 14) {
            methodName = "setSoftInputShownOnFocus";
        }

        if (methodName == null) {
            editText.setInputType(InputType.TYPE_NULL);
        } else {
            Method setShowSoftInputOnFocus = null;
            try {
                setShowSoftInputOnFocus = EditText.class.getMethod(methodName, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, false);

            } catch (NoSuchMethodException e) {
                editText.setInputType(InputType.TYPE_NULL);
                e.printStackTrace();

            } catch (IllegalAccessException e) {
                e.printStackTrace();

            } catch (IllegalArgumentException e) {
                e.printStackTrace();

            } catch (InvocationTargetException e) {
                e.printStackTrace();

            }
        }
    }

    public void hideKeyboard() {
        if (keyboardView.getVisibility() == View.VISIBLE) {
            // INVISIBLE rather than GONE keeps the keyboard's layout space reserved.
            keyboardView.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isKeyboardVisible() {
        return keyboardView.getVisibility() == View.VISIBLE;
    }

    public void setListener(OnKeyboardDoneListener listener) {
        this.listener = listener;
    }

    public void showKeyboard() {
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the keyboard if it is hidden. For a valid index it then moves currentIndex and picks
     * that field's keyboard, but it does not request focus itself. An out-of-range index only
     * makes the keyboard visible.
     */
    public void focusEditText(int index) {
        int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            keyboardView.setVisibility(View.VISIBLE);
        }
        if (index >= 0 && index < editTexts.size()) {
            currentIndex = index;

            // 根据索引切换键盘
            boolean shouldUseLetter = index >= 1;
            switchKeyboard(shouldUseLetter);
        }
    }

}
