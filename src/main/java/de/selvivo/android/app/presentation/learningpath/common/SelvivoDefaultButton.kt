package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.sp

import de.selvivo.android.app.R

/**
 * Material button that shows its label in upper case and has no shadow when backgroundColor is
 * transparent.
 */
@Composable
fun SelvivoDefaultButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    drawableStart: Int? = null,
    backgroundColor: Color = colorResource(id = R.color.azure),
    textColor: Color = colorResource(id = R.color.white),
    onClick: () -> Unit
) {
    // A transparent button gets no elevation
    val elevationValue: ButtonElevation? = if (backgroundColor == Color.Transparent) {
        // With null elevation, no shadow is drawn around the invisible background.
        null
    } else {
        ButtonDefaults.elevation()
    }

    Button(
        modifier = modifier,
        onClick = { onClick() },
        enabled = enabled,
        elevation = elevationValue,
        colors = ButtonDefaults
            .buttonColors(
                backgroundColor = backgroundColor,
                contentColor = colorResource(id = R.color.nepal),
                disabledBackgroundColor = colorResource(id = R.color.grey_e)
            )
    ) {
        // The explicit textColor overrides the contentColor set in buttonColors.
        Text(
            text = text.uppercase(),
            color = textColor,
            letterSpacing = 0.sp // lateral spacing
        )
    }
}
