/*
 * A job node that attaches to an optional parent and decides once, in its constructor, whether it
 * is scoped by inheriting that flag from its ancestors. It always reports itself as transparent.
 */
package app.coroutine;

import org.jetbrains.annotations.Nullable;

public class SupervisedScope extends JobNode implements ScopeStatus {
    public final boolean scoped;

    public SupervisedScope(@Nullable Job parent) {
        super(true);
        boolean found = false;
        // The ancestor walk starts from this._parentHandle, which is read only after
        // attachParent(parent) has run.
        this.attachParent(parent);
        boolean result = false;
        // Walks up the parent chain and becomes scoped if any ancestor is scoped
        if (this._parentHandle instanceof ChildHandleNode) {
            search: {
                JobNode currentJob = ((ChildHandleNode) this._parentHandle).job;
                if (currentJob != null) {
                    hit: {
                        do {
                            if (currentJob.isScoped()) {
                                found = true;
                                break hit;
                            }
                            // Here continue jumps to the while condition, which steps to this
                            // ancestor's parent job. A handle of any other type ends the walk with
                            // scoped left false.
                            if (currentJob._parentHandle instanceof ChildHandleNode) continue;
                            break search;
                        } while ((currentJob = ((ChildHandleNode) currentJob._parentHandle).job) != null);
                        // Reaching a ChildHandleNode whose job is null also ends the walk with
                        // scoped false.
                        break search;
                    }
                    result = found;
                }
            }
        }
        this.scoped = result;
    }

    @Override
    public boolean isScoped() {
        return this.scoped;
    }

    @Override
    public boolean isTransparent() {
        return true;
    }
}
