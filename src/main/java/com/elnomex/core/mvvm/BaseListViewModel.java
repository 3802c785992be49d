/*
 * Base view model for lists that exposes loading and empty flags as read-only LiveData, backed by
 * mutable holders that subclasses can set.
 */
package com.elnomex.core.mvvm;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import viewmodel.BaseViewModel;

public abstract class BaseListViewModel extends BaseViewModel {

    @NotNull
    public MutableLiveData<Boolean> mutableLoading = new MutableLiveData<>();
    @NotNull
    public final LiveData<Boolean> loading = mutableLoading;

    @NotNull
    public MutableLiveData<Boolean> mutableEmpty = new MutableLiveData<>();
    @NotNull
    public final LiveData<Boolean> empty = mutableEmpty;
    /**
     * empty, emptyState and mutableEmpty share one holder at construction, so reassigning the
     * non-final mutableEmpty later would disconnect it from the final views.
     */
    @NotNull
    public final MutableLiveData<Boolean> emptyState = mutableEmpty;

    public BaseListViewModel(@NotNull LifecycleOwner owner) {
        super(owner);
    }

    public boolean isEmpty() {
        return false;
    }
}
