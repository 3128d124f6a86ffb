/*
 * Transcoder that returns its input resource unchanged; one shared instance serves every type.
 */
package app.transcode;

import app.imagecache.Options;

import com.bumptech.glide.load.engine.Resource;

public class IdentityTranscoder<Z> implements ResourceTranscoder<Z, Z> {
	private static final IdentityTranscoder<?> INSTANCE = new IdentityTranscoder();

	@SuppressWarnings("unchecked")
	public static <Z> ResourceTranscoder<Z, Z> getIdentity() {
		// The unchecked cast holds because transcode keeps no type-specific state.
		return (ResourceTranscoder<Z, Z>) INSTANCE;
	}

	@Override
	public Resource<Z> transcode(Resource<Z> toTranscode, Options options) {
		return toTranscode;
	}
}
