/*
 * Renders one category as a clickable card holding an optional icon, the category title and an
 * "add to planner" button. A boolean resource picks the layout: tablets stack icon, divider, title
 * and button vertically, while phones put the icon beside the title above the button.
 * ConstraintLayout references tie the pieces together, and the title's anchors change with whether
 * an icon exists. A tap on the card body invokes onClick, and the button is given
 * onClickAddToStudyPlanner.
 */
package de.selvivo.android.app.presentation.learningpath.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import de.selvivo.android.R
import de.selvivo.android.app.presentation.learningpath.common.ImageSVG
import de.selvivo.android.app.presentation.learningpath.common.SelvivoOutlinedButton
import de.selvivo.android.model.Category

/**
 * The default modifier supplies only outer padding from dimension resources. A caller passing its
 * own modifier replaces that padding rather than adding to it.
 */
@Composable
fun LPCardCatalogComposable(
    modifier: Modifier = Modifier.padding(
        start = dimensionResource(id = R.dimen.layout_min_gap),
        top = dimensionResource(id = R.dimen.layout_min_separation),
        end = dimensionResource(id = R.dimen.layout_min_gap),
        bottom = dimensionResource(id = R.dimen.layout_min_separation)
    ),
    category: Category,
    onClick: () -> Unit,
    onClickAddToStudyPlanner: () -> Unit
) {

    val context = LocalContext.current
    // Read from resources, so the value follows the resource qualifiers of the current
    // configuration. Every tablet/phone branch below depends on it.
    val isTablet = context.resources.getBoolean(R.bool.isTablet)

    // On tablets the image sits above the title, so it gets no horizontal padding
    val cardImagePaddings = if (isTablet) {
        PaddingValues(
            top = dimensionResource(id = R.dimen.layout_min_gap),
            bottom = dimensionResource(id = R.dimen.layout_min_gap)
        )
    } else {
        PaddingValues(
            start = dimensionResource(id = R.dimen.layout_min_gap),
            top = dimensionResource(id = R.dimen.layout_min_gap),
            bottom = dimensionResource(id = R.dimen.layout_min_gap)
        )
    }

    Card(
        modifier = modifier,
        elevation = dimensionResource(id = R.dimen.card_elevation),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.card_corner_radius))
    ) {
        // The click handler sits on the whole constraint layout, so a tap on the image or title
        // area also invokes onClick.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    onClick()
                }
        ) {
            // All four references are created on every pass, even when the icon and divider are
            // not composed because the category has no icon.
            val (
                catalog_card_image_ref,
                catalog_card_divider_ref,
                catalog_card_title_ref,
                catalog_card_button_ref)
            = createRefs()

            // A null or empty icon skips both image and divider. The title's anchors below repeat
            // this same check to fall back to the parent, so both checks must stay in step.
            if (category.icon.isNullOrEmpty().not()) {
                ImageSVG(
                    modifier = if (isTablet) {
                        // At 124dp wide, linking both start and end to the parent centres the
                        // image horizontally on tablets.
                        Modifier
                            .width(124.dp)
                            .padding(cardImagePaddings)
                            .constrainAs(catalog_card_image_ref) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                            }
                    } else {
                        // At 64dp wide, linking top and bottom to the title's edges centres the
                        // image vertically against the title on phones.
                        Modifier
                            .width(64.dp)
                            .padding(cardImagePaddings)
                            .constrainAs(catalog_card_image_ref) {
                                top.linkTo(catalog_card_title_ref.top)
                                bottom.linkTo(catalog_card_title_ref.bottom)
                                start.linkTo(parent.start)
                            }
                    },
                    url = category.icon
                )
                if (isTablet) {
                    // The title's top anchors to this divider's bottom on tablets, so the divider
                    // must exist whenever the icon does there.
                    Divider(
                        modifier = Modifier
                            .constrainAs(catalog_card_divider_ref) {
                                start.linkTo(parent.start)
                                end.linkTo(parent.end)
                                top.linkTo(catalog_card_image_ref.bottom)
                            }
                    )
                }
            }

            val title = category.title
            Text(
                text = title,
                modifier = Modifier
                    .padding(dimensionResource(id = R.dimen.layout_min_gap))
                    .constrainAs(catalog_card_title_ref) {
                        // Below the image on tablets, beside it on phones
                        height = if (isTablet) {
                            top.linkTo(
                                if (category.icon.isNullOrEmpty().not()) catalog_card_divider_ref.bottom
                                else parent.top
                            )
                            start.linkTo(parent.start)
                            // Stretches the title to fill the space between its top anchor and the
                            // button.
                            Dimension.fillToConstraints
                        } else {
                            top.linkTo(parent.top)
                            start.linkTo(
                                if (category.icon.isNullOrEmpty().not()) catalog_card_image_ref.end
                                else parent.start
                            )
                            // Wraps the text's height but lets the constraints limit it, so a long
                            // title cannot push past the button.
                            Dimension.preferredWrapContent
                        }
                        end.linkTo(parent.end)
                        // Shared by both branches: anchoring the bottom to the button's top keeps
                        // the title above the button. With a width filling the space up to the
                        // parent end, text beyond three lines is ellipsized.
                        bottom.linkTo(catalog_card_button_ref.top)
                        width = Dimension.fillToConstraints
                    },
                fontSize = dimensionResource(id = R.dimen.text_size_card_title).value.sp,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )

            // Arguments are positional: label, modifier, icon drawable, then the trailing click
            // lambda. Anchoring to the parent bottom makes the button the card's lowest element.
            SelvivoOutlinedButton(
                stringResource(id = R.string.course_lp_add_to_planner),
                Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(id = R.dimen.layout_min_gap))
                    .constrainAs(catalog_card_button_ref) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    },
                R.drawable.ic_learning_path_card_add_to_planner
            ) {
                onClickAddToStudyPlanner()
            }
        }
    }
}
