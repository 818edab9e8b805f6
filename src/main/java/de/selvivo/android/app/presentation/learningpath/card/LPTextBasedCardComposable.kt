/*
 * Renders a learning-path category as a full-width card: a header with the category name, its
 * instructional text, then a list of tappable links. All text comes from the CategoryItem's
 * content and its details, and nothing is held in state. Each link row opens its URL by sending a
 * VIEW intent through the context read during composition.
 */
package de.selvivo.android.app.presentation.learningpath.card

import android.content.Intent
import android.net.Uri

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import de.selvivo.android.app.R

import de.selvivo.android.module.qbank.model.CategoryItem

/**
 * The card shape is fixed. Only the number of link rows varies with the data.
 */
@Composable
fun LPTextBasedCardComposable(categoryItem: CategoryItem) {
    // The context is read here because LocalContext can only be read inside a composable. The
    // click lambdas below run outside composition, so they use this captured value.
    val context = LocalContext.current
    // The details object is read once and feeds both the instructional text and the link list.
    val details = categoryItem.content.details
    // The outer padding spaces stacked cards apart. The inner Column padding spaces the content
    // from the card's edges.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.lp_spacing_m),
                end = dimensionResource(id = R.dimen.lp_spacing_m),
                top = dimensionResource(id = R.dimen.lp_spacing_s),
                bottom = dimensionResource(id = R.dimen.lp_spacing_s)
            ),
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.lp_card_corner_radius)),
        elevation = dimensionResource(id = R.dimen.lp_card_elevation_default)
    ) {
        Column(
            modifier = Modifier
                .padding(
                    all = dimensionResource(id = R.dimen.lp_spacing_m)
                ),
            horizontalAlignment = Alignment.Start
        ) {
            // In the header, the small icon is vertically centred against the name text, which
            // follows it after a small start padding.
            Row {
                Icon(
                    painter = painterResource(id = R.drawable.ic_site_validation),
                    contentDescription = null,
                    modifier = Modifier
                        .size(
                            dimensionResource(id = R.dimen.r_8dp)
                        )
                        .align(alignment = Alignment.CenterVertically)
                )
                Text(
                    text = categoryItem.content.name,
                    modifier = Modifier
                        .padding(
                            start = dimensionResource(id = R.dimen.lp_spacing_s)
                        ),
                    fontSize = dimensionResource(id = R.dimen.fontsize_s).value.sp
                )
            }
            Spacer(
                modifier = Modifier
                    .size(
                        dimensionResource(id = R.dimen.lp_spacing_m)
                    )
            )
            // The instructional text is shown as one block with no length limit, so long text
            // makes the card taller.
            Text(
                text = details.instructionalText,
                fontSize = dimensionResource(id = R.dimen.lp_text_size_small).value.sp
            )
            Spacer(
                modifier = Modifier
                    .size(
                        dimensionResource(id = R.dimen.lp_spacing_m)
                    )
            )
            // One clickable row is emitted per link, in list order. An empty list draws nothing
            // after the second spacer.
            for (item in details.links) {
                Row(
                    modifier = Modifier.clickable {
                        // The URL string is parsed into a Uri and sent with ACTION_VIEW. The
                        // system then picks an activity that can display it, such as a browser for
                        // web addresses.
                        Intent(Intent.ACTION_VIEW, Uri.parse(item.url)).apply {
                            context.startActivity(this)
                        }

                    }
                ) {
                    // The link icon and text share the blue link colour, so the whole row reads as
                    // one link. The icon is centred vertically against the text.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_checklist_open),
                        contentDescription = null,
                        modifier = Modifier
                            .size(
                                dimensionResource(id = R.dimen.r_6dp)
                            )
                            .align(alignment = Alignment.CenterVertically),
                        tint = colorResource(id = R.color.blue_link)
                    )
                    // The visible label comes from the link's text and not from its URL, so the
                    // two can differ.
                    Text(
                        text = item.text,
                        modifier = Modifier
                            .padding(
                                start = dimensionResource(id = R.dimen.lp_spacing_s)
                            ),
                        color = colorResource(id = R.color.blue_link),
                        fontSize = dimensionResource(id = R.dimen.lp_text_size_small).value.sp
                    )

                }
            }
        }
    }
}
