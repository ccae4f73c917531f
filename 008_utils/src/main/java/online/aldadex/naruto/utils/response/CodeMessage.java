/*
 * Immutable pairing of a code string with a message string, created only through the static
 * factory because the constructor is private.
 */
package online.aldadex.naruto.utils.response;

public class CodeMessage {

    private final String code;

    private final String message;



    /**
     * Accepts any values without checks, so a null code or message is stored as given.
     */
    public static CodeMessage of(String code, String message){
        return new CodeMessage(code, message);
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    private CodeMessage(String code, String message) {
        this.code = code;
        this.message = message;
    }
}
