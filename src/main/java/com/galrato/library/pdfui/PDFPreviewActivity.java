/*
 * Opens a PDF with PdfiumCore, from an asset named by "AssetsPdf" or else from the intent's
 * content Uri, and shows its pages in a three-column grid through PreviewAdapter. Picking a page
 * closes the document, clears the preview image cache and returns the page under "pageNum" with
 * RESULT_OK. If the document cannot be opened, the screen finishes at once. releaseResources is
 * shared by page selection, the back button and onDestroy, and it guards itself against a second
 * close.
 */
package com.galrato.library.pdfui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.shockwave.pdfium.PdfiumCore;

import lib.docs.pdf.ui.ScreenUtil;
import lib.docs.pdf.ui.preview.PreviewAdapter;
import lib.docs.pdf.ui.preview.PreviewUtils;
import lib.docs.pdf.viewer.util.FileUtils;

/**
 * pdf预览页面
 */
public class PDFPreviewActivity extends AppCompatActivity implements PreviewAdapter.OnPageSelectedListener {

    public RecyclerView gridRecyclerView;
    public Button backButton;

    public PdfiumCore pdfiumCore;
    public com.shockwave.pdfium.PdfDocument pdfDocument;
    //Assets存储
    public String assetsPdfName;

    /**
     * Despite its name, this only releases resources; the back button calls finish separately.
     */
    public static void releaseAndFinish(PDFPreviewActivity activity) {
        activity.releaseResources();
    }

    //收到网格item点击事件
    @Override
    public void onPageSelected(int pageNumber) {
        //先关闭文档，再返回目标页码
        releaseResources();
        Intent intent = new Intent();
        intent.putExtra("pageNum", pageNumber);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.initWindow(getWindow(), getSupportActionBar());
        setContentView(R.layout.activity_preview);
        bindViews();
        setupBackButton();
        initGrid();
    }

    @Override
    protected void onDestroy() {
        releaseResources();
        super.onDestroy();
    }

    public final void bindViews() {
        backButton = findViewById(R.id.btn_back);
        gridRecyclerView = findViewById(R.id.rv_grid);
    }

    public void loadFromAssets(String assetName) {
        try {
            // ParcelFileDescriptor.open needs a File, so FileUtils.fileFromAsset provides one for
            // the asset name.
            ParcelFileDescriptor pfd = ParcelFileDescriptor.open(FileUtils.fileFromAsset(this,
                    assetName), ParcelFileDescriptor.MODE_READ_ONLY);
            //通过ParcelFileDescriptor加载pdf
            pdfiumCore = new PdfiumCore(this);
            // Any exception is printed and swallowed, leaving pdfDocument null; initGrid treats
            // that as a failed open.
            pdfDocument = pdfiumCore.newDocument(pfd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void initGrid() {
        parseIntent();
        // Either field being null means nothing was opened, so the screen closes without building
        // the grid.
        if (null == pdfiumCore || null == pdfDocument) {
            finish();
            return;
        }
        int nbPages = pdfiumCore.getPageCount(pdfDocument);
        // The adapter shares this core and document, which is why they are closed only on leaving.
        PreviewAdapter adapter = new PreviewAdapter(this, pdfiumCore, pdfDocument, assetsPdfName, nbPages);
        adapter.setOnPageSelectedListener(this);
        // Three pages per row.
        gridRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        gridRecyclerView.setAdapter(adapter);
    }

    /**
     * Mirrors PDFNewActivity: an asset name wins over the data Uri, and with neither present both
     * fields stay null.
     */
    public final void parseIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            assetsPdfName = intent.getStringExtra("AssetsPdf");
            if (null != assetsPdfName) {
                loadFromAssets(assetsPdfName);
            } else {
                Uri pdfUri = intent.getData();
                if (null != pdfUri) {
                    loadFromUri(pdfUri);
                }
            }
        }
    }

    public void loadFromUri(Uri pdfUri) {
        try {
            // The Uri is opened read-only through the ContentResolver.
            ParcelFileDescriptor pdf = getContentResolver().openFileDescriptor(pdfUri, "r");
            pdfiumCore = new PdfiumCore(this);
            pdfDocument = pdfiumCore.newDocument(pdf);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void releaseResources() {
        // pdfiumCore is nulled after closing, so a repeat call, such as onDestroy after
        // onPageSelected, skips closeDocument. The image cache is cleared on every call.
        if (null != pdfiumCore && null != pdfDocument) {
            pdfiumCore.closeDocument(pdfDocument);
            pdfiumCore = null;
        }
        PreviewUtils.getInstance().getImageCache().clearCache();
    }

    public final void setupBackButton() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Releases first, then finishes; onDestroy's own release is then a no-op for the
                // document.
                releaseAndFinish(PDFPreviewActivity.this);
                PDFPreviewActivity.this.finish();
            }
        });
    }
}
