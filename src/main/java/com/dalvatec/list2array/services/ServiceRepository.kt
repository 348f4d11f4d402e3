/*
 * Keeps one process-wide repository that holds the navigation controller through a weak reference
 * and creates a single GeneratorService on demand. configure() must run before shared, navigate()
 * or goBack() are used, and the weak reference means the repository does not keep the controller
 * alive.
 */
package com.dalvatec.list2array.services

import androidx.navigation.NavHostController
import java.lang.ref.WeakReference

class ServiceRepository(
    var navController: WeakReference<NavHostController>
) {
    /**
     * Reading shared throws until configure() has run once. Later configure() calls only swap the
     * controller, so the same instance and its GeneratorService are kept.
     */
    companion object {
        private var sharedInstance: ServiceRepository? = null

        val shared: ServiceRepository get() {
            if (sharedInstance == null) {
                throw Exception("Repository must be initialized before use")
            }
            return sharedInstance!!
        }

        fun configure(navController: NavHostController) {
            sharedInstance?.let {
                it.navController = WeakReference(navController)
            } ?: run {
                sharedInstance = ServiceRepository(WeakReference(navController))
            }
        }

        fun navigate(route: String) {
            // Either !! throws if configure() has not run or the controller has been collected;
            // launchSingleTop keeps the destination from being pushed again when it is already on
            // top.
            sharedInstance!!.navController.get()!!.navigate(route) {
                launchSingleTop = true
            }
        }

        fun goBack() {
            sharedInstance!!.navController.get()!!.popBackStack()
        }
    }

    private var _generatorService: GeneratorService? = null
    val generatorService: GeneratorService
        get() {
            // Built on first read and cached, so screens reading it share one result, language
            // index and array name.
            return _generatorService ?: run {
                GeneratorService().also { _generatorService = it }
            }
        }

}
