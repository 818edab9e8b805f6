/*
 * Builds the learning path screen for one catalog and category whose ids and titles come from a
 * Bundle. LPViewComposable starts view model loading in two LaunchedEffects and keeps four
 * MutableState holders. The progress card callbacks set these holders to true, and the dialogs set
 * them back to false when dismissed. The layout is split between getContent, a scrolling column of
 * header, step cards and sometimes the progress and statistics cards, and
 * getProgressAndStatisticsContent, which goes either into that column or into a side column on
 * landscape tablets. A no-internet screen replaces everything while offline, and a spinner covers
 * the content while the view model reports loading.
 */
package de.selvivo.android.app.presentation.learningpath.view

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.navigation.NavController
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.presentation.common.NoInternetConnectionComposable
import de.selvivo.android.app.presentation.learningpath.card.LPCardProgressComposable
import de.selvivo.android.app.presentation.learningpath.card.LPCardStatisticsComposable
import de.selvivo.android.app.presentation.learningpath.card.LPHeaderCardComposable
import de.selvivo.android.app.presentation.learningpath.card.LPStepCardComposable
import de.selvivo.android.app.presentation.learningpath.catalog.LPCatalogViewModel
import de.selvivo.android.app.presentation.learningpath.common.DefaultToolbar
import de.selvivo.android.model.Catalog
import de.selvivo.android.model.Category
import kotlin.math.min
import kotlinx.coroutines.launch
import de.selvivo.android.utils.UIMessagesHandler as UiMessagesHandler
import org.koin.androidx.compose.koinViewModel

/**
 * Learning path view of the selected category: toolbar, header and step cards,
 * progress and statistics, due date dialogs and a loading overlay.
 */
