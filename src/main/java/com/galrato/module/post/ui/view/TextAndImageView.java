/*
 * A compound editor for one section of a post: a text field plus an optional picture with its own
 * description field, mirrored into a PostCardItem. The constructor inflates the layout and wires
 * the listeners. setTarget then loads the item into the views through refreshTarget, and from then
 * on both text watchers write each edit back into that item. The view's tag must hold an Integer,
 * because the value 0 switches to a text-only layout and suppresses automatic clear callbacks.
 * Focus, blur, clearing and path changes go out through OnTextEditListener, and a length cap trims
 * overflowing input and shows a toast.
 */
package com.galrato.module.post.ui.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.galrato.basemodule.data.db.entity.PostCardItem;
import com.galrato.basemodule.ui.ToastHelper;
import com.galrato.module.post.R;
import com.galrato.module.post.utils.PostUtils;

public class TextAndImageView extends LinearLayout {

    public RelativeLayout picLayout;
    public View lineView;
    private final Context context;
    public ImageView picView;
    private int hintResId;
    private int imageState;
    /**
     * The cap checked by the text watcher; it starts at 5000 and is replaced by setResidueCount.
     */
    private int maxLength;
    private TextWatcher textWatcher;
    public EditText textEdit;
    public EditText pictureDescEdit;
    /**
     * The item that the fields write into. It must be set through setTarget before any text
     * changes, since both watchers write into it on every change.
     */
    private PostCardItem target = null;
    private OnTextEditListener listener = null;
    public int replyType = 0;
    public String imgDesc;

    public TextAndImageView(Context context) {
        super(context);
        hintResId = R.string.send_post_hint;
        this.maxLength = 5000;
        this.context = context;
        initViews();
    }

