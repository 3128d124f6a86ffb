package data.buffer;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 此类实现了 DataRewinder 接口，用于处理 ByteBuffer 的倒带操作。
 * 它允许在使用完 ByteBuffer 后将其位置重置为 0。
 */
public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
    // 要处理的 ByteBuffer 实例
    private final ByteBuffer buffer;

    /**
     * 构造函数，用于初始化 ByteBufferRewinder 实例。
     *
     * @param buffer 要处理的 ByteBuffer 实例
     */
    public ByteBufferRewinder(ByteBuffer buffer) {
        // The buffer is held, not copied. Rewinding moves the caller's own buffer position, so
        // every reader of it shares that position.
        this.buffer = buffer;
    }

    /**
     * 清理资源的方法。由于该类不需要特殊的清理操作，因此此方法为空实现。
     */
    @Override
    public void cleanup() {}

    /**
     * 将 ByteBuffer 的位置重置为 0，并返回该 ByteBuffer。
     *
     * @return 位置已重置为 0 的 ByteBuffer
     */
    @Override
    public ByteBuffer rewindAndGet() {
        // 将 ByteBuffer 的位置设置为 0
        ((Buffer) buffer).position(0);
        // 返回处理后的 ByteBuffer
        return buffer;
    }

    /**
     * 此类用于创建 ByteBufferRewinder 实例的工厂类，实现了 DataRewinder.Factory 接口。
     */
    public static class ByteBufferRewinderFactory implements DataRewinder.Factory<ByteBuffer> {
        /**
         * 获取要处理的数据类型。
         *
         * @return 数据类型的 Class 对象，这里是 ByteBuffer 类
         */
        @Override
        public Class<ByteBuffer> getDataClass() {
            // Ties this factory to ByteBuffer data only.
            return ByteBuffer.class;
        }

        /**
         * 根据传入的 ByteBuffer 实例创建一个 ByteBufferRewinder 实例。
         *
         * @param data 要处理的 ByteBuffer 实例
         * @return 新创建的 ByteBufferRewinder 实例
         */
        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            // Each build wraps the given buffer. rewindAndGet resets only the position to 0 and
            // leaves the limit as it was, so the same bytes can be read again.
            return new ByteBufferRewinder(data);
        }
    }
}
