/*
 * Follow-up form with a content field, one of two next-step sub-views, and a grid of up to nine
 * image attachments. setNextStep or setThreadSelect chooses which sub-view is shown and records
 * its code in sourceType. submit checks the content; collectFormData then builds a new map and
 * merges the shown sub-view's map into it. With no images it hands the map to the listener at
 * once. Otherwise it compresses and uploads the images first and adds the returned ids under files
 * before calling onSubmit. Image picking goes through the host activity, which must pass its
 * result to handleImageResult.
 */
package com.belsaren.tab.minelibrary.customizes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.donkingliang.imageselector.utils.ImageSelector;
import com.galrato.basemodule.utils.ImageUploadHelper;
import com.belsaren.bean.SelectImgBean;
import com.belsaren.bean.WEditSelectBean;
import com.belsaren.bean.work.NextStepBean;
import com.belsaren.bean.work.NextStepsSelectBean;
import com.belsaren.bean.workthread.ThreadFollowerBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.adapter.WorkSelectImgAdapter;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

import top.zibin.luban.Luban;

public class ItemEditFollowUpJustContactView extends FrameLayout implements WorkSelectImgAdapter.ImgListener, ItemThreadNextStatesView.NextStatesListener {

    /*跟进内容*/
    private EditText              contentEdit;
    private TextView              contentCountView;
    private ItemBusNextStatesView busNextStatesView;
    private ItemThreadNextStatesView threadNextStatesView;
    /**
     * Set by setNextStep or setThreadSelect. collectFormData compares it with two fixed codes to
     * choose which sub-view supplies next-step data. When it is blank or matches neither code, no
     * next-step data is merged.
     */
    private String sourceType;
    /**
     * Replaced with a new map at the start of each collectFormData.
     */
    private HashMap<String, Object> formData = new HashMap<>();
    /*图片附件*/
    private final ArrayList<String> selectedImagePaths = new ArrayList<>();
    private RecyclerView imageRecyclerView;
    /**
     * Attachment cap. It sets ImageSelector's limit and decides when the grid shows the add
     * placeholder.
     */
    private int maxImageCount = 9;
    private WorkSelectImgAdapter imageAdapter;
    private Activity             activity;
    /**
     * Created on the first non-empty compression result and reused after that, so its success
     * listener is registered once.
     */
    private ImageUploadHelper  imagePicker;
    private Context context;

