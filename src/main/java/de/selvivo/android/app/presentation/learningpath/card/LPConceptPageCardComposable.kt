/*
 * Renders one learning-path card for a concept-page category item: a status icon and optional
 * label, a title, a description, an image, a divider and an action button, all inside a Material
 * Card and placed with ConstraintLayout. The item's progress flags pick the icon, the tint, the
 * label and the button text through the same three-way split: neither passed nor failed, passed
 * but not failed, and every other combination. A boolean tablet resource switches between two
 * layouts. On tablets the image sits beside the description and a status label is shown; on phones
 * the image sits below the description at a width tied to half the screen. Clicking the button may
 * first report the parent category to the view model, then opens the concept page in a web view
 * activity.
 */
package de.selvivo.android.app.presentation.learningpath.card

import android.os.Bundle
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import de.selvivo.android.app.R
import de.selvivo.android.app.presentation.conceptpages.ConceptPageWebViewActivity
import de.selvivo.android.app.presentation.learningpath.common.SelvivoDefaultButton
import de.selvivo.android.app.presentation.learningpath.stepview.LearningPathStepViewModel
import de.selvivo.android.module.qbank.model.CategoryItem
import org.koin.androidx.compose.koinViewModel
import urls.UrlBuilder

/**
 * The flags come from extras rather than from parameters, and viewModel defaults to the
 * Koin-provided instance, so callers usually pass only extras and categoryItem.
 */