@Composable
fun LPViewComposable(
    navController: NavController,
    extras: Bundle,
    viewModel: LearningPathViewModel = koinViewModel(),
    catalogViewModel: LPCatalogViewModel = koinViewModel(),
) {
    // Bundle.getInt returns 0 when a key is missing, so absent ids reach the view models as 0.
    val catalogId = extras.getInt("param_selected_catalog_id")
    val categoryId = extras.getInt("param_selected_category_id")

    // The cast throws if the composition is hosted by a context that is not a ComponentActivity.
    // The activity is handed to every view model call and also used for back navigation.
    val activity = LocalContext.current as ComponentActivity

    val setDueDateDialogShown = remember { mutableStateOf(false) }
    val setRemoveDialogShown = remember { mutableStateOf(false) }
    // Null means no due date is known. The due date dialog's dismiss resets it to null, while the
    // update dialog's dismiss leaves it as it is.
    val currentDueDate: MutableState<String?> = remember { mutableStateOf(null) }
    val setUpdateDueDateDialogShown = remember { mutableStateOf(false) }

    val application = SelvivoApplication.getInstance()
    val userUid = application.getLoggedInUser().uId
    val uiMessagesHandler = UiMessagesHandler()
    val networkWarningText = stringResource(R.string.no_network_warning)
    // This is evaluated only on first composition. After that, the value changes only through
    // viewModel.retry, which receives this holder.
    val noInternet = remember { mutableStateOf(!application.isNetworkAvailable()) }
    val isTablet = LocalContext.current.resources.getBoolean(R.bool.isTablet)
    val isLandscape = LocalContext.current.resources.getBoolean(R.bool.isLandscape)
    val configuration = androidx.compose.ui.platform.LocalConfiguration.current
    // This is the shorter screen side in dp. On a 1280 x 800 dp landscape tablet the two-pane row
    // is 800 dp wide and centred at the top.
    val tabletLayoutWidth = min(
        configuration.screenWidthDp.toFloat(),
        configuration.screenHeightDp.toFloat(),
    )

    // The constant key means this runs once on entering composition and is not restarted when
    // catalogId or categoryId change, unlike the effect below.
    LaunchedEffect("Init") {
        viewModel.initialize(catalogId, activity, categoryId)
    }

    // Runs once per catalog and category while the composable stays in composition
    LaunchedEffect(catalogId, categoryId) {
        // Each of these three calls collects until cancelled, so each runs in its own coroutine.
        // currentDueDate and setDueDateDialogShown are handed over as state holders, so whatever
        // they write to them drives the due date dialog below.
        launch {
            viewModel.init(activity, catalogId, categoryId)
        }
        launch {
            viewModel.showDueDate(activity, catalogId, categoryId, currentDueDate)
        }
        launch {
            catalogViewModel.load(viewModel, activity, catalogId, categoryId, setDueDateDialogShown, currentDueDate)
        }
    }

    Scaffold(
        topBar = {
            val title = extras.getString("param_selected_category_title", "")
            DefaultToolbar(
                titleText = title,
                onNavigationIconClicked = { activity.onBackPressed() },
            )
        },
    ) { innerPadding ->
        if (noInternet.value) {
            // Retry gets the noInternet holder, so the view model can flip it back to false and
            // bring back the normal content.
            NoInternetConnectionComposable(onClick = {
                viewModel.retry(activity, catalogId, categoryId, noInternet)
            })
            // Returning here skips the whole Box, so no dialogs, category content or loading
            // spinner are composed while offline.
            return@Scaffold
        }

        // The Box provides the BoxScope that getContent is declared on and that the align
        // modifiers below need.
        Box(
            modifier = Modifier.padding(innerPadding).fillMaxSize().background(colorResource(R.color.lp_color_view_background)),
        ) {
            // Due date dialog
            if (setDueDateDialogShown.value) {
                // Dismissing also clears currentDueDate, so the next time this dialog opens it
                // does not start with an old value.
                Dialog(onDismissRequest = {
                    setDueDateDialogShown.value = false
                    currentDueDate.value = null
                }) {
                    LPViewDueDateDialogContent(
                        setDueDateDialogShown = setDueDateDialogShown,
                        viewModel = viewModel,
                        currentDueDate = currentDueDate,
                        application = application,
                        uiMessagesHandler = uiMessagesHandler,
                        activity = activity,
                        networkWarningText = networkWarningText,
                        catalogViewModel = catalogViewModel,
                        userUid = userUid,
                    )
                }
            }

            // Remove learning mode dialog
            if (setRemoveDialogShown.value) {
                Dialog(onDismissRequest = {
                    setRemoveDialogShown.value = false
                }) {
                    RemoveDialogContent(
                        setRemoveDialogShown = setRemoveDialogShown,
                        viewModel = viewModel,
                        activity = activity,
                    )
                }
            }

            // Update due date dialog
            if (setUpdateDueDateDialogShown.value) {
                // Only the flag is reset here, and currentDueDate keeps whatever the update dialog
                // showed.
                Dialog(onDismissRequest = {
                    setUpdateDueDateDialogShown.value = false
                }) {
                    UpdateDueDateDialogContent(
                        viewModel = viewModel,
                        setUpdateDueDateDialogShown = setUpdateDueDateDialogShown,
                        currentDueDate = currentDueDate,
                        activity = activity,
                    )
                }
            }

            // Category content
            val category = viewModel.getCategory()
            // While the view model has no category yet, nothing but the spinner is drawn inside
            // the Box.
            if (category != null) {
                // On every recomposition a new Catalog holding only the title from extras replaces
                // the category's catalog field.
                val catalog = Catalog()
                catalog.setTitle(extras.getString("param_selected_category_catalog_title", ""))
                category.catalog = catalog

                // Two panes are used only when both resource flags are true. Every other
                // combination uses the single scrolling column.
                if (isTablet && isLandscape) {
                    Row(modifier = Modifier.align(Alignment.TopCenter).width(tabletLayoutWidth.dp)) {
                        // With weights of 1.3 to 1, the steps pane gets 1.3/2.3 of the row. At 800
                        // dp that is about 452 dp for steps and 348 dp for progress.
                        Row(modifier = Modifier.weight(1.3f)) {
                            // getContent needs a BoxScope receiver, and the label selects the
                            // outer Box because the innermost receiver here is a RowScope. Since
                            // isTablet and isLandscape are both true, getContent leaves out the
                            // progress card, which the Column below shows instead.
                            this@Box.getContent(
                                innerPadding, isTablet, isLandscape, navController, catalogId,
                                setRemoveDialogShown, setUpdateDueDateDialogShown,
                                setDueDateDialogShown, category
                            )
                        }
                        Column(modifier = Modifier.weight(1f)) {
                            getProgressAndStatisticsContent(
                                setRemoveDialogShown, setUpdateDueDateDialogShown,
                                setDueDateDialogShown, category
                            )
                        }
                    }
                } else {
                    getContent(
                        innerPadding, isTablet, isLandscape, navController, catalogId,
                        setRemoveDialogShown, setUpdateDueDateDialogShown,
                        setDueDateDialogShown, category
                    )
                }
            }

            // Loading overlay
            if (viewModel.isLoading().value) {
                // The spinner is drawn after the content, so it appears over the cards while
                // loading is in progress.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(R.color.lp_color_accent),
                )
            }
        }
    }
}

