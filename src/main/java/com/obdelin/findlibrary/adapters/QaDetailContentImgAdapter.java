/*
 * Lists the images of a question's content, where one entry may be flagged as the view-more tile.
 * An unflagged entry loads into the main ImageView. A flagged entry hides that view and shows a
 * more overlay with its picture in a second ImageView. Taps on the more text call onMoreClick, and
 * taps on the main image call onImgClick with that entry's URL, each throttled to one per 600 ms.
 * addImgs and replaceImgs fill the list, and removeMoreImg drops the flagged tile and reports the
 * shift so the remaining rows rebind.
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

public class QaDetailContentImgAdapter extends RecyclerView.Adapter<QaDetailContentImgAdapter.QaDetailContentImgViewHolder> {

    private Context context;
    /**
     * Adapter-owned list, created empty. addImgs, replaceImgs and removeMoreImg change it in
     * place.
     */
    private List<QaDetailImgBean> imgs;
    public QaDetailContentImgAdapter(Context context) {
        this.context = context;
        imgs = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return imgs!=null ? imgs.size() : 0;
    }

    /**
     * 追加
     * @param items
     */
    public void addImgs(List<QaDetailImgBean> items){
        if(items!=null&&imgs!=null){
            // Nulls are skipped, and each added bean is announced at the last index right after it
            // is appended.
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
    public void onBindViewHolder(@NonNull QaDetailContentImgViewHolder holder, int i) {
        QaDetailImgBean imgBean;
        if(imgs!=null){
            imgBean = imgs.get(i);
            String img = imgBean.getImgUrl();
            // Both branches set both visibilities because holders are reused. A row that last
            // showed the more tile must hide it again when it binds a plain image, and the
            // reverse.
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
                    // The listener receives only the event, with no position or URL.
                    @Override
                    public void accept(Object obj) throws Exception {
                        if(listener!=null){
                            listener.onMoreClick();
                        }
                    }
                });

        //图片点击监听
        RxView.clicks(holder.getImage())
                .throttleFirst(600, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        // The position is read at tap time so the URL matches the row even if
                        // items moved after binding, and taps that get NO_POSITION are ignored.
                        // The main image is GONE on the more tile, so this handler only fires for
                        // plain entries.
                        final int position = holder.getAdapterPosition();
                        if(imgs!=null&&position!=RecyclerView.NO_POSITION){
                            QaDetailImgBean imgBean = imgs.get(position);
                            if(imgBean!=null){
                                if(listener!=null){
                                    listener.onImgClick(imgBean.getImgUrl());
                                }
                            }
                        }
                    }
                });
    }

    @NonNull
    @Override
    public QaDetailContentImgViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_qa_detail_img_adapter_layout,
                viewGroup , false);
        return new QaDetailContentImgViewHolder(view);
    }

    public class QaDetailContentImgViewHolder extends RecyclerView.ViewHolder{

        private final ImageView imageTwo;
        private final RelativeLayout moreLayout;
        private final ImageView image;
        private final TextView moreText;
        public QaDetailContentImgViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_img_view);
            moreText = itemView.findViewById(R.id.tv_look_all_img);
            moreLayout = itemView.findViewById(R.id.rl_pic_all_img);
            imageTwo = itemView.findViewById(R.id.iv_img_view_two);
            // Starts hidden, so a freshly inflated row shows the plain image layout until binding
            // decides otherwise.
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
    public interface ContentImgListener{
        void onImgClick(String imgUrl);
        void onMoreClick();
    }

    /**
     * Null until setListener is called, and clicks that arrive before then are dropped.
     */
    private ContentImgListener listener;

    /**
     * 设置点击监听
     * @param listener
     */
    public void setListener(ContentImgListener listener) {
        this.listener = listener;
    }

    /**
     * 列表替换
     * @param imgs
     */
    public void replaceImgs(List<QaDetailImgBean> imgs) {
        // A null argument is ignored. Otherwise the contents are replaced and the whole list
        // rebinds.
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
            // The loop does not stop at the first match, so the last flagged entry is the one
            // removed. With flags false, true, false, true it picks index 3.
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
                // If the removed entry was not the last, the rows after it moved up one and are
                // rebound. For five images with the tile at index 1, the count becomes 4 and rows
                // 1 to 3 are refreshed. If it was the last, the new count equals its index and
                // nothing needs rebinding.
                if(number!= removeValue){
                    notifyItemRangeChanged(removeValue , getItemCount() - removeValue);
                }
            }
        }
    }
}
