package de.selvivo.android.app.presentation.learningpath.common

import Aa.c_2
import I.b_2
import I.d_2
import androidx.compose.material.IconKt
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer

// Text content of the edit due date composable.
internal val editDueDateTextLambda = androidx.compose.runtime.internal.a_2.c(
    1393311517,
    { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.u()) {
            // The same rule as the icon below applies here: masked change flags equal to 2 plus a
            // passing composer check mean no text is emitted.
            composer.z()
        } else {
            // The text comes from a string resource id looked up through the composer, not from a
            // literal.
            TextKt.b(
                c_2.h(
                    2132017592,
                    composer,
                ),
                null,
                0,
                0,
                null,
                null,
                null,
                0,
                null,
                null,
                0,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070,
            )
        }
    },
    false,
)

// Icon content of the edit due date composable.
internal val editDueDateIconLambda = androidx.compose.runtime.internal.a_2.c(
    -2019836001,
    { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.u()) {
            composer.z()
        } else {
            // Both looked-up values are read from resource ids through the composer, so neither is
            // fixed in code.
            IconKt.a(
                d_2.a(
                    2131231217,
                    composer,
                ),
                null,
                null,
                b_2.a(
                    2131100594,
                    composer,
                ),
                composer,
                56,
                4,
            )
        }
    },
    false,
)
