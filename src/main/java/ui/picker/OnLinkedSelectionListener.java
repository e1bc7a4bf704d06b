package ui.picker;

import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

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
    void onSelected(ProvinceEntity province, CityEntity city, CountyEntity county);
}
