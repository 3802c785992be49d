package errors;

/**
 * A failed request: which request it was, what kind of failure, and the message or body.
 */
public final class ErrorInfo extends Exception {
    public final int requestCode;
    public final ErrorType type;

    public enum ErrorType {
        /**
         * RetrofitClient throws TOKEN_EXPIRED for every 401 answer.
         */
        NETWORK_ERROR, INVALID_DATA, TOKEN_EXPIRED, LOGIN_FAILED, UNKNOWN
    }

    public ErrorInfo(int callbackId, int requestCode, ErrorType type, String message) {
        // For a 401 the message is the response body.
        super(message);
        this.requestCode = requestCode;
        this.type = type;
    }

    /**
     * Same value as requestCode.
     */
    public int getCode() {
        return requestCode;
    }
}
