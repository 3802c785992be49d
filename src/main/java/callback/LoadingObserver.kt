package callback

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.elnomex.core.data.source.Result
import com.elnomex.core.mvvm.BaseListViewModel

/**
 * Mirrors a repository's loading flag into the list view model's loading.
 */
class LoadingObserver(private val viewModel: BaseListViewModel, private val result: LiveData<Result<*>>) :
    Observer<Boolean> {
    /**
     * Each loading flag change is copied into the view model unchanged.
     */
    override fun onChanged(value: Boolean) {
        viewModel.mutableLoading.value = value
    }
}
