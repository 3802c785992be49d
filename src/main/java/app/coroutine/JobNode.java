/*
 * A Job whose constructor and attachParent do nothing; both scope checks return false.
 */
package app.coroutine;

public class JobNode implements Job {
    public Object _parentHandle;

    public JobNode(boolean active) {
    }

    public void attachParent(Job parent) {
    }

    public boolean isScoped() {
        return false;
    }

    public boolean isTransparent() {
        return false;
    }
}
