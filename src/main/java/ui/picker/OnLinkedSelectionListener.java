package ui.picker;

import com.github.gzuliyujiang.wheelpicker.entity.b_2;
import com.github.gzuliyujiang.wheelpicker.entity.c_2;
import com.github.gzuliyujiang.wheelpicker.entity.h_2;

/**
 * 功能：选择器选中监听器
 *
 */
public interface OnLinkedSelectionListener {

    /**
     * 选项被选中
     *
     * @param province 省
     * @param city     市
     * @param county   区/县
     */
    void onSelected(h_2 province, b_2 city, c_2 county);
}