    private void initListeners() {
        // Delete runs clearText: on empty text it reports onCleared, otherwise it drops the
        // picture.
        findViewById(R.id.delete_icon).setOnClickListener(this::onDeleteClick);
        textEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View view, boolean isFocus) {
                if (isFocus) {
                    if (TextAndImageView.this.listener != null) {
                        TextAndImageView.this.listener.onTextFocus(TextAndImageView.this.textEdit);
                    }
                } else if (TextAndImageView.this.listener != null) {
                    // On blur the listener receives only the current text length.
                    TextAndImageView.this.listener.onTextBlur(TextAndImageView.this.textEdit.getText().toString().length());
                }
            }
        });
        pictureDescEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            public void onFocusChange(View view, boolean isFocus) {
                if (isFocus) {
                    if (TextAndImageView.this.listener != null) {
                        TextAndImageView.this.listener.onDescFocus(TextAndImageView.this.pictureDescEdit);
                    }
                }
            }
        });
        textWatcher = new TextWatcher() {
            // The start and inserted count from beforeTextChanged, kept so afterTextChanged can
            // find the text just inserted.
            private int lastAfter;
            private int lastStart;

            public void afterTextChanged(Editable editable) {
                int residue = editable.length() - TextAndImageView.this.maxLength;
                if (residue > 0) {
                    // Drop the overflowing part of the just inserted text
                    TextAndImageView.this.textEdit.removeTextChangedListener(TextAndImageView.this.textWatcher);
                    // Example: with the cap at 5000, pasting 10 characters at 4995 gives a residue
                    // of 5, lastStart 4995 and lastAfter 10, so delete(5000, 5005) keeps the first
                    // 5 pasted characters.
                    editable.delete(lastStart + lastAfter - residue, lastStart + lastAfter);
                    ToastHelper.showShortToast(TextAndImageView.this.context, TextAndImageView.this.context.getString(R.string.post_detail_input_reply_max_length, 5000));
                    textEdit.addTextChangedListener(TextAndImageView.this.textWatcher);
                }
                // Every change, trimmed or not, is copied into the item.
                TextAndImageView.this.target.setText(editable.toString());
                if (editable.toString().equals("")) {
                    // Emptied text reports onCleared only when the item has no local path and no
                    // image starting with http; a section tagged 0 never reports it here.
                    if ((target.getPath() == null || "".equals(target.getPath())) && (target.getImg() == null || "".equals(target.getImg()) ||
                            !target.getImg().startsWith("http"))) {
                        if (listener != null &&
                                (Integer) getTag() != 0) {
                            listener.onCleared(TextAndImageView.this);
                        }
                    }
                }
            }

            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                this.lastStart = start;
                this.lastAfter = after;
            }

            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
        };
        textEdit.addTextChangedListener(textWatcher);

        pictureDescEdit.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
                // Description edits go straight into the item without any length check.
                target.setImgDesc(editable.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        picView.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
            }
        });
    }

    private void refreshTarget() {
        if (this.target != null) {
            // Tag value 0 shows only the text field, with the stored hint, whatever image the item
            // holds.
            if (((Integer) getTag()).intValue() == 0) {
                this.picLayout.setVisibility(View.GONE);
                this.lineView.setVisibility(View.GONE);
                this.textEdit.setHint(getHint());
            } else if (this.target.getImg() != null && this.target.getImg().startsWith("http")) {
                this.picLayout.setVisibility(View.VISIBLE);
                this.lineView.setVisibility(View.VISIBLE);
                Glide.with(this.picView).load(this.target.getImg()).transform(new CenterCrop()

                ).placeholder(R.drawable.post_detail_image_place).error(R.drawable.post_detail_image_place).into(this.picView);
                if (!TextUtils.isEmpty(this.target.getImgDesc())) {
                    this.pictureDescEdit.setText(this.target.getImgDesc());
                }
            } else if (this.target.getPath() != null && !"".equals(this.target.getPath())) {
                // A local path is turned into a Uri by PostUtils and loaded without cropping.
                Glide.with(this.picView).load(PostUtils.toUri(this.target.getPath()))

                        .placeholder(R.drawable.post_detail_image_place).error(R.drawable.post_detail_image_place).into(this.picView);
                this.picLayout.setVisibility(View.VISIBLE);
                this.lineView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(this.target.getImgDesc())) {
                    this.pictureDescEdit.setText(this.target.getImgDesc());
                }

            } else {
                this.picLayout.setVisibility(View.GONE);
                this.lineView.setVisibility(View.GONE);
            }

            if (this.target.getText() != null) {
                // Setting the text fires the watcher, which writes the same text back into the
                // item and applies the length cap.
                this.textEdit.setText(this.target.getText());
            }
        }
    }

    private void initViews() {
        addView(LayoutInflater.from(this.context).inflate(R.layout.post_view_text_image, this, false));
        this.picLayout = (RelativeLayout) findViewById(R.id.rl_pic);
        this.lineView = findViewById(R.id.line1);
        this.picView = (ImageView) findViewById(R.id.iv_pic);
        this.textEdit = (EditText) findViewById(R.id.et_text);
        this.pictureDescEdit = (EditText) findViewById(R.id.et_picture_description);
        initListeners();
    }

    private void onDeleteClick(View view) {
        clearText();
    }

    /**
     * Builds a view with the default post hint.
     */
    public static TextAndImageView create(Context context, int type) {
        TextAndImageView textAndImageView = new TextAndImageView(context);
        textAndImageView.setHint(R.string.send_post_hint);
        return textAndImageView;
    }

    public EditText getEt_expression_text() {
        return this.pictureDescEdit;
    }

    public EditText getEt_text() {
        return this.textEdit;
    }

    public int getHint() {
        return this.hintResId;
    }

    public PostCardItem getTarget() {
        return this.target;
    }

    public void clearText() {
        // Empty text reports onCleared. Otherwise the item's path and image are dropped, focus and
        // the caret move to the end of the text, and refresh hides the picture area.
        if (this.textEdit.getText() == null || "".equals(this.textEdit.getText().toString())) {

            if (this.listener != null) {
                this.listener.onCleared(this);
            }
        } else {
            this.target.setPath(null);
            this.target.setImg(null);
            this.textEdit.requestFocus();
            this.textEdit.setFocusable(true);
            this.textEdit.setFocusableInTouchMode(true);
            this.textEdit.setSelection(this.textEdit.getText().length());


            refresh();

        }

        // Both branches then report the item's current path, which is null after the picture is
        // dropped.
        if (this.listener != null) {
            this.listener.onPathChanged(getTarget().getPath());
        }
    }

    public void refresh() {
        refreshTarget();
    }

    public void focusTextDelayed() {
        // Focus and the caret are moved to the end of the text 200 ms later, through the view's
        // message queue.
        this.textEdit.postDelayed(new Runnable() {
            public void run() {
                TextAndImageView.this.textEdit.requestFocus();
                TextAndImageView.this.textEdit.setSelection(TextAndImageView.this.textEdit.getText().length());
            }
        }, 200);
    }

    /**
     * Takes effect on the next refresh, and only in the tag value 0 layout.
     */
    public void setHint(int hintResId) {
        this.hintResId = hintResId;
    }

    public void setOnListener(OnTextEditListener listener) {
        this.listener = listener;
    }

    public void setResidueCount(int residue) {
        this.maxLength = residue;
        // The filter allows one character past the cap so the watcher still sees an overflow and
        // shows its toast: with residue 100 the field accepts 101 characters, and the 101st gives
        // a residue of 1 and is deleted.
        this.textEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(residue + 1)});
    }

    public void setTarget(PostCardItem target) {
        this.target = target;
        refreshTarget();
    }

    /**
     * Callbacks from the view. onCleared fires when the text is emptied or delete is pressed on
     * empty text, and onPathChanged reports the item's path after clearText.
     */
    public interface OnTextEditListener {

        void onCleared(View view);

        void onTextFocus(EditText editText);

        void onPathChanged(String path);

        void onDescFocus(EditText editText);

        void onTextBlur(int num);
    }
}
