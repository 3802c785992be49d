package viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.board.answer.LiveDataObserver
import com.elnomex.core.mvvm.BaseListViewModel
import common.HasLogTag
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Base of every view model: builds its repositories, observers and event subscriptions on
 * creation, in that order, and releases them when cleared.
 */
abstract class BaseViewModel(@JvmField val owner: LifecycleOwner) : ViewModel(), HasLogTag {
    @JvmField
    val disposables = CompositeDisposable()

    @JvmField
    val itemClick = MutableLiveData<ItemClickEvent<Any>>()
    val eventData: LiveData<ItemClickEvent<Any>> = itemClick

    private var cleared = false

    /**
     * Runs in the base constructor, before a subclass's property initialisers. These overrides
     * must not rely on the subclass's own fields.
     */
    init {
        initRepository()
        initObservers()
        initEvents()
    }

    open fun initRepository() {}

    open fun initObservers() {}

    open fun initEvents() {}

    open fun isLoading(): Boolean = false

    open fun onRelease() {}

    open fun isFirstPage(): Boolean = true

    /** The list API takes no page: each response replaces the list. */
    open fun nextPage() {}

    fun getLoadState(): Boolean = isLoading()

    fun isActive(): Boolean = !cleared

    fun observeLoading(loading: LiveData<Boolean>) {
        // The cast means only a BaseListViewModel may call this; any other subclass throws
        // ClassCastException.
        loading.observe(owner, LiveDataObserver(this as BaseListViewModel))
    }

    override fun onCleared() {
        disposables.clear()
        // After dispose, anything added later to the composite is disposed at once.
        disposables.dispose()
        // Set before onRelease, so isActive already returns false inside it.
        cleared = true
        onRelease()
    }
}
