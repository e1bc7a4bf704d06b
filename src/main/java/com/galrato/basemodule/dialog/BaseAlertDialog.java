/*
 * Shows a dialog whose content is built by an AlertController, along with a Builder that collects
 * settings into AlertController.AlertParams and applies them to a new dialog. The constructor
 * creates the controller. It then adds default positive and negative buttons and a layout id taken
 * from overridable hooks. onCreate optionally pins the window to the bottom, installs the
 * controller's content and calls onInitViews for subclasses. The Builder's setters only write into
 * its params object, and nothing reaches a dialog until create applies params to the controller
 * obtained through controllerOf and copies the cancel, dismiss and key settings onto the dialog.
 */
package com.galrato.basemodule.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.galrato.basemodule.R;

public class BaseAlertDialog extends Dialog {

    /**
     * Created once in the constructor and reached by the Builder through controllerOf; buttons,
     * layout id and installContent all act on this same instance.
     */
    private AlertController alertController;

    /**
     * Holds the constructor's context argument; when the dialog comes from the Builder this is the
     * themed wrapper held in the params, not the caller's own context.
     */
    public Context context;

    public BaseAlertDialog(Context context) {
        this(context, R.style.Dialog);
    }



    /**
     * initAlertController runs here, so overrides of initAlertController, hasDefaultButtons and
     * getLayoutResId execute before any subclass field initializer or constructor body and must
     * not rely on subclass fields.
     */
    public BaseAlertDialog(Context context, int themeId) {
        super(context, themeId);
        this.context = context;
        initAlertController(context);
    }

    /**
     * Static accessor used by Builder.create to reach the controller of a freshly created dialog.
     */
    public static AlertController controllerOf(BaseAlertDialog d) {
        return d.alertController;
    }

