package cn.com.talvevo.mctk.log;

/**
 * Names of the log levels LogConfig prints and LogSetup keeps one file each for.
 */
public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
