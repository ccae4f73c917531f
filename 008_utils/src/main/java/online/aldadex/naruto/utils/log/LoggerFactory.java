/*
 * Gives each class one logger per level, all sharing one slf4j logger and the class's simple name
 * as the module. Each public method hands the message, and any throwable, to that level's logger,
 * and Logger.write puts the module in brackets in front.
 */
package online.aldadex.naruto.utils.log;

/**
 * 按级别输出日志, 每行带上模块名(类的简单名)
 */
public class LoggerFactory {

    private final Logger debugLogger;
    private final Logger infoLogger;
    private final Logger warnLogger;
    private final Logger errorLogger;
    private final Logger traceLogger;

    /**
     * Private, so instances come only from getLogger; all five loggers share the same slf4j logger
     * and module.
     */
    private LoggerFactory(org.slf4j.Logger logger, String module) {
        this.debugLogger = new DebugLogger(logger, module);
        this.infoLogger = new InfoLogger(logger, module);
        this.warnLogger = new WarnLogger(logger, module);
        this.errorLogger = new ErrorLogger(logger, module);
        this.traceLogger = new TraceLogger(logger, module);
    }

    /**
     * getLogger(Foo.class).info("started") sends "[Foo] started" through InfoLogger; the module is
     * the simple name, not the full class name.
     */
    public static LoggerFactory getLogger(Class<?> clazz) {
        return new LoggerFactory(org.slf4j.LoggerFactory.getLogger(clazz), clazz.getSimpleName());
    }

    public void debug(String message) {
        debugLogger.write(message);
    }

    public void debug(String message, Throwable throwable) {
        debugLogger.write(message, throwable);
    }

    public void info(String message) {
        infoLogger.write(message);
    }

    public void info(String message, Throwable throwable) {
        infoLogger.write(message, throwable);
    }

    public void warn(String message) {
        warnLogger.write(message);
    }

    public void warn(String message, Throwable throwable) {
        warnLogger.write(message, throwable);
    }

    public void error(String message) {
        errorLogger.write(message);
    }

    public void error(String message, Throwable throwable) {
        errorLogger.write(message, throwable);
    }

    public void trace(String message) {
        traceLogger.write(message);
    }

    public void trace(String message, Throwable throwable) {
        traceLogger.write(message, throwable);
    }
}
