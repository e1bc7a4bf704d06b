/*
 * Shows a PDF table of contents in a vertical RecyclerView, using a serializable TreeNode list
 * that arrives in the "catelogues" extra. Tapping a node returns that node's page number to the
 * caller under "pageNum" with RESULT_OK and then finishes. The back button finishes without
 * setting a result. onCreate binds the views first, because the listener and list setup both use
 * the bound fields.
 */
package com.galrato.library.pdfui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import lib.docs.pdf.ui.ScreenUtil;
import lib.docs.pdf.ui.catalogue.CatalogueAdapter;
import lib.docs.pdf.ui.catalogue.TreeNode;

import java.util.List;

/**
 * 目录树页面
 */
public class PDFCatelogueActivity extends AppCompatActivity implements CatalogueAdapter.OnTreeItemClickListener {

    public Button backButton;

    public RecyclerView recyclerView;

    @Override
    public void onTreeItemClick(TreeNode node) {
        Intent intent = new Intent();
        // The caller reads this key, as PDFNewActivity.onActivityResult does.
        intent.putExtra("pageNum", node.getPageNum());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtil.initWindow(getWindow(), getSupportActionBar());
        setContentView(R.layout.activity_catelogue);
        bindViews();
        initListeners();
        initCatalogueList();
    }

    /**
     * Both ids must exist in activity_catelogue, or the later setup calls fail on a null view.
     */
    public final void bindViews() {
        backButton = findViewById(R.id.btn_back);
        recyclerView = findViewById(R.id.rv_tree);
    }

    public final void initCatalogueList() {
        // This is an unchecked cast. If the extra is absent, null is passed straight to
        // CatalogueAdapter.
        List<TreeNode> catelogueTree = (List<TreeNode>) getIntent().getSerializableExtra("catelogues");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        CatalogueAdapter adapter = new CatalogueAdapter(this, catelogueTree);
        // This activity is the click listener, so taps reach onTreeItemClick.
        adapter.setOnTreeItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    public final void initListeners() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No setResult has been called here, so the caller receives Android's default
                // RESULT_CANCELED.
                PDFCatelogueActivity.this.finish();
            }
        });
    }
}
