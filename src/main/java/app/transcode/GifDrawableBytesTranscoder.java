/*
 * Converts a GIF drawable to bytes by turning its underlying ByteBuffer into a byte array with
 * ByteBufferUtil; the input resource is not recycled.
 */
package app.transcode;

import app.imagecache.Options;

import data.buffer.ByteArrayResource;

import com.bumptech.glide.util.ByteBufferUtil;

import java.nio.ByteBuffer;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {

    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> gifData, Options options) {
        GifDrawable gifDrawable = gifData.get();
        ByteBuffer byteBuffer = gifDrawable.getBuffer();
        return new ByteArrayResource(ByteBufferUtil.toBytes(byteBuffer));
    }
}
