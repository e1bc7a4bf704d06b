/*
 * Holds the settings for a wheel picker dialog as public mutable fields that callers set directly.
 * The constructor chooses the options or time layout from the type code, then fills in default
 * sizes, colors, spacing, typeface and divider style. Fields it leaves alone keep their Java
 * defaults (null, 0, false) or their initializers.
 */
package app.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import com.bigkoo.pickerview.R;
import com.contrarywind.view.WheelView;

import app.ui.DataAdapter;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import app.ui.NotNull2;
import app.ui.PickerParams;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.Calendar;

public class PickerConfig {

    /**
     * Not set by the constructor, so it stays null until a caller assigns it.
     */
    public ViewGroup decorView;
    public int layoutRes;


    /**
     * Holds the time-select callback; the options-select callback is kept in timeSelectListener
     * below.
     */
    public OnTimeSelectListener pickerListener;
    public OnOptionsSelectListener timeSelectListener;
    public NotNull2 styleConfig;
    public PickerParams pickerParams;
    public View.OnClickListener clickListener;

    public DataAdapter dataAdapter;
    /**
     * Colors are packed ARGB ints with 0xFF in the top byte, which makes them fully opaque.
     */
    private static final int COLOR_BLUE_DEFAULT = 0xFF057DFF;
    private static final int COLOR_GREY_DIVIDER = 0xFFf5f5f5;
    private static final int COLOR_BLACK = 0xFF000000;
    /**
     * As an int, -1 is 0xFFFFFFFF: alpha and all three channels at their maximum, so this is
     * opaque white.
     */
    private static final int COLOR_WHITE = -1;

    /**
     * Type codes for the constructor; only TYPE_OPTIONS is tested, so any other value, TYPE_TIME
     * or not, gets the time layout.
     */
    public static final int TYPE_OPTIONS = 1;
    public static final int TYPE_TIME = 2;

    public int textGravityX;
    public int textGravityY;
    /**
     * Both offsets stay at 0, since the constructor never sets them.
     */
    public int startYearOffset;
    public int endYearOffset;

    /**
     * 选项1的标签
     */
    public String labelOption1;
    /**
     * 选项2的标签
     */
    public String labelOption2;
    /**
     * 选项3的标签
     */
    public String labelOption3;
    /**
     * 是否显示标签文字
     */
    public boolean isLabelVisible = false;
    /**
     * 是否显示标题文字
     */
    public boolean isTitleVisible = false;
    /**
     * 标签文字的位置
     */
    public int labelGravity;
    public int titleSize;
    public int contentSize;
    public String labelYear;
    public String labelMonth;
    public String labelDay;
    public String labelHour;
    public String labelMinute;
    public String labelSecond;
    /**
     * Null until assigned; the constructor sets no date bounds.
     */
    public Calendar dateStart;

    public int backgroundColor;
    public int textColorPicked;
    /**
     * 分隔线颜色
     */
    public int dividerColor;
    /**
     * 确定、取消按钮的文字
     */
    public String submitText;
    public String cancelText;
    /**
     * 标题文字
     */
    public String titleText;
    /**
     * PickerView非中间文字的颜色
     */
    public int textColorOut;
    /**
     * PickerView中间文字的颜色
     */
    public int textColorCenter;
    public int textColorCenterFull;
    public int textColorCenterDefault;
    public int dividerColorLight;
    /**
     * 标签文字颜色
     */
    public int textColorLabel;
    /**
     * 文字间距倍数
     */
    public float lineSpacingMultiplier;
    public boolean isLoop;
    /**
     * 标题是否加粗
     */
    public boolean isTitleBold;
    /**
     * 切割线类型
     */
    public WheelView.DividerType dividerType;
    /**
     * 每页显示的条目数量
     */
    public int itemsVisibleCount;
    /**
     * 线的高度
     */
    public int dividerHeight;
    /**
     * 条目偏移量
     */
    public int itemOffsetX;
    public int itemOffsetY;
    public boolean isAnimated;
    public Context context;
    /**
     * 是否启用循环
     */
    public boolean isCyclic = false;
    public boolean isCyclicOpt = false;
    public boolean isCyclicHour = false;
    public boolean isCyclicMinute = false;

    public Calendar dateEnd;

    /**
     * 当前时间
     */
    public Calendar dateCurrent;
    /**
     * 是否居中对齐
     */
    public boolean isCenterLabel = true;
    /**
     * Six flags, with the first three on and the last three off by default; the initializer makes
     * a new array for each instance, so editing one config's array leaves the others untouched.
     */
    public boolean[] typeFlags = new boolean[]{true, true, true, false, false, false};
    public int startYear;
    public int endYear;
    /**
     * 开始月
     */
    public int startMonth;
    /**
     * 结束月
     */
    public int endMonth;
    /**
     * 开始日
     */
    public int startDay;
    /**
     * 结束日
     */
    public int endDay;
    public int gravity;
    public int selectedOption;
    public Typeface typeface;

    /**
     * Example: new PickerConfig(TYPE_OPTIONS) uses pickerview_options, while new
     * PickerConfig(TYPE_TIME) and new PickerConfig(0) both use pickerview_time. Every other
     * default below is the same for both types.
     */
    public PickerConfig(int type) {
        if (type == TYPE_OPTIONS) {
            layoutRes = R.layout.pickerview_options;
        } else {
            layoutRes = R.layout.pickerview_time;
        }
        labelGravity = 17;
        titleSize = 18;
        contentSize = 18;
        // The background defaults to opaque black, while the picked-text and label colors default
        // to white, so the defaults pair light text with a dark background.
        backgroundColor = COLOR_BLACK;
        gravity = 17;
        textColorOut = 0xFFa8a8a8;
        textColorCenter = COLOR_BLUE_DEFAULT;
        textColorCenterDefault = COLOR_BLUE_DEFAULT;
        textColorPicked = COLOR_WHITE;
        dividerColor = COLOR_GREY_DIVIDER;
        textColorCenterFull = 0xFF2a2a2a;
        dividerColorLight = 0xFFd5d5d5;
        textColorLabel = COLOR_WHITE;
        lineSpacingMultiplier = 1.6f;
        isTitleBold = false;
        typeface = Typeface.MONOSPACE;
        dividerType = WheelView.DividerType.FILL;
        itemsVisibleCount = 9;
        isAnimated = false;
    }
}
