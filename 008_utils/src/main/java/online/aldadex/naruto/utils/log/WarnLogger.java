/*
 * Logger variant that writes a message, with or without a throwable, to the wrapped SLF4J logger
 * at warn level, and skips the call when warn is disabled.
 */
package online.aldadex.naruto.utils.log;

public class WarnLogger extends Logger {
    protected WarnLogger(org.slf4j.Logger logger, String module) {
        super(logger, module);
    }

    @Override
    protected void print(String message) {
        if(getLogger().isWarnEnabled()){
            getLogger().warn(message);
        }
    }

    @Override
    protected void print(String message, Throwable throwable) {
        if(getLogger().isWarnEnabled()){
            getLogger().warn(message, throwable);
        }
    }
}
