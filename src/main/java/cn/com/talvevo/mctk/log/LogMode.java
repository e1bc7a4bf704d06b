package cn.com.talvevo.mctk.log;

/**
 * <p>
 * 名称：LogMode.java
 * </p>
 * <p>
 * 描述：日志模式
 * </p>
 *
 */
public enum LogMode
{
    /**
     * 整个应用程序下的日志级别相同
     */
    WHOLE,

    /**
     * 按照等级设置来说，日志文件会不一样，查看日志级别会更清晰
     */
    LEVEL
}
