/*
 * Declares two boolean queries: whether something is scoped or transparent.
 */
package app.coroutine;

public interface ScopeStatus {
    boolean isScoped();

    boolean isTransparent();
}
