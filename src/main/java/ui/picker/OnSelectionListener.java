package ui.picker;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

/**
 * 功能：选择器选中监听器
 *
 */
public interface OnSelectionListener {

    /**
     * 选项被选中
     *
     * @param view 数据消费者
     * @param loader 数据提供者
     */
    @MainThread
    void onSelected(@NonNull OnItemsLoadedListener view, @NonNull DataLoader loader);
}
