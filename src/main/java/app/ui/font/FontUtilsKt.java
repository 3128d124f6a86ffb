/*
 * Composable helpers that turn a dimension resource into an sp TextUnit, which is returned packed
 * in a long, that does not grow with the user's font scale. fixedSpDimen reads the resource as dp
 * through dimensionResource, while dimenToSpTextUnit reads raw pixels through the LocalContext
 * resources. Each call opens a replace group that must be closed before returning, and each one
 * emits paired trace events only while tracing is on.
 */
package app.ui.font;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.res.PrimitiveResources_androidKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

public final class FontUtilsKt {
	public static final long fixedSpDimen(final int resId, Composer composer, final int $changed) {
		composer.startReplaceGroup(1785352164);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(1785352164, $changed, -1, "com.meldenia.coopui.utils.fixedSpDimen (FontUtils.kt:12)");
		}
		final Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
		// Masking $changed with 14 keeps only the change bits for resId, the first parameter,
		// before passing them on.
		float scaledDimension = PrimitiveResources_androidKt.dimensionResource(resId, composer, $changed & 14);
		final float scale = density.getFontScale();
		// Dividing by fontScale cancels the scaling sp applies later. For example, 16 dp at
		// fontScale 1.5 gives about 10.67 sp, which renders as 16 dp.
		long sp = TextUnitKt.getSp(scaledDimension / scale);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
		// Must pair with startReplaceGroup on every path, or the composer's group structure
		// breaks.
		composer.endReplaceGroup();
		return sp;
	}

	public static final long dimenToSpTextUnit(final int resId, Composer composer, final int $changed) {
		composer.startReplaceGroup(980607046);
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventStart(980607046, $changed, -1, "com.meldenia.coopui.utils.dimenToSpTextUnit (FontUtils.kt:19)");
		}
		Context context = composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
		// Resources.getDimension returns pixels, so both density and font scale have to be divided
		// out below.
		final float dimension = context.getResources().getDimension(resId);
		Density density = composer.consume(CompositionLocalsKt.getLocalDensity());
		// The pixel value is divided by getDensity() times getFontScale(). For example, 48 px at density 3
		// with getFontScale() equal to 1 gives 16.
		long sp = TextUnitKt.getSp(dimension / (density.getDensity() * density.getFontScale()));
		if (ComposerKt.isTraceInProgress()) {
			ComposerKt.traceEventEnd();
		}
		composer.endReplaceGroup();
		return sp;
	}
}
