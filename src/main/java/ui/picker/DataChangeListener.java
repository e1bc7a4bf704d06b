package ui.picker;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.List;

/**
 * 功能：选项数据变更监听器
 *
 */
public interface DataChangeListener {
    /** 重置列表 */
    void onReset();

    /**
     * 数据被改变
     *
     * @param items 新的列表数据
     */
    void onDataChanged(@NonNull List<ProvinceEntity> items);
}