    public ItemEditFollowUpJustContactView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemEditFollowUpJustContactView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context,attrs);
        init(context);
    }

    public ItemEditFollowUpJustContactView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Makes one bean per path, then adds a trailing placeholder only while the count is below
     * maxImageCount. For example, 3 paths give 4 beans and 9 paths give 9.
     */
    private List<SelectImgBean> buildImageList(List<String> selected) {
        List<SelectImgBean> beans = new ArrayList<>();
        if (selected != null && selected.size() > 0) {
            for (int i = 0; i < selected.size(); i++) {
                SelectImgBean imgBean = new SelectImgBean();
                imgBean.setPlaceholderImg(false);
                imgBean.setImgUrl(selected.get(i));
                beans.add(imgBean);
            }
        }
        if (selected.size() < maxImageCount) {
            SelectImgBean bean = new SelectImgBean();
            bean.setPlaceholderImg(true);
            beans.add(bean);
        }
        return beans;
    }

    private void initViews() {
        View layout = LayoutInflater.from(context).inflate(R.layout.item_edit_f_up_just_contact_layout, this);
        /*跟进内容*/
        contentEdit = layout.findViewById(R.id.et_content);
        contentCountView = layout.findViewById(R.id.tv_contentNum);
        /*跟进方式*/
        busNextStatesView = layout.findViewById(R.id.item_bus_next_states_view);
        threadNextStatesView = layout.findViewById(R.id.item_thread_next_states_view);
        /*图片附件*/
        imageRecyclerView = layout.findViewById(R.id.recycler_view_file);

        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void afterTextChanged(Editable s) { }
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the trimmed text, so "  hi  " shows 2/200.
                contentCountView.setText(s.toString().trim().length() + "/200");
            }
        });
    }

    private void init(Context ctx) {
        this.context = ctx;
        // The activity behind the context. ImageSelector is started on it and ImageUploadHelper is
        // built with it, so the selection result arrives at that activity.
        activity = ActivityUtils.getActivityByContext(ctx);
        initViews();
        // initRecycler uses imageRecyclerView and threadNextStatesView from initViews, so it must
        // run after initViews.
        initRecycler();
        initExtras();
    }

    private void initExtras() {

    }

    /**
     * The host receives the map instance that collectFormData created. A later submit replaces the
     * field with a new map and does not alter this one.
     */
    private void notifyDataReady() {
        if (justInterface != null){
            justInterface.onSubmit(formData);
        }
    }

    /**
     * Reached only from the upload success listener. The ids become a String array, so two ids
     * give a two-element array under files. A null or empty list sends nothing to the host.
     */
    private void uploadFiles(List<String> fileIdList) {
        if (fileIdList != null && fileIdList.size() > 0) {
            String[] fileIdArray = new String[fileIdList.size()];
            for (int i = 0; i < fileIdList.size(); i++) {
                fileIdArray[i] = String.valueOf(fileIdList.get(i));
            }
            formData.put("files", fileIdArray);
            notifyDataReady();
        }
    }

    /**
     * Can end without telling the host. A null map from the shown sub-view returns early. When
     * images are picked, the host hears only after compression and upload succeed.
     */
    private void collectFormData() {
        formData = new HashMap<>();
        String content = contentEdit.getText().toString();
        if (StringUtils.isNotBlank(content)){
            formData.put("followContent", content.trim());
        }
        if (StringUtils.isNotBlank(sourceType)){
            if (StringUtils.equals(sourceType, "work_bench_business_opportunity_code")){
                Map<String, Object> mapData = busNextStatesView.getMapData();
                if (mapData == null){
                    return;
                }
                formData.putAll(mapData);
            }else if (StringUtils.equals(sourceType, "work_bench_thread_code")){
                Map<String, Object> mapData = threadNextStatesView.getMapData();
                if (mapData == null){
                    return;
                }
                formData.putAll(mapData);
            }
        }
        // selectedImagePaths is final and set at declaration, so this branch depends only on
        // whether any images are picked.
        if (selectedImagePaths != null && selectedImagePaths.size() > 0) {
            compressAndUpload(selectedImagePaths);
        } else {
            notifyDataReady();
        }
    }

    /**
     * Compresses the chosen paths with Luban, then uploads the resulting files. Errors are
     * printed and shown as a toast.
     */
    public void compressAndUpload(List<String> mImagePathList) {
        // Compression is mapped on an io thread and the result is observed on the main thread,
        // where the upload is started.
        Flowable.just(mImagePathList).observeOn(Schedulers.io()).map(new Function<List<String>, List<File>>() {
            @Override
            public List<File> apply(@NonNull List<String> strings) throws Exception {
                // Files below Luban's ignoreBy threshold of 100 kilobytes are passed through
                // without compression.
                return Luban.with(context).ignoreBy(100).load(strings).get();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnError(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                // After this toast the stream resumes as empty, so the subscriber never runs and
                // no onSubmit follows a compression failure.
                e.printStackTrace();
                ToastUtils.showShort("图片处理失败，请重试");
            }
        }).onErrorResumeNext(Flowable.empty()).doOnSubscribe(subscription -> {
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<File>>() {
            @Override
            public void accept(List<File> files) throws Exception {
                // An empty result starts no upload and therefore no submit.
                if (files.size() > 0) {
                    if (imagePicker == null) {
                        imagePicker = new ImageUploadHelper(activity).setSuccessListener(new ImageUploadHelper.MultiUploadListener() {
                            @Override
                            public void onMultiSuccess(List<String> arrayList) {
                                LogUtils.e("上传图片成功，提交到服务器" + arrayList);
                                uploadFiles(arrayList);
                            }
                        });
                    }
                    Log.i("select_img_tag", "收到图片 " + files);
                    List<String> imagePath = new ArrayList<>();
                    for (int i = 0; i < files.size(); i++) {
                        imagePath.add(files.get(i).getAbsolutePath());
                    }
                    // Uploads the absolute paths of the compressed files. The returned ids arrive
                    // through onMultiSuccess and go to uploadFiles.
                    imagePicker.upload(imagePath);
                }
            }
        });
    }

    @Override
    public void onImageClick(int position, SelectImgBean imgBean) {
        if (imgBean != null){
            String imgUrl = imgBean.getImgUrl();
            // Placeholder beans carry no URL, so tapping one removes nothing. When a path appears
            // more than once, the loop keeps the last match and that one is removed.
            if (StringUtils.isNotBlank(imgUrl) && selectedImagePaths.size() > 0){
                int findIndex = -1;
                for (int i = 0; i < selectedImagePaths.size(); i++) {
                    String s = selectedImagePaths.get(i);
                    if (StringUtils.isNotBlank(s)){
                        if (StringUtils.equals(s, imgUrl)){
                            findIndex = i;
                        }
                    }
                }
                if (findIndex != -1){
                    selectedImagePaths.remove(findIndex);
                    imageAdapter.removeBean(imgBean);
                }
            }
            // A placeholder is appended when the selection drops from maxImageCount to one
            // below it, since the full grid had no placeholder.
            if (selectedImagePaths.size() == maxImageCount - 1) {
                SelectImgBean bean = new SelectImgBean();
                bean.setPlaceholderImg(true);
                imageAdapter.addBean(bean);
            }
        }
    }

    @Override
    public void onAddClick() {
        // Opens with the current paths preselected, so the returned list is the whole new
        // selection, not an addition to it.
        ImageSelector.builder().useCamera(true)
                .setSingle(false)
                .setMaxSelectCount(maxImageCount)
                .setSelected(selectedImagePaths)
                .canPreview(true)
                .start(activity, REQUEST_IMAGE_SELECT);
    }

    public void initRecycler() {
        // Three-column vertical grid that starts with only the add placeholder.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        imageAdapter = new WorkSelectImgAdapter(context);
        imageAdapter.setListener(this);
        imageRecyclerView.setLayoutManager(layoutManager);
        imageRecyclerView.setAdapter(imageAdapter);

        // Registers for follower clicks, which onFollowerClick passes to the host as onCancel.
        threadNextStatesView.setmNextInterface(this);
        List<SelectImgBean> imgBeans = new ArrayList<>();
        SelectImgBean imgBean = new SelectImgBean();
        imgBean.setPlaceholderImg(true);
        imgBeans.add(imgBean);
        imageAdapter.setBeans(imgBeans);
    }

    /**
     * Request code the host activity must pass, with the returned Intent, to handleImageResult.
     */
    private static final int REQUEST_IMAGE_SELECT = 0x1001;

    public void handleImageResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE_SELECT && data != null) {
            // A missing or empty list leaves the current selection and grid unchanged. Otherwise
            // it replaces both.
            ArrayList<String> selected = data.getStringArrayListExtra("select_result");
            data.getBooleanExtra("is_camera_image", false);
            if (selected != null && selected.size() > 0) {
                selectedImagePaths.clear();
                selectedImagePaths.addAll(selected);
                List<SelectImgBean> beans = buildImageList(selected);
                imageAdapter.setBeans(beans);
            }
        }
    }

    public interface JustContactListener {
        void onSubmit(HashMap<String, Object> dataMap);
        void onCancel();
    }

    private JustContactListener justInterface;
    public void setFollowers(List<ThreadFollowerBean> followerList) {
        threadNextStatesView.setFollowerList(followerList);
    }

    /**
     * Entry point for the host. Blank content shows a toast and stops before any data is
     * collected.
     */
    public void submit() {
        String s = contentEdit.getText().toString();
        if (StringUtils.isBlank(s)){
            ToastUtils.showShort("本次跟进内容不能为空");
            return;
        }
        collectFormData();
    }

    @Override
    public void onFollowerClick() {
        if (justInterface != null){
            justInterface.onCancel();
        }
    }

    public void setmJustInterface(JustContactListener editFollowUpListener) {
        justInterface = editFollowUpListener;
    }

    /**
     * Shows the business sub-view, hides the thread one and records code. A null argument changes
     * nothing, sourceType included.
     */
    public void setNextStep(NextStepBean nextSteps, String code) {
        if (nextSteps != null){
            busNextStatesView.setVisibility(VISIBLE);
            threadNextStatesView.setVisibility(GONE);
            sourceType = code;
            List<NextStepsSelectBean> nextStepsList = nextSteps.getNextSteps();
            if (nextStepsList != null){
                busNextStatesView.setFollowUpSelectType(nextStepsList);
            }
            List<String> nextRemarks = nextSteps.getRemarks();
            if (nextRemarks != null){
                busNextStatesView.setWarmPrompt(nextRemarks);
            }
        }
    }

    /**
     * Thread counterpart of setNextStep. The follower list from setFollowers goes to this same
     * sub-view.
     */
    public void setThreadSelect(List<WEditSelectBean> editSelectBeans, String code) {
        if (editSelectBeans != null){
            busNextStatesView.setVisibility(GONE);
            threadNextStatesView.setVisibility(VISIBLE);
            sourceType = code;
            threadNextStatesView.setFollowUpSelectType(editSelectBeans);
        }
    }
}
