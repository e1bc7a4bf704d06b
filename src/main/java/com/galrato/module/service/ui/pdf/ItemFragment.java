/*
 * Shows the registry's items as a vertical list, with the RecyclerView built in code and no layout
 * file.
 */
package com.galrato.module.service.ui.pdf;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.ItemRegistry;

/**
 * The list PdfFirstActivity puts in its fragment container: the registry's items, one row each,
 * through {@link MyItemRecyclerViewAdapter}.
 */
public class ItemFragment extends Fragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Each onCreateView makes a new list and adapter that read ItemRegistry.items as it stands
        // then. The container is unused because the fragment manager attaches the returned view.
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(new MyItemRecyclerViewAdapter(ItemRegistry.items));
        return recyclerView;
    }
}
