/*
 * Configures an Android ImageDecoder after the image header is read, using Glide decode options
 * captured at construction. onHeaderDecoded first picks a hardware or software allocator and, for
 * RGB_565, a low-RAM memory policy. It then makes partial images fail the decode, scales the
 * target size, and chooses between sRGB and Display P3. The listener needs API 28.
 */
package image;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Log;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.PreferredColorSpace;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;
import com.bumptech.glide.request.target.Target;

@RequiresApi(api = Build.VERSION_CODES.P)
public final class ImageHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    /**
     * Glide's shared policy, which decides whether a hardware bitmap is allowed for a given size.
     */
    private final HardwareConfigState hardwarePolicy = HardwareConfigState.getInstance();
    private final int requestedWidth;
    private final int requestedHeight;
    @SuppressWarnings("deprecation")
    private final DecodeFormat preferredConfig;
    private final DownsampleStrategy downsampleStrategy;
    private final boolean allowHardware;
    private final PreferredColorSpace colorSpace;

    @SuppressWarnings("deprecation")
    public ImageHeaderListener(int requestedWidth, int requestedHeight, Options options) {
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;

        preferredConfig = options.get(Downsampler.DECODE_FORMAT);
        downsampleStrategy = options.get(DownsampleStrategy.OPTION);
        // A missing option counts as false, which also avoids unboxing a null Boolean.
        allowHardware = options.get(Downsampler.ALLOW_HARDWARE_CONFIG) != null
                && options.get(Downsampler.ALLOW_HARDWARE_CONFIG);
        colorSpace = options.get(Downsampler.PREFERRED_COLOR_SPACE);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onHeaderDecoded(@NonNull ImageDecoder decoder, @NonNull ImageDecoder.ImageInfo info,
                                @NonNull ImageDecoder.Source source) {
        if (hardwarePolicy.isHardwareConfigAllowed(requestedWidth, requestedHeight, allowHardware, false)) {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_HARDWARE);
        } else {
            decoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
        }

        // Only RGB_565 asks for the low-RAM policy; other formats keep the decoder's default.
        if (preferredConfig == DecodeFormat.PREFER_RGB_565) {
            decoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_LOW_RAM);
        }
        decoder.setOnPartialImageListener(new ImageDecoder.OnPartialImageListener() {
            @Override
            public boolean onPartialImage(@NonNull ImageDecoder.DecodeException e) {
                // Fail the decode rather than return a partial image.
                return false;
            }
        });

        final Size size = info.getSize();
        // SIZE_ORIGINAL means no requested size, so the image's own dimension is used instead; for
        // example, SIZE_ORIGINAL by 300 on a 1000×800 image gives a 1000×300 target.
        int targetWidth = requestedWidth == Target.SIZE_ORIGINAL ? size.getWidth() : requestedWidth;
        int targetHeight = requestedHeight == Target.SIZE_ORIGINAL ? size.getHeight() : requestedHeight;

        float densityMultiplier = downsampleStrategy.getScaleFactor(size.getWidth(), size.getHeight(),
                targetWidth, targetHeight);

        // Scales the source dimensions and rounds them; for example, factor 0.5 on 1000×800 gives
        // 500×400, and 0.333 gives 333×266.
        final int resizedWidth = Math.round(densityMultiplier * size.getWidth());
        final int resizedHeight = Math.round(densityMultiplier * size.getHeight());
        if (Log.isLoggable("ImageDecoder", Log.VERBOSE)) {
            int originalWidth = size.getWidth();
            int originalHeight = size.getHeight();
        }
        decoder.setTargetSize(resizedWidth, resizedHeight);

        // With no preference, the decoder keeps its own colour space; Display P3 is chosen only
        // when it is requested and the source's colour space is known and wide gamut, otherwise
        // sRGB.
        if (colorSpace != null) {
            decoder.setTargetColorSpace(ColorSpace.get(
                    colorSpace == PreferredColorSpace.DISPLAY_P3
                            && info.getColorSpace() != null && info.getColorSpace().isWideGamut()
                            ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
        }
    }
}
