package ui.picker;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.List;

/**
 * 功能：选项加载监听器
 *
 */
public interface OnItemsLoadedListener {

    /**
     * 选项数据被加载
     *
     * @param items 选项数据列表
     */
    @MainThread
    void onItemsLoaded(@NonNull List<ProvinceEntity> items);
}
