/*
 * Mirrors each Result into a CompositeDataSource. The result is copied to resultLiveData,
 * loadingLiveData is true only for Loading, and completed is updated. With kind 0, a Success is
 * parsed as a BasicResponse JSON string whose hasMore becomes completed. Every other case, and
 * every kind other than 0, sets completed to false.
 */
package com.elnomex.core.data.source

import androidx.lifecycle.Observer
import com.elnomex.core.data.model.BasicResponse
import app.util.JsonParser

class ResultObserver(
    private val compositeSource: CompositeDataSource,
    private val kind: Int
) : Observer<Any> {
    override fun onChanged(value: Any) {
        // A value that is not a Result throws ClassCastException.
        val result = value as Result<*>

        when (kind) {
            0 ->
                when (result) {
                    is Result.Success<*> -> {
                        // data must be a String. A null parse result falls back to false through
                        // ?:, while a body such as {"hasMore":true} sets completed to true.
                        val res = JsonParser.fromJson(
                            result.data as String, BasicResponse::class.java, true
                        )

                        // completed is written before the LiveData values, so observers of
                        // resultLiveData already see it. Assigning value requires the main thread.
                        compositeSource.run {
                            completed = res?.hasMore ?: false
                            resultLiveData.value = result
                            loadingLiveData.value = false
                        }
                    }
                    is Result.Failure -> {
                        compositeSource.run {
                            completed = false
                            resultLiveData.value = result
                            loadingLiveData.value = false
                        }
                    }
                    is Result.Loading -> {
                        compositeSource.run {
                            completed = false
                            resultLiveData.value = result
                            loadingLiveData.value = true
                        }
                    }

                }

            else -> when (result) {
                is Result.Success<*>, is Result.Failure -> {
                    compositeSource.run {
                        completed = false
                        resultLiveData.value = result
                        loadingLiveData.value = false
                    }
                }
                is Result.Loading -> {
                    compositeSource.run {
                        completed = false
                        resultLiveData.value = result
                        loadingLiveData.value = true
                    }
                }
                else -> Unit
            }
        }
    }
}
