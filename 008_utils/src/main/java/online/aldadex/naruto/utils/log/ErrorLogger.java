/*
 * Logger variant that writes a message, with or without a throwable, to the wrapped SLF4J logger
 * at error level when error is enabled; its print overrides are public.
 */
package online.aldadex.naruto.utils.log;

public class ErrorLogger extends Logger {
    protected ErrorLogger(org.slf4j.Logger logger, String module) {
        super(logger, module);
    }

    @Override
    public void print(String message) {
        if(this.getLogger().isErrorEnabled()){
            this.getLogger().error(message);
        }
    }

    @Override
    public void print(String message, Throwable throwable) {
        if(this.getLogger().isErrorEnabled()){
            this.getLogger().error(message, throwable);
        }
    }
}
