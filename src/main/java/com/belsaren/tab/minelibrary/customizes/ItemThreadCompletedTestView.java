/*
 * Collects a follow-up record for a completed test drive: the linked test-drive sheets, the typed
 * follow-up content and the chosen follower. The choices build up in the addData map under request
 * field names, and getAddData checks that all three are present before returning it. The select
 * button opens the test-drive sheet screen with workId, and the host passes the chosen sheets back
 * through setTestDrivrData. A follower click is forwarded to RecordInterface. The host then
 * supplies candidates through setFollowerIntention, which opens the picker, and onOptionSelected
 * records the pick. setData should supply workId before the select button is used, or 0 is sent.
 */
package com.belsaren.tab.minelibrary.customizes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.galrato.basemodule.utils.Pickers.OptionPicker;
import com.belsaren.bean.work.TestDriveBean;
import com.belsaren.bean.workthread.ThreadFollowerBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.adapter.TestDriveNoAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

public class ItemThreadCompletedTestView extends FrameLayout implements OptionPicker.OnOptionSelectedListener {
    private Context context;
    private RecordInterface recordInterface;

    private TextView selectTestDriveButton;
    private EditText contentEdit;
    private TextView followerView;
    private TextView contentNumView;//当前内容数量
    private LinearLayout followerLayout;
    private ArrayList<ThreadFollowerBean> followers;
    private OptionPicker picker;
    /**
     * Shared by setTestDrivrData, onOptionSelected and getAddData. The same map instance is
     * returned on every successful call to getAddData.
     */
    private HashMap<String, Object> addData = new HashMap<>();
    private RecyclerView testDriveList;
    private TestDriveNoAdapter adapter;

    private int workId;

    public ItemThreadCompletedTestView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    public ItemThreadCompletedTestView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemThreadCompletedTestView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void bindClicks() {
        // throttleFirst passes the first tap and drops any others within the next 500 ms, so a
        // quick double tap opens the screen only once.
        RxView.clicks(selectTestDriveButton).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                AppRouteNavigator.openTestDriveSheet(1, workId);
            }
        });

        RxView.clicks(followerView).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (recordInterface != null) {
                    recordInterface.onFollowerClick();
                }
            }
        });
    }

    private void bindViews() {
        View root = LayoutInflater.from(context).inflate(R.layout.item_edit_thread_completed_test_view_layout, this);
        selectTestDriveButton = root.findViewById(R.id.tv_select_test_drive_list);
        contentEdit = root.findViewById(R.id.et_content);
        followerView = root.findViewById(R.id.tv_follower);
        contentNumView = root.findViewById(R.id.tv_contentNum);
        testDriveList = root.findViewById(R.id.rv_testdrive);
        followerLayout = root.findViewById(R.id.ll_follower);
        followerLayout.setVisibility(VISIBLE);

        contentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter counts trimmed text, so "  ab " shows 2/200.
                contentNumView.setText(s.toString().trim().length() + "/200");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // canScrollVertically returns false, so the RecyclerView never scrolls its rows itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {

                return false;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new TestDriveNoAdapter(context);
        testDriveList.setLayoutManager(linearLayoutManager);
        testDriveList.setAdapter(adapter);

    }

    /**
     * bindViews has to run first, because both the picker setup and the click bindings use views
     * it looks up.
     */
    private void init(Context context) {
        this.context = context;


        bindViews();
        initPicker();
        bindClicks();
    }

    public void initPicker() {
        picker = OptionPicker.create();
        picker.buildPickerView(context);
        // Registers this view, so onOptionSelected receives every pick made in the picker.
        picker.setListener(this);

    }

    /**
     * The checks run in this order: test-drive sheets, then content, then follower. The first one
     * that is missing shows a toast and makes the method return null.
     */
    public HashMap<String, Object> getAddData() {
        if (addData.get("linkDrvideId") == null) {
            ToastUtils.showShort("请选择试驾单");
            return null;
        }
        String content = contentEdit.getText().toString();
        if (StringUtils.isBlank(content)) {
            ToastUtils.showShort("本次跟进内容不能为空");
            return null;
        }
        if (addData.get("opptyFollowUserId") == null) {
            ToastUtils.showShort("请选择跟进人");
            return null;
        }
        if (StringUtils.isNotBlank(content))
            addData.put("followContent", content);


        return addData;
    }

    @Override
    public void onOptionSelected(int opt1, int opt2, int option, String source) {
        // Responds only to picks tagged with the source string that setFollowerIntention passes to
        // show.
        if (StringUtils.equals(source, "work_follow_up_people_code")) {
            if (followers != null && followers.size() > 0) {
                // opt1 indexes this.followers. That list keeps only the entries with a non-blank
                // name, in the same order as the picker's labels, so the indexes line up. For
                // example, input [A, null, B] gives the picker [A, B], and opt1 = 1 selects B.
                ThreadFollowerBean followerBean = followers.get(opt1);
                if (followerBean != null) {
                    String name = followerBean.getValue();
                    String code = followerBean.getKey();
                    if (StringUtils.isNotBlank(name)) {

                        followerView.setText(name);
                    }
                    // Stores the follower's key as the follow user id that getAddData later
                    // requires.
                    addData.put("opptyFollowUserId", code);
                }
            }

        }
    }

    public void setData(int workid) {
        this.workId = workid;
    }

    /**
     * A null or empty list only shows a toast. If no entry has a non-blank name, the picker is not
     * shown.
     */
    public void setFollowerIntention(List<ThreadFollowerBean> followers) {
        if (followers != null && followers.size() > 0) {


            // Replaces any earlier candidate list, so onOptionSelected always indexes the list
            // last shown.
            this.followers = new ArrayList<>();

            List<String> followerL = new ArrayList<>();
            for (int a = 0; a < followers.size(); a++) {
                ThreadFollowerBean followerBeant = followers.get(a);
                if (followerBeant != null) {
                    String name = followerBeant.getValue();
                    if (StringUtils.isNotBlank(name)) {

                        followerL.add(name);
                        this.followers.add(followerBeant);
                    }
                }
            }
            if (followerL.size() > 0) {
                // Fills the picker with a single column whose first entry is preselected.
                picker.showSingleLevel(followerL,0);
                picker.show("work_follow_up_people_code");
            }


        } else {
            ToastUtils.showShort("暂无跟进人");
        }


    }

    /**
     * 初始化试驾单
     *
     */
    public void setTestDrivrData(List<TestDriveBean> list) {
        // A null or empty list leaves the earlier selection and the button text unchanged.
        if (list != null && list.size() > 0) {
            String[] ids = new String[list.size()];
            adapter.setTestDrives(list);
            for (int a = 0; a < list.size(); a++) {
                TestDriveBean bean = list.get(a);
                Integer id = bean.getReservationDriveId();
                ids[a] = String.valueOf(id);
            }

            // The ids keep the list order and overwrite any earlier selection. For example, beans
            // with ids 12 and 34 store ["12", "34"].
            addData.put("linkDrvideId", ids);
            // Relabels the button to a re-select prompt once sheets are linked.
            selectTestDriveButton.setText("重新选择");

        }

    }


    public void setmItemEditRecordInterface(RecordInterface recordInterface) {
        this.recordInterface = recordInterface;
    }

    /**
     * Called when the follower field is tapped (after throttling), so the host can load candidates
     * and pass them to setFollowerIntention.
     */
    public interface RecordInterface {
        void onFollowerClick();
    }
}
