/*
 * Shows a long toast that describes an exception. For an ErrorInfo of type INVALID_DATA, the
 * message is parsed as a JSON BasicResponse to get both a code and a message. A LOGIN_FAILED
 * ErrorInfo shows its own message. Anything else is formatted through the error_message resource.
 * An EXPIRED_TOKEN code replaces the message, and log is an alias for this method.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

import ui.base.AppContextHolder;
import com.elnomex.apps.content.AppApplication;
import com.elnomex.core.data.model.BaseResponse;
import com.elnomex.core.data.model.BasicResponse;
import com.elnomex.notification.R;

import errors.ErrorInfo;
import org.jetbrains.annotations.NotNull;

public final class ErrorLogger {

    private ErrorLogger() {
    }

    public static final void log(@NotNull Exception exception) {
        showErrorToast(exception);
    }

    public static final void showErrorToast(@NotNull Exception exception) {
        String code = "";
        ErrorInfo.ErrorType invalidDataType = ErrorInfo.ErrorType.INVALID_DATA;
        if (exception instanceof ErrorInfo && ((ErrorInfo) exception).type == invalidDataType) {
            // Parsing is silent, so malformed JSON gives null and a fresh BasicResponse is read
            // instead. A null message becomes the text "null", which Gson reads as null. A null
            // code ends up empty.
            BaseResponse response = JsonParser.fromJsonSilently(String.valueOf(exception.getMessage()),
                    BasicResponse.class, true);
            code = (response == null ? new BasicResponse() : response).getCode();
            if (code == null) {
                code = "";
            }
        } else {
            // Every other exception gets this fixed code, which can never match EXPIRED_TOKEN.
            code = "9999999999";
        }

        String message = "";

        if (exception instanceof  ErrorInfo && ((ErrorInfo) exception).type == invalidDataType) {
            // The same text is parsed a second time, this time to get the message.
            BaseResponse response = JsonParser.fromJsonSilently(String.valueOf(
                    exception.getMessage()), BasicResponse.class, true);
            message = (response == null ? new BasicResponse() : response).getMessage();
            if (message == null) {
                message = "";
            }

        } else {
            if (exception instanceof  ErrorInfo && ((ErrorInfo) exception).type == ErrorInfo.ErrorType.LOGIN_FAILED) {
                message = exception.getMessage();
                if (message == null) {
                    message = "";
                }
            } else {
                // An ErrorInfo of another type inserts its enum type into the resource string,
                // while any other exception inserts its message.
                Context context = AppContextHolder.getContext();
                if (exception instanceof  ErrorInfo) {
                    message = context.getString(R.string.error_message,
                            ((ErrorInfo) exception).type);
                } else {
                    message = context.getString(R.string.error_message,
                            exception.getMessage());
                }

            }
        }

        // This check runs last, so it overrides every message above. Only the INVALID_DATA path
        // can produce this code.
        if ("EXPIRED_TOKEN".equals(code)) {
            message = "Expired Token";
        }

        // The toast uses the AppApplication context rather than AppContextHolder, and it must be
        // shown from a thread that has a Looper.
        Toast.makeText(AppApplication.getAppContext(), message,
                Toast.LENGTH_LONG).show();
    }
}
