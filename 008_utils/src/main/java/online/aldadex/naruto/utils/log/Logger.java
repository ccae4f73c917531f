package online.aldadex.naruto.utils.log;

/**
 * Base of the level loggers: each writes at its own level on the slf4j logger, and every line
 * starts with the module it was made for.
 */
public abstract class Logger {

    private final org.slf4j.Logger logger;

    private final String module;

    protected Logger(org.slf4j.Logger logger, String module) {
        this.logger = logger;
        this.module = module;
    }

    public org.slf4j.Logger getLogger() {
        return logger;
    }

    void write(String message) {
        print("[" + module + "] " + message);
    }

    void write(String message, Throwable throwable) {
        print("[" + module + "] " + message, throwable);
    }

    protected abstract void print(String message);

    protected abstract void print(String message, Throwable throwable);
}
