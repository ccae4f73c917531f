package online.aldadex.naruto.exception;

/**
 * Unchecked failure of an http request; the cause is the I/O error that stopped it.
 */
public class HttpException extends RuntimeException {
    private static final long serialVersionUID = 4427136128937265721L;

    public HttpException(String message, Throwable cause) {
        super(message, cause);
    }
}
