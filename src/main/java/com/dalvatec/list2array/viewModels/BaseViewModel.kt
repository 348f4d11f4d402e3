/*
 * Gives each screen view model a goBack that hands back navigation to ServiceRepository.
 */
package com.dalvatec.list2array.viewModels

import androidx.lifecycle.ViewModel
import com.dalvatec.list2array.services.ServiceRepository

open class BaseViewModel: ViewModel() {
    fun goBack() {
        ServiceRepository.goBack()
    }
}
