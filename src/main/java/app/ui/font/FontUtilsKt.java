package app.ui.font;

import android.content.Context;

import androidx.compose.ui.platform.g0_2;
import androidx.compose.ui.platform.i1_2;

import m3.e_2;
import m3.w_2;
import m3.x_2;

import t2.d_2;

import z0.d0_2;
import z0.r_2;

public final class FontUtilsKt {
	public static final long fixedSpDimen(final int resId, r_2 composer, final int $changed) {
		composer.Z(1785352164);
		if (d0_2.m()) {
			d0_2.q(1785352164, $changed, -1, "com.meldenia.coopui.utils.fixedSpDimen (FontUtils.kt:12)");
		}
		final e_2 density = composer.e(i1_2.f());
		long scaledDimension = density.I0(density.o1(d_2.a(resId, composer, $changed & 14)));
		final float scale = density.c1();
		x_2.b(scaledDimension);
		long sp = x_2.h(w_2.f(scaledDimension), w_2.h(scaledDimension) / scale);
		if (d0_2.m()) {
			d0_2.p();
		}
		composer.N();
		return sp;
	}

	public static final long dimenToSpTextUnit(final int resId, r_2 composer, final int $changed) {
		composer.Z(980607046);
		if (d0_2.m()) {
			d0_2.q(980607046, $changed, -1, "com.meldenia.coopui.utils.dimenToSpTextUnit (FontUtils.kt:19)");
		}
		Context context = composer.e(g0_2.d());
		// getDimension returns pixels, which the next step turns back into a scale-independent
		// value.
		final float dimension = context.getResources().getDimension(resId);
		e_2 density = composer.e(i1_2.f());
		// The pixel value is divided by getDensity() times c1(). For example, 48 px at density 3
		// with c1() equal to 1 gives 16.
		long sp = x_2.e(dimension / (density.getDensity() * density.c1()));
		if (d0_2.m()) {
			d0_2.p();
		}
		composer.N();
		return sp;
	}
}
