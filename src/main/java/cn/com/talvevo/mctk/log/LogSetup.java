/*
 * Prunes old log files according to LogConfig, choosing a strategy from the output mode. In WHOLE
 * mode it prunes files under logDirectory for appTag, keeping maxFiles; otherwise it prunes each
 * level's files separately. dumpConfig, called from LogConfig.init, does nothing when
 * dumpConfigEnabled is false.
 */
package cn.com.talvevo.mctk.log;

import cn.com.talvevo.mctk.log.util.LogFileUtil;

public class LogSetup
{
    public static void dumpConfig()
    {
        if (LogConfig.dumpConfigEnabled)
        {
            Dumper dumper = DumperFactory.createDumper();
            // Neither Dumper implementation reads the level argument.
            dumper.dump(0);
        }
    }

    // 清理超出数量的旧日志文件
    public interface Dumper
    {
        void dump(int level);
    }

    public static class DumperFactory
    {
        public static Dumper createDumper()
        {
            Dumper dumper = null;
            if (LogConfig.outputMode == LogMode.WHOLE)
            {
                dumper =  new Dumper()
                {
                    @Override
                    public void dump(int level)
                    {
                        LogFileUtil.deleteOldFiles(LogConfig.maxFiles, LogConfig.logDirectory, LogConfig.appTag);
                    }
                };
            }
            else
            {
                dumper =  new Dumper()
                {
                    @Override
                    public void dump(int level)
                    {
                        for (LogLevel e : LogLevel.values())
                        {
                            // Each level gets its own tag, so maxFiles applies per level rather
                            // than to all levels together.
                            LogFileUtil.deleteOldFiles(LogConfig.maxFiles, LogConfig.logDirectory,
                                LogConfig.appTag + LogFileWriter.levelFileTag(e.name()));
                        }
                    }
                };
            }
            return dumper;
        }
    }
}
