/*
 * Keeps an ordered list of transcoders, each keyed by a source class and a target class, and
 * answers every lookup under the instance lock. get returns the identity transcoder when the
 * target is already a supertype of the source, otherwise the first matching registration, and
 * throws if none match. getTranscodeClasses reports the distinct matching target classes instead
 * of throwing.
 */
package app.transcode;

import java.util.ArrayList;
import java.util.List;

public class TranscoderRegistry {

	private final List<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

	public synchronized <Z, R> ResourceTranscoder<Z, R> get(
			Class<Z> dataClass, Class<R> transcodedClass) {
		//noinspection unchecked
		if (transcodedClass.isAssignableFrom(dataClass)) {
			return (ResourceTranscoder<Z, R>) IdentityTranscoder.getIdentity();
		}
		// Registration order decides ties: with two entries for Bitmap to byte[], the one
		// registered first wins.
		for (TranscoderEntry<?, ?> entry : transcoders) {
			if (entry.handles(dataClass, transcodedClass)) {
				//noinspection unchecked
				return (ResourceTranscoder<Z, R>) entry.transcoder;
			}
		}
		throw new IllegalArgumentException("No transcoder registered to transcode from "
				+ dataClass + " to " + transcodedClass);
	}

	public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
			Class<Z> dataClass, Class<R> transcodedClass) {
		List<Class<R>> transcodeClasses = new ArrayList<>();
		//noinspection unchecked
		if (transcodedClass.isAssignableFrom(dataClass)) {
			transcodeClasses.add(transcodedClass);
			return transcodeClasses;
		}
		for (TranscoderEntry<?, ?> entry : transcoders) {
			if (entry.handles(dataClass, transcodedClass) && !transcodeClasses.contains(
                    (Class<R>) entry.transcodedClass)) {
				//noinspection unchecked
				transcodeClasses.add((Class<R>) entry.transcodedClass);
			}
		}
		// Empty when nothing matches, unlike get, which throws.
		return transcodeClasses;
	}

	public synchronized <Z, R> void register(Class<Z> dataClass, Class<R> transcodedClass,
			ResourceTranscoder<Z, R> transcoder) {
		transcoders.add(new TranscoderEntry<>(dataClass, transcodedClass, transcoder));
	}

	private static final class TranscoderEntry<Z, R> {
		final Class<Z> dataClass;
		final Class<R> transcodedClass;
		final ResourceTranscoder<Z, R> transcoder;

		TranscoderEntry(Class<Z> dataClass, Class<R> transcodedClass,
				ResourceTranscoder<Z, R> transcoder) {
			this.dataClass = dataClass;
			this.transcodedClass = transcodedClass;
			this.transcoder = transcoder;
		}

		/**
		 * Matches when the entry's source is a supertype of the requested source and its target is
		 * a subtype of the requested target; an entry for Drawable to byte[] handles
		 * (BitmapDrawable, byte[]).
		 */
		public boolean handles(Class<?> dataClazz, Class<?> transcodedClazz) {
			return this.dataClass.isAssignableFrom(dataClazz) && transcodedClazz.isAssignableFrom(
                    transcodedClass);
		}
	}
}
