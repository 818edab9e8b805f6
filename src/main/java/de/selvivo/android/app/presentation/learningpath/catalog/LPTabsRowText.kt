package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState
import de.selvivo.android.R

/**
 * Renders the text for a tab.
 *
 * The text color depends on whether the pager's page equals `index`.
 */
@ExperimentalPagerApi
private class LPTabsRowText(
    val list:List<String>,
    val index:Int,
    val pagerState:PagerState,
) {

    @Composable
    operator fun invoke() {
        // Only the tab whose index equals pagerState.currentPage gets the first colour.
        val textColor = if (pagerState.currentPage == index)
            colorResource(R.color.lp_color_accent)
        else
            colorResource(R.color.lp_color_tab_inactive)
        // list[index] throws if index falls outside the list.
        Text(text = list[index],
            color = textColor)
    }
}
