/*
 * Hosts three message pages (types 1, 2 and 3) in a ViewPager kept in step with a TabLayout whose
 * custom tab views bind unread counts from MyMessageViewModel. editing and editingPosition record
 * which page, if any, is in edit mode. Pages report entering it through enterEditMode and leaving
 * it through resetEditState; back press and moving to another page leave it through exitEditMode.
 * Delete-all and read-all go through a shared confirm dialog into the view model. A non-zero
 * operationState then makes every page leave edit mode and refresh, and unread counts reload.
 */
package com.galrato.module.mine.ui.message;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.galrato.basemodule.R;
import com.galrato.basemodule.base.BaseActivity;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.databinding.ActivityMyMessgaeBinding;
import com.galrato.module.mine.databinding.LayoutMessageTabBinding;
import com.galrato.module.mine.di.DaggerMineActivityComponent;
import com.galrato.module.mine.di.MineViewModelModule;
import com.galrato.module.mine.viewmodel.MyMessageViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的消息
 */
@Route(path = "/vehicle/message_activity")
public class MyMessageActivity extends BaseActivity<ActivityMyMessgaeBinding, MyMessageViewModel> {

    /**
     * The index in this list equals the page position and the tab position; editingPosition
     * indexes into it.
     */
    private List<MessagePageFragment> fragments;

    private boolean editing = false;
    /**
     * -1 means no page is editing; the value is meaningful only while editing is true.
     */
    private int editingPosition = -1;

    @Override
    public void initParams() {
        DaggerMineActivityComponent.builder().appComponent(BaseApplication.getInstance().getAppComponent()).mineViewModelModule(new MineViewModelModule(this)).build().inject(this);
    }

    @Override
    public void initViews() {
        getBinding().setActivity(this);
    }

    public void enterEditMode() {
        this.editing = true;
        // Remembers the page current at the long press, so a page change can tell when the user
        // has left it.
        this.editingPosition = getBinding().viewPager.getCurrentItem();
    }

    public void resetEditState() {
        this.editing = false;
        this.editingPosition = -1;
    }

    @Override
    public void onBackPressed() {
        // While editing, back leaves edit mode instead of closing the screen.
        if (editing) {
            exitEditMode();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar();
    }

    @Override
    public int getLayoutId() {
        return com.galrato.module.mine.R.layout.activity_my_messgae;
    }

    @Override
    public int getBindingVariableId() {
        return DataBindingIds.viewModelVariableId;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Each tab gets its own unread LiveData. setLifecycleOwner lets the binding observe it,
        // and executePendingBindings applies the values before the view is added to a tab.
        LayoutMessageTabBinding tabOneBinding = LayoutMessageTabBinding.inflate(getLayoutInflater());
        tabOneBinding.setViewModel(viewModel);
        tabOneBinding.setUnreadCount(viewModel.serviceUnread);
        tabOneBinding.tab.setText(com.galrato.module.mine.R.string.mine_my_message_service);
        tabOneBinding.setLifecycleOwner(this);
        tabOneBinding.executePendingBindings();
        View tabOneView = tabOneBinding.getRoot();

        LayoutMessageTabBinding tabTwoBinding = LayoutMessageTabBinding.inflate(getLayoutInflater());
        tabTwoBinding.setViewModel(viewModel);
        tabTwoBinding.setUnreadCount(viewModel.vehicleUnread);
        tabTwoBinding.tab.setText(com.galrato.module.mine.R.string.mine_my_message_vehicle);
        tabTwoBinding.setLifecycleOwner(this);
        tabTwoBinding.executePendingBindings();
        View tabTwoView = tabTwoBinding.getRoot();

        LayoutMessageTabBinding tabThreeBinding = LayoutMessageTabBinding.inflate(getLayoutInflater());
        tabThreeBinding.setViewModel(viewModel);
        tabThreeBinding.setUnreadCount(viewModel.systemUnread);
        tabThreeBinding.tab.setText(com.galrato.module.mine.R.string.mine_my_message_system);
        tabThreeBinding.setLifecycleOwner(this);
        tabThreeBinding.executePendingBindings();
        View tabThreeView = tabThreeBinding.getRoot();

        // Tab order must match fragment order, because the tab listener maps tab position straight
        // to page index.
        getBinding().tabLayout.addTab(getBinding().tabLayout.newTab().setCustomView(tabOneView));
        getBinding().tabLayout.addTab(getBinding().tabLayout.newTab().setCustomView(tabTwoView));
        getBinding().tabLayout.addTab(getBinding().tabLayout.newTab().setCustomView(tabThreeView));

        fragments = new ArrayList<>(3);
        fragments.add(MessagePageFragment.newInstance(1));
        fragments.add(MessagePageFragment.newInstance(2));
        fragments.add(MessagePageFragment.newInstance(3));

        MessageFragmentAdapter adapter = new MessageFragmentAdapter(getSupportFragmentManager());

        getBinding().viewPager.setAdapter(adapter);
        getBinding().viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(getBinding().tabLayout) {
            @Override
            public void onPageSelected(int position) {
                // The super call keeps the tab indicator in step with swipes.
                super.onPageSelected(position);
                // Moving away from the page in edit mode resets that page.
                if (MyMessageActivity.this.editing && position != MyMessageActivity.this.editingPosition) {
                    exitEditMode();
                }
            }
        });

        getBinding().tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Together with the page listener above, this keeps tabs and pages in two-way
                // sync.
                getBinding().viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        viewModel.operationState.observe(this, this::onPendingSelectionChanged);
        viewModel.loadUnreadCount();
    }

