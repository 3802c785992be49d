package alert;

/**
 * An error was shown to the user.
 */
public final class ErrorEvent {
}
