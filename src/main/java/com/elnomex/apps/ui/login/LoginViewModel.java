/*
 * View model behind the login screen. initRepository takes result and loading LiveData from a
 * LoginRepository, and initObservers watches that result through a LiveDataObserver bound to the
 * owner. A separate pair of MutableLiveData, created in the constructor, is exposed read-only as
 * loginResult and loginLoading, and these are what the fragment observes. initEvents subscribes an
 * ActionResultHandler to the EventBus and keeps the subscription in disposables.
 */
package com.elnomex.apps.ui.login;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.elnomex.core.data.source.Result;

import kotlin.jvm.internal.Intrinsics;

import app.source.LoginRepository;

import app.board.answer.ActionResultHandler;
import app.board.answer.LiveDataObserver;

import kotlin.jvm.internal.Ref;

import viewmodel.BaseViewModel;

import event.EventBus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginViewModel extends BaseViewModel {

    public LoginViewModel(@NotNull LifecycleOwner owner, @Nullable SavedStateHandle arguments)
    {
        super(owner);
        // Created in the constructor and assigned to final fields, so the fragment can observe
        // loginResult and loginLoading right after construction, before initRepository runs. Each
        // public LiveData is the same object as its mutable twin.
        resultData = new MutableLiveData<>();
        loginResult = resultData;
        dataLoadingData = new MutableLiveData<>();
        loginLoading = dataLoadingData;
    }
    @NotNull
    public final String logTag = "Northwind_LoginViewModel";

    public int currentPage;
    public int pageSize;
    public int totalCount;

    @NotNull
    @Override
    public String getLogTag() {
        return logTag;
    }
    @Override
    public void initRepository() {
        repository = new LoginRepository(owner);
        // Must run before initObservers or isIdle, which throw while result or dataLoading is
        // null.
        result = getRepository().result;
        dataLoading = getRepository().dataLoading;
    }
    @Override
    public void initObservers() {
        LiveData<Result<?>> result = this.result;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("result");
            throw null;
        }
        // The repository's result is observed with the owner's lifecycle through a
        // LiveDataObserver built on this view model.
        result.observe(owner, new LiveDataObserver(this));
    }
    @Override
    public void initEvents() {
        // A mutable string cell, starting empty, handed to ActionResultHandler so it can keep and
        // replace a value across events.
        Ref.ObjectRef<String> holder = new Ref.ObjectRef<>();
        holder.element = "";
        // The subscription is added to the inherited disposables collection instead of being
        // discarded.
        disposables.add(EventBus.getInstance().subscribe(new ActionResultHandler(holder, LoginViewModel.this)));
    }
    @NotNull
    public LoginRepository repository;
    @NotNull
    public final LoginRepository getRepository() {
        LoginRepository repository = this.repository;
        if (repository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("repository");
            throw null;
        }
        return repository;
    }
    @NotNull
    public LiveData<Result<?>> result;
    @NotNull
    public LiveData<Boolean> dataLoading;
    /**
     * A null loading value counts as idle: null or false gives true, and true gives false. It
     * throws if initRepository has not set dataLoading.
     */
    public boolean isIdle() {
        LiveData<Boolean> loading = dataLoading;
        if (loading==null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataLoading");
            throw null;
        }
        final Boolean value = loading.getValue();
        return !(value == null ? Boolean.FALSE : value);
    }
    /**
     * Written by this view model; outside code reads the same object as loginResult.
     */
    @NotNull
    public final MutableLiveData<Result<?>> resultData;
    @NotNull
    public final LiveData<Result<?>> loginResult;
    /**
     * Mutable loading flag; the fragment observes the same object through loginLoading.
     */
    @NotNull
    public final MutableLiveData<Boolean> dataLoadingData;
    @NotNull
    public final LiveData<Boolean> loginLoading;

}