    private void onPendingSelectionChanged(Integer state) {
        // Null or 0 means nothing is pending. Writing 0 after handling fires this observer again,
        // and it returns here.
        if (state == null || state == 0) {
            return;
        }
        exitAllEditModes();
        viewModel.operationState.setValue(0);
    }

    private void exitEditMode() {
        // Precondition: editing is true, so editingPosition is a valid index; with -1 the get
        // would throw. Both callers check editing first.
        fragments.get(editingPosition).resetEditMode();
        this.editing = false;
        this.editingPosition = -1;
    }

    private void exitAllEditModes() {
        if (editing) {
            exitEditMode();
        }
        for (MessagePageFragment fragment : fragments) {
            // Every page refreshes, including the one just reset.
            fragment.exitEditModeIfNeeded();
        }
        viewModel.loadUnreadCount();
    }

    public void showDeleteAllDialog() {
        showConfirmDialog("是否删除全部消息", this::deleteAllMessages);
    }

    public void openPushSettings() {
        Intent intent = new Intent(this, MessagePushActivity.class);
        startActivity(intent);
    }

    public void showClearUnreadDialog() {
        showConfirmDialog("确定清除所有未读消息提示吗？", this::clearUnreadMessages);
    }

    private void deleteAllMessages() {
        viewModel.deleteAllMessages();
    }

    private void clearUnreadMessages() {
        viewModel.readAllMessages();
    }

    private void showConfirmDialog(String message, Runnable confirmAction) {
        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View view = View.inflate(this, com.galrato.module.mine.R.layout.dialog_message_action, null);
        dialog.setContentView(view);
        // The dialog cannot be dismissed by back or an outside touch, so only Cancel or Confirm
        // closes it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView messageView = view.findViewById(com.galrato.module.mine.R.id.tv_message);
        messageView.setText(message);
        view.findViewById(com.galrato.module.mine.R.id.tv_cancel).setOnClickListener(v -> dismissDialog(dialog, v));
        view.findViewById(com.galrato.module.mine.R.id.tv_confirm).setOnClickListener(v -> confirmDialogAction(dialog, confirmAction, v));
        dialog.show();
    }

    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void confirmDialogAction(Dialog dialog, Runnable confirmAction, View view) {
        // The dialog is dismissed before the action runs.
        dialog.dismiss();
        confirmAction.run();
    }

    @Override
    public boolean isTrackingEnabled() {
        return false;
    }

    @Override
    @Nullable
    public String getPageName(@NonNull Context context) {
        return "爱车消息";
    }

    /**
     * Reads the activity's fragments list, which initData fills before the adapter is set.
     */
    public class MessageFragmentAdapter extends FragmentPagerAdapter {

        public MessageFragmentAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
