/*
 * Shows a list of feature strings, one per row with newlines removed, and reports taps. The owner
 * stores an index with setSelectedIndex, and each tap sends that index, the tapped position and
 * the text to the OnTextSelectListener. No row is drawn differently for being selected.
 */
package com.belsaren.tab.carlibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.belsaren.tab.carlibrary.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

public class CarSelectModelTextAdapter extends RecyclerView.Adapter<CarSelectModelTextAdapter.TextViewHolder>{

    private List<String> textList=new ArrayList<>();

    private Context context;
    private OnTextSelectListener listener;

    /**
     * This is not a selected row of this list. It is an index handed in from outside and passed
     * back unchanged as the listener's first argument. It stays -1 until setSelectedIndex is
     * called.
     */
    private int selectedIndex=-1;

    public CarSelectModelTextAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return textList != null ? textList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final TextViewHolder holder, int position) {

        if (textList != null) {

            String featureBean = textList.get(position);
            // Blank entries clear the text.
            if(StringUtils.isNotBlank(featureBean)){

                // Every newline character is removed, so a multi-line entry shows as one line:
                // "A\nB" becomes "AB".
                String name= StringUtils.remove(featureBean,"\n");

                holder.textView.setText(name);
            }else{
                holder.textView.setText("");
            }
        }

        // The first click goes through and others on the same row within 500 ms are dropped.
        RxView.clicks(holder.itemView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                int location=holder.getAdapterPosition();
                // The position is read at click time. NO_POSITION means the row is being removed,
                // so the tap is ignored before the list is indexed.
                if(location==RecyclerView.NO_POSITION){
                    return;
                }
                if(textList!=null){
                    String bean=textList.get(location);
                    if(listener!=null){
                        listener.onTextSelected(selectedIndex,location,bean);
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.item_car_model_text_adapter_layout,parent,false);
        return new TextViewHolder(view);
    }

    /**
     * 设置监听
     */
    public void setListener(OnTextSelectListener listener){
        this.listener=listener;
    }

    /**
     * 设置选中位置
     */
    public void setSelectedIndex(int location){
        // This only stores the value and takes effect on the next tap. No redraw is needed because
        // nothing shown depends on it.
        this.selectedIndex=location;
    }

    /**
     * 设置内容
     */
    public void setTexts(List<String> list){
        // A null list is ignored. Otherwise the entries replace the current ones and the list
        // redraws.
        if(list!=null&& textList !=null){
            textList.clear();
            textList.addAll(list);
            notifyDataSetChanged();
        }
    }

    /**
     * 选中事件监听
     */
    public interface OnTextSelectListener {

        /**
         * 选中事件
         * @param category 选择的列表类型
         * @param item 选中类型
         * @param name 选中名称
         */
        void onTextSelected(int category, int item, String name);
    }

    /**
     * 布局
     */
    public class TextViewHolder extends RecyclerView.ViewHolder{

        private final TextView textView;

        public TextViewHolder(@NonNull View itemView) {
            super(itemView);

            textView=itemView.findViewById(R.id.tv_model_describe);
        }
    }


}
