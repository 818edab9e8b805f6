package de.selvivo.android.app.presentation.learningpath.navigation

import androidx.core.os.bundleOf
import androidx.navigation.NavController

/**
 * Navigates to a route of the graph and hands the values over as the arguments of the new back
 * stack entry; the destination reads them with readNavArguments.
 */
fun NavController.navigateWithArgs(route: String, args: Map<String, Any?>) {
    val destination = graph.findNode(route) ?: return
    navigate(destination.id, bundleOf(*args.toList().toTypedArray()))
}

fun NavController.navigateWithExtras(route: String, extras: Map<String, Any?>) = navigateWithArgs(route, extras)

/** The values of the given keys in the arguments of the current back stack entry (null when absent). */
@Suppress("DEPRECATION")
fun NavController.readNavArguments(vararg keys: String): Map<String, Any?> {
    val arguments = currentBackStackEntry?.arguments
    return keys.associateWith { arguments?.get(it) }
}

object NavigationHelper {
    fun navigate(navController: NavController, route: String, args: Map<String, Any?>) = navController.navigateWithArgs(route, args)

    fun navigateWithArgs(navController: NavController, route: String, args: Map<String, Any?>) = navController.navigateWithArgs(route, args)
}
