package unnamed;

/** A failed API call: the HTTP status (0 when no answer came) and the server's message. */
public final class ApiException extends RuntimeException {
    public final int statusCode;

    public ApiException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public ApiException(String message) {
        this(0, message);
    }
}
