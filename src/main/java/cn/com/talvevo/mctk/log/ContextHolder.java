package cn.com.talvevo.mctk.log;

import android.content.Context;

/**
 * <p>
 * 名称：ContextHolder
 * </p>
 * <p>
 * 描述：上下文持有者
 * </p>
 *
 */
public class ContextHolder
{
    /**
     * attribute appContext
     */
    public static Context appContext;

    /**
     * 取得上下文
     *
     * @return 返回上下文
     */
    public static Context getContext()
    {
        // Null until a caller assigns appContext. The LogUtil overloads without a context pass
        // this value on.
        return appContext;
    }
}
