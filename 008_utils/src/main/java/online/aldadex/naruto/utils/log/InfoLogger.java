/*
 * Logger variant that writes a message, with or without a throwable, to the wrapped SLF4J logger
 * at info level, and skips the call when info is disabled.
 */
package online.aldadex.naruto.utils.log;

public class InfoLogger extends Logger {
    protected InfoLogger(org.slf4j.Logger logger, String module) {
        super(logger, module);
    }

    @Override
    protected void print(String message) {
        if(getLogger().isInfoEnabled()){
            getLogger().info(message);
        }
    }

    @Override
    protected void print(String message, Throwable throwable) {
        if(getLogger().isInfoEnabled()){
            getLogger().info(message, throwable);
        }
    }
}
