/*
 * An empty interface with no methods; JobNode implements it.
 */
package app.coroutine;

public interface Job {
}