/**
 * Lays out the header card and one card per step in a column that scrolls vertically. The progress
 * and statistics cards go between them only outside the two-pane layout, so they are shown exactly
 * once per screen.
 */
@Composable
private fun BoxScope.getContent(
    innerPadding: PaddingValues,
    isTablet: Boolean,
    isLandscape: Boolean,
    navController: NavController,
    catalogId: Int,
    setRemoveDialogShown: MutableState<Boolean>,
    setUpdateDueDateDialogShown: MutableState<Boolean>,
    setDueDateDialogShown: MutableState<Boolean>,
    category: de.selvivo.android.model.Category,
) {
    Column(
        modifier = Modifier.align(Alignment.TopCenter).padding(innerPadding)
            .background(colorResource(R.color.lp_color_view_background)).verticalScroll(rememberScrollState())
    ) {
        // The header's action button receives an action built from the category, the NavController
        // and catalogId, to open the first step that is not complete.
        LPHeaderCardComposable(category, onClickActionButton = OpenFirstIncompleteStepAction(category, navController, catalogId))
        // This is the negation of the caller's two-pane test, so the cards appear here exactly
        // when the side column is not composed.
        if (!isTablet || !isLandscape) {
            getProgressAndStatisticsContent(
                setRemoveDialogShown, setUpdateDueDateDialogShown,
                setDueDateDialogShown, category
            )
        }
        val categoryMap = mutableMapOf<Int?, List<Any>>()
        for (step in category.getCategories()) {
            // A step counts as mastered only when its mastery progress exists and reports
            // mastered, and a null progress counts as false.
            val mastery = step.getMasteryBasedProgress()?.isMastered() == true
            categoryMap[step.uid] = listOf(step.title, mastery)
            // Cards follow the order returned by getCategories, and each click action carries the
            // step, its parent category and catalogId.
            LPStepCardComposable(step, onClick = OpenStepAction(navController, step, category, catalogId))
        }
    }
}

/**
 * The three progress card callbacks only set their flag to true. LPViewComposable then composes
 * the matching dialog on the next recomposition, and that dialog resets the flag when dismissed.
 */
@Composable
private fun getProgressAndStatisticsContent(
    setRemoveDialogShown: MutableState<Boolean>,
    setUpdateDueDateDialogShown: MutableState<Boolean>,
    setDueDateDialogShown: MutableState<Boolean>,
    category: de.selvivo.android.model.Category,
) {
    LPCardProgressComposable(
        assignmentsDetails = category.getAssignmentsDetail(),
        progressDetails = category.getProgress(),
        onClickEditDueDate = { setUpdateDueDateDialogShown.value = true },
        onClickAddToStudyPlanner = { setDueDateDialogShown.value = true },
        onClickRemove = { setRemoveDialogShown.value = true },
    )
    // The statistics card is skipped when the statistics are null or empty, so an empty card is
    // never shown.
    if (category.getProgress().getStatistics() != null && category.getProgress().getStatistics().isNotEmpty()) {
        LPCardStatisticsComposable(category.getProgress())
    }
}
