/*
 * Implements the text-and-image post detail row: it keeps the eight views found in the inflated
 * layout, the two bound variables and a bit set of pending changes. Setters and invalidateAll set
 * bits and request a rebind. executeBindings later swaps the bits to zero under the lock and, when
 * the content changed or a full invalidation is pending, derives text and visibility for the
 * image, overlay, icon, description and text views from the PostCardItem. Clicks on the image and
 * on the overlay go through two PositionClickListener instances into onItemClick, which picks a
 * PostDetailViewModel action by source id.
 */
package com.galrato.module.post.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galrato.module.post.BR;
import com.galrato.module.post.R;

import app.listener.PositionClickListener;

public class PostDetailTextImageBindingImpl extends PostDetailTextImageBinding implements PositionClickListener.ItemClickListener {

    /**
     * Both are null, so mapBindings takes every view from the tag-indexed bindings array rather
     * than by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout imageContainer;
    @NonNull
    private final android.widget.ImageView image;
    @NonNull
    private final android.widget.ImageView imageOverlay;
    @NonNull
    private final android.widget.ImageView imageIcon;
    @NonNull
    private final android.widget.LinearLayout descLayout;
    @NonNull
    private final android.widget.TextView imgDescView;
    @NonNull
    private final android.widget.TextView textView;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener imageClickListener;
    @Nullable
    private final android.view.View.OnClickListener descClickListener;
    // status
    private long mDirtyFlags = -1L;

    public PostDetailTextImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, one per view, read below at indexes 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private PostDetailTextImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is tracked, which is why onFieldChange returns
        // false.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the tag the binder used to locate that view.
        this.rootLayout.setTag(null);
        this.imageContainer = (android.widget.FrameLayout) bindings[1];
        this.imageContainer.setTag(null);
        this.image = (android.widget.ImageView) bindings[2];
        this.image.setTag(null);
        this.imageOverlay = (android.widget.ImageView) bindings[3];
        this.imageOverlay.setTag(null);
        this.imageIcon = (android.widget.ImageView) bindings[4];
        this.imageIcon.setTag(null);
        this.descLayout = (android.widget.LinearLayout) bindings[5];
        this.descLayout.setTag(null);
        this.imgDescView = (android.widget.TextView) bindings[6];
        this.imgDescView.setTag(null);
        this.textView = (android.widget.TextView) bindings[7];
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        imageClickListener = new PositionClickListener(this, 1);
        descClickListener = new PositionClickListener(this, 2);
        // The field starts at -1, with every bit set; this replaces it with 0x4, the only bit that
        // makes executeBindings attach the click listeners, so the first pass both fills the views
        // and wires the clicks.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits; 0x4 alone still passes both the 0x6 view-update
            // check and the 0x4 listener check.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * BR.listener feeds setViewModel and BR.viewModel feeds setContent.
     * Other ids return false. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setViewModel((com.galrato.module.post.viewmodel.PostDetailViewModel) variable);
        } else if (BR.viewModel == variableId) {
            setContent((com.galrato.basemodule.data.db.entity.PostCardItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.galrato.module.post.viewmodel.PostDetailViewModel Listener) {
        // Sets only bit 0x1, which executeBindings never tests, so a new view model alone changes
        // no view.
        this.mViewModel = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setContent(@Nullable com.galrato.basemodule.data.db.entity.PostCardItem ViewModel) {
        // Bit 0x2 falls inside the 0x6 mask, so the next pass recomputes every text and visibility
        // from the new item.
        this.mContent = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Bits: 0x1 is the view model, 0x2 the content and 0x4 a full invalidation.
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contentImg = null;
        java.lang.String contentText = null;
        int contentImgDescVisibility = 0;
        java.lang.String contentImgDesc = null;
        boolean contentTextEmpty = false;
        boolean contentImgDescEmpty = false;
        com.galrato.basemodule.data.db.entity.PostCardItem content = mContent;
        int imgVisibility = 0;
        int contentLinkType = 0;
        boolean contentLinkTypeGreaterThanZero = false;
        int contentLinkTypeVisibility = 0;
        boolean contentOverlayVisible = false;
        int imageOverlayVisibility = 0;
        int contentImgDescViewVisibility = 0;
        boolean contentImgEmpty = false;

        if ((dirtyFlags & 0x6L) != 0) {



            // With null content the strings stay null and the link type stays 0, so each isEmpty
            // check below is true and the link check is false.
            if (content != null) {
                // read content.img
                contentImg = content.getImg();
                // read content.text
                contentText = content.getText();
                // read content.imgDesc
                contentImgDesc = content.getImgDesc();
                // read content.linkType
                contentLinkType = content.getLinkType();
            }
            // read com.galrato.module.post.utils.PostUtils.hasVideo(content)
            contentOverlayVisible = com.galrato.module.post.utils.PostUtils.hasVideo(content);
            if((dirtyFlags & 0x6L) != 0) {
                if(contentOverlayVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read TextUtils.isEmpty(content.img)
            contentImgEmpty = android.text.TextUtils.isEmpty(contentImg);
            // read TextUtils.isEmpty(content.text)
            contentTextEmpty = android.text.TextUtils.isEmpty(contentText);
            // read TextUtils.isEmpty(content.imgDesc)
            contentImgDescEmpty = android.text.TextUtils.isEmpty(contentImgDesc);
            // read content.linkType > 0
            contentLinkTypeGreaterThanZero = contentLinkType > 0;

            // read com.galrato.module.post.utils.PostUtils.hasVideo(content) ? View.VISIBLE : View.GONE
            imageOverlayVisibility = ((contentOverlayVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        if((dirtyFlags & 0x6L) != 0) {
            if(contentImgEmpty) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(contentTextEmpty) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        if((dirtyFlags & 0x6L) != 0) {
            if(contentLinkTypeGreaterThanZero) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
        // Example: img "", text "hi", imgDesc null and linkType 2 give imageContainer GONE,
        // textView VISIBLE, descLayout GONE and imageIcon VISIBLE.
        if((dirtyFlags & 0x6L) != 0) {

            if(contentImgEmpty) {
                imgVisibility = android.view.View.GONE;
            } else {
                imgVisibility = android.view.View.VISIBLE;
            }
            // This value sets textView's visibility and depends on whether content.text is empty.
            if(contentTextEmpty) {
                contentImgDescViewVisibility = android.view.View.GONE;
            } else {
                contentImgDescViewVisibility = android.view.View.VISIBLE;
            }
            // descLayout is hidden when imgDesc is null or empty.
            contentImgDescVisibility = (contentImgDescEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
            // Any positive linkType shows imageIcon; zero or a negative value hides it.
            if(contentLinkTypeGreaterThanZero) {
                contentLinkTypeVisibility = android.view.View.VISIBLE;
            } else {
                contentLinkTypeVisibility = android.view.View.GONE;
            }
        if((dirtyFlags & 0x6L) != 0) {
            if(!contentImgDescEmpty) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }

        }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.imageContainer.setVisibility(imgVisibility);
            // The same post_detail_image_place drawable goes into both drawable slots, and the URL
            // is null when content is null.
            com.galrato.module.post.ui.adapter.PostBindingAdapter.bindImageUrl(this.image, contentImg, 0, true, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.image.getContext(), R.drawable.post_detail_image_place), androidx.appcompat.content.res.AppCompatResources.getDrawable(this.image.getContext(), R.drawable.post_detail_image_place));
            this.imageOverlay.setVisibility(imageOverlayVisibility);
            this.imageIcon.setVisibility(contentLinkTypeVisibility);
            this.descLayout.setVisibility(contentImgDescVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgDescView, contentImgDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, contentText);
            this.textView.setVisibility(contentImgDescViewVisibility);
        }
        // Only a full invalidation reattaches the listeners; they are final fields, so content and
        // view-model changes leave them alone.
        if ((dirtyFlags & 0x4L) != 0) {

            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.image, this.imageClickListener);
            com.galrato.basemodule.ui.view.BindingAdapters.setDebouncedOnClick(this.imageOverlay, this.descClickListener);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Both fields are read into locals once, so the check and the call use the same pair.
        com.galrato.module.post.viewmodel.PostDetailViewModel viewModel = mViewModel;
        com.galrato.basemodule.data.db.entity.PostCardItem content = mContent;
        boolean viewModelJavaLangObjectNull = false;



        // True when a view model is set; without one, a click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
    if (sourceId == 1) {
        if (viewModelJavaLangObjectNull) {




            viewModel.openLink(content);
        }
    }
    else if (sourceId == 2) {




                if (viewModelJavaLangObjectNull) {
                    // Receives the clicked overlay view along with the content, which may be null.
                    viewModel.bindVideo(callbackArg_0, content);
                }
    }
    }
}
