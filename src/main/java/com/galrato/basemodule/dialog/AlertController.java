/*
 * Builds a dialog's window content in code. AlertParams.apply copies what a builder gathered into
 * this controller's fields and builds any item list. installContent then stacks the parts in one
 * vertical LinearLayout and sets it on the window. installContent reads only the fields apply
 * fills, so apply must run first or the window gets an empty layout. Buttons live in three slots
 * shared by setButton and installContent; a multi-choice list mirrors its checks into the caller's
 * checkedItems array.
 */
package com.galrato.basemodule.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

/**
 * Lays out a BaseAlertDialog's window: title, message, the content layout or view, the item list
 * and up to three buttons. A button click tells its listener (or sends its message) and closes the
 * dialog; an item click tells the items listener and closes it unless the list is a choice list.
 */
public class AlertController {
    private final Context context;
    private final DialogInterface dialog;
    private final Window window;

    /**
     * Used only when view is null; apply fills it from layoutResId.
     */
    private int layoutId;
    private CharSequence title;
    private View customTitle;
    private Drawable icon;
    private int iconId;
    private CharSequence message;
    private View view;
    /**
     * adapter and listView are set together by applyList, so a non-null adapter means listView
     * exists.
     */
    private ListAdapter adapter;
    private ListView listView;
    private boolean buttonsEnabled = true;
    /**
     * Slot 0 is positive, 1 negative, 2 neutral; a null text means that button is not shown.
     */
    private final CharSequence[] buttonTexts = new CharSequence[3];
    private final DialogInterface.OnClickListener[] buttonListeners = new DialogInterface.OnClickListener[3];
    private final Message[] buttonMessages = new Message[3];

    public AlertController(Context context, DialogInterface dialog, Window window) {
        this.context = context;
        this.dialog = dialog;
        this.window = window;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    /** whichButton is DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE or BUTTON_NEUTRAL. */
    public void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener, Message msg) {
        // The DialogInterface button constants are negative: BUTTON_POSITIVE -1 maps to slot 0,
        // BUTTON_NEGATIVE -2 to 1 and BUTTON_NEUTRAL -3 to 2. Any other value falls outside the
        // three-slot arrays and throws.
        int slot = -whichButton - 1;
        buttonTexts[slot] = text;
        buttonListeners[slot] = listener;
        buttonMessages[slot] = msg;
    }

