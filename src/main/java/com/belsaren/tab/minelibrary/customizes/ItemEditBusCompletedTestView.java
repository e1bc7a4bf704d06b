/*
 * Shows a form where the user opens a selection screen through AppRouteNavigator and types
 * follow-up text, and collects both into a map. setData must supply workId before the tap, because
 * the click handler passes it on. setTestDrivrData receives the chosen records, hands them to the
 * list adapter and stores their reservation ids under "linkDrvideId". getAddData requires those
 * ids and non-blank text, and returns the shared addData map or shows a toast and returns null.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.galrato.basemodule.base.AppRouteNavigator;
import com.belsaren.bean.work.TestDriveBean;
import com.belsaren.tab.minelibrary.R;
import com.belsaren.tab.minelibrary.adapter.TestDriveNoAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.StringUtils;

import app.util.function.ActionConsumer;

public class ItemEditBusCompletedTestView extends FrameLayout {

    private TextView testDriveListText, contentNumText; // 试驾单选择文本、文字计数
    private EditText contentEdit; // 跟进内容
    private RecyclerView testDriveRecyclerView; // 试驾单列表
    /**
     * Stays 0 until setData is called, and is read when the selection button is tapped.
     */
    private int workId; // 任务id
    /**
     * getAddData returns this same map. It holds "linkDrvideId" as a String array and
     * "followContent" as the typed text.
     */
    private HashMap<String, Object> addData = new HashMap<>();

    private TestDriveNoAdapter testDriveAdapter;

    private CompletedCallback completedCallback;
    private Context context;

    public ItemEditBusCompletedTestView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public ItemEditBusCompletedTestView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ItemEditBusCompletedTestView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void initViews() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_edit_bus_completed_test_layout, this);
        testDriveListText = view.findViewById(R.id.tv_select_test_drive_list);
        contentEdit = view.findViewById(R.id.et_content);
        contentNumText = view.findViewById(R.id.tv_contentNum);
        testDriveRecyclerView = view.findViewById(R.id.rv_testdrive);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the trimmed text, so "  ab  " shows 2/200.
                contentNumText.setText(s.toString().trim().length() + "/200");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initRecyclerView() {
        // canScrollVertically returns false, so the list never scrolls by itself.
        LinearLayoutManager testDriveLayoutManager = new LinearLayoutManager(context) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        testDriveLayoutManager.setOrientation(RecyclerView.VERTICAL);
        testDriveAdapter = new TestDriveNoAdapter(context);
        testDriveRecyclerView.setLayoutManager(testDriveLayoutManager);
        testDriveRecyclerView.setAdapter(testDriveAdapter);
    }

    private void init(Context context) {
        this.context = context;
        initViews();
        initRecyclerView();
        bindClickListeners();
    }

    /**
     * 绑定点击事件监听
     */
    private void bindClickListeners() {
        // throttleFirst drops taps within 500 ms after one is handled, so a double tap opens the
        // screen only once.
        RxView.clicks(testDriveListText).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new ActionConsumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                AppRouteNavigator.openTestDriveSheet(2, workId);
            }
        });
    }

    /**
     * 获取所有录入数据
     */
    public HashMap<String, Object> getAddData() {
        // 试驾单
        if (addData.get("linkDrvideId") == null) {
            // The key is set only by setTestDrivrData with a non-empty list, so the map is refused
            // until records arrive.
            ToastUtils.showShort("请选择试驾单");
            return null;
        }

        // 跟进内容
        String content = contentEdit.getText().toString();
        // isBlank counts whitespace-only text as empty. Otherwise the untrimmed text is stored as
        // it was typed.
        if (StringUtils.isBlank(content)) {
            ToastUtils.showShort("本次跟进内容不能为空");
            return null;
        } else {
            if (StringUtils.isNotBlank(content)) {
                addData.put("followContent", content);
            }
        }
        return addData;
    }

    public void setCompletedInterface(CompletedCallback completedCallback) {
        this.completedCallback = completedCallback;
    }

    public interface CompletedCallback {

    }

    /**
     * 设置任务id
     */
    public void setData(int workId) {
        this.workId = workId;
    }

    public void setTestDrivrData(List<TestDriveBean> testDrives) {
        // A null or empty list changes nothing, so earlier ids and the button text stay.
        if (testDrives != null && testDrives.size() > 0) {
            String[] linkDrvideIdStrings = new String[testDrives.size()];
            testDriveAdapter.setTestDrives(testDrives);
            for (int i = 0; i < testDrives.size(); i++) {
                TestDriveBean driveBean = testDrives.get(i);
                // Each reservation id becomes a string at the same index; for example, ids 12 and
                // 34 give {"12", "34"}, which replaces any earlier array under this key.
                linkDrvideIdStrings[i] = String.valueOf(driveBean.getReservationDriveId());
            }
            addData.put("linkDrvideId", linkDrvideIdStrings);
            testDriveListText.setText("重新选择");
        }
    }

}
