package factory

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Builds a fragment's view model through its (owner, saved state) constructor, with the fragment
 * as owner.
 */
class ViewModelFactory(private val application: Application, private val fragment: Fragment) :
    AbstractSavedStateViewModelFactory(fragment, null) {
    /**
     * Each model needs a public (LifecycleOwner, SavedStateHandle) constructor, else
     * getConstructor throws NoSuchMethodException. A Kotlin constructor with a defaulted handle
     * still has one.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
        modelClass.getConstructor(LifecycleOwner::class.java, SavedStateHandle::class.java)
            .newInstance(fragment, handle)
}
