package de.selvivo.android.app.presentation.learningpath.common

import androidx.compose.material.IconKt
import androidx.compose.runtime.Composer

// Icon content of the default toolbar.
internal val defaultToolbarIconLambda = androidx.compose.runtime.internal.a_2.c(
    539440394,
    { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.u()) {
            // The icon is not emitted only when the change flags masked with 0xb equal 2 and the
            // composer check also passes.
            composer.z()
        } else {
            IconKt.b(
                s.a_2.a(),
                null,
                null,
                composer,
                12,
            )
        }
    },
    false,
)
