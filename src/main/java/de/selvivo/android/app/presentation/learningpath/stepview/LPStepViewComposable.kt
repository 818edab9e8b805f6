/*
 * Shows one step of a learning path and lets the user move to the previous or next step. The
 * category, parent category and catalog ids come from the navigation Bundle. Each time the
 * lifecycle listener reports ON_RESUME, the step's content and its sibling steps are reloaded
 * through LearningPathStepViewModel. The siblings returned by getCategory() are rebuilt into an
 * ordered map on every recomposition, and that map drives the title and the previous/next row.
 * Each content item becomes a card chosen by its type. A no-connection screen replaces the layout
 * until its retry callback reloads the data, and a spinner covers the content while the view model
 * reports loading.
 */
package de.selvivo.android.app.presentation.learningpath.stepview

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R
import de.selvivo.android.app.presentation.common.NoInternetConnectionComposable
import de.selvivo.android.app.presentation.learningpath.card.LPConceptPageCardComposable
import de.selvivo.android.app.presentation.learningpath.card.LPCourseCardComposable
import de.selvivo.android.app.presentation.learningpath.card.LPUnsupportedCardComposable
import de.selvivo.android.app.presentation.learningpath.card.LPFinalExamCardComposable
import de.selvivo.android.app.presentation.learningpath.card.LPQbankCardComposable
import de.selvivo.android.app.presentation.learningpath.card.LPScormCardComposable
import de.selvivo.android.app.presentation.learningpath.card.LPTextBasedCardComposable
import de.selvivo.android.app.presentation.learningpath.common.DefaultToolbar
import de.selvivo.android.app.presentation.learningpath.common.LifecycleEventListener
import de.selvivo.android.module.qbank.model.ContentType
import java.util.Locale
import org.koin.androidx.compose.koinViewModel

