/*
 * Recycler adapter for the recommended goods list, replaced as a whole through setGoods. Each row
 * shows a MallGoodBean in an ItemShopTypeLayout with the discount old-price display turned off.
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

public class MallNowRecShopAdapter extends RecyclerView.Adapter<MallNowRecShopAdapter.MallNowRecShopViewHolder> {

    private List<MallGoodBean> goods;
    private Context context;

    public MallNowRecShopAdapter(Context context) {
        goods = new ArrayList<>();
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return goods != null ? goods.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull MallNowRecShopViewHolder holder, int position) {
        if(goods != null){
            // The flag is set on every bind and before the item data is applied, so a reused
            // holder always has it false when setItemData runs.
            holder.shopTypeLayout.setmDiscountOldPriceType(false);
            MallGoodBean good = goods.get(position);
            holder.shopTypeLayout.setItemData(good);
        }
    }

    @NonNull
    @Override
    public MallNowRecShopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mall_now_rec_shop_adapter_layout, parent, false);
        return new MallNowRecShopViewHolder(view);
    }

    /**
     * Null leaves the current goods shown; otherwise the list is cleared, refilled with the given
     * elements and fully redrawn.
     */
    public void setGoods(List<MallGoodBean> goods) {
        if(goods!=null && this.goods !=null){
            this.goods.clear();
            this.goods.addAll(goods);
            notifyDataSetChanged();
        }
    }

    public class MallNowRecShopViewHolder extends RecyclerView.ViewHolder{

        private final ItemShopTypeLayout shopTypeLayout;

        public MallNowRecShopViewHolder(@NonNull View itemView) {
            super(itemView);

            shopTypeLayout = itemView.findViewById(R.id.item_shop_type_view);
        }
    }
}
