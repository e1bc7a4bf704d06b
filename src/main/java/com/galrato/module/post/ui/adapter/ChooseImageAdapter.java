/*
 * Shows picked images in a list where every position but the last is a photo tile with a close
 * button, and the last is an add tile. Both tiles are sized to a square of imageSize, which is
 * read when each holder is built, so setImageSize must run before the list lays out. Taps go to
 * one ImageActionListener: the add tile calls onAddClick, and a close button calls onDeleteClick
 * with that tile's position. The caller edits the list and notifies the adapter.
 */
package com.galrato.module.post.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.galrato.module.post.R;

import java.util.List;

public class ChooseImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list, kept by reference; its last entry occupies the add tile's slot, and its value
     * is never drawn.
     */
    private final List<String> images;
    private int imageSize;
    public ImageActionListener deleteListener;
    public interface ImageActionListener {
        void onAddClick();
        void onDeleteClick(int position);
    }
    /**
     * View type 2 is a photo tile; 1, the add tile, falls to the else branch.
     */
    public int getItemLayout(int viewType){
        if (viewType==2){
            return R.layout.item_post_report_add_image;
        }else {
            return R.layout.item_post_report_img_add;
        }
    }
    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }
    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With three entries, positions 0 and 1 give type 2 (photos) and position 2 gives type 1
        // (the add tile).
        return position!=images.size()-1?2:1;
    }
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoViewHolder) {
            PhotoViewHolder photoHolder = (PhotoViewHolder) holder;
            photoHolder.bind(images.get(position),position);
        } else if (holder instanceof AddPhotoViewHolder) {
            AddPhotoViewHolder addHolder = (AddPhotoViewHolder) holder;
            addHolder.bind(images.get(position),position);
        }
    }
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayout(viewType), parent, false);
        if (viewType == 1) {
            return new AddPhotoViewHolder(view);
        } else {
            return new PhotoViewHolder(view);
        }
    }


    public ChooseImageAdapter(List<String> data) {
        this.images = data;
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {
        private final ImageView imageView;
        public PhotoViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            ImageView iv_close = itemView.findViewById(R.id.iv_close);
            iv_close.setVisibility(View.VISIBLE);
            iv_close.setOnClickListener(v -> {
                if (deleteListener != null) {
                    // The position is read at click time rather than captured at creation, since a
                    // holder is reused for other positions.
                    deleteListener.onDeleteClick(getLayoutPosition());
                }
            });
            // 设置宽高保持相同
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = imageSize;
            params.height = imageSize;
            itemView.setLayoutParams(params);
        }

        public void bind(String photo,final int position) {
            // A null or empty path loads nothing; otherwise Glide center-crops the image to fill
            // the square tile.
            if (!TextUtils.isEmpty(photo)) {
                ((RequestBuilder) Glide.with(imageView)
                        .load(photo)
                        .centerCrop())
                        .into(imageView);
            }

        }
    }

    public class AddPhotoViewHolder extends RecyclerView.ViewHolder {
        public AddPhotoViewHolder(View itemView) {
            super(itemView);
            // 设置宽高保持相同
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.width = imageSize;
            params.height = imageSize;
            itemView.setLayoutParams(params);
            ImageView ivAddPhoto = itemView.findViewById(R.id.iv_add_photo);
            ivAddPhoto.setImageResource(R.drawable.post_ic_report_add_img);
            itemView.setOnClickListener(v -> {
                if (deleteListener!=null){
                    deleteListener.onAddClick();
                }
            });
        }
        /**
         * The add tile shows a fixed icon, so there is nothing to bind.
         */
        public void bind(String photo,final int position) {
        }
    }

    public void setOnImageDeleteListener(ImageActionListener listener) {
        this.deleteListener = listener;
    }
}
