/*
 * Draws one bold, full-width line of section text, padded on every side, with its colour and size
 * taken from app resources.
 */
package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import de.selvivo.android.app.R

@Composable
fun SectionTextComposable(value: String) {
    // The font size comes from a dimension resource whose number is reused as sp, so a resource
    // value of 16 gives 16 sp.
    Text(
        text = value,
        modifier = Modifier
            .fillMaxWidth(1.0f)
            .padding(dimensionResource(id = R.dimen.space_16)),
        color = colorResource(id = R.color.medical_video),
        fontSize = dimensionResource(id = R.dimen.font_16).value.sp,
        fontWeight = FontWeight.Bold
    )
}
