package app.bottomsheet

import kotlin.Unit
import app.resources2.DimensRes
import app.ui.composables2.AppLabel
import app.ui.composables2.AppLabelType
import m2.s0_2
import p1.o_2
import q.g3_2
import q.v2_2
import app.brand.getAppColours
import w.c0_2
import w.g0_2
import w.p_2
import w.q3_2
import w.t3_2
import w.u_2
import w.v_2
import w.y2_2
import app.ui.appbar.a6_2
import app.ui.appbar.u6_2
import z0.b6_2
import z0.d0_2
import z0.m_2
import z0.p0_2
import z0.p4_2
import z0.r_2

/**
 * Draws a full-width, vertically scrollable sheet with a header row (title and close button) over
 * the detail text. The composer must be non-null, because it is dereferenced with !!.
 */
public fun FutureOneOffPaymentBottomSheet(
    titleText: String,
    detailText: String,
    onClose: Function0<Unit>,
    composer: r_2?,
    changed: Int
) {
    // Bit flags recording which parameters changed since the last composition
    var dirty: Int = changed
    val restartComposer: r_2 = composer!!.t(-589564705)
    // Bits 1-2 record titleText: 4 when restartComposer.Y reports it changed, 2 when not. The
    // check only runs if the caller left these bits unset.
    if ((changed and 6) == 0) {
        dirty = (if (restartComposer.Y(titleText)) 4 else 2) or changed
    }
    // Bits 4-5 hold the same pair of flags for detailText: 32 for changed, 16 for unchanged.
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (restartComposer.Y(detailText)) 32 else 16)
    }
    // Bits 7-8 hold the flags for onClose: 256 for changed, 128 for unchanged.
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (restartComposer.n(onClose)) 256 else 128)
    }
    // The 0x93 mask keeps bit 0 and the three "unchanged" bits. A result of 146 (2 + 16 + 128)
    // means all three arguments are marked unchanged and bit 0 is clear. Only then, and if w()
    // also agrees, does C() replace the whole body.
    if ((dirty and 0x93) == 146 && restartComposer.w()) {
        restartComposer.C()
    } else {
        // Both tracing calls use the same d0_2.m() guard so that the start call and the end call
        // stay paired.
        if (d0_2.m()) {
            d0_2.q(
                -589564705, dirty, -1,
                "com.example.components.composables.confirm_details_infoBox_bottomSheet.FutureOneOffPaymentBottomSheet (FutureOneOffPaymentBottomSheet.kt:37)"
            )
        }
        val scrollState: g3_2 = v2_2.b(0, restartComposer, 0, 1)
        val modifier: o_2.a_2 = o_2.a_5
        val scrollModifier: o_2 = v2_2.g(
            q3_2.h(modifier, 0.0f, 1, null),
            scrollState, false, null, false, 14, null
        )
        val cornerRadius: Int = DimensRes.paddingLarge
        // The same radius value is passed for the first two shape arguments. The last two are 0f.
        val clippedModifier: o_2 = t1.f_2.a(
            scrollModifier,
            d0.g_2.e(
                t2.d_2.a(cornerRadius, restartComposer, 0),
                t2.d_2.a(cornerRadius, restartComposer, 0), 0.0f, 0.0f, 12, null
            )
        )
        val theme: u6_2 = u6_2.a
        val themeStable: Int = u6_2.b
        val sheetModifier: o_2 = q.j_2.d(
            clippedModifier,
            getAppColours(theme, restartComposer, themeStable).sheet().background(), null, 2, null
        )

        // Column holding the header and the detail text
        val verticalArrangement: w.g_2.m_2 = w.g_2.a.h()
        val alignment: p1.e_2.a_2 = p1.e_2.a
        val columnPolicy: s0_2 = c0_2.a(verticalArrangement, alignment.k(), restartComposer, 0)
        val columnKeyHash: Int = m_2.b(restartComposer, 0).hashCode()
        val columnLocals: p0_2 = restartComposer.J()
        val columnModifier: o_2 = p1.k_2.e(restartComposer, sheetModifier)
        val node: o2.g_2.a_2 = o2.g_2.p4
        val columnFactory: Function0<o2.g_2> = node.b()
        // The open-and-fill sequence is repeated for the header box below. Each v() is matched by
        // a later V(): the box's V() comes after the close button and the column's V() comes after
        // the final spacer. The steps must keep this order.
        if (restartComposer.y() == null) {
            m_2.d()
        }
        restartComposer.v()
        if (restartComposer.p()) {
            restartComposer.F(columnFactory)
        } else {
            restartComposer.L()
        }
        val columnUpdater: r_2 = b6_2.b(restartComposer)
        b6_2.f(columnUpdater, columnPolicy, node.f())
        b6_2.f(columnUpdater, columnLocals, node.h())
        b6_2.c(columnUpdater, columnKeyHash, node.c())
        b6_2.d(columnUpdater, node.a())
        b6_2.f(columnUpdater, columnModifier, node.g())
        val columnScope: g0_2 = g0_2.a

        // Header box with the title and the close button
        val headerBackground: o_2 = q.j_2.d(
            q3_2.h(modifier, 0.0f, 1, null),
            getAppColours(theme, restartComposer, themeStable).headerBackground(), null, 2, null
        )
        // This one dimension sets the header's horizontal and vertical padding and the detail
        // text's side padding.
        val sidePadding: Int = DimensRes.paddingMedium
        val verticalPadding: Float = t2.d_2.a(sidePadding, restartComposer, 0)
        val headerModifier: o_2 = y2_2.o(
            headerBackground,
            t2.d_2.a(sidePadding, restartComposer, 0),
            verticalPadding
        )
        val boxPolicy: s0_2 = p_2.i(alignment.e(), false)
        val boxKeyHash: Int = m_2.b(restartComposer, 0).hashCode()
        val boxLocals: p0_2 = restartComposer.J()
        val boxModifier: o_2 = p1.k_2.e(restartComposer, headerModifier)
        val boxFactory: Function0<o2.g_2> = node.b()
        if (restartComposer.y() == null) {
            m_2.d()
        }
        restartComposer.v()
        if (restartComposer.p()) {
            restartComposer.F(boxFactory)
        } else {
            restartComposer.L()
        }
        val boxUpdater: r_2 = b6_2.b(restartComposer)
        b6_2.f(boxUpdater, boxPolicy, node.f())
        b6_2.f(boxUpdater, boxLocals, node.h())
        b6_2.c(boxUpdater, boxKeyHash, node.c())
        b6_2.d(boxUpdater, node.a())
        b6_2.f(boxUpdater, boxModifier, node.g())
        val boxScope: u_2 = v_2.a
        val titleType = AppLabelType.DatePickerHeader
        // The title's flags move from bits 1-3 to bits 4-6 by shifting left 3. For example, 4
        // (changed) becomes 32.
        AppLabel(
            y2_2.r(
                modifier,
                0.0f,
                0.0f,
                t2.d_2.a(DimensRes.detailSpacing, restartComposer, 0),
                0.0f,
                11,
                null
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
        // Z() is paired with N() after the cached close action, so the cache read and write stay
        // inside their own group.
        restartComposer.Z(594787004)
        // The close action is only recreated when onClose changed
        val onCloseChanged: Boolean = (dirty and 0x380) == 256
        var closeAction: Any? = restartComposer.g()
        // The action is also built on the first composition, when the slot still holds r_2.a.a()
        // rather than a stored action.
        if (onCloseChanged || closeAction === r_2.a.a()) {
            closeAction = object : Function0<Unit> {
                override fun invoke(): Unit {
                    onClose.invoke()
                    return Unit
                }
            }
            restartComposer.O(closeAction)
        }
        @Suppress("UNCHECKED_CAST")
        val onCloseClick = closeAction as Function0<Unit>
        restartComposer.N()
        a6_2.c(
            onCloseClick,
            boxScope.b(modifier, alignment.f()),
            false, null, null, null,
            FutureOneOffPaymentBottomSheetLambdas.closeButtonContent(),
            restartComposer,
            1572864,
            60
        )
        restartComposer.V()

        // Detail text below the header
        val detailType = AppLabelType.BodyDefault
        val detailAlign: Int = j3.j_2.b.f()
        val detailModifier: o_2 = q3_2.C(
            q3_2.h(modifier, 0.0f, 1, null),
            alignment.k(), false, 2, null
        )
        // The same spacing is used for the detail text's top padding and for the height of the
        // trailing spacer.
        val spacing: Int = DimensRes.headerSpacing
        val topPadding: Float = t2.d_2.a(spacing, restartComposer, 0)
        // detailText's flags already sit in bits 4-6, so they are passed through without shifting.
        AppLabel(
            y2_2.r(
                detailModifier,
                t2.d_2.a(sidePadding, restartComposer, 0),
                topPadding,
                t2.d_2.a(sidePadding, restartComposer, 0),
                0.0f, 8, null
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
        t3_2.a(
            q3_2.i(modifier, t2.d_2.a(spacing, restartComposer, 0)),
            restartComposer, 0
        )
        restartComposer.V()
        if (d0_2.m()) {
            d0_2.p()
        }
    }
    // The restart callback re-runs this function with the same three arguments, so later runs show
    // the same title, detail and close action.
    val scope: p4_2? = restartComposer.A()
    if (scope != null) {
        scope.a(object : Function2<r_2, Int, Unit> {
            override fun invoke(nextComposer: r_2, ignoredChanged: Int): Unit {
                FutureOneOffPaymentBottomSheet(titleText, detailText, onClose, nextComposer, z0.t3_2.a(changed or 1))
                return Unit
            }
        })
    }
}