/**
 * The composable casts LocalContext to AppCompatActivity, so it must be hosted in one.
 * Bundle.getInt returns 0 for any id key missing from extras.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun LPStepViewComposable(
    navController: NavController,
    extras: Bundle,
    viewModel: LearningPathStepViewModel = koinViewModel(),
) {
    // The shown step is kept in state so the prev/next clicks can switch it without leaving the
    // screen. Only its first value comes from extras.
    val categoryId = remember { mutableStateOf(extras.getInt("param_selected_category_id")) }
    // A remember block without keys runs only on the first composition, so the preselected id is
    // passed to the view model once, not on every recomposition.
    remember { viewModel.preselectedStepId.setStepId(categoryId.value) }
    val parentCategoryId: Int = extras.getInt("param_selected_parent_category_id")
    val catalogId: Int = extras.getInt("param_selected_catalog_id")

    val activity = LocalContext.current as AppCompatActivity
    // These are plain locals, recreated empty on every recomposition and refilled from
    // getCategory() below. Each map value is a two-element list of the step title and its locked
    // flag. The click lambdas use the instances from the composition that drew them.
    var stepsMap: LinkedHashMap<Int, ArrayList<Any>> = LinkedHashMap()
    var stepIds: ArrayList<Int> = ArrayList()
    // Starts with the title from extras, or empty if the key is missing, and is replaced by the
    // step's own title once the step list has loaded.
    val title = remember { mutableStateOf(extras.getString("param_selected_category_title", "")) }
    val hasPrevStep = remember { mutableStateOf(false) }
    val hasNextStep = remember { mutableStateOf(false) }
    // Network availability is checked only when this state is first created. After that, only the
    // retry callback changes it.
    val noInternet = remember { mutableStateOf(!SelvivoApplication.getInstance().isNetworkAvailable()) }
    val isTablet = LocalContext.current.resources.getBoolean(R.bool.isLargeScale)

    // On tablets the content column is limited to the shorter screen side
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    val screenHeight = LocalConfiguration.current.screenHeightDp.dp
    // For example, 800x1280 dp in portrait and 1280x800 dp in landscape both give 800dp, so the
    // tablet column keeps the same width after rotation.
    val tabletLayoutWidth = if (screenWidth > screenHeight) screenHeight else screenWidth

    // Both loads run on every ON_RESUME and use categoryId.value, so after prev/next navigation a
    // resume reloads the step currently shown, not the one from extras.
    activity.LifecycleEventListener { lifecycleEvent ->
        when (lifecycleEvent) {
            Lifecycle.Event.ON_RESUME -> {
                //Handle the event
                viewModel.loadStepContent(categoryId.value, activity)
                viewModel.loadSteps(catalogId, activity, parentCategoryId)
            }
            else -> {}
        }
    }

    // getCategory() yields a category only once the steps are loaded; until then the flags stay
    // false and the title stays as it is. The LinkedHashMap keeps the order of
    // category.categories, and that order defines previous and next. A repeated uid keeps its
    // first position but takes the later title.
    viewModel.getCategory()?.let { category ->
        stepsMap = LinkedHashMap()
        category.categories.forEach { step ->
            val isLpProcessFinish = step.masteryBasedProgress != null && step.masteryBasedProgress!!.isLocked
            stepsMap[step.uid] = arrayListOf(step.title, isLpProcessFinish)
        }
        stepIds = ArrayList(stepsMap.keys)
        // With step ids [5, 7, 9], current 5 gives no previous and a next, 7 gives both, and 9
        // gives only a previous.
        hasPrevStep.value = when {
            stepsMap.isEmpty() -> false
            categoryId.value == stepIds[0] -> false
            else -> true
        }
        hasNextStep.value = when {
            stepsMap.isEmpty() -> false
            categoryId.value == stepIds[stepsMap.keys.size - 1] -> false
            else -> true
        }
        // The title is taken from the map entry of the current id, so categoryId is expected to be
        // one of the loaded step uids.
        title.value = stepsMap[categoryId.value]?.get(0) as String
    }

    Scaffold(topBar = {
        DefaultToolbar(title.value) {
            // The toolbar's back action simply pops the navigation back stack.
            navController.popBackStack()
        }
    }) {
        //Show the No Internet UI if app has no internet connection
        if (noInternet.value) {
            // Retry reloads the content and the step list, then clears the flag so the next
            // recomposition draws the normal layout.
            NoInternetConnectionComposable {
                viewModel.loadStepContent(categoryId.value, activity)
                viewModel.loadSteps(catalogId, activity, parentCategoryId)
                noInternet.value = false
            }
            // Returning from the Scaffold content lambda here means only the no-connection screen
            // is drawn.
            return@Scaffold
        }

        Box(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .background(colorResource(R.color.gray_F7)),
            contentAlignment = Alignment.TopCenter
        ) {
            // The column scrolls vertically. On tablets it is narrowed to the shorter screen side
            // and centered by the Box's TopCenter alignment.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .then(if (isTablet) {
                        Modifier.width(tabletLayoutWidth)
                    } else Modifier),
            ) {
                // Each item's type is compared with the ContentType index values. Only the SCORM
                // card also receives the NavController, and any other type gets the unsupported
                // card, which is given the three ids instead of the item.
                viewModel.getStepItems().forEach { item ->
                    when (item.type) {
                        ContentType.COURSE.index -> {
                            LPCourseCardComposable(extras, item)
                        }
                        ContentType.QBANK.index -> {
                            LPQbankCardComposable(extras, item)
                        }
                        ContentType.INFO.index -> {
                            LPTextBasedCardComposable(item)
                        }
                        ContentType.CONCEPT_PAGE.index -> {
                            LPConceptPageCardComposable(extras, item)
                        }
                        ContentType.FINAL_EXAM.index -> {
                            LPFinalExamCardComposable(extras, item)
                        }
                        ContentType.SCORM.index -> {
                            LPScormCardComposable(navController, extras, item)
                        } else -> {
                            LPUnsupportedCardComposable(parentCategoryId, categoryId.value, catalogId)
                        }
                    }
                }
                // The spacer with weight 1 pushes the next control to the right edge, even when
                // the previous control is absent.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                ) {
                    if (hasPrevStep.value) {
                        // The previous id is the entry just before the current one in map order;
                        // for ids [5, 7, 9] and current 7 it is 5.
                        val prevCategoryId: Int = stepIds[ArrayList<Int>(stepsMap.keys).indexOf(categoryId.value) - 1]
                        // This is the locked flag of the target step. The click is enabled only
                        // when the flag is exactly false, so a locked step or a missing entry
                        // disables it.
                        val currentStepProgress = stepsMap[prevCategoryId]?.get(1)
                        Row(
                            modifier = Modifier
                                .clickable(enabled = currentStepProgress == false) {
                                    // The state is updated first so that the flags and title
                                    // recomputed below refer to the new step. The step list itself
                                    // is not reloaded; only the step content is.
                                    categoryId.value = prevCategoryId
                                    viewModel.loadStepContent(prevCategoryId, activity)
                                    hasPrevStep.value = when {
                                        stepsMap.isEmpty() -> false
                                        categoryId.value == stepIds[0] -> false
                                        else -> true
                                    }
                                    hasNextStep.value = when {
                                        stepsMap.isEmpty() -> false
                                        categoryId.value == stepIds[stepIds.size - 1] -> false
                                        else -> true
                                    }
                                    title.value = stepsMap[categoryId.value]?.get(0) as String
                                },
                        ) {
                            // A locked target shows the grey ic_arrow_left_30 icon and grey text;
                            // otherwise the arrow and label are blue.
                            Icon(
                                painter = painterResource(id = if (currentStepProgress == true) R.drawable.ic_arrow_left_30 else R.drawable.ic_arrow_left),
                                contentDescription = null,
                                modifier = Modifier.padding(
                                    start = dimensionResource(R.dimen.size_20),
                                    top = dimensionResource(R.dimen.size_20),
                                    end = dimensionResource(R.dimen.size_18),
                                    bottom = dimensionResource(R.dimen.size_20)
                                ),
                                tint = colorResource(if (currentStepProgress == true) R.color.grey else R.color.main_blue_28)
                            )
                            Text(
                                text = stringResource(id = R.string.PREV).uppercase(Locale.ROOT),
                                modifier = Modifier
                                    .padding(end = dimensionResource(R.dimen.size_20))
                                    .align(Alignment.CenterVertically),
                                color = colorResource(if (currentStepProgress == true) R.color.grey else R.color.main_blue_28),
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                    Spacer(
                        modifier = Modifier
                            .weight(weight = 1f)
                            .fillMaxWidth()
                    )
                    if (hasNextStep.value) {
                        // The next id is the entry right after the current one; for ids [5, 7, 9]
                        // and current 7 it is 9.
                        val nextCategoryId: Int = stepIds[stepIds.indexOf(categoryId.value) + 1]
                        val currentStepProgress = stepsMap[nextCategoryId]?.get(1)
                        Row(
                            modifier = Modifier
                                .clickable(enabled = currentStepProgress == false) {
                                    // This is the same switch sequence as for previous: set the
                                    // id, load its content, then recompute both flags and the
                                    // title from the map of this composition.
                                    categoryId.value = nextCategoryId
                                    viewModel.loadStepContent(nextCategoryId, activity)
                                    hasPrevStep.value = when {
                                        stepsMap.isEmpty() -> false
                                        categoryId.value == stepIds[0] -> false
                                        else -> true
                                    }
                                    hasNextStep.value = when {
                                        stepsMap.isEmpty() -> false
                                        categoryId.value == stepIds[stepIds.size - 1] -> false
                                        else -> true
                                    }
                                    title.value = stepsMap[categoryId.value]?.get(0) as String
                                },
                        ) {
                            // A locked next step shows the grey left-pointing icon before the
                            // label, while an unlocked one shows a blue right arrow after it.
                            if (currentStepProgress == true) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_arrow_left_30),
                                    contentDescription = null,
                                    modifier = Modifier.padding(
                                        start = dimensionResource(R.dimen.size_20),
                                        top = dimensionResource(R.dimen.size_20),
                                        end = dimensionResource(R.dimen.size_18),
                                        bottom = dimensionResource(R.dimen.size_20)
                                    ),
                                    tint = colorResource(R.color.grey)
                                )
                            }
                            // The size_20 padding goes on the side of the label that has no icon:
                            // the end when the step is locked, the start when it is unlocked.
                            Text(
                                text = stringResource(id = R.string.NEXT).uppercase(Locale.ROOT),
                                modifier = Modifier
                                    .padding(
                                        start = if (currentStepProgress == true) 0.dp else dimensionResource(
                                            R.dimen.size_20
                                        ),
                                        end = if (currentStepProgress == true) dimensionResource(R.dimen.size_20) else 0.dp
                                    )
                                    .align(Alignment.CenterVertically),
                                color = colorResource(if (currentStepProgress != true) R.color.main_blue_28 else R.color.grey),
                                fontWeight = FontWeight.Bold
                            )
                            if (currentStepProgress == false) {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_arrow_right),
                                    contentDescription = null,
                                    modifier = Modifier.padding(
                                        start = dimensionResource(R.dimen.size_18),
                                        top = dimensionResource(R.dimen.size_20),
                                        end = dimensionResource(R.dimen.size_20),
                                        bottom = dimensionResource(R.dimen.size_20)
                                    ),
                                    tint = colorResource(R.color.main_blue_28)
                                )
                            }
                        }
                    }
                }
            }
            // The indicator is declared after the column in the Box, so it is drawn on top of the
            // content, centered, while the loading state is true.
            if (viewModel.getLoadingState().value) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(id = R.color.main_blue_28)
                )
            }
        }
    }
}
