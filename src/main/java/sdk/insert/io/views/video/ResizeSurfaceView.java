package sdk.insert.io.views.video;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Sizes itself from the video dimensions held by the VideoPlayerManager singleton, keeping the
 * video's aspect ratio within what the parent's measure specs allow.
 */
public class ResizeSurfaceView extends SurfaceView {

    public ResizeSurfaceView(Context context) {
        super(context);
        // The transparent format lets the surface carry alpha instead of using the default opaque
        // format.
        getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

    public ResizeSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int videoWidth = VideoPlayerManager.getInstance().videoWidth;
        int videoHeight = VideoPlayerManager.getInstance().videoHeight;
        // While no size is known (both 0, as after resetDimensions), these are the fallback: 0
        // under UNSPECIFIED, the spec size otherwise.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        // Both must be positive, because the ratio math below divides by them.
        if (videoWidth > 0 && videoHeight > 0) {

            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            width = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            height = MeasureSpec.getSize(heightMeasureSpec);

            // adjust size based on aspect ratio
            if (widthSpecMode == MeasureSpec.EXACTLY
                    && heightSpecMode == MeasureSpec.EXACTLY) {
                // the size is fixed
                if (videoWidth * height < width * videoHeight) {
                    // Cross-multiplying compares the ratios without floats. For a 720x1280 video
                    // in a 1000x1000 box, 720000 < 1280000, so width = 720*1000/1280 = 562.
                    width = videoWidth * height / videoHeight;
                } else if (videoWidth * height > width * videoHeight) {
                    // For a 1920x1080 video in a 1000x1000 box, height = 1000*1080/1920 = 562.
                    height = width * videoHeight / videoWidth;
                }
            } else if (widthSpecMode == MeasureSpec.EXACTLY) {
                // only the width is fixed, adjust the height to match aspect
                // ratio if possible
                int fittedHeight = width * videoHeight / videoWidth;
                // Only AT_MOST caps the height. Under UNSPECIFIED the fitted height may exceed the
                // spec size.
                if (heightSpecMode == MeasureSpec.AT_MOST
                        && fittedHeight > height) {
                    // couldn't match aspect ratio within the constraints
                    fittedHeight = height;
                }
                height = fittedHeight;
            } else if (heightSpecMode == MeasureSpec.EXACTLY) {
                // only the height is fixed, adjust the width to match aspect
                // ratio if possible
                int fittedWidth = height * videoWidth / videoHeight;
                if (widthSpecMode == MeasureSpec.AT_MOST
                        && fittedWidth > width) {
                    // couldn't match aspect ratio within the constraints
                    fittedWidth = width;
                }
                width = fittedWidth;
            } else {
                // neither the width nor the height are fixed, try to use actual
                // video size
                int fittedWidth = videoWidth;
                int fittedHeight = videoHeight;
                // The height cap is applied first and the width cap second. The width step
                // recomputes the height, so the result fits both limits. For 1920x1080 under
                // AT_MOST 800x600: 600x1066, then 800x450.
                if (heightSpecMode == MeasureSpec.AT_MOST
                        && fittedHeight > height) {
                    // too tall, decrease both width and height
                    fittedHeight = height;
                    fittedWidth = height * videoWidth / videoHeight;
                }
                if (widthSpecMode == MeasureSpec.AT_MOST
                        && fittedWidth > width) {
                    // too wide, decrease both width and height
                    fittedWidth = width;
                    fittedHeight = width * videoHeight / videoWidth;
                }
                width = fittedWidth;
                height = fittedHeight;
            }

        }
        setMeasuredDimension(width, height);
    }
}