@ExperimentalMaterialApi
@Composable
fun LPConceptPageCardComposable(extras: Bundle,
                      categoryItem: CategoryItem,
                      viewModel: LearningPathStepViewModel = koinViewModel(),
    ) {
    // When the "assignments" key is missing this is false, so the click is reported to the view
    // model.
    val hasAssignments = extras.getBoolean("assignments", false)
    // Bundle.getInt returns 0 for a missing key, and that 0 would then be sent as the category id
    // on click.
    val parentCategoryId = extras.getInt("param_selected_parent_category_id")

    val context = LocalContext.current
    //logic to check if it tablet or not
    val isTablet = context.resources.getBoolean(R.bool.isTablet)
    // This is only used for the phone image width; for example, a 400dp-wide screen gives 200.dp.
    val halfScreenWidth = LocalConfiguration.current.screenWidthDp.dp / 2

    // The card's outer padding uses the default size on the left and right and the small size on
    // the top and bottom.
    val padding = dimensionResource(id = R.dimen.padding_default)
    val paddingSmall = dimensionResource(id = R.dimen.padding_small)

    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding,
                paddingSmall,
                padding,
                paddingSmall),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.border_radius_medium)),
        elevation = dimensionResource(id = R.dimen.elevation_low)) {
        // Eight references are created together. The status-label reference is bound only on
        // tablets, and only tablet constraints point at it.
        ConstraintLayout {
            //Creating references for the element on the view
            val (headerIconRef,
                titleRef,
                descriptionRef,
                imageRef,
                topRightCornerProgressIcon,
                topRightCornerProgressState,
                buttonRef,
                dividerRef) = createRefs()

            // The order of branches matters: an item that is both passed and failed falls to else
            // and gets the went-wrong icon. The same split is repeated for the color, the label
            // and the button text, so all four must be changed together.
            val topRightCornerProgressIconDrawable: Painter = painterResource(
                id = when {
                    (!categoryItem.progress.isPassed) && (!categoryItem.progress.isFailed) -> {
                        R.drawable.ic_progress
                    }
                    (categoryItem.progress.isPassed) && (!categoryItem.progress.isFailed) -> {
                        R.drawable.ic_progress_checked_small
                    }
                    else -> {
                        R.drawable.ic_progress_went_wrong_small
                    }
                })
            val topRightCornerProgressStateColor = colorResource(
                id = when {
                    (!categoryItem.progress.isPassed) && (!categoryItem.progress.isFailed) -> {
                        R.color.progress_not_started
                    }
                    (categoryItem.progress.isPassed) && (!categoryItem.progress.isFailed) -> {
                        R.color.colorPrimary
                    }
                    else -> {
                        R.color.orient
                    }
                })
            //This is the right top corner icon which shows the status
            Icon(
                painter = topRightCornerProgressIconDrawable,
                contentDescription = "Status",
                modifier = Modifier.padding(
                    dimensionResource(id = R.dimen.padding_small),
                    dimensionResource(id = R.dimen.padding_small),
                    dimensionResource(id = R.dimen.padding_default),
                    0.dp).constrainAs(topRightCornerProgressIcon) {
                    // The status icon is pinned to the top-end corner; the status label and the
                    // title are placed relative to it.
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
                tint = topRightCornerProgressStateColor)

            // Only tablets show the text label. On phones the title's end is tied to the icon
            // instead, so it never refers to the unbound label reference.
            if (isTablet){
                val topRightCornerProgressStateText = stringResource(
                    when {
                        (!categoryItem.progress.isPassed) && (!categoryItem.progress.isFailed) -> {
                            R.string.content_not_started
                        }
                        (categoryItem.progress.isPassed) && (!categoryItem.progress.isFailed) -> {
                            R.string.content_completed
                        }
                        else -> {
                            R.string.try_again
                        }
                    })
                //This is the text next to the top right icon
                Text(text = topRightCornerProgressStateText,
                    modifier = Modifier.padding(
                        top = dimensionResource(id = R.dimen.padding_small)).constrainAs(topRightCornerProgressState) {
                        // Linking top and bottom to the icon centers the label vertically on it,
                        // and the end link places it just left of the icon.
                        top.linkTo(topRightCornerProgressIcon.top)
                        bottom.linkTo(topRightCornerProgressIcon.bottom)
                        end.linkTo(topRightCornerProgressIcon.start)
                    },
                    color = colorResource(id = R.color.black),
                    fontSize = dimensionResource(id = R.dimen.text_size_small).value.sp)
            }

            //this icon used to represent the left top corner icon
            Icon(painter = painterResource(id = R.drawable.ic_elearning),
                contentDescription = "Status",
                modifier = Modifier.padding(dimensionResource(id = R.dimen.padding_default)).constrainAs(headerIconRef) {
                    top.linkTo(titleRef.top)
                    start.linkTo(parent.start)
                },
                tint = colorResource(id = R.color.black))

            // The title is the item's content name, in bold.
            Text(text = categoryItem.content.name,
                modifier = Modifier
                    .padding(
                        top = dimensionResource(id = R.dimen.padding_default),
                        end = dimensionResource(id = R.dimen.padding_small))
                    .constrainAs(titleRef) {
                        top.linkTo(headerIconRef.top)
                        start.linkTo(headerIconRef.end)
                        bottom.linkTo(headerIconRef.bottom)
                        // The title ends at whichever top-right element exists in this layout, so
                        // it never runs under the status icon or label.
                        end.linkTo(if (isTablet) {
                            topRightCornerProgressState.start
                        } else {
                            topRightCornerProgressIcon.start
                        })
                        // fillToConstraints gives the title exactly the width between its start
                        // and end links, so a long name wraps instead of overlapping.
                        width = Dimension.fillToConstraints
                    },
                color = colorResource(id = R.color.black),
                fontSize = dimensionResource(id = R.dimen.text_size_small).value.sp,
                fontWeight = FontWeight.Bold)

            //Short description of the content
            Text(
                text = "${categoryItem.content.description}...",
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.padding_default),
                    end = dimensionResource(id = R.dimen.padding_default),
                    bottom = dimensionResource(id = R.dimen.padding_default)
                )
                    .constrainAs(descriptionRef) {
                        // On tablets the description ends where the image starts, leaving the
                        // right side for the image. On phones it spans the full card width.
                        if (isTablet) {
                            top.linkTo(headerIconRef.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(imageRef.start)
                        } else {
                            top.linkTo(headerIconRef.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        // Without fillToConstraints the text would use its own width and could
                        // ignore the end link.
                        width = Dimension.fillToConstraints
                    },
                color = colorResource(id = R.color.black),
                fontSize = dimensionResource(id = R.dimen.text_size_small).value.sp
            )

            //the image keeps a fixed aspect ratio; on tablets it sits beside the description, otherwise below it
            AsyncImage(model = categoryItem.content.imageUrl,
                contentDescription = "Image",
                modifier = if (isTablet) {
                    // On tablets the image is a fixed 100dp wide; with an aspect ratio of 1.5 its
                    // height is about 66.7dp.
                    Modifier.padding(
                        end = dimensionResource(id = R.dimen.padding_default))
                        .width(100.dp)
                        .aspectRatio(1.5f)
                        .constrainAs(imageRef) {
                            top.linkTo(descriptionRef.top)
                            end.linkTo(parent.end)
                        }
                } else {
                    // On phones the width is half the screen minus two default paddings. For a
                    // 400dp screen and a 16dp default padding that is 200 - 32 = 168dp wide and
                    // 112dp tall.
                    Modifier
                        .padding(start = dimensionResource(id = R.dimen.padding_default))
                        .width(halfScreenWidth - dimensionResource(id = R.dimen.padding_default) * 2)
                        .aspectRatio(1.5f)
                        .constrainAs(imageRef) {
                            // The top is linked to the bottom of the description, so the image
                            // follows the text on phones.
                            top.linkTo(descriptionRef.bottom)
                            start.linkTo(parent.start)
                        }
                })

            //A divider below the image
            Divider(
                modifier = Modifier.padding(top = dimensionResource(id = R.dimen.padding_default))
                    .constrainAs(dividerRef) {
                        // The divider hangs under the image, so its position follows whichever
                        // image placement is in use.
                        top.linkTo(imageRef.bottom)
                        start.linkTo(parent.start)
                    })


            // The button text uses the same three-way split: start for not started, increase score
            // for passed, and retry for every other case.
            SelvivoDefaultButton(
                text = stringResource(
                    id = when {
                        (!categoryItem.progress.isPassed) && (!categoryItem.progress.isFailed) -> {
                            R.string.start
                        }
                        (categoryItem.progress.isPassed) && (!categoryItem.progress.isFailed) -> {
                            R.string.increase_score
                        }
                        else -> {
                            R.string.retry
                        }
                    }),
                modifier = (if (!isTablet) {
                    Modifier.fillMaxWidth()
                } else {
                    Modifier.wrapContentWidth()
                }).padding(dimensionResource(id = R.dimen.padding_default),
                    dimensionResource(id = R.dimen.padding_small),
                    dimensionResource(id = R.dimen.padding_default),
                    dimensionResource(id = R.dimen.padding_small)).constrainAs(buttonRef) {
                    // Placed under the divider, the button forms the last row of the card.
                    top.linkTo(dividerRef.bottom)
                    start.linkTo(parent.start)
                },
                onClick = {
                    // Outside of assignments the click is reported to the view model first
                    if (!hasAssignments) {
                        // The parent category id from extras is sent here, not the item's own id.
                        // The call runs before the activity starts.
                        viewModel.onCategoryClicked(categoryId = parentCategoryId, context)
                    }
                    //open the concept page in the web view activity
                    val url =
                        UrlBuilder.conceptPageUrl(categoryItem.content.uid)
                    context.startActivity(ConceptPageWebViewActivity.createIntent(context, url, categoryItem.content.uid.toString()))
                })
        }
    }
}
