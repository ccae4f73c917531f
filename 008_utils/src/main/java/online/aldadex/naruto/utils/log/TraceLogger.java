/*
 * Logger variant that writes a message, with or without a throwable, to the wrapped SLF4J logger
 * at trace level, and skips the call when trace is disabled.
 */
package online.aldadex.naruto.utils.log;

public class TraceLogger extends Logger {
    protected TraceLogger(org.slf4j.Logger logger, String module) {
        super(logger, module);
    }

    @Override
    protected void print(String message) {
       if(getLogger().isTraceEnabled()){
            getLogger().trace(message);
       }
    }

    @Override
    protected void print(String message, Throwable throwable) {
        if(getLogger().isTraceEnabled()){
            getLogger().trace(message, throwable);
        }
    }


}
