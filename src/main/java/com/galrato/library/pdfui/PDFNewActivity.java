/*
 * Displays a PDF in PDFView, loaded either from an asset named by the "AssetsPdf" extra or from
 * the intent's data Uri. Once loading completes, the document's bookmarks are turned into a
 * TreeNode tree and shown in a RecyclerView. The PDF view and the tree take turns being visible:
 * tapping a node jumps to its page and shows the PDF, while back with the PDF showing hides it and
 * reveals the tree. currentPage tracks the page reported by onPageChanged and is passed as the
 * start page on each load.
 */
package com.galrato.library.pdfui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrato.library.pdfview.PDFView;
import com.galrato.library.pdfview.scroll.DefaultScrollHandle;

import com.shockwave.pdfium.PdfDocument.Bookmark;

import lib.docs.pdf.ui.ScreenUtil;
import lib.docs.pdf.ui.catalogue.CatalogueAdapter;
import lib.docs.pdf.ui.catalogue.TreeNode;
import lib.docs.pdf.viewer.listener.OnLoadCompleteListener;
import lib.docs.pdf.viewer.listener.OnPageChangeListener;
import lib.docs.pdf.viewer.listener.OnPageErrorListener;
import lib.docs.pdf.viewer.util.FitPolicy;

import java.util.ArrayList;
import java.util.List;

/**
 * PDF阅读页面
 */
public class PDFNewActivity extends AppCompatActivity implements OnPageChangeListener,
        OnLoadCompleteListener, OnPageErrorListener, CatalogueAdapter.OnTreeItemClickListener {

    public Uri pdfUri;

    public String assetsPdfName;

    public PDFView pdfView;

    /**
     * This starts at 0, the first page. It is auto-unboxed when handed to defaultPage.
     */
    public Integer currentPage = 0;

    public ImageView backButton;

    public RecyclerView treeRecycler;
    /**
     * Created lazily on the first load and cleared on later ones, so a reload replaces the entries
     * instead of appending to them.
     */
    public List<TreeNode> pageTree;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.initWindow(getWindow(), getSupportActionBar());
        setContentView(R.layout.activity_pdf_new);
        bindViews();
        setupBackButton();
        loadPdfFromIntent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded so that destroy does not throw if the view was never bound.
        if (null != pdfView) {
            pdfView.recycle();
        }
    }

    @Override
    public void onLoadComplete(int nbPages) {
        List<Bookmark> tableOfContents = pdfView.getTableOfContents();
        if (null != pageTree) {
            pageTree.clear();
        } else {
            pageTree = new ArrayList<>();
        }
        // Top-level bookmarks get tree level 1; buildTree adds one for each nesting step.
        buildTree(pageTree, tableOfContents, 1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        treeRecycler.setLayoutManager(layoutManager);
        // An empty TreeNode, with no name or page set here, is appended after the bookmark
        // entries. The list therefore has at least one item even when the document has no
        // bookmarks.
        TreeNode tree = new TreeNode();
        pageTree.add(tree);

        // A fresh adapter is built on every load, with this activity registered as the click
        // listener.
        CatalogueAdapter adapter = new CatalogueAdapter(this, pageTree);
        adapter.setOnTreeItemClickListener(this);
        treeRecycler.setAdapter(adapter);
    }

    @Override
    public void onTreeItemClick(TreeNode node) {
        // The node's page number comes from the bookmark's getPageIdx, set in buildTree.
        pdfView.jumpTo(node.getPageNum());
        pdfView.setVisibility(View.VISIBLE);
        treeRecycler.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any child result with RESULT_OK is handled here.
        if (resultCode == RESULT_OK) {
            // A missing extra reads as 0, and the > 0 check skips it, so a returned page 0 is also
            // ignored.
            int pageNum = data.getIntExtra("pageNum", 0);
            if (pageNum > 0) {
                pdfView.jumpTo(pageNum);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // While the PDF is hidden (the tree is showing), back leaves the activity. Otherwise back
        // only swaps to the tree.
        if (pdfView.getVisibility() == View.INVISIBLE) {
            super.onBackPressed();
        } else {
            pdfView.setVisibility(View.INVISIBLE);
            treeRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Walks bookmarks depth first, appending one collapsed node per bookmark. For example, a
     * chapter with two sections becomes a level-1 node in treeList whose subset holds two level-2
     * nodes. The page index is narrowed to int.
     */
    public final void buildTree(List<TreeNode> treeList, List<Bookmark> outlet, int level) {
        for (Bookmark outlets : outlet) {
            TreeNode tree = new TreeNode();
            tree.setName(outlets.getTitle());
            tree.setPageNum((int) outlets.getPageIdx());
            tree.setTreeLevel(level);
            tree.setExpanded(false);
            treeList.add(tree);
            // Only bookmarks with children get a subset list; leaf nodes keep whatever default
            // TreeNode has.
            if (null != outlets.getChildren() && outlets.getChildren().size() > 0) {
                ArrayList<TreeNode> subTreeList = new ArrayList<>();
                tree.setSubset(subTreeList);
                buildTree(subTreeList, outlets.getChildren(), level + 1);
            }
        }
    }

    /**
     * onLoad(this) routes completion to onLoadComplete, which builds the tree. Unlike loadFromUri,
     * this path sets FitPolicy.BOTH.
     */
    public final void loadFromAssets(String assetName) {
        PDFView.Configurator configurator = pdfView.fromAsset(assetName);
        configurator.defaultPage(currentPage);
        configurator.onPageChange(this);
        configurator.enableAnnotationRendering(true);
        configurator.onLoad(this);
        configurator.scrollHandle(new DefaultScrollHandle(this));
        configurator.spacing(10);
        configurator.onPageError(this);
        configurator.pageFitPolicy(FitPolicy.BOTH);
        configurator.load();
    }

    /**
     * This uses the same settings as loadFromAssets but sets no page fit policy.
     */
    public final void loadFromUri(Uri fileUri) {
        PDFView.Configurator configurator = pdfView.fromUri(fileUri);
        configurator.defaultPage(currentPage);
        configurator.onPageChange(this);
        configurator.enableAnnotationRendering(true);
        configurator.onLoad(this);
        configurator.scrollHandle(new DefaultScrollHandle(this));
        configurator.spacing(10);
        configurator.onPageError(this);
        configurator.load();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        currentPage = page;
    }

    /**
     * Page render errors are received and dropped.
     */
    @Override
    public void onError(int page, Throwable t) {

    }

    public final void bindViews() {
        pdfView = findViewById(R.id.pdfView);
        backButton = findViewById(R.id.btn_back);
        treeRecycler = findViewById(R.id.rv_tree);
    }

    /**
     * An asset name takes precedence over the data Uri. If neither is present, nothing loads,
     * onLoadComplete never fires, and the tree is never built.
     */
    public final void loadPdfFromIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            assetsPdfName = intent.getStringExtra("AssetsPdf");
            if (null != assetsPdfName) {
                loadFromAssets(assetsPdfName);
            } else {
                pdfUri = intent.getData();
                if (null != pdfUri) {
                    loadFromUri(pdfUri);
                }
            }
        }
    }

    public final void setupBackButton() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so that the on-screen button toggles views exactly
                // like the back key.
                PDFNewActivity.this.onBackPressed();
            }
        });
    }
}
