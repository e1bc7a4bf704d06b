/*
 * Shows a list of question entries, and each one is drawn by an ItemQaViewLayout inside the
 * inflated row. The data lives in one adapter-owned list. addItems extends it with one insert
 * notice per item, and replaceItems swaps it with a full refresh. onBindViewHolder hands the bean
 * at each position to the row's layout.
 */
package com.obdelin.findlibrary.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.customizes.ItemQaViewLayout;
import com.belsaren.bean.find.FindQaBean;

import java.util.ArrayList;
import java.util.List;

public class QaClassifyDetailAdapter extends RecyclerView.Adapter<QaClassifyDetailAdapter.QaClassifyDetailViewHolder> {

    private Context context;
    private List<FindQaBean> items;
    public QaClassifyDetailAdapter(Context context){
        this.context = context;
        items = new ArrayList<>();
    }
    @Override
    public int getItemCount() {
        return items!=null ? items.size() : 0;
    }

    /**
     * 列表追加数据
     * @param items
     */
    public void addItems(List<FindQaBean> items){
        // Null entries in the incoming list are skipped. Each kept item is reported at the index
        // it was appended to, so positions and the list stay aligned.
        if(items!=null&&this.items!=null){
            for(int i=0 ; i<items.size() ; i++){
                FindQaBean item = items.get(i);
                if(item!=null){
                    this.items.add(item);
                    notifyItemInserted(this.items.size() - 1);
                }
            }
        }
    }
    @Override
    public void onBindViewHolder(@NonNull QaClassifyDetailViewHolder holder, int i) {
        FindQaBean item;
        if(items!=null){
            item = items.get(i);
            // Rendering is left entirely to the custom layout's bindData. A null bean leaves the
            // row showing whatever it had.
            if(item!=null){
                holder.getItemLayout().bindData(item);
            }
        }
    }
    @NonNull
    @Override
    public QaClassifyDetailViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.item_qa_classify_detail_adapter_view_layout,
                viewGroup , false);
        return new QaClassifyDetailViewHolder(view);
    }
    /**
     * Holds the single custom view found by id, so binding does not search for it again.
     */
    public class QaClassifyDetailViewHolder extends RecyclerView.ViewHolder{

        private final ItemQaViewLayout itemLayout;
        public QaClassifyDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLayout = itemView.findViewById(R.id.item_qa_view_layout);
        }

        public ItemQaViewLayout getItemLayout() {
            return itemLayout;
        }
    }
    /**
     * 替换
     * @param items
     */
    public void replaceItems(List<FindQaBean> items) {
        // A null argument is ignored. Otherwise the contents are copied in and every row is
        // refreshed.
        if(items!=null&&this.items!=null){
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }
}
