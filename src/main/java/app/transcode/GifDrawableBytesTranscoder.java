package app.transcode;

import app.imagecache.Options;

import data.buffer.ByteArrayResource;

import util.ByteBufferUtil;

import java.nio.ByteBuffer;

import resource.Resource;

import gif.GifDrawable;

public class GifDrawableBytesTranscoder implements ResourceTranscoder<GifDrawable, byte[]> {

    @Override
    public Resource<byte[]> transcode(Resource<GifDrawable> gifData, Options options) {
        GifDrawable gifDrawable = gifData.get();
        ByteBuffer byteBuffer = gifDrawable.getBuffer();
        return new ByteArrayResource(ByteBufferUtil.toBytes(byteBuffer));
    }
}
