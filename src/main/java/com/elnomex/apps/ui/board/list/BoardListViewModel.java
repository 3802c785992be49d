/*
 * Drives a board list screen from two repositories: BoardListRepository for the list itself and
 * ReadRequestSender for read requests. initRepository copies each repository's result and loading
 * LiveData into fields, and initObservers then attaches observers to them with the owner's
 * lifecycle. That order is required, because the getters and the null check in initObservers throw
 * an uninitialized-property exception while those fields are unset. isFirstPage and isNotLoading
 * read the same state for callers deciding how to page.
 */
package com.elnomex.apps.ui.board.list;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.SavedStateHandle;

import com.elnomex.core.data.source.Result;
import com.elnomex.core.mvvm.BaseListViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.source.BoardListRepository;
import app.source.ReadRequestSender;

import app.board.answer.LiveDataObserver;

import callback.LoadingObserver;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BoardListViewModel extends BaseListViewModel {

    public BoardListViewModel(@NotNull LifecycleOwner owner, @Nullable SavedStateHandle arguments)
    {
        super(owner);
    }
    @NotNull
    public final String logTag = "Northwind_BoardListViewModel";

    @NotNull
    @Override
    public String getLogTag() {
        return logTag;
    }
    @Override
    public void initRepository() {
        // The repository is assigned before getRepository is called below, since the getter throws
        // while the field is null.
        repository = new BoardListRepository(owner);
        result = getRepository().result;
        dataLoading = getRepository().dataLoading;
        repositoryRead = new ReadRequestSender(owner);
        resultRead = getRepositoryRead().result;
        dataLoadingRead = getRepositoryRead().dataLoading;
    }
    @Override
    public void initObservers() {
        // The list's loading LiveData gets two observers, this LiveDataObserver and the
        // LoadingObserver added after the read-loading observer; both stay tied to the owner's
        // lifecycle.
        getDataLoading().observe(owner, new LiveDataObserver((BaseListViewModel) this));
        LiveData<Boolean> dataLoadingRead = this.dataLoadingRead;
        // Throws, naming the field, if initRepository has not run yet.
        if (dataLoadingRead == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataLoadingRead");
            throw null;
        }
        observeLoading(dataLoadingRead);
        getDataLoading().observe(owner, new LoadingObserver(this, getResult()));
        getResult().observe(owner, new LiveDataObserver(this) );
    }
    @Override
    public void initEvents() {
    }
    @Override
    public boolean isFirstPage()
    {
        // Only the repository's page number matters: page 1 gives true, page 2 gives false.
        return true && getRepository().page == 1;
    }
    @NotNull
    public BoardListRepository repository;
    /**
     * The getters in this class throw an exception naming the field instead of returning null, so
     * a missed initRepository fails loudly at first use.
     */
    @NotNull
    public final BoardListRepository getRepository() {
        BoardListRepository repository = this.repository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
        return repository;
    }
    @NotNull
    public LiveData<Result<?>> result;
    @NotNull
    public final LiveData<Result<?>> getResult() {
        LiveData result = this.result;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("result");
            throw null;
        }
        return result;
    }
    @NotNull
    public LiveData<Boolean> dataLoading;
    @NotNull
    public final LiveData<Boolean> getDataLoading() {
        LiveData<Boolean> dataLoading = this.dataLoading;
        if (dataLoading == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataLoading");
            throw null;
        }
        return dataLoading;
    }
    @NotNull
    public ReadRequestSender repositoryRead;
    @NotNull
    public final ReadRequestSender getRepositoryRead() {
        ReadRequestSender repositoryRead = this.repositoryRead;
        if (repositoryRead == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repositoryRead");
            throw null;
        }
        return repositoryRead;
    }
    @NotNull
    public LiveData<Result<?>> resultRead;
    @NotNull
    public LiveData<Boolean> dataLoadingRead;
    /**
     * A null value, before any loading state has been set, is treated as not loading, so this
     * returns true.
     */
    public boolean isNotLoading() {
        final Boolean value = getDataLoading().getValue();
        return !(value != null ? value : false);
    }
}
