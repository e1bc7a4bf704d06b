/*
 * Binds the item_thread_next_states_view_layout layout to typed public fields, so callers can
 * reach its views without doing their own lookups. A caller can inflate the layout through either
 * inflate method, which hands the new root to bind. A caller can also pass an already inflated
 * root straight to bind. bind looks up fourteen required children by id in a fixed order and
 * builds the binding only when all of them are found; the first missing child ends the lookup with
 * an exception that names it. Every field is final and is set once in the private constructor, so
 * a binding keeps the views it was built from.
 */
package com.belsaren.tab.minelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.customizes.ItemWorkEditSelectView;

/**
 * Holds the root plus one field per child found by bind. Field names do not follow the layout ids:
 * R.id.et_defeat_content is held in defeatContentInput, and R.id.ll_defeat_cause is held in
 * defeatCauseLayout.
 */
public final class ItemThreadNextStatesViewLayoutBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns the same object that bind
     * received.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText defeatContentInput;

    /**
     * The child under R.id.item_next_select_content, typed as ItemWorkEditSelectView. If the
     * layout puts a view of another class under that id, the assignment in bind throws
     * ClassCastException.
     */
    @NonNull
    public final ItemWorkEditSelectView nextSelectContent;

    @NonNull
    public final LinearLayout defeatCauseLayout;

    @NonNull
    public final LinearLayout defeatContentLayout;

    @NonNull
    public final LinearLayout followerLayout;

    @NonNull
    public final LinearLayout nextCommunicationLayout;

    @NonNull
    public final LinearLayout nextRefuseLayout;

    @NonNull
    public final LinearLayout nextStepContentLayout;

    @NonNull
    public final LinearLayout nextStepTimeLayout;

    @NonNull
    public final TextView defeatContentText;

    @NonNull
    public final TextView defeatContentNumText;

    @NonNull
    public final TextView followerText;

    @NonNull
    public final TextView nextStepTimeText;

    @NonNull
    public final TextView nextstepContentText;

    /**
     * Arguments arrive in the order of bind's single call. Seven of them are LinearLayout and five
     * are TextView, so swapping two of the same type would still compile but would store the wrong
     * view in a field.
     */
    private ItemThreadNextStatesViewLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etDefeatContent, @NonNull ItemWorkEditSelectView itemNextSelectContent,
            @NonNull LinearLayout llDefeatCause, @NonNull LinearLayout llDefeatContent,
            @NonNull LinearLayout llFollower,@NonNull LinearLayout llNextCommunication,
            @NonNull LinearLayout llNextRefuse,@NonNull LinearLayout llNextStepContent,
            @NonNull LinearLayout llNextStepTime, @NonNull TextView tvDefeatContent,
            @NonNull TextView tvDefeatContentNum, @NonNull TextView tvFollower,
            @NonNull TextView tvNextStepTime, @NonNull TextView tvNextstepContent) {
        this.rootView = rootView;
        this.defeatContentInput = etDefeatContent;
        this.nextSelectContent = itemNextSelectContent;
        this.defeatCauseLayout = llDefeatCause;
        this.defeatContentLayout = llDefeatContent;
        this.followerLayout = llFollower;
        this.nextCommunicationLayout = llNextCommunication;
        this.nextRefuseLayout = llNextRefuse;
        this.nextStepContentLayout = llNextStepContent;
        this.nextStepTimeLayout = llNextStepTime;
        this.defeatContentText = tvDefeatContent;
        this.defeatContentNumText = tvDefeatContentNum;
        this.followerText = tvFollower;
        this.nextStepTimeText = tvNextStepTime;
        this.nextstepContentText = tvNextstepContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThreadNextStatesViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no layout params from a parent and never attaches it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThreadNextStatesViewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params and inflate
        // returns the layout's own root rather than the parent; the root is attached by hand just
        // below.
        View root = inflater.inflate(R.layout.item_thread_next_states_view_layout, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any root, whether or not it came from inflate. The root must be a LinearLayout, and
     * it must contain all fourteen ids.
     */
    @NonNull
    public static ItemThreadNextStatesViewLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing child; id then holds that child's id.
        int id;
        missingId:
        {
            // Lookups run in this order, so when several children are missing, the exception names
            // the first one in this list; for example, et_defeat_content is named before any of
            // the ll_ layouts.
            id = R.id.et_defeat_content;
            EditText etDefeatContent = ViewBindings.findChildViewById(rootView, id);
            if (etDefeatContent == null) {
                break missingId;
            }
            id = R.id.item_next_select_content;
            ItemWorkEditSelectView nextSelectContent = ViewBindings.findChildViewById(rootView, id);
            if (nextSelectContent == null) {
                break missingId;
            }
            id = R.id.ll_defeat_cause;
            LinearLayout llDefeatCause = ViewBindings.findChildViewById(rootView, id);
            if (llDefeatCause == null) {
                break missingId;
            }
            id = R.id.ll_defeat_content;
            LinearLayout llDefeatContent = ViewBindings.findChildViewById(rootView, id);
            if (llDefeatContent == null) {
                break missingId;
            }
            id = R.id.ll_follower;
            LinearLayout llFollower = ViewBindings.findChildViewById(rootView, id);
            if (llFollower == null) {
                break missingId;
            }
            id = R.id.ll_next_communication;
            LinearLayout llNextCommunication = ViewBindings.findChildViewById(rootView, id);
            if (llNextCommunication == null) {
                break missingId;
            }
            id = R.id.ll_next_refuse;
            LinearLayout llNextRefuse = ViewBindings.findChildViewById(rootView, id);
            if (llNextRefuse == null) {
                break missingId;
            }
            id = R.id.ll_next_step_content;
            LinearLayout llNextStepContent = ViewBindings.findChildViewById(rootView, id);
            if (llNextStepContent == null) {
                break missingId;
            }
            id = R.id.ll_next_step_time;
            LinearLayout llNextStepTime = ViewBindings.findChildViewById(rootView, id);
            if (llNextStepTime == null) {
                break missingId;
            }
            id = R.id.tv_defeat_content;
            TextView tvDefeatContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDefeatContent == null) {
                break missingId;
            }
            // The id has mixed case, tv_defeat_contentNum, and its view is stored in
            // defeatContentNumText.
            id = R.id.tv_defeat_contentNum;
            TextView tvDefeatContentNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDefeatContentNum == null) {
                break missingId;
            }
            id = R.id.tv_follower;
            TextView tvFollower = ViewBindings.findChildViewById(rootView, id);
            if (tvFollower == null) {
                break missingId;
            }
            id = R.id.tv_next_step_time;
            TextView tvNextStepTime = ViewBindings.findChildViewById(rootView, id);
            if (tvNextStepTime == null) {
                break missingId;
            }
            // This id is held in nextstepContentText, with a lowercase s, unlike nextStepTimeText.
            id = R.id.tv_nextstep_content;
            TextView tvNextstepContent = ViewBindings.findChildViewById(rootView, id);
            if (tvNextstepContent == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeed. Casting rootView throws
            // ClassCastException if the root is not a LinearLayout.
            return new ItemThreadNextStatesViewLayoutBinding((LinearLayout) rootView,etDefeatContent,nextSelectContent,
                    llDefeatCause,llDefeatContent,llFollower,llNextCommunication,llNextRefuse,llNextStepContent,
                    llNextStepTime,tvDefeatContent,tvDefeatContentNum,tvFollower,tvNextStepTime,tvNextstepContent);
        }
        // Turns the id left by the break into its full resource name for the message, so a missing
        // tv_follower is reported by a name ending in id/tv_follower.
        String missingId = rootView.getResources().getResourceName(id);
        // Because a NullPointerException is thrown, code that catches that type also catches a
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
