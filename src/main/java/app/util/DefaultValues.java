/*
 * Holds a shared int default of zero; the private constructor stops instantiation.
 */
package app.util;

public final class DefaultValues {
    public static final int DEFAULT_VALUE = 0;

    private DefaultValues() {
    }
}
