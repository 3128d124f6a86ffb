/*
 * Compresses a Bitmap resource into an in-memory byte array with a fixed format and quality, by
 * default JPEG at quality 100, and returns the bytes as a ByteArrayResource.
 */
package app.transcode;

import android.graphics.Bitmap;

import app.imagecache.Options;

import data.buffer.ByteArrayResource;

import java.io.ByteArrayOutputStream;

import com.bumptech.glide.load.engine.Resource;

public class BitmapEncoder implements ResourceTranscoder<Bitmap, byte[]> {
	private final Bitmap.CompressFormat mCompressFormat;
    private final int mQuality;

    public BitmapEncoder() {
        this(Bitmap.CompressFormat.JPEG, 100);
    }

    public BitmapEncoder(Bitmap.CompressFormat format, int quality) {
        mCompressFormat = format;
        mQuality = quality;
    }

    @Override
    public Resource<byte[]> transcode(Resource<Bitmap> resource, Options options) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        Bitmap bitmap = resource.get();
        bitmap.compress(mCompressFormat, mQuality, os);
        // The input resource is recycled as soon as its bytes exist, so callers must not use it
        // after transcode returns.
        resource.recycle();
        return new ByteArrayResource(os.toByteArray());
    }

}
