/*
 * Reformats a phone-number field as the user types, grouping digits 3-4-rest, for example
 * 13812345678 becomes "138 1234 5678". beforeTextChanged records the old text and edit start, and
 * afterTextChanged rewrites the Editable through formatPhone and then uses those saved values to
 * put the cursor back.
 */
package com.galrato.module.login.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public class PhoneNumberTextWatcher implements TextWatcher {

    private WeakReference<EditText> editTextRef;
    /**
     * True while afterTextChanged is rewriting the text; the clear and append calls in formatPhone
     * fire this watcher again, and the flag makes that nested call return at once.
     */
    private boolean formatting;
    private String previousText;//保存前一次输入框的内容
    private int previousStart;//保存前一次输入框的光标位置

    public PhoneNumberTextWatcher(EditText editText) {
        editTextRef = new WeakReference<>(editText);
    }

    //格式化电话号码
    private String formatPhone(Editable edit) {
        final StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < edit.length(); ) {
            if (!Character.isDigit(edit.charAt(i))) {
                edit.delete(i, i + 1);
            } else {
                i++;
            }
        }
        String phone = edit.toString();
        int toffset = 0;
        int len = phone.length();
        if (len == 0 || ((len > 10) && !phone.startsWith("1")) || len > 11) {
            edit.clear();
            edit.append(phone);
            return phone;
        }
        if (len + toffset > 3) {
            buffer.append(phone.substring(0, 3) + " ");
            toffset += 3;
        }
        if (len - toffset > 4) {
            buffer.append(phone.substring(toffset, toffset + 4) + " ");
            toffset += 4;
        }
        if (len > toffset) {
            buffer.append(phone.substring(toffset));
        }
        edit.clear();
        edit.append(buffer.toString());
        return buffer.toString();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        previousStart = start;
        previousText = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        formatting = true;
        int curpos = previousStart;
        String oldText = previousText;
        String fp = s.toString();
        String fpa = formatPhone(s);
        // The text grew, so the cursor is put the same number of characters from the end as the
        // old text had after the edit start.
        if (fp.length() > oldText.length()) {
            int cursor = fpa.length() - (oldText.length() - curpos);
            editTextRef.get().setSelection((cursor < 0) ? 0 : cursor);
        } else {
            int cursor = fpa.length() - (fp.length() - curpos);
            // After a delete, a cursor that lands just behind a group space is moved back over it.
            if (cursor > 0 && !Character.isDigit(fpa.charAt(cursor - 1))) {
                cursor--;
            }
            editTextRef.get().setSelection((cursor < 0) ? 0 : cursor);
        }
        formatting = false;
    }
}
