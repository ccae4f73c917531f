/*
 * Logger variant that writes a message, with or without a throwable, to the wrapped SLF4J logger
 * at debug level, and skips the call when debug is disabled.
 */
package online.aldadex.naruto.utils.log;

public class DebugLogger extends  Logger {

    protected DebugLogger(org.slf4j.Logger logger, String module) {
        super(logger, module);
    }

    @Override
    protected void print(String message) {
        if(getLogger().isDebugEnabled()){
            getLogger().debug(message);
        }
    }

    @Override
    protected void print(String message, Throwable throwable) {
        if(getLogger().isDebugEnabled()){
            getLogger().debug(message, throwable);
        }
    }
}
