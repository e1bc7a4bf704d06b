/*
 * Builds the data for the profile screen: a list of function entries from paired resource arrays,
 * and a list of four counters with their labels.
 */
package com.belsaren.tab.minelibrary.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.belsaren.tab.minelibrary.R;

import java.util.ArrayList;
import java.util.List;

import app.mine.model.MineBottomItemBean;
import app.mine.model.MineTopItemBean;

public class MineDataHelper {

    /**
     * Shared by every caller of getMineStats, which clears and refills it and returns this same
     * list. A list obtained from an earlier call therefore changes with each new call.
     */
    public static List<MineTopItemBean> statItems = new ArrayList<>();

    public static List<MineBottomItemBean> createMineFunctions(Context context) {
        List<MineBottomItemBean> itemList = new ArrayList<>();
        // The loop runs over the title array's length and reads the icon at the same index, so
        // titles and icons are paired by position. An icon entry that is not a resource reference
        // gives id 0.
        String[] arrayTitles = context.getResources().getStringArray(R.array.array_item_mine_function_list_text);
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.array_item_mine_function_list_icon);
        for (int i = 0; i < arrayTitles.length; i++) {
            MineBottomItemBean bean = new MineBottomItemBean();
            String title = arrayTitles[i];
            int imglId = typedArray.getResourceId(i,0);
            Drawable drawable = ResourceUtils.getDrawable(imglId);
            bean.setImgResource(drawable);
            bean.setName(title);
            bean.setShowRedPoint(false);
            itemList.add(bean);
        }
        // The TypedArray is released only after the loop has read every icon id, and it must not
        // be used after this.
        typedArray.recycle();
        return itemList;
    }

    /**
     * The order is fixed as follow, fans, posts, collect, each paired with its string resource
     * label.
     */
    public static List<MineTopItemBean> getMineStats(int follow, int fans, int posts, int collect) {
        statItems.clear();
        statItems.add(new MineTopItemBean(follow, StringUtils.getString(R.string.attention)));
        statItems.add(new MineTopItemBean(fans, StringUtils.getString(R.string.fans)));
        statItems.add(new MineTopItemBean(posts, StringUtils.getString(R.string.publish)));
        statItems.add(new MineTopItemBean(collect, StringUtils.getString(R.string.collection)));
        return statItems;
    }
}
