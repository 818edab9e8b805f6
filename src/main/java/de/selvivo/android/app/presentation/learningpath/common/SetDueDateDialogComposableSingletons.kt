package de.selvivo.android.app.presentation.learningpath.common

import I.b_2
import I.d_2
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.K_2

// Padded icon content of the set due date dialog.
internal val setDueDateDialogIconLambda = androidx.compose.runtime.internal.a_2.c(
    -1307702661,
    { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.z()
        } else {
            // Unlike the edit due date icon, this one is padded. The padding amount is also read
            // from a resource id, so all three looked-up values come from resources.
            IconKt.a(
                d_2.a(
                    2131231179,
                    composer,
                ),
                null,
                PaddingKt.e(
                    Modifier.Companion,
                    K_2.a(
                        2131166185,
                        composer,
                    ),
                ),
                b_2.a(
                    2131099677,
                    composer,
                ),
                composer,
                56,
                0,
            )
        }
    },
    false,
)