    /**
     * Hook for subclasses: returning true makes onCreate apply the bottom-sheet window layout; the
     * base value false leaves the window as the theme sets it.
     */
    public boolean isFullWidth(){
        return false;
    }
    /**
     * Makes the window span the full width, size to its content height, sit at the bottom and dim
     * what is behind it by 0.5; a null dialog or a dialog with no window is left untouched.
     */
    public static void applyBottomSheetLayout(Dialog dialog) {
        if (dialog==null){
            return;
        }
            Window window = dialog.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();

                // Clears the decor view's padding so the full-width layout is not narrowed by the
                // theme's window padding.
                decorView.setPadding(0,0,0,0);


                // The attributes are read, edited, then written back with setAttributes; changes
                // to lp take effect only through that call.
                WindowManager.LayoutParams lp = window.getAttributes();

                lp.width  = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.dimAmount=0.5f;

                lp.gravity = Gravity.BOTTOM;

                window.setAttributes(lp);
            }
    }
    /**
     * Same approach as the bottom-sheet layout but fills both width and height, and keeps the
     * theme's gravity and dim amount; nothing in this class calls it.
     */
    public static void applyFullScreenLayout(Dialog dialog) {
        if (dialog==null){
            return;
        }
        Window window = dialog.getWindow();
        if (window != null) {
            View decorView = window.getDecorView();

            decorView.setPadding(0,0,0,0);

            WindowManager.LayoutParams lp = window.getAttributes();

            lp.width  = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;

            window.setAttributes(lp);
        }
    }



    public AlertController getAlertController() {
        return alertController;
    }

    /**
     * The controller gets getContext() while the button labels come from the parameter. A layout
     * id from getLayoutResId is used only when the controller has none yet (0), and only if it is
     * positive, so the base value 0 leaves the layout unset.
     */
    public void initAlertController(Context context) {
        alertController = new AlertController(getContext(), this, getWindow());

        // OK and Cancel buttons with null listeners are added whenever hasDefaultButtons returns
        // true, which is the base behavior; a subclass returns false to start without them.
        if (hasDefaultButtons()){
            alertController.setButton(DialogInterface.BUTTON_POSITIVE,
                    context.getString(R.string.common_ok_queren), null, null);
            alertController.setButton(DialogInterface.BUTTON_NEGATIVE,
                    context.getString(R.string.common_cancel_quxiao),null, null);
        }

        if (alertController.getLayoutId() == 0) {
            int contentLayoutResId = getLayoutResId();
            if (contentLayoutResId > 0) {
                alertController.setLayoutId(contentLayoutResId);
            }
        }
    }

    /**
     * 是否有默认按钮
     */
    public boolean hasDefaultButtons(){
        return true;
    }

    /**
     * 内容layout的Id
     */
    public int getLayoutResId(){
        return 0;
    }

    public void onInitViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window attributes are changed before super.onCreate and before the content is installed.
        if (isFullWidth()){
            applyBottomSheetLayout(this);
        }
        super.onCreate(savedInstanceState);

        // onInitViews is called after installContent, so subclasses such as UpdateDownloadDialog
        // can look up views from the installed layout there.
        alertController.installContent();
        onInitViews();
    }

    // Dialog的Builder
    public static class Builder{
        /**
         * One params object backs every setter; setters overwrite fields, so the last call wins,
         * e.g. setItems after setAdapter replaces itemsListener.
         */
        private final AlertController.AlertParams params;
        /**
         * Theme handed to createDialog; it is 0 from the one-argument constructor unless
         * applyDefaults replaces it.
         */
        private int theme;

        public Builder(Context context) {
            this(context, 0);
        }

        public Builder(Context context, int theme){
            // The wrapper is built with the constructor's theme before applyDefaults runs, so a
            // theme later taken from getThemeId reaches only the dialog. Example: new Builder(ctx)
            // with getThemeId returning a positive id X wraps with theme 0 but passes X to
            // createDialog.
            params = new AlertController.AlertParams(new ContextThemeWrapper(context, theme));
            this.theme = theme;
            applyDefaults();
        }

        public int getListItemLayoutId(){
            return 0;
        }

        public int getThemeId(){
            return 0;
        }

        /**
         * Runs from the constructor, so subclass overrides of getListItemLayoutId and getThemeId
         * execute before subclass fields are assigned. Only positive ids are applied, and
         * getThemeId is consulted only when no theme was passed (theme == 0).
         */
        public void applyDefaults(){
            int listLayoutId = getListItemLayoutId();
            if (listLayoutId > 0){
                setListItemLayout(listLayoutId);
            }

            if (theme == 0){
                int themeId = getThemeId();
                if (themeId > 0){
                    theme = themeId;
                }
            }
        }

        public Context getContext() {
            return params.context;
        }

        public Builder setListItemLayout(int listItemLayout) {
            params.listLayout = listItemLayout;
            return this;
        }

        /**
         * itemsListener is shared with setItems, setCursor and the single-choice setters;
         * whichever is called last supplies the listener.
         */
        public Builder setAdapter(final ListAdapter adapter, final OnClickListener listener) {
            params.adapter = adapter;
            params.itemsListener = listener;
            return this;
        }

        //设置是否可取消
        public Builder setCancelable(boolean cancelable) {
            params.cancelable = cancelable;
            return this;
        }

        public Builder setCursor(final Cursor cursor, final OnClickListener listener,
                String labelColumn) {
            params.cursor = cursor;
            params.labelColumn = labelColumn;
            params.itemsListener = listener;
            return this;
        }

        public Builder setCustomTitle(View customTitleView) {
            params.customTitle = customTitleView;
            return this;
        }

        //设置图标
        public Builder setIcon(int iconId) {

            params.iconId = iconId;
            return this;
        }


        //设置图标
        public Builder setIcon(Drawable icon) {
            params.icon = icon;

            return this;
        }


        /**
         * Resolves the attribute in params.context's theme, following references; if it does not
         * resolve, resourceId stays 0 and so does iconId.
         */
        public Builder setIconAttribute(int attrId) {
            TypedValue out = new TypedValue();
            params.context.getTheme().resolveAttribute(attrId, out, true);
            params.iconId = out.resourceId;
            return this;
        }


        //设置背景
        public Builder setInverseBackground(boolean useInverseBackground) {
            params.inverseBackground = useInverseBackground;
            return this;
        }


        //设置列表数组
        public Builder setItems(CharSequence[] items, final OnClickListener listener) {
            params.items = items;
            params.itemsListener = listener;
            return this;
        }

        //设置列表数组
        public Builder setItems(int itemsId, final OnClickListener listener) {
            // The array is loaded immediately from params.context's resources, so an unknown id
            // fails at this call rather than at create.
            params.items = params.context.getResources().getTextArray(itemsId);
            params.itemsListener = listener;
            return this;
        }

        public Builder setMessage(int messageId) {
            params.message = params.context.getText(messageId);
            return this;
        }

        //这个是设置提示内容
        public Builder setMessage(CharSequence message) {
            params.message = message;
            return this;
        }

        //为用户可以选择显示AlertDialog模式标记选择指定的选择列表。
        public Builder setMultiChoiceItems(int itemsId, boolean[] checkedItems,
                final OnMultiChoiceClickListener listener) {
            params.items = params.context.getResources().getTextArray(itemsId);
            params.multiChoiceListener = listener;
            params.checkedItems = checkedItems;
            params.isMultiChoice = true;
            return this;
        }

        public Builder setMultiChoiceItems(Cursor cursor, String isCheckedColumn,
                String labelColumn, final OnMultiChoiceClickListener listener) {
            params.cursor = cursor;
            params.multiChoiceListener = listener;
            params.isCheckedColumn = isCheckedColumn;
            params.labelColumn = labelColumn;
            params.isMultiChoice = true;
            return this;
        }

        public Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems,
                final OnMultiChoiceClickListener listener) {
            params.items = items;
            params.multiChoiceListener = listener;
            params.checkedItems = checkedItems;
            params.isMultiChoice = true;
            return this;
        }

        public Builder setNegativeButton(int textId, final OnClickListener listener) {
            params.negativeButtonText = params.context.getText(textId);
            params.negativeButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, final OnClickListener listener) {
            params.negativeButtonText = text;
            params.negativeButtonListener = listener;
            return this;
        }

        public Builder setNeutralButton(int textId, final OnClickListener listener) {
            params.neutralButtonText = params.context.getText(textId);
            params.neutralButtonListener = listener;
            return this;
        }

        public Builder setNeutralButton(CharSequence text, final OnClickListener listener) {
            params.neutralButtonText = text;
            params.neutralButtonListener = listener;
            return this;
        }


        public Builder setOnCancelListener(OnCancelListener onCancelListener) {
            params.onCancelListener = onCancelListener;
            return this;
        }


        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            params.onDismissListener = onDismissListener;
            return this;
        }


        public Builder setOnItemSelectedListener(final AdapterView.OnItemSelectedListener listener) {
            params.onItemSelectedListener = listener;
            return this;
        }


        public Builder setOnKeyListener(OnKeyListener onKeyListener) {
            params.onKeyListener = onKeyListener;
            return this;
        }

        public Builder setPositiveButton(int textId, final OnClickListener listener) {
            params.positiveButtonText = params.context.getText(textId);
            params.positiveButtonListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, final OnClickListener listener) {
            params.positiveButtonText = text;
            params.positiveButtonListener = listener;
            return this;
        }


        public Builder setButtonsEnabled(boolean enabled){
            params.buttonsEnabled = enabled;
            return this;
        }

        public Builder setSingleChoiceItems(int itemsId, int checkedItem, final OnClickListener listener) {
            params.items = params.context.getResources().getTextArray(itemsId);
            params.itemsListener = listener;
            params.checkedItem = checkedItem;
            params.isSingleChoice = true;
            return this;
        }


        public Builder setSingleChoiceItems(Cursor cursor, int checkedItem, String labelColumn,
                                            final OnClickListener listener) {
            params.cursor = cursor;
            params.itemsListener = listener;
            params.checkedItem = checkedItem;
            params.labelColumn = labelColumn;
            params.isSingleChoice = true;
            return this;
        }


        public Builder setSingleChoiceItems(ListAdapter adapter, int checkedItem, final OnClickListener listener) {
            params.adapter = adapter;
            params.itemsListener = listener;
            params.checkedItem = checkedItem;
            params.isSingleChoice = true;
            return this;
        }


        public Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, final OnClickListener listener) {
            params.items = items;
            params.itemsListener= listener;
            params.checkedItem = checkedItem;
            params.isSingleChoice = true;
            return this;
        }

        public Builder setTitle(int titleId) {
            params.title = params.context.getText(titleId);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            params.title = title;
            return this;
        }

        /**
         * Every setView variant clears the other view source (view or layoutResId) so only one is
         * kept; this one and the next also turn spacing off.
         */
        public Builder setView(int layoutResId) {
            params.view = null;
            params.layoutResId = layoutResId;
            params.hasViewSpacing = false;
            return this;
        }

        public Builder setView(View view) {
            params.view = view;
            params.layoutResId = 0;
            params.hasViewSpacing = false;
            return this;
        }
        /**
         * Keeps the given spacing values in params and turns hasViewSpacing on.
         */
        public Builder setView(View view, int viewSpacingLeft, int viewSpacingTop,
                               int viewSpacingRight, int viewSpacingBottom) {
            params.view = view;
            params.layoutResId = 0;
            params.hasViewSpacing = true;
            params.viewSpacingLeft = viewSpacingLeft;
            params.viewSpacingTop = viewSpacingTop;
            params.viewSpacingRight = viewSpacingRight;
            params.viewSpacingBottom = viewSpacingBottom;
            return this;
        }

        /**
         * Alias of create.
         */
        public BaseAlertDialog build() {
            return create();
        }

        /**
         * Goes through createDialog so a subclass Builder can produce its own dialog type, then
         * lets params write its settings into that dialog's controller.
         */
        public BaseAlertDialog create() {
            final BaseAlertDialog dialog = createDialog(params.context, theme);

            params.apply(controllerOf(dialog));
            dialog.setCancelable(params.cancelable);

            // A cancelable dialog is also cancelled by touches outside it; when not cancelable,
            // the outside-touch setting is not changed here.
            if (params.cancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }

            // The cancel and dismiss listeners are set even when null, replacing any earlier ones;
            // the key listener is set only when one was given.
            dialog.setOnCancelListener(params.onCancelListener);
            dialog.setOnDismissListener(params.onDismissListener);
            if (params.onKeyListener != null) {
                dialog.setOnKeyListener(params.onKeyListener);
            }
            return dialog;
        }

        /**
         * Returns the shown dialog so the caller can update or dismiss it later.
         */
        public BaseAlertDialog createAndShow(){
            BaseAlertDialog dialog = create();
            dialog.show();
            return dialog;
        }

        /**
         * Override point for subclasses; it receives params.context, the themed wrapper, and the
         * Builder's theme.
         */
        public BaseAlertDialog createDialog(Context context, int theme){
            return new BaseAlertDialog(context, theme);
        }
    }
}
