package image.load;

import java.io.IOException;

/**
 * A custom exception class used to indicate a failed HTTP response.
 */
public final class HttpException extends IOException {

    public HttpException(String message, int responseCode) {
        super(message, null);
    }

    /**
     * For example, 404 gives "Http request failed with status code: 404".
     */
    public HttpException(int statusCode) {
        super("Http request failed with status code: " + statusCode, null);
    }

    public HttpException(String message) {
        super(message, null);
    }

}
