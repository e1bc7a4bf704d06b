/*
 * Shows the header of a question detail: it inflates a layout with a title image list and an
 * empty-state view whose text is set to "暂无回答". The title image list gets a vertical manager that
 * does not scroll itself and a QaDetailTitleImgAdapter that reports clicks back to this view
 * through TitleImgListener. Public helpers save an image to the album, with a toast, and open a
 * full-screen preview.
 */
package com.obdelin.findlibrary.customizes;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.galrato.basemodule.utils.ImagePreviewHelper;
import com.galrato.basemodule.utils.ImageScreenshotUtils;
import com.obdelin.findlibrary.R;
import com.obdelin.findlibrary.adapters.QaDetailTitleImgAdapter;
import com.belsaren.bean.find.QaDetailBean;

import cc.shinichi.library.view.listener.OnBigImageLongClickListener;

public class ItemQaDetailViewLayout extends FrameLayout  implements QaDetailTitleImgAdapter.TitleImgListener {

	
	private Context context;
	private RecyclerView titleImgRecycler;
	private QaDetailTitleImgAdapter titleImgAdapter;
	private RecyclerView noDataView;
	
	public ItemQaDetailViewLayout(@NonNull Context context) {
		super(context);
		init(context);
	}

	public ItemQaDetailViewLayout(@NonNull Context context,
			@Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ItemQaDetailViewLayout(@NonNull Context context,
			@Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}
	
	private void initViews() {
		View rootView = LayoutInflater.from(context).inflate(R.layout.item_qa_detail_view_layout, this);
		titleImgRecycler = rootView.findViewById(R.id.recycler_title_img_view);
		noDataView = rootView.findViewById(R.id.fl_no_data_view);
		View noDataLayout = rootView.findViewById(R.id.include_no_data);
		TextView describeView = noDataLayout.findViewById(R.id.tv_describe);
		// The describe text belongs to the included empty-state layout, so it is looked up inside
		// noDataLayout and not inside the root view.
		describeView.setText("暂无回答");
	}
	
	private void initTitleImgList() {
		setupTitleImgList(context,titleImgRecycler);
	}

	/**
	 * initViews has to run first, because initTitleImgList configures the recycler that it finds.
	 */
	private void init(Context context) {
		this.context = context;
		initViews();
		initTitleImgList();
		initListeners();
	}
	
	private void initListeners() {

	}

	/**
	 * canScrollVertically returns false, so the list does not handle vertical scrolling by itself.
	 */
	public void setVerticalLayout(Context context, RecyclerView recyclerView){
		LinearLayoutManager manager = new LinearLayoutManager(context){
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(manager);
	}

	/**
	 *  设置标题图片列表
	 */
	public void setupTitleImgList(Context context, RecyclerView recyclerView){
		// Creates a new adapter on each call and stores it in titleImgAdapter, replacing the
		// earlier one, with this view as its click listener.
		LinearLayoutManager manager = new LinearLayoutManager(context){
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		};
		manager.setOrientation(LinearLayoutManager.VERTICAL);
		titleImgAdapter = new QaDetailTitleImgAdapter(context);
		titleImgAdapter.setListener(this);
		recyclerView.setLayoutManager(manager);
		recyclerView.setAdapter(titleImgAdapter);
	}

	private void setData(QaDetailBean data){

	}

	public void bindQaDetail(QaDetailBean bean) {
	}
	
	@Override
	public void onTitleImgClick(String imgUrl) {
	}
	
	public void saveImage(Context context, String imgUrl) {
		// The success toast is shown only from onAlbumSaved.
		ImageScreenshotUtils.getInstance().downloadImage(context, imgUrl, new ImageScreenshotUtils.ScreenshotCallback() {
			@Override
			public void onSaveResult(String filePath, boolean isSuccess) {
				
			}

			@Override
			public void onAlbumSaved(String filePath) {
				ToastUtils.showShort("保存图片成功");
			}
		});
	}

	public void showImagePreview(Activity activity,String imgUrl){
		// The long-click listener returns false for every long press on the previewed image.
		ImagePreviewHelper.getInstance().previewImage(
				activity,
				imgUrl,
				new OnBigImageLongClickListener() {
					@Override
					public boolean onLongClick(Activity activity, View view, int position) {
						return false;
					}
				}
		);
	}

	@Override
	public void onTitleMoreClick() {

	}
}
