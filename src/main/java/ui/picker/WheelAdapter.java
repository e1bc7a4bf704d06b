package ui.picker;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 功能：滚轮数据适配器接口
 *
 */
public interface WheelAdapter {

   /**
    * indexOf returns this when the item is absent. Check for it before using the result as a list
    * position.
    */
   int NO_INDEX = -1;

   /**
    * 返回当前数据列表
    *
    * @return 数据列表
    */
   @NonNull
   List<?> getAllItems();

   /**
    * 获取指定范围内数据
    *
    * @param start 起始位置
    * @param count 获取数量
    * @return 数据子列表
    */
   @NonNull
   List<?> getItemsRange(int start, int count);

   /**
    * 返回指定项目在列表中的位置
    *
    * @param item 要查找的项
    * @return 找到的项的位置，否则为 {@link #NO_INDEX}
    */
   int indexOf(Object item);

   /**
    * 获取指定索引项
    *
    * @param index 指定索引值
    * @return 对应的子项
    */
   @NonNull
   List<?> getItems(int index);

   /**
    * 是否循环滑动
    *
    * @return true 可以循环
    */
   boolean isLoop();

   /**
    * 设置新项并返回旧项，以供选择
    *
    * @param index 索引
    * @param item  数据项
    * @return 旧项的选定索引
    */
   int setItem(int index, Object item);

   /**
    * 替换项并返回旧项，以供选择
    *
    * @param index 索引
    * @param defaultIndex 不匹配时新项的默认索引
    * @param item  数据项
    * @return 旧项的选定索引
    */
   int replaceItem(int index, int defaultIndex, Object item);

   /**
    * 是否为空列表
    *
    * @return 如果列表为空，则为 true
    */
   boolean isEmpty();
}
