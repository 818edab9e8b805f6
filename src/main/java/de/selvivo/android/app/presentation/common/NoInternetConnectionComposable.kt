/*
 * Draws a full-screen white placeholder for a missing connection: a large tinted icon at the top,
 * a bold centred title below it and a lighter description under that. The whole surface is one
 * click target. Each tap asks the application whether it is online and only then calls the
 * caller's onClick; otherwise it shows a toast and stays put. ConstraintLayout references place
 * each element relative to the one above it.
 */
package de.selvivo.android.app.presentation.common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import de.selvivo.android.SelvivoApplication
import de.selvivo.android.R

import de.selvivo.android.utils.UIMessagesHandler as UiMessagesHandler

@Composable
fun NoInternetConnectionComposable(onClick: () -> Unit) {
    val context = LocalContext.current

    val application = SelvivoApplication.getInstance()
    // A new handler is created on every composition of this function.
    val uiMessagesHandler = UiMessagesHandler()
    // stringResource is itself composable and cannot be called inside the click lambda, so the
    // toast text is resolved here during composition.
    val noConnectionToastText = stringResource(id = R.string.no_internet_connection_error)
    // The online check runs at tap time, not at composition, so a connection that returns while
    // the screen is shown is picked up by the next tap.
    val noInternetToast = {
        if (application.isOnline()) {
            onClick()
        } else {
            uiMessagesHandler.showToast(context, noConnectionToastText)
        }
    }

    // fillMaxSize comes first, so both the click area and the white background cover the whole
    // available space.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .clickable(onClick = noInternetToast)
            .background(color = colorResource(id = R.color.color_common_white))
    ) {

        // A single createRefs call is destructured into the three references the children
        // constrain against.
        val (icon, title, errorDescription) = createRefs()

        Icon(
            modifier = Modifier
                .size(120.dp)
                .constrainAs(icon) {
                    // The icon is linked only at the top and the sides, so it sits pinned to the
                    // top edge, centred horizontally.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            tint = colorResource(id = R.color.color_common_light_gray),
            painter = painterResource(id = R.drawable.ic_selvivo_menu),
            contentDescription = null
        )

        // .value takes the dimension's raw number in dp and reuses it as sp, so a 24dp resource
        // becomes 24.sp and then scales with the user's font size setting.
        Text(
            color = colorResource(id = R.color.color_common_nice_blue),
            text = stringResource(id = R.string.no_internet_connection_title),
            fontSize = dimensionResource(id = R.dimen.font_size_xxxl).value.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(top = dimensionResource(id = R.dimen.space_max_xl))
                .constrainAs(title) {
                    // The title hangs off the icon's bottom, and the top padding adds the gap
                    // between them.
                    top.linkTo(icon.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }
        )

        Text(
            color = colorResource(id = R.color.color_common_light_gray),
            text = stringResource(id = R.string.no_internet_connection_subtitle),
            fontSize = dimensionResource(id = R.dimen.font_size_l).value.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .padding(dimensionResource(id = R.dimen.space_max_s))
                .constrainAs(errorDescription) {
                    top.linkTo(title.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The description is linked both below the title and to the parent's bottom,
                    // so with the default bias it is centred vertically in the space left between
                    // them.
                    bottom.linkTo(parent.bottom)
                }
        )

    }

}
