/*
 * Holds two LiveData flags for the login screen. loginModeChanged flips the mode flag, treating an
 * unset value as false, so the first call emits true. loginQuickModeError only ever sets the error
 * flag to true.
 */
package com.peldetra.cpp.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peldetra.share.base.BaseVModel
import javax.inject.Inject

class LoginViewModel @Inject constructor() : BaseVModel() {
    private val _loginModeUiState = MutableLiveData<Boolean>()
    val loginModeUiState: LiveData<Boolean> = _loginModeUiState

    private val _loginQuickModeErrorUiState = MutableLiveData<Boolean>()
    val loginQuickModeErrorUiState: LiveData<Boolean> = _loginQuickModeErrorUiState


    fun loginModeChanged() {
        _loginModeUiState.value = !(_loginModeUiState.value ?: false)
    }

    fun loginQuickModeError() {
        _loginQuickModeErrorUiState.value = true
    }
}
