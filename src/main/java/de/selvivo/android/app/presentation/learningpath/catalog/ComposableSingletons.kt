@file:JvmName("ComposableSingletons\$LPCatalogComposableKt")

package de.selvivo.android.app.presentation.learningpath.catalog

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.a_2
import de.selvivo.android.R
import de.selvivo.android.app.presentation.learningpath.common.sectionText
import resources.StringResources

// Each item skips its content when nothing changed and the composer is allowed to skip.
@JvmField
var sectionTextLambda1: ComposableLambdaImpl = a_2.c(-1439426633, { _: LazyGridItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            // Skipping must still move past this group, so the composer stays aligned with what
            // the previous pass recorded.
            composer.skipToGroupEnd()
        } else {
            // Passing 0 as the change flags gives sectionText no stability hints, so it checks its
            // text argument itself.
            sectionText(StringResources.stringResource(R.string.het_overview, composer), composer, 0x0)
        }
    }, false)

/**
 * The non-skipping branch composes nothing, so this item adds no content of its own.
 */
@JvmField
var emptyItemLambda2: ComposableLambdaImpl = a_2.c(-1795452049, { _: LazyGridItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
        }
    }, false)

@JvmField
var sectionTextLambda3: ComposableLambdaImpl = a_2.c(-1547102508, { _: LazyGridItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Same skip rule and flags as the overview header; only the string resource differs.
            sectionText(StringResources.stringResource(R.string.dashboard_learning_path_subscribed_headline, composer), composer, 0x0)
        }
    }, false)

@JvmField
var emptyItemLambda4: ComposableLambdaImpl = a_2.c(599598768, { _: LazyGridItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
        }
    }, false)

@JvmField
var emptyItemLambda5: ComposableLambdaImpl = a_2.c(2094205843, { _: LazyGridItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
        }
    }, false)

@JvmField
var emptyItemLambda6: ComposableLambdaImpl = a_2.c(-1513020662, { _: LazyGridItemScope, composer: Composer, changed: Int ->
        if ((changed and 0x51) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
        }
    }, false)
