/*
 * Renders one SCORM module item as a card in a learning path. A status icon sits in the top-right
 * corner, with a status label beside it on tablets only. The module icon, the item's name and a
 * subtitle sit on the left, then a divider and an action button follow. The icon, its tint, the
 * label and the button text all derive from categoryItem.progress. On click the button may report
 * the opened module to the view model, then builds a player URL and navigates to the web view
 * screen with that URL as the single PARAM_SCORM_MODULE_URL argument. The URL is the configured
 * host, "?", UrlBuilder.queryString, then "#/scorm-course/<uid>" with return, client and a
 * lowercased latest API version appended.
 */
package de.selvivo.android.app.presentation.learningpath.card

import android.os.Bundle

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.navigation.NavController

import de.selvivo.android.R
import de.selvivo.android.app.presentation.learningpath.common.SelvivoDefaultButton
import de.selvivo.android.app.presentation.learningpath.navigation.LPStepScreenNav
import de.selvivo.android.app.presentation.learningpath.stepview.LearningPathStepViewModel
import de.selvivo.android.service.ApiVersion

import java.util.Locale

import de.selvivo.android.module.qbank.model.CategoryItem

import de.selvivo.android.app.presentation.learningpath.navigation.NavigationHelper

import org.koin.androidx.compose.koinViewModel

import urls.UrlBuilder

/**
 * Reads navigation state from extras and progress from categoryItem; viewModel is resolved through
 * Koin unless a caller passes one, and is only used inside the button's click handler.
 */
