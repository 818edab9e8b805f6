package de.selvivo.android.app.presentation.learningpath.catalog

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches a coroutine on the given CoroutineScope that scrolls the pagerState to the given index.
 */
@ExperimentalPagerApi
private class LPTabsClickAction(
    val scope:CoroutineScope,
    val pagerState:PagerState,
    val index:Int,
) : () -> Unit {
    override
    operator fun invoke() {
        launchScroll()
    }

    fun launchScroll() {
        // Each call starts its own coroutine. A later click does not cancel an earlier one, but
        // cancelling scope stops both.
        scope.launch {
            pagerState.scrollToPage(index)
        }
    }
}
