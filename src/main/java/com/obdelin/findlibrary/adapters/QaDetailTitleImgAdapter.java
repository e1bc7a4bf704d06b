/*
 * Lists the images attached to a question's title, with one entry optionally flagged as the
 * view-more tile. It inflates the same row layout as the content image list. Plain entries fill
 * the main ImageView, while a flagged entry hides it and shows the more overlay with its picture
 * in the second ImageView. Taps on the more text call onTitleMoreClick, and taps on the main image
 * pass the entry's URL to onTitleImgClick, at most one per 600 ms. The list grows through addImgs,
 * is swapped by replaceImgs and loses its flagged tile through removeMoreImg.
 */
package com.obdelin.findlibrary.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.obdelin.findlibrary.R;
import com.belsaren.bean.find.QaDetailImgBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.image.glide.GlideImageLoader;
import io.reactivex.functions.Consumer;

public class QaDetailTitleImgAdapter extends RecyclerView.Adapter<QaDetailTitleImgAdapter.QaDetailTitleImgViewHolder>{

    private Context context;
    /**
     * Created empty and changed only in place, so the counts reported through the notify calls
     * match its size.
     */
    private List<QaDetailImgBean> imgs;
    public QaDetailTitleImgAdapter(Context context){
        this.context = context;
        imgs = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return imgs!=null ? imgs.size() : 0;
    }

    /**
     * 图片的追加
     * @param items
     */
    public void addImgs(List<QaDetailImgBean> items){
        if(items!=null&&imgs!=null){
            // Skips null entries and reports each appended bean at its new last index. Two beans
            // added to an empty list are reported at 0 and then 1.
            for(int i=0 ; i<items.size() ; i++){
                QaDetailImgBean imgBean = items.get(i);
                if(imgBean!=null){
                    imgs.add(imgBean);
                    notifyItemInserted(imgs.size() - 1);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull QaDetailTitleImgViewHolder holder, int i) {
        QaDetailImgBean imgBean;
        if(imgs!=null){
            imgBean = imgs.get(i);
            String img = imgBean.getImgUrl();

            // The flag picks which of the two image views receives the picture. Both visibilities
            // are set every time because a recycled row may come from the other kind of entry.
            if(imgBean.isShowMoreImg()){
                holder.getMoreLayout().setVisibility(View.VISIBLE);
                holder.getImage().setVisibility(View.GONE);
                GlideImageLoader.loadPlaceholderImage(context , img , holder.getImageTwo());
            }else{
                holder.getMoreLayout().setVisibility(View.GONE);
                holder.getImage().setVisibility(View.VISIBLE);
                GlideImageLoader.loadPlaceholderImage(context , img , holder.getImage());
            }
        }

        //查看更多监听
        RxView.clicks(holder.getMoreText())
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    // No position or URL is passed, only the fact that a more text was tapped.
                    @Override
                    public void accept(Object obj) throws Exception {
                        if(listener!=null){
                            listener.onTitleMoreClick();
                        }
                    }
                });

        //图片点击监听
        RxView.clicks(holder.getImage())
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        // Looks up the bean at the holder's current position rather than the
                        // bind-time index. A NO_POSITION tap, seen while the row is leaving, does
                        // nothing, and a null bean is ignored too.
                        final int position = holder.getAdapterPosition();
                        if(imgs!=null&&position!=RecyclerView.NO_POSITION){
                            QaDetailImgBean imgBean = imgs.get(position);
                            if(imgBean!=null){
                                String img = imgBean.getImgUrl();
                                if(listener!=null){
                                    listener.onTitleImgClick(img);
                                }
                            }
                        }
                    }
                });
    }

    @NonNull
    @Override
    public QaDetailTitleImgViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_qa_detail_img_adapter_layout,
                viewGroup , false);
        return new QaDetailTitleImgViewHolder(view);
    }

    public class QaDetailTitleImgViewHolder extends RecyclerView.ViewHolder{

        private final ImageView imageTwo;
        private final RelativeLayout moreLayout;
        private final ImageView image;
        private final TextView moreText;
        public QaDetailTitleImgViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_img_view);
            moreText = itemView.findViewById(R.id.tv_look_all_img);
            moreLayout = itemView.findViewById(R.id.rl_pic_all_img);
            imageTwo = itemView.findViewById(R.id.iv_img_view_two);
            // The more overlay starts hidden until the first bind decides whether this row is the
            // tile.
            moreLayout.setVisibility(View.GONE);
        }

        public RelativeLayout getMoreLayout() {
            return moreLayout;
        }

        public ImageView getImage() {
            return image;
        }

        public ImageView getImageTwo() {
            return imageTwo;
        }

        public TextView getMoreText() {
            return moreText;
        }
    }


    /**
     * 图片集合的点击事件
     */
    public interface TitleImgListener{
        /**
         * 图片的点击事件
         * @param img
         */
        void onTitleImgClick(String img);

        /**
         * 更多的点击事件
         */
        void onTitleMoreClick();
    }

    /**
     * Stays null until setListener is called, and both click handlers check it before calling.
     */
    private TitleImgListener listener;

    /**
     * 设置点击监听
     * @param listener
     */
    public void setListener(TitleImgListener listener) {
        this.listener = listener;
    }

    /**
     * 图片集合的替换
     * @param imgs
     */
    public void replaceImgs(List<QaDetailImgBean> imgs) {
        // Replaces the contents only when a list is given. An empty list clears every image, and
        // the whole list is redrawn.
        if(imgs!=null&&this.imgs!=null){
            this.imgs.clear();
            this.imgs.addAll(imgs);
            notifyDataSetChanged();
        }
    }

    /**
     * 删除查看更多图片
     */
    public void removeMoreImg() {
        if(imgs.size()>0){
            int removeValue = -1;
            // Scans the whole list and keeps the last flagged index, so with two flagged beans at
            // 0 and 2, index 2 is removed.
            for(int i=0 ; i<imgs.size(); i++){
                QaDetailImgBean imgBean = imgs.get(i);
                if(imgBean.isShowMoreImg()){
                    removeValue = i;
                }
            }
            if(removeValue!=-1){
                imgs.remove(removeValue);
                notifyItemRemoved(removeValue);
                int number = getItemCount();
                // Rows after the removed one shifted up and are told to rebind. Removing index 2
                // from six leaves five, so rows 2 to 4 are refreshed. Removing the last entry
                // makes the count equal the index, and the range call is skipped.
                if(number!= removeValue){
                    notifyItemRangeChanged(removeValue , getItemCount() - removeValue);
                }
            }
        }
    }

}
