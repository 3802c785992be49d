/*
 * A node with a single public field that holds one JobNode.
 */
package app.coroutine;

public class ChildHandleNode {
    public JobNode job;
}
