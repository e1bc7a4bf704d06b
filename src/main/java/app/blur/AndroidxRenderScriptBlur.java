/*
 * Blurs a bitmap in place with the AndroidX RenderScript intrinsic Gaussian blur and returns the
 * same bitmap. The one static method creates a context, wraps the bitmap in an input allocation,
 * runs the blur into an output allocation of the same type and copies the result back over the
 * source. The native objects are released in a finally block, so an exception partway through
 * still frees whatever was already created.
 */
package app.blur;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.renderscript.Allocation;
import androidx.renderscript.Element;
import androidx.renderscript.RSRuntimeException;
import androidx.renderscript.RenderScript;
import androidx.renderscript.ScriptIntrinsicBlur;

public class AndroidxRenderScriptBlur {
    /**
     * The source bitmap is overwritten with the blurred pixels, so pass a copy to keep the
     * original. The radius must be above 0 and at most 25, or setRadius throws.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public static Bitmap blur(Context context, Bitmap source, int radius) throws RSRuntimeException {
        RenderScript renderScript = null;
        Allocation input = null;
        Allocation output = null;
        ScriptIntrinsicBlur blur = null;
        try {
            renderScript = RenderScript.create(context);
            renderScript.setMessageHandler(new RenderScript.RSMessageHandler());
            input = Allocation.createFromBitmap(renderScript, source, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
            // The output takes the input's type, so it has the same size and pixel layout and
            // copyTo can write straight back into the source.
            output = Allocation.createTyped(renderScript, input.getType());
            // The kernel is built for four unsigned 8-bit channels per pixel, so the bitmap must
            // use that layout.
            blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
            blur.setInput(input);
            blur.setRadius(radius);
            blur.forEach(output);
            output.copyTo(source);
        } finally {
            if (renderScript != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    RenderScript.releaseAllContexts();
                } else {
                    renderScript.destroy();
                }
            }
            if (input != null) {
                input.destroy();
            }
            if (output != null) {
                output.destroy();
            }
            if (blur != null) {
                blur.destroy();
            }
        }

        return source;
    }
}
