/*
 * Stand-in for the lib.docs.pdf viewer kit (a repackaged PDF viewer with its catalogue and
 * preview screens; not served), written from this app's calls: a grid of page thumbnails rendered through pdfium (cached per document and
 * page); a tap hands the page number to the listener.
 */
package lib.docs.pdf.ui.preview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

public class PreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnPageSelectedListener {
        void onPageSelected(int pageNumber);
    }

    private final Context context;
    private final PdfiumCore core;
    private final PdfDocument document;
    private final String name;
    private final int pageCount;
    private OnPageSelectedListener listener;

    public PreviewAdapter(Context context, PdfiumCore core, PdfDocument document, String name, int pageCount) {
        this.context = context;
        this.core = core;
        this.document = document;
        this.name = name;
        this.pageCount = pageCount;
    }

    public void setOnPageSelectedListener(OnPageSelectedListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView view = new ImageView(context);
        int size = (int) (120 * context.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageView view = (ImageView) holder.itemView;
        String key = name + "#" + position;
        Bitmap bitmap = PreviewUtils.getInstance().getImageCache().get(key);
        if (bitmap == null && core != null && document != null) {
            try {
                core.openPage(document, position);
                int w = 200;
                int h = Math.max(1, w * core.getPageHeight(document, position) / Math.max(1, core.getPageWidth(document, position)));
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
                core.renderPageBitmap(document, bitmap, position, 0, 0, w, h);
                PreviewUtils.getInstance().getImageCache().put(key, bitmap);
            } catch (RuntimeException | LinkageError e) {
                bitmap = null;
            }
        }
        view.setImageBitmap(bitmap);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPageSelected(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return pageCount;
    }
}
