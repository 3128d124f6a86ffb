package app.bottomsheet

import kotlin.Unit
import app.resources2.DimensRes
import app.ui.composables2.AppLabel
import app.ui.composables2.AppLabelType
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import app.brand.getAppColours
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Updater
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp

/**
 * Draws a full-width, vertically scrollable sheet with a header row (title and close button) over
 * the detail text. The composer must be non-null, because it is dereferenced with !!.
 */
public fun FutureOneOffPaymentBottomSheet(
    titleText: String,
    detailText: String,
    onClose: Function0<Unit>,
    composer: Composer?,
    changed: Int
) {
    // Bit flags recording which parameters changed since the last composition
    var dirty: Int = changed
    val restartComposer: Composer = composer!!.startRestartGroup(-589564705)
    // Bits 1-2 record titleText: 4 when restartComposer.changed reports it changed, 2 when not. The
    // check only runs if the caller left these bits unset.
    if ((changed and 6) == 0) {
        dirty = (if (restartComposer.changed(titleText)) 4 else 2) or changed
    }
    // Bits 4-5 hold the same pair of flags for detailText: 32 for changed, 16 for unchanged.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.changed(detailText)) 32 else 16)
    }
    // Bits 7-8 hold the flags for onClose: 256 for changed, 128 for unchanged.
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.changedInstance(onClose)) 256 else 128)
    }
    // The 0x93 mask keeps bit 0 and the three "unchanged" bits. A result of 146 (2 + 16 + 128)
    // means all three arguments are marked unchanged and bit 0 is clear. Only then, and if skipping
    // also agrees, does skipToGroupEnd() replace the whole body.
    if ((dirty and 0x93) == 146 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        // Both tracing calls use the same isTraceInProgress() guard so that the start call and the end call
        // stay paired.
        if (isTraceInProgress()) {
            traceEventStart(
                -589564705, dirty, -1,
                "com.example.components.composables.confirm_details_infoBox_bottomSheet.FutureOneOffPaymentBottomSheet (FutureOneOffPaymentBottomSheet.kt:37)"
            )
        }
        val scrollState: ScrollState = rememberScrollState(0)
        val modifier: Modifier.Companion = Modifier
        val scrollModifier: Modifier = modifier.fillMaxWidth().verticalScroll(
            scrollState
        )
        val cornerRadius: Int = DimensRes.paddingLarge
        // The same radius value is passed for the first two shape arguments. The last two keep their 0.dp default.
        val clippedModifier: Modifier = scrollModifier.clip(
            RoundedCornerShape(
                dimensionResource(cornerRadius),
                dimensionResource(cornerRadius)
            )
        )
        val theme: MaterialTheme = MaterialTheme
        val themeStable: Int = 0 // MaterialTheme.$stable is 0
        val sheetModifier: Modifier = clippedModifier.background(
            getAppColours(theme, restartComposer, themeStable).sheet().background()
        )

        // Column holding the header and the detail text
        val verticalArrangement: Arrangement.Vertical = Arrangement.Top
        val alignment: Alignment.Companion = Alignment
        val columnPolicy: MeasurePolicy = columnMeasurePolicy(verticalArrangement, alignment.Start)
        val columnKeyHash: Int = currentCompositeKeyHashCode.hashCode()
        val columnLocals: CompositionLocalMap = restartComposer.currentCompositionLocalMap
        val columnModifier: Modifier = restartComposer.materialize(sheetModifier)
        val node: ComposeUiNode.Companion = ComposeUiNode
        val columnFactory: Function0<ComposeUiNode> = node.Constructor
        // The open-and-fill sequence is repeated for the header box below. Each startReusableNode() is matched by
        // a later endNode(): the box's endNode() comes after the close button and the column's endNode() comes after
        // the final spacer. The steps must keep this order.
        if (restartComposer.applier == null) {
            invalidApplier()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(columnFactory)
        } else {
            restartComposer.useNode()
        }
        val columnUpdater = Updater<ComposeUiNode>(restartComposer)
        columnUpdater.set(columnPolicy, node.SetMeasurePolicy)
        columnUpdater.set(columnLocals, node.SetResolvedCompositionLocals)
        columnUpdater.set(columnKeyHash, node.SetCompositeKeyHash)
        columnUpdater.init(node.ApplyOnDeactivatedNodeAssertion)
        columnUpdater.set(columnModifier, node.SetModifier)
        val columnScope: ColumnScopeInstance = ColumnScopeInstance

        // Header box with the title and the close button
        val headerBackground: Modifier = modifier.fillMaxWidth().background(
            getAppColours(theme, restartComposer, themeStable).headerBackground()
        )
        // This one dimension sets the header's horizontal and vertical padding and the detail
        // text's side padding.
        val sidePadding: Int = DimensRes.paddingMedium
        val verticalPadding: Dp = dimensionResource(sidePadding)
        val headerModifier: Modifier = headerBackground.padding(
            dimensionResource(sidePadding),
            verticalPadding
        )
        val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(alignment.Center, false)
        val boxKeyHash: Int = currentCompositeKeyHashCode.hashCode()
        val boxLocals: CompositionLocalMap = restartComposer.currentCompositionLocalMap
        val boxModifier: Modifier = restartComposer.materialize(headerModifier)
        val boxFactory: Function0<ComposeUiNode> = node.Constructor
        if (restartComposer.applier == null) {
            invalidApplier()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(boxFactory)
        } else {
            restartComposer.useNode()
        }
        val boxUpdater = Updater<ComposeUiNode>(restartComposer)
        boxUpdater.set(boxPolicy, node.SetMeasurePolicy)
        boxUpdater.set(boxLocals, node.SetResolvedCompositionLocals)
        boxUpdater.set(boxKeyHash, node.SetCompositeKeyHash)
        boxUpdater.init(node.ApplyOnDeactivatedNodeAssertion)
        boxUpdater.set(boxModifier, node.SetModifier)
        val boxScope: BoxScope = BoxScopeInstance
        val titleType = AppLabelType.DatePickerHeader
        // The title's flags move from bits 1-3 to bits 4-6 by shifting left 3. For example, 4
        // (changed) becomes 32.
        AppLabel(
            modifier.padding(
                end = dimensionResource(DimensRes.detailSpacing)
            ),
            titleText,
            titleType,
            0,
            0,
            0,
            null,
            restartComposer,
            ((dirty shl 3) and 0x70) or (AppLabelType.DatePickerHeader.stable shl 6),
            120
        )
        // startReplaceGroup() is paired with endReplaceGroup() after the cached close action, so the cache read and write stay
        // inside their own group.
        restartComposer.startReplaceGroup(594787004)
        // The close action is only recreated when onClose changed
        val onCloseChanged: Boolean = (dirty and 0x380) == 256
        var closeAction: Any? = restartComposer.rememberedValue()
        // The action is also built on the first composition, when the slot still holds Composer.Empty
        // rather than a stored action.
        if (onCloseChanged || closeAction === Composer.Empty) {
            closeAction = object : Function0<Unit> {
                override fun invoke(): Unit {
                    onClose.invoke()
                    return Unit
                }
            }
            restartComposer.updateRememberedValue(closeAction)
        }
        @Suppress("UNCHECKED_CAST")
        val onCloseClick = closeAction as Function0<Unit>
        restartComposer.endReplaceGroup()
        IconButton(
            onCloseClick,
            with(boxScope) { modifier.align(alignment.CenterEnd) },
            content = FutureOneOffPaymentBottomSheetLambdas.closeButtonContent()
        )
        restartComposer.endNode()

        // Detail text below the header
        val detailType = AppLabelType.BodyDefault
        val detailAlign: TextAlign = TextAlign.Start
        val detailModifier: Modifier = modifier.fillMaxWidth().wrapContentWidth(
            alignment.Start
        )
        // The same spacing is used for the detail text's top padding and for the height of the
        // trailing spacer.
        val spacing: Int = DimensRes.headerSpacing
        val topPadding: Dp = dimensionResource(spacing)
        // detailText's flags already sit in bits 4-6, so they are passed through without shifting.
        AppLabel(
            detailModifier.padding(
                start = dimensionResource(sidePadding),
                top = topPadding,
                end = dimensionResource(sidePadding)
            ),
            detailText,
            detailType,
            detailAlign,
            0,
            0,
            null,
            restartComposer,
            (dirty and 0x70) or (AppLabelType.BodyDefault.stable shl 6),
            112
        )
        Spacer(
            modifier.height(dimensionResource(spacing))
        )
        restartComposer.endNode()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
    // The restart callback re-runs this function with the same three arguments, so later runs show
    // the same title, detail and close action.
    val scope: ScopeUpdateScope? = restartComposer.endRestartGroup()
    if (scope != null) {
        scope.updateScope(object : Function2<Composer, Int, Unit> {
            override fun invoke(nextComposer: Composer, ignoredChanged: Int): Unit {
                FutureOneOffPaymentBottomSheet(titleText, detailText, onClose, nextComposer, updateChangedFlags(changed or 1))
                return Unit
            }
        })
    }
}
