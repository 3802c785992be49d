/*
 * A data source that combines two child sources created by subclass hooks and watches their result
 * streams. The constructor sets up its own result and loading LiveData first. It then calls
 * createFirstSource and createSecondSource, and registers a ResultObserver on each non-null
 * child's result, tagged 0 for the first child and 1 for the second. The hooks run inside this
 * constructor, so subclass field initializers have not run yet when they execute.
 */
package com.elnomex.core.data.source;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class CompositeDataSource implements DataSource {

    @NotNull
    public final LiveData<Boolean> loading;

    @NotNull
    public final MutableLiveData<Boolean> loadingLiveData;

    /**
     * loading and dataLoading are two read-only views of the same loadingLiveData.
     */
    @NotNull
    public final LiveData<Boolean> dataLoading;

    @NotNull
    public LifecycleOwner owner;
    public int requestCode;

    @NotNull
    public final LiveData<Result<?>> result;

    @NotNull
    public final MutableLiveData<Result<?>> resultLiveData;
    public int retryCount;

    @Nullable
    public DataSource firstSource;

    @Nullable
    public DataSource secondSource;
    public int callbackId;
    public boolean completed;

    public CompositeDataSource(@NotNull LifecycleOwner lifecycleOwner, int requestCode, int callbackId) {
        this.resultLiveData = new MutableLiveData<>();
        this.result = this.resultLiveData;
        this.loadingLiveData = new MutableLiveData<>();
        this.loading = this.loadingLiveData;
        this.dataLoading = this.loadingLiveData;
        this.owner = lifecycleOwner;
        this.requestCode = requestCode;
        this.callbackId = callbackId;
        // Both children are built before either is observed, and either hook may return null to
        // leave its slot empty.
        this.firstSource = createFirstSource();
        this.secondSource = createSecondSource();
        DataSource first = this.firstSource;
        if (first != null) {
            LiveData<Result<?>> firstResult = first.getResult();
            if (firstResult != null) {
                // The observation is bound to the owner, so LiveData delivers this child's results
                // only while the owner is at least started and removes the observer when the owner
                // is destroyed.
                firstResult.observe(this.owner, new ResultObserver(this, 0));
            }
        }
        DataSource second = this.secondSource;
        if (second != null) {
            LiveData<Result<?>> secondResult = second.getResult();
            if (secondResult != null) {
                secondResult.observe(this.owner, new ResultObserver(this, 1));
            }
        }
    }

    @Nullable
    public DataSource getDataSource() {
        // Returns only the first child; the second child is reachable only through the
        // secondSource field.
        return firstSource;
    }

    @Nullable
    public abstract DataSource createFirstSource();

    @Nullable
    public abstract DataSource createSecondSource();

    @Override // com.elnomex.core.data.source.DataSource
    @NotNull
    public LiveData<Result<?>> getResult() {
        return this.result;
    }
}