    public void installContent() {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // 16dp in pixels; at density 2.0 this gives 32px of padding for the title and message.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        // A custom title view replaces the text title and its icon entirely.
        if (customTitle != null) {
            root.addView(customTitle);
        } else if (!TextUtils.isEmpty(title)) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setTextSize(18);
            titleView.setPadding(pad, pad, pad, 0);
            // A Drawable wins over a resource id; iconId 0 with no Drawable leaves the title
            // without an icon.
            Drawable titleIcon = icon != null ? icon : iconId != 0 ? context.getDrawable(iconId) : null;
            titleView.setCompoundDrawablesWithIntrinsicBounds(titleIcon, null, null, null);
            root.addView(titleView);
        }
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = new TextView(context);
            messageView.setText(message);
            messageView.setPadding(pad, pad, pad, pad);
            root.addView(messageView);
        }
        // A supplied view wins over a layout resource, which is inflated straight into root.
        if (view != null) {
            root.addView(view);
        } else if (layoutId > 0) {
            LayoutInflater.from(context).inflate(layoutId, root, true);
        }
        if (adapter != null) {
            // Height 0 with weight 1 gives the list whatever height the other rows leave, so they
            // keep their natural size.
            root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        LinearLayout buttons = new LinearLayout(context);
        // Walking from slot 2 down to 0 puts the buttons in neutral, negative, positive order from
        // left to right; empty slots add nothing.
        for (int slot = 2; slot >= 0; slot--) {
            if (buttonTexts[slot] == null) {
                continue;
            }
            // Turns the slot back into the constant the listener receives; for example, slot 1
            // gives -2, BUTTON_NEGATIVE.
            final int which = -slot - 1;
            final int index = slot;
            Button button = new Button(context);
            button.setText(buttonTexts[slot]);
            button.setEnabled(buttonsEnabled);
            button.setOnClickListener(v -> {
                // A listener takes precedence over a message; with neither, the click only closes
                // the dialog.
                if (buttonListeners[index] != null) {
                    buttonListeners[index].onClick(dialog, which);
                } else if (buttonMessages[index] != null) {
                    // Sends a copy, so the stored message stays reusable for a later click.
                    Message.obtain(buttonMessages[index]).sendToTarget();
                }
                // Runs after every button click, whatever the listener did.
                dialog.dismiss();
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        // With no button text set, the empty row is left out.
        if (buttons.getChildCount() > 0) {
            root.addView(buttons);
        }
        window.setContentView(root);
    }

    /** What BaseAlertDialog.Builder collects until create hands it to a dialog's controller. */
    public static class AlertParams {
        public final Context context;
        /**
         * 0 lets applyList pick a platform row layout by choice mode.
         */
        public int listLayout;
        public ListAdapter adapter;
        public DialogInterface.OnClickListener itemsListener;
        public boolean cancelable = true;
        public Cursor cursor;
        public String labelColumn;
        public View customTitle;
        public int iconId;
        public Drawable icon;
        public boolean inverseBackground;
        public CharSequence[] items;
        public CharSequence message;
        public DialogInterface.OnMultiChoiceClickListener multiChoiceListener;
        /**
         * Gives the initial checks of a multi-choice list and is updated in place as items are
         * clicked.
         */
        public boolean[] checkedItems;
        public boolean isMultiChoice;
        /**
         * The cursor column whose value 1 marks a row checked; it is read only for multi-choice
         * cursor lists.
         */
        public String isCheckedColumn;
        public CharSequence positiveButtonText;
        public DialogInterface.OnClickListener positiveButtonListener;
        public CharSequence negativeButtonText;
        public DialogInterface.OnClickListener negativeButtonListener;
        public CharSequence neutralButtonText;
        public DialogInterface.OnClickListener neutralButtonListener;
        public DialogInterface.OnCancelListener onCancelListener;
        public DialogInterface.OnDismissListener onDismissListener;
        public AdapterView.OnItemSelectedListener onItemSelectedListener;
        public DialogInterface.OnKeyListener onKeyListener;
        public boolean buttonsEnabled = true;
        /**
         * -1 means no item starts checked in a single-choice list.
         */
        public int checkedItem = -1;
        public boolean isSingleChoice;
        public CharSequence title;
        public View view;
        public int layoutResId;
        public boolean hasViewSpacing;
        public int viewSpacingLeft;
        public int viewSpacingTop;
        public int viewSpacingRight;
        public int viewSpacingBottom;

        public AlertParams(Context context) {
            this.context = context;
        }

        public void apply(AlertController controller) {
            controller.title = title;
            controller.customTitle = customTitle;
            controller.icon = icon;
            controller.iconId = iconId;
            controller.message = message;
            controller.buttonsEnabled = buttonsEnabled;
            // A button is set only when its text is non-null; a listener without text is dropped.
            if (positiveButtonText != null) {
                controller.setButton(DialogInterface.BUTTON_POSITIVE, positiveButtonText, positiveButtonListener, null);
            }
            if (negativeButtonText != null) {
                controller.setButton(DialogInterface.BUTTON_NEGATIVE, negativeButtonText, negativeButtonListener, null);
            }
            if (neutralButtonText != null) {
                controller.setButton(DialogInterface.BUTTON_NEUTRAL, neutralButtonText, neutralButtonListener, null);
            }
            // A view wins over layoutResId. With hasViewSpacing, the four spacing values become
            // the view's padding, replacing its own.
            if (view != null) {
                if (hasViewSpacing) {
                    view.setPadding(viewSpacingLeft, viewSpacingTop, viewSpacingRight, viewSpacingBottom);
                }
                controller.view = view;
            } else if (layoutResId != 0) {
                controller.layoutId = layoutResId;
            }
            // With no items, adapter or cursor, the controller's adapter stays null and
            // installContent shows no list.
            if (items != null || adapter != null || cursor != null) {
                applyList(controller);
            }
        }

        private void applyList(AlertController controller) {
            ListView list = new ListView(context);
            // An explicit listLayout wins; otherwise multi-choice is checked before single-choice,
            // so setting both gives a multi-choice row.
            int itemLayout = listLayout != 0 ? listLayout
                    : isMultiChoice ? android.R.layout.simple_list_item_multiple_choice
                    : isSingleChoice ? android.R.layout.simple_list_item_single_choice
                    : android.R.layout.simple_list_item_1;
            ListAdapter listAdapter = adapter;
            // A given adapter wins over the cursor, and the cursor over items. Since apply calls
            // this only when one of the three is set, items is non-null when the ArrayAdapter is
            // built.
            if (listAdapter == null && cursor != null) {
                // Shows labelColumn's value in each row's text1; flags 0 registers no content
                // observer.
                listAdapter = new SimpleCursorAdapter(context, itemLayout, cursor,
                        new String[]{labelColumn}, new int[]{android.R.id.text1}, 0);
            } else if (listAdapter == null) {
                listAdapter = new ArrayAdapter<>(context, itemLayout, android.R.id.text1, items);
            }
            list.setAdapter(listAdapter);
            if (isMultiChoice) {
                list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                for (int i = 0; checkedItems != null && i < checkedItems.length; i++) {
                    list.setItemChecked(i, checkedItems[i]);
                }
                // Cursor values override checkedItems at the same positions. moveToPosition
                // returns false past the last row, which ends the loop.
                if (cursor != null && isCheckedColumn != null) {
                    int column = cursor.getColumnIndexOrThrow(isCheckedColumn);
                    for (int i = 0; cursor.moveToPosition(i); i++) {
                        list.setItemChecked(i, cursor.getInt(column) == 1);
                    }
                }
            } else if (isSingleChoice) {
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                if (checkedItem > -1) {
                    list.setItemChecked(checkedItem, true);
                }
            }
            list.setOnItemClickListener((parent, itemView, position, id) -> {
                // Multi-choice clicks only record and report the new state; they never call
                // itemsListener or close the dialog.
                if (isMultiChoice) {
                    if (checkedItems != null && position < checkedItems.length) {
                        // The ListView has already toggled the check before this listener runs, so
                        // isItemChecked gives the new state. Positions beyond the array are
                        // reported but not stored.
                        checkedItems[position] = list.isItemChecked(position);
                    }
                    if (multiChoiceListener != null) {
                        multiChoiceListener.onClick(controller.dialog, position, list.isItemChecked(position));
                    }
                    return;
                }
                if (itemsListener != null) {
                    itemsListener.onClick(controller.dialog, position);
                }
                // A single-choice list stays open after reporting the click; a plain list closes
                // on it.
                if (!isSingleChoice) {
                    controller.dialog.dismiss();
                }
            });
            if (onItemSelectedListener != null) {
                list.setOnItemSelectedListener(onItemSelectedListener);
            }
            controller.adapter = listAdapter;
            controller.listView = list;
        }
    }
}
