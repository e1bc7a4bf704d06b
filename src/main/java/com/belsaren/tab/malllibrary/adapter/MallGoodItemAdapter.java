/*
 * Recycler adapter for a pageable list of goods, each row binding one MallGoodBean into an
 * ItemShopTypeLayout. addGoods appends a page and notifies each insert, setGoods replaces the
 * whole list, and clear empties it; all three work on one list the adapter creates and owns.
 */
package com.belsaren.tab.malllibrary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belsaren.bean.mall.MallGoodBean;
import com.belsaren.tab.malllibrary.R;
import com.belsaren.tab.malllibrary.customizes.ItemShopTypeLayout;

import java.util.ArrayList;
import java.util.List;

public class MallGoodItemAdapter extends RecyclerView.Adapter<MallGoodItemAdapter.MallGoodItemViewHolder> {

    /**
     * Created in the constructor and never reassigned, so the null checks around it always pass;
     * incoming lists are copied into it, never stored.
     */
    private List<MallGoodBean> goods;
    private Context context;

    public MallGoodItemAdapter(Context context) {
        goods = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return goods != null ? goods.size() : 0;
    }

    /**
     * A null argument is ignored and null entries are skipped; each kept item fires its own insert
     * at the new last index, so appending 3 goods to 10 notifies positions 10, 11 and 12.
     */
    public void addGoods(List<MallGoodBean> goods){
        if(goods != null && this.goods != null){
            for( int i = 0; i < goods.size();i++){
                MallGoodBean good = goods.get(i);
                if(good != null){
                    this.goods.add(good);
                    notifyItemInserted(this.goods.size() - 1);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MallGoodItemViewHolder holder, int position) {
        if(goods != null){
            MallGoodBean good = goods.get(position);
            holder.shopTypeLayout.setItemData(good);
        }
    }

    @NonNull
    @Override
    public MallGoodItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mall_good_adapter_layout, parent, false);
        return new MallGoodItemViewHolder(view);
    }

    /**
     * Emptying the list is followed by a full refresh, so every visible row is dropped.
     */
    public void clear() {
        if (goods != null) {
            goods.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * A null argument leaves the current goods in place rather than clearing them; unlike
     * addGoods, null elements inside the list are copied as they are.
     */
    public void setGoods(List<MallGoodBean> goods) {
        if(goods!=null && this.goods !=null){
            this.goods.clear();
            this.goods.addAll(goods);
            notifyDataSetChanged();
        }
    }

    public class MallGoodItemViewHolder extends RecyclerView.ViewHolder{

        private final ItemShopTypeLayout shopTypeLayout;

        public MallGoodItemViewHolder(@NonNull View itemView) {
            super(itemView);

            shopTypeLayout = itemView.findViewById(R.id.item_shop_type_view);
        }
    }
}
