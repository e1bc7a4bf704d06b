package ui.picker;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.List;

/**
 * 功能：选项加载器
 *
 */
public interface DataLoader {

    /**
     * 加载选项数据
     * <p>
     * 注意：运行在子线程
     *
     * @param itemId 当前选中ID
     * @return 选项数据列表
     */
    @WorkerThread
    @NonNull
    List<ProvinceEntity> loadItems(@NonNull String itemId);
}
