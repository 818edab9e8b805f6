/*
 * Renders the learning-path catalog screen: a toolbar, an offline fallback, and a single-column
 * lazy grid. The grid first lists the user's active or completed learning paths under two tabs,
 * then the catalog learning paths grouped by catalog title. State for the removal and due-date
 * dialogs lives in LPCatalogComposable. List items only record the selected Category and raise a
 * dialog flag, and the dialogs' confirm handlers call the LPCatalogViewModel. The view model is
 * initialised and refreshed from launched effects, and its refresh callbacks can open the due-date
 * dialog with a prefilled date. LPTabs switches pages through the shared PagerState, and an active
 * or completed card click navigates with a bundle of category identifiers.
 */
package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.google.accompanist.pager.rememberPagerState
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.presentation.common.NoInternetConnectionComposable
import de.selvivo.android.app.presentation.learningpath.card.LPCardCatalogComposable
import de.selvivo.android.app.presentation.learningpath.card.LPCardComposable
import de.selvivo.android.app.presentation.learningpath.common.DefaultToolbar
import de.selvivo.android.app.presentation.learningpath.navigation.LPScreen
import de.selvivo.android.model.Category
import de.selvivo.android.app.presentation.learningpath.navigation.navigateWithArgs
import kotlinx.coroutines.launch
import de.selvivo.android.utils.UIMessagesHandler as UiMessagesHandler
import org.koin.androidx.compose.koinViewModel

