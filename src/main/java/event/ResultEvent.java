package event;

/**
 * A data source's answer: its request code and the Result it produced.
 */
public final class ResultEvent {
    public final int code;
    public final Object value;
    /**
     * value and data hold the same result.
     */
    public final Object data;

    public ResultEvent(boolean valid, int callbackId, int requestCode, Object result) {
        this.code = requestCode;
        this.value = result;
        this.data = result;
    }
}
