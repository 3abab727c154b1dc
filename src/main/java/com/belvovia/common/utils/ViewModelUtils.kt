/*
 * Gets ViewModels scoped to an owner's store, or from the application factory.
 */
package com.belvovia.common.utils

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object ViewModelUtils {

@JvmStatic
fun <T : ViewModel> get(modelClass: Class<T>, owner: ViewModelStoreOwner): T =
    ViewModelProvider(owner)[modelClass]

/**
 * create() goes through no ViewModelStore, so each call returns a new instance that nothing
 * retains.
 */
@JvmStatic
fun <T : ViewModel> getGlobal(app: Application, modelClass: Class<T>): T =
    ViewModelProvider.AndroidViewModelFactory.getInstance(app).create(modelClass)
}
