/*
 * Board detail view model that builds four repositories (detail, write, modify and delete answer),
 * exposes their result and loading streams as LiveData fields, and observes them against the
 * lifecycle owner. requestAnswer sends a submitted answer to either the modify or the write data
 * source. isLoading and isNotLoading report loading state from different sources: the detail
 * repository's retry count and its loading LiveData.
 */
package com.elnomex.apps.ui.board.detail

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.board.answer.LiveDataObserver
import repository.BoardDetailRepository
import repository.BoardModifyAnswerRepository
import repository.BoardDeleteAnswerRepository
import repository.BoardWriteAnswerRepository
import com.elnomex.apps.data.model.BoardAnswerItem
import com.elnomex.apps.data.source.remote.BoardModifyAnswerDataSource
import com.elnomex.apps.data.source.remote.BoardWriteAnswerDataSource
import com.elnomex.core.data.source.Result
import com.elnomex.core.mvvm.BaseListViewModel
import callback.LoadingObserver

class BoardDetailViewModel(owner: LifecycleOwner, handle: SavedStateHandle?=null) : BaseListViewModel(owner) {

    override val logTag: String
        get() = "Contoso_BoardDetailViewModel"

    public override fun initRepository(){

        // The lateinit LiveData fields are assigned here; initObservers and the request methods must
        // run after this or they throw UninitializedPropertyAccessException.
        repository = BoardDetailRepository(owner)
        result = repository.resultLiveData
        dataLoading = repository.loadingLiveData
        repositoryWriteAnswer = BoardWriteAnswerRepository(owner)
        writeAnswerResult = repositoryWriteAnswer.resultLiveData
        repositoryEditAnswer = BoardModifyAnswerRepository(owner)
        editAnswerResult = repositoryEditAnswer.resultLiveData


        repositoryDeleteAnswer = BoardDeleteAnswerRepository(owner)
        deleteAnswerResult = repositoryDeleteAnswer.resultLiveData
        // Only the delete repository also exposes its loading stream; the write and modify
        // repositories expose results only.
        dataLoadingDeleteAnswer = repositoryDeleteAnswer.loadingLiveData


    }
    public override fun initObservers() {
        //전체 응답 데이터 관리
        dataLoading.observe(owner, LiveDataObserver(this as BaseListViewModel))
        // The delete repository's loading flag goes through the base class helper instead of an
        // observer registered directly here.
        observeLoading(dataLoadingDeleteAnswer)

        //데이터 응답
        dataLoading.observe(owner, LoadingObserver(this, result))
        result.observe(owner, LiveDataObserver(this))


    }

    public fun requestAnswer(item : BoardAnswerItem) {
        // Only an exact "E" takes the modify path; any other value, such as "W" or an empty
        // string, falls through to write.
        if ( item.requestType == "E" ) {
            repositoryEditAnswer.retryCount = 1
            (repositoryEditAnswer.firstSource as BoardModifyAnswerDataSource).submitModifyAnswer(
                item
            )
        }
        else {
            repositoryWriteAnswer.retryCount = 1
            (repositoryWriteAnswer.firstSource as BoardWriteAnswerDataSource).submitWriteAnswer(
                item
            )
        }
    }
    override fun isLoading(): Boolean {
        // True only when the detail repository's retryCount equals exactly 1; 0 or 2 both count as
        // not loading.
        return repository.retryCount == 1
    }

    lateinit var repository: BoardDetailRepository

    lateinit var dataLoading: LiveData<Boolean>

    lateinit var result: LiveData<Result<*>>

    lateinit var repositoryWriteAnswer: BoardWriteAnswerRepository

    lateinit var writeAnswerResult: LiveData<Result<*>>

    lateinit var repositoryEditAnswer: BoardModifyAnswerRepository

    lateinit var editAnswerResult: LiveData<Result<*>>


    lateinit var repositoryDeleteAnswer: BoardDeleteAnswerRepository

    lateinit var deleteAnswerResult: LiveData<Result<*>>

    lateinit var dataLoadingDeleteAnswer: LiveData<Boolean>

    /**
     * Set by the answer menu (edit or delete); observers read it through selectedAnswerData.
     */
    val selectedAnswer = MutableLiveData<BoardAnswerItem>()
    /**
     * Read-only view of selectedAnswer, so observers cannot post values themselves.
     */
    val selectedAnswerData: LiveData<BoardAnswerItem> = selectedAnswer
    var answerContent: String = ""

    override fun onRelease() {
    }
    fun isNotLoading(): Boolean {
        // A null value, before dataLoading has emitted, counts as not loading.
        return !(dataLoading.value ?: false)
    }
}