/**
 * Top-level catalog screen that owns all dialog state; when showBackButton is false the toolbar
 * gets a null back listener.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun LPCatalogComposable(
    navController: NavController,
    viewModel: LPCatalogViewModel = koinViewModel(),
    showBackButton: Boolean = true
) {
    // The cast throws ClassCastException unless the composition is hosted directly by a
    // ComponentActivity, which the view model calls and back handling need.
    val activity = LocalContext.current as ComponentActivity
    val pagerState = rememberPagerState()
    // Dialog flags and due-date inputs; a null currentDueDate means the due-date dialog opens with
    // no prefilled date.
    var setDueDateDialogShown by remember { mutableStateOf(false) }
    var setRemoveDialogShown by remember { mutableStateOf(false) }
    var shouldEditDueDate by remember { mutableStateOf(false) }
    var currentDueDate by remember { mutableStateOf<String?>(null) }

    val noAvailableContentShown by remember { mutableStateOf(false) }
    // Target of whichever dialog is open; every click handler sets it before raising the dialog
    // flag, so confirm handlers read the right category.
    val selectedCategory = remember { mutableStateOf<Category?>(null) }

    val application = SelvivoApplication.getInstance()
    // Read on each composition and passed to setDueDate as the owner of the due date.
    val userUid = application.getLoggedInUser().uId
    val uiMessagesHandler = UiMessagesHandler()

    val networkWarningText = stringResource(R.string.offline_warning)

    val gridState = rememberLazyGridState()
    // Because of remember, network availability is checked only on first composition, not on later
    // recompositions.
    val noInternet = remember { mutableStateOf(!application.isNetworkAvailable()) }

    val isTablet = activity.resources.getBoolean(R.bool.isTablet)
    // Example: a 900dp-wide screen gives 300dp, so a tablet card is 300dp minus space_content wide
    // and at least 300dp tall.
    val cardWidth = LocalConfiguration.current.screenWidthDp.dp / 3
    // aspectRatio(1f) keeps tablet cards square before the inner padding is applied.
    val tabletCardModifier = Modifier
        .width(cardWidth - dimensionResource(R.dimen.space_content))
        .heightIn(min = cardWidth)
        .aspectRatio(1f)
        .padding(
            dimensionResource(R.dimen.space_content),
            dimensionResource(R.dimen.space_content),
            dimensionResource(R.dimen.space_content),
            dimensionResource(R.dimen.space_content)
        )
    val mobileCardModifier = Modifier.padding(
        dimensionResource(R.dimen.space_content_horizontal),
        dimensionResource(R.dimen.space_content),
        dimensionResource(R.dimen.space_content_horizontal),
        dimensionResource(R.dimen.space_content)
    )
    // Tablets get horizontal side padding only; phones rely on the per-card mobile padding
    // instead.
    val contentPaddings = if (isTablet) {
        PaddingValues(
            dimensionResource(R.dimen.space_content),
            0.dp,
            dimensionResource(R.dimen.space_content),
            0.dp
        )
    } else {
        PaddingValues()
    }

    LaunchedEffect("Init") {
        // Runs once on entry; the retry button in the offline view calls init again, but not
        // refresh.
        viewModel.init(activity)
    }

    // With a constant key, refresh runs once while the composable stays in composition.
    LaunchedEffect("Refresh") {
        // Each callback ignores null, so the view model can change any one of dialog visibility,
        // edit mode or date without touching the others.
        viewModel.refresh(
            activity,
            { dialogShown ->
                dialogShown?.let {
                    setDueDateDialogShown = it
                }
            },
            { flag ->
                flag?.let {
                    shouldEditDueDate = it
                }
            },
            { date ->
                date?.let {
                    currentDueDate = it
                }
            }
        )
    }

    Scaffold(
        topBar = {
            DefaultToolbar(
                title = stringResource(R.string.app_lp_section_catalog),
                backClickListener = if (showBackButton) {
                    { activity.onBackPressed() }
                } else {
                    null
                }
            )
        },
        content = {
            if (noInternet.value) {
                // Retry clears the offline flag and re-runs init; if the network is still down,
                // the flag is not set again here.
                NoInternetConnectionComposable {
                    noInternet.value = false
                    viewModel.init(activity)
                }
                // Leaving the Scaffold content lambda skips the grid and dialogs entirely while
                // offline.
                return@Scaffold
            }
            Box(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize()
                    .background(colorResource(R.color.color_white))
            ) {
                // Nothing else is shown once there is no content
                if (noAvailableContentShown) {
                    LPNoDataComposable()
                    return@Scaffold
                }
                if (setRemoveDialogShown) {
                    // Dismissing by tapping outside only closes the dialog; nothing is removed.
                    Dialog(onDismissRequest = { setRemoveDialogShown = false }) {
                        // Confirm closes first, then removes the selected category if one is set.
                        LPRemoveDialogComposable(
                            onConfirm = {
                                setRemoveDialogShown = false
                                selectedCategory.value?.let { category ->
                                    viewModel.removeFromStudyPlanner(activity, category)
                                }
                            },
                            onCancel = { setRemoveDialogShown = false }
                        )
                    }
                }
                if (setDueDateDialogShown) {
                    // Dismissal resets all three values so the next add-to-planner opening starts
                    // in non-edit mode with no date.
                    Dialog(onDismissRequest = {
                        setDueDateDialogShown = false
                        shouldEditDueDate = false
                        currentDueDate = null
                    }) {
                        // The add path never sets edit mode or a date itself; it relies on every
                        // close having reset them to false and null.
                        LPDueDateDialogComposable(
                            dueDate = currentDueDate,
                            isEditMode = shouldEditDueDate,
                            onConfirm = { date ->
                                val isEdit = shouldEditDueDate
                                setDueDateDialogShown = false
                                shouldEditDueDate = false
                                currentDueDate = null
                                if (!application.isNetworkAvailable()) {
                                    // Offline, the dialog is already closed and the chosen date is
                                    // dropped after the warning.
                                    uiMessagesHandler.show(activity, networkWarningText)
                                } else {
                                    selectedCategory.value?.let { category ->
                                        viewModel.setDueDate(activity, userUid, category, date, isEdit)
                                    }
                                }
                            },
                            onCancel = {
                                setDueDateDialogShown = false
                                shouldEditDueDate = false
                                currentDueDate = null
                            }
                        )
                    }
                }
                // Zero-height pager that gives pagerState its two pages (Active and Completed).
                HorizontalPager(
                    count = 2,
                    state = pagerState,
                    modifier = Modifier.fillMaxWidth().height(0.dp),
                    content = emptyPageLambda
                )
                // One fixed column; full-width spans for tabs and headers mirror the tablet and
                // mobile card layout.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(1),
                    modifier = Modifier.padding(contentPaddings),
                    state = gridState
                ) {
                    val activeCategories = viewModel.activeCategories.value
                    val completedCategories = viewModel.completedCategories.value
                    item(span = { GridItemSpan(maxLineSpan) }) {
                        // The tab labels show the current sizes of both lists, whichever page is
                        // selected.
                        LPTabs(pagerState, activeCategories.size, completedCategories.size)
                    }
                    // The tab index picks the list: page 0 shows active categories, page 1
                    // completed ones.
                    val categories = if (pagerState.currentPage == 0) activeCategories else completedCategories
                    // Editing prefills the dialog with the item's stored due date and turns on
                    // edit mode; removal only selects the item and opens the confirm dialog.
                    items(categories) { item ->
                        LPActiveOrCompletedListItemComposable(
                            modifier = if (isTablet) tabletCardModifier else mobileCardModifier,
                            navController = navController,
                            category = item,
                            onClickRemoveFromStudyPlanner = {
                                selectedCategory.value = item
                                setRemoveDialogShown = true
                            },
                            onClickEditDueDate = {
                                selectedCategory.value = item
                                shouldEditDueDate = true
                                currentDueDate = item.assignmentsDetail.dueDate
                                setDueDateDialogShown = true
                            }
                        )
                    }
                    // The learning paths not in the study planner yet: the catalog chips, then a
                    // section a catalog (of the chip's catalog only, once one is picked).
                    item(span = { GridItemSpan(maxLineSpan) }, content = overviewSectionTextLambda)
                    item(span = { GridItemSpan(maxLineSpan) }) { LPCatalogFilterFlow(viewModel)(this) }
                    // A picked catalog narrows the list to its own categories; with none picked,
                    // the categories of all catalogs are concatenated.
                    val catalogCategories = viewModel.selectedCatalog.value?.categories ?: viewModel.catalogs.flatMap { it.categories }
                    // groupBy keeps the order of first appearance, so titles A, B, A give group A
                    // with two cards, then group B with one.
                    catalogCategories.groupBy { it.catalog.title }.forEach { group ->
                        item(span = { GridItemSpan(maxLineSpan) }) { LPCatalogSectionHeader(group)(this) }
                        items(group.value) { item ->
                            LPCardCatalogComposable(
                                modifier = if (isTablet) tabletCardModifier else mobileCardModifier,
                                category = item,
                                onClick = LPCatalogOpenCategory(navController, item),
                                onClickAddToStudyPlanner = {
                                    selectedCategory.value = item
                                    setDueDateDialogShown = true
                                }
                            )
                        }
                    }
                }
                // Declared last in the Box, so the spinner draws centred on top of the grid while
                // loading.
                if (viewModel.isLoading.value) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = colorResource(R.color.color_green)
                    )
                }
            }
        }
    )
}

/**
 * Tab row whose selection is read from and written to the PagerState shared with the hidden pager.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun LPTabs(pagerState: PagerState, activeCategoriesCount: Int, completedCategoriesCount: Int) {
    // Each label is formatted with its count, then uppercased.
    val list = listOf(
        stringResource(R.string.lp_catalog_active, activeCategoriesCount).uppercase(),
        stringResource(R.string.lp_catalog_completed, completedCategoriesCount).uppercase()
    )
    // Scope bound to this composition, so a running page animation is cancelled when the tabs
    // leave the screen.
    val scope = rememberCoroutineScope()

    // selectedTabIndex follows currentPage, so the highlighted tab and the grid's chosen list
    // always come from the same state.
    TabRow(
        selectedTabIndex = pagerState.currentPage,
        backgroundColor = colorResource(R.color.color_white),
        contentColor = colorResource(R.color.color_blue),
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.pagerTabIndicatorOffset(pagerState, tabPositions),
                height = dimensionResource(R.dimen.space_xxs),
                color = colorResource(R.color.color_green)
            )
        }
    ) {
        // Only the index is used, both for selection and to read back the label.
        list.forEachIndexed { index, _ ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = {
                    scope.launch {
                        // After the animation, currentPage changes and the grid recomposes with
                        // the other list.
                        pagerState.animateScrollToPage(index)
                    }
                },
                text = {
                    Text(
                        list[index],
                        fontWeight = if (pagerState.currentPage == index) FontWeight.Bold else FontWeight.Normal
                    )
                }
            )
        }
    }
}

/**
 * Wraps LPCardComposable and builds its open action; removal and due-date editing are passed
 * through unchanged.
 */
@Composable
fun LPActiveOrCompletedListItemComposable(
    modifier: Modifier = Modifier,
    navController: NavController,
    category: Category,
    onClickRemoveFromStudyPlanner: () -> Unit,
    onClickEditDueDate: () -> Unit
) {
    // Navigates to the learning-path view with one bundle under PARAM_LP_VIEW_EXTRAS, carrying
    // catalog and category titles and ids plus the assignment id.
    val onClickOpen = {
        navController.navigateWithArgs(
            LPScreen.LPView.route,
            mapOf(
                "PARAM_LP_VIEW_EXTRAS" to bundleOf(
                    "param_selected_category_catalog_title" to category.catalog.title,
                    "param_selected_category_title" to category.title,
                    "param_selected_catalog_id" to category.catalog.uid,
                    "param_selected_category_id" to category.uid,
                    "param_selected_category_assignment_id" to category.assignmentsDetail.id
                )
            )
        )
    }
    // Arguments are positional, so their order must match LPCardComposable's parameter list.
    LPCardComposable(
        modifier,
        category,
        onClickOpen,
        onClickRemoveFromStudyPlanner,
        onClickEditDueDate
    )
}
