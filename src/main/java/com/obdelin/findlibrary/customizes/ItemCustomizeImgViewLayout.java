/*
 * Lays out a list of image URLs as a non-scrolling grid whose column count depends on how many
 * images there are. setImageList picks one, three or two columns; each setup method builds a new
 * layout manager and adapter and wraps every URL in a TabState. With more than four images, the
 * two-column grid shows four cells and marks the last one with the hidden count. A tap on any
 * image is logged and reported through the optional ImageGridCallback.
 */
package com.obdelin.findlibrary.customizes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.adapters.ItemCustomImgOneAdapter;

import java.util.ArrayList;
import java.util.List;

import logging2.AppLogger;

import app.tabs2.TabState;

public class ItemCustomizeImgViewLayout extends FrameLayout implements ItemCustomImgOneAdapter.ImgClickListener {

    private Context context;
    private RecyclerView recyclerView;
    /**
     * Optional callback set through setmImgInterface; while it is null, taps are only logged.
     */
    private ImageGridCallback imageClickListener;

    public ItemCustomizeImgViewLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    private void initViews(){
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_customize_image_view_layout,this);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycler_img_view);
    }

    private void initListeners(){

    }

    private void initExtras(){

    }

    private void init(Context context){
        this.context = context;
        initViews();
        initListeners();
        initExtras();
    }

    private void setImageOneRow(List<String> imgUrls){
        // GridLayoutManager extends LinearLayoutManager, so it can be held in that type; with span
        // 1 it shows one image per row. Scrolling is off so the grid takes its full height.
        LinearLayoutManager layoutManager = new GridLayoutManager(context, 1){
            @Override public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ItemCustomImgOneAdapter adapter = new ItemCustomImgOneAdapter(context);
        adapter.setItemListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Each URL becomes a TabState whose label holds the URL; selected is false, so no cell
        // shows an overflow mark.
        List<TabState> data = new ArrayList<>();
        for (int i = 0; i < imgUrls.size(); i++) {
            TabState tabState = new TabState();
            tabState.setLabel(imgUrls.get(i));
            tabState.setSelected(false);
            data.add(tabState);
        }
        adapter.replaceItems(data);
    }

    private void setImageThreeRow(List<String> images){
        // A three-column grid; setImageList uses it only for exactly three images, which fill one
        // row.
        LinearLayoutManager layoutManager = new GridLayoutManager(context, 3){
            @Override public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ItemCustomImgOneAdapter adapter = new ItemCustomImgOneAdapter(context);
        adapter.setItemListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        List<TabState> data = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            TabState tabState = new TabState();
            tabState.setLabel(images.get(i));
            tabState.setSelected(false);
            data.add(tabState);
        }
        adapter.replaceItems(data);
    }

    private void setImageTwoRow(List<String> images){

        // A two-column grid, used for every count other than 1 and 3, including 0.
        LinearLayoutManager layoutManager = new GridLayoutManager(context, 2){
            @Override public boolean canScrollVertically() {
                return false;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        ItemCustomImgOneAdapter adapter = new ItemCustomImgOneAdapter(context);
        adapter.setItemListener(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        List<TabState> data = new ArrayList<>();
        int size = images.size();
        // Exactly 2 or 4 images fill one or two full rows and are all shown. Any other count that
        // reaches here is 0 and leaves the list empty.
        if(size == 2 || size == 4){
            for (int i = 0; i < images.size(); i++) {
                TabState tabState = new TabState();
                tabState.setLabel(images.get(i));
                tabState.setSelected(false);
                data.add(tabState);
            }
        }else if(size > 4){
            // only four cells are shown; the last one is flagged and carries the number of hidden images
            for (int i = 0; i < 4; i++) {
                TabState tabState = new TabState();
                tabState.setLabel(images.get(i));
                // For 7 images, cells 0 to 3 are shown and the fourth gets index 7 - 4 = 3, the
                // number of images not displayed.
                if(i == 3){
                    tabState.setSelected(true);
                    tabState.setIndex(size-4);
                }else {
                    tabState.setSelected(false);
                }
                data.add(tabState);
            }
        }
        // Called even when no cells were built, so an empty image list clears the grid.
        adapter.replaceItems(data);
    }

    @Override
    public void onImageClick(int position, String imgUrl) {
        AppLogger.debug("onImgItemClick url "+imgUrl);
        if (imageClickListener != null) {
            imageClickListener.onClicked();
        }
    }

    /**
     * A null list is ignored. Sizes 1 and 3 get their own column counts; 0, 2, 4 and larger go to
     * the two-column layout.
     */
    public void setImageList(List<String> images){
        if(images != null){
            int size = images.size();
            switch (size){
                case 1:{
                    setImageOneRow(images);
                }break;

                case 3:{
                    setImageThreeRow(images);
                }break;

                default:{
                    setImageTwoRow(images);
                }break;
            }

        }
    }

    /**
     * Replaces any earlier callback; passing null turns the notification off.
     */
    public void setmImgInterface(ImageGridCallback mImgInterface) {
        this.imageClickListener = mImgInterface;
    }

    /**
     * Notified once per image tap, without saying which image was tapped.
     */
    public interface ImageGridCallback {
        void onClicked();
    }

    public ItemCustomizeImgViewLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemCustomizeImgViewLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
