/*
 * Creates the settings screen's three repositories against the owner and exposes their handles.
 * initRepository must run before any getter or result field is read, since every one of them is
 * lateinit and throws until assigned. Only the settings read and the settings save have their
 * result LiveData copied out here; the language save is reached only through its getter.
 */
package com.elnomex.apps.ui.setting

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.elnomex.core.data.source.Result
import repository.LangModifyRepository
import repository.SettingInfoRepository
import repository.SettingModifyRepository
import viewmodel.BaseViewModel

/**
 * The settings screen's requests: read the settings, save them, save the language.
 */
class SettingViewModel(owner: LifecycleOwner, handle: SavedStateHandle? = null) : BaseViewModel(owner) {
    override val logTag: String
        get() = "Acme_SettingViewModel"

    private lateinit var repository: SettingInfoRepository
    private lateinit var repositoryEditSetting: SettingModifyRepository
    private lateinit var repositoryEditLang: LangModifyRepository
    /**
     * Holds the read repository's own result LiveData, captured once in initRepository.
     */
    lateinit var result: LiveData<Result<*>>
    lateinit var resultEditSetting: LiveData<Result<*>>

    override fun initRepository() {
        repository = SettingInfoRepository(owner)
        result = repository.result
        repositoryEditSetting = SettingModifyRepository(owner)
        resultEditSetting = repositoryEditSetting.result
        repositoryEditLang = LangModifyRepository(owner)
    }

    fun getRepository(): SettingInfoRepository = repository

    fun getRepositoryEditSetting(): SettingModifyRepository = repositoryEditSetting

    fun getRepositoryEditLang(): LangModifyRepository = repositoryEditLang
}
