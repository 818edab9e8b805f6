package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable

// Icon content of the default toolbar.
internal val defaultToolbarIconLambda: @Composable () -> Unit = {
    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
}