@Composable
fun LPScormCardComposable(
    navController: NavController,
    extras: Bundle,
    categoryItem: CategoryItem,
    viewModel: LearningPathStepViewModel = koinViewModel(),
) {
    // A missing "assignments" key counts as false, which lets the click handler notify the view
    // model.
    val hasAssignments = extras.getBoolean("assignments", false)
    // Bundle.getInt yields 0 when the key is absent, so that 0 is what reaches
    // onScormModuleOpened.
    val parentCategoryId = extras.getInt("param_selected_parent_category_id")
    val context = LocalContext.current
    // Comes from a boolean resource chosen by configuration qualifiers, and decides three things
    // below: whether the status label exists, which element the title ends against, and whether
    // the button fills the width.
    val isTablet = context.resources.getBoolean(R.bool.isTablet)
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.dimen_16dp),
                top = dimensionResource(R.dimen.dimen_8dp),
                end = dimensionResource(R.dimen.dimen_16dp),
                bottom = dimensionResource(R.dimen.dimen_8dp),
            ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.dimen_10dp)),
        elevation = dimensionResource(R.dimen.dimen_0dp),
    ) {
        ConstraintLayout {
            // Seven references are created in every case, but top_right_corner_progress_state is
            // only attached to a composable when isTablet is true.
            val (header_icon_ref,
                title_ref,
                subtitle_ref,
                top_right_corner_progress_icon,
                top_right_corner_progress_state,
                button,
                divider_ref) = createRefs()

            // showing the appropriate status icons
            Icon(
                painter = painterResource(
                    id = getStatusIcon(categoryItem.progress),
                ),
                contentDescription = "Status",
                modifier = Modifier
                    .padding(
                        end = dimensionResource(R.dimen.dimen_16dp),
                        start = dimensionResource(R.dimen.dimen_8dp),
                        top = dimensionResource(R.dimen.dimen_8dp),
                    ).constrainAs(top_right_corner_progress_icon) {
                        // Pins the status icon to the top-end corner, which is the anchor for the
                        // status label and the title's end edge.
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    },
                tint = colorResource(
                    getStatusColor(categoryItem.progress),
                )
            )
            // the status text is only shown on tablets
            if (isTablet) {
                Text(
                    text = stringResource(
                        getStatusText(categoryItem.progress),
                    ),
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.dimen_8dp))
                        .constrainAs(top_right_corner_progress_state) {
                            // Top and bottom both link to the icon, so the label is vertically
                            // centred on it and ends at the icon's start.
                            top.linkTo(top_right_corner_progress_icon.top)
                            bottom.linkTo(top_right_corner_progress_icon.bottom)
                            end.linkTo(top_right_corner_progress_icon.start)
                        },
                    color = colorResource(
                        R.color.black,
                    ),
                    fontSize = dimensionResource(R.dimen.size_16sp).value.sp
                )
            }

            // Left side of the card: module icon and title
            Icon(
                painter = painterResource(
                    id = R.drawable.ic_scorm_space,
                ),
                contentDescription = "Status",
                tint = colorResource(R.color.black),
                modifier = Modifier
                    .padding(
                        end = dimensionResource(R.dimen.dimen_16dp),
                        start = dimensionResource(R.dimen.dimen_16dp),
                        top = dimensionResource(R.dimen.dimen_16dp)
                    )
                    .constrainAs(header_icon_ref) {
                        // Spans from the title's top to the subtitle's bottom, so the module icon
                        // is centred against the two-line text block; it has only vertical links.
                        top.linkTo(title_ref.top)
                        bottom.linkTo(subtitle_ref.bottom)
                    }
            )
            Text(
                text = categoryItem.content.name,
                modifier = Modifier
                    .padding(
                        end = dimensionResource(R.dimen.dimen_8dp),
                        top = dimensionResource(R.dimen.dimen_16dp)
                    )
                    .constrainAs(title_ref) {
                        // The title is the only element tied to the parent's top besides the
                        // status icon, so the whole left column hangs from it.
                        top.linkTo(parent.top)
                        start.linkTo(header_icon_ref.end)
                        // The title must end before whichever element is leftmost in the top-right
                        // corner: the label on tablets, the icon on phones.
                        if (isTablet) {
                            end.linkTo(top_right_corner_progress_state.start)
                        } else {
                            end.linkTo(top_right_corner_progress_icon.start)
                        }
                        // fillToConstraints makes the width exactly the gap between the module
                        // icon and that corner element, so long names wrap rather than running
                        // under the status.
                        width = Dimension.fillToConstraints
                    },
                color = colorResource(R.color.black),
                fontSize = dimensionResource(R.dimen.dimen_20sp).value.sp,
            )

            // The count is always the literal "1" followed by the localised label, placed under
            // the title's start edge.
            Text(
                text = "1 " + stringResource(R.string.tab_scorm),
                modifier = Modifier
                    .constrainAs(subtitle_ref) {
                        top.linkTo(title_ref.bottom)
                        start.linkTo(title_ref.start)
                    },
                color = colorResource(R.color.black_80),
                fontSize = dimensionResource(R.dimen.size_16sp).value.sp,
            )

            // Divider between top and middle
            Divider(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.dimen_16dp))
                    .constrainAs(divider_ref) {
                        // Linked to both parent edges so it spans the card below the subtitle,
                        // separating the header from the button.
                        top.linkTo(subtitle_ref.bottom)
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)
                    },
            )
            // This box is the routing button
            SelvivoDefaultButton(
                modifier = (if (!isTablet) Modifier.fillMaxWidth() else Modifier.wrapContentWidth())
                    .padding(
                        start = dimensionResource(R.dimen.dimen_16dp),
                        top = dimensionResource(R.dimen.dimen_8dp),
                        end = dimensionResource(R.dimen.dimen_16dp),
                        bottom = dimensionResource(R.dimen.dimen_8dp)
                    )
                    .constrainAs(button) {
                        // Centred horizontally under the divider; on phones it fills the width, on
                        // tablets it wraps its content.
                        top.linkTo(divider_ref.bottom)
                        end.linkTo(parent.end)
                        start.linkTo(parent.start)
                    },
                text = stringResource(
                    id = when {
                        // The 100 check must come first because 100 also satisfies the next test;
                        // for example 40 gives "continue", 100 gives "visit again", and 0 or any
                        // negative value falls to "start now".
                        categoryItem.progress.percentage == 100 -> R.string.response_button_visit_again
                        categoryItem.progress.percentage > 0 -> R.string.response_button_continue
                        else -> R.string.response_button_start_now
                    },
                ),
                onClick = {
                    if (!hasAssignments) {
                        // Runs only when the item has no assignments, and it runs before the URL
                        // is built and navigation starts, with the parent category id and the
                        // current context.
                        viewModel.onScormModuleOpened(
                            parentCategoryId,
                            context
                        )
                    }
                    // The module player's host is a setting (selvivo.scorm), as the API's is in WSConfig.
                    val moduleUrl = System.getProperty("selvivo.scorm", "https://app.learning.example/") + "?" + UrlBuilder.queryString +
                        "#/scorm-course/" + categoryItem.content
                        .uid + "?return=close-webview&client=android&version=" + ApiVersion.getLatest()
                        .toString()
                        .lowercase(Locale.ROOT)
                    NavigationHelper.navigateWithArgs(
                        navController,
                        LPStepScreenNav.LPScormModuleWebViewScreen.route,
                        mapOf(
                            Pair(
                                "PARAM_SCORM_MODULE_URL",
                                moduleUrl,
                            ),
                        ),
                    )
                }
            )
        }
    }
}
