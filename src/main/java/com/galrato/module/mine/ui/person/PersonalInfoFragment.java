/*
 * Displays and edits the signed-in user's profile through a shared MyPersonViewModel.
 * initArguments injects the view model, initViews then marks it editable, loads user info and
 * observes avatarUrl to draw the avatar with Glide. The layout calls the nested click handler,
 * which is bound in bindExtraVariables. It opens the nickname and emergency dialogs or navigates
 * to the avatar editor and the more-info screen. Both dialogs receive the same view model, so
 * their edits land in the state this screen shows.
 */
package com.galrato.module.mine.ui.person;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.module.mine.DataBindingIds;
import com.galrato.module.mine.R;
import com.galrato.module.mine.databinding.FragmentPersonalInfoBinding;
import com.galrato.module.mine.di.MineActivityComponent;
import com.galrato.module.mine.di.MineViewModelModule;
import com.galrato.module.mine.ui.person.dialog.EmergencyDialogFragment;
import com.galrato.module.mine.ui.person.dialog.NickNameDialogFragment;
import com.galrato.module.mine.viewmodel.MyPersonViewModel;

public class PersonalInfoFragment extends BaseFragment<FragmentPersonalInfoBinding, MyPersonViewModel> {

    /**
     * Created on first use and reused afterwards, so the dialog keeps the view model it was built
     * with for the fragment's lifetime.
     */
    private NickNameDialogFragment nickNameDialog;
    private EmergencyDialogFragment emergencyDialog;

    public class PersonalInfoClickHandler {
        public void onEditAvatarClick(View view) {
            // The avatar loading flag is reset to false before the avatar editor opens.
            viewModel.avatarLoading.setValue(false);
            Navigation.findNavController(view).navigate(R.id.action_personalInfoFragment_to_editAvatarFragment);
        }

        public void onBackClick() {
            // Delegates to the activity's back handling; getActivity would be null if the fragment
            // were detached.
            getActivity().onBackPressed();
        }

        public void onNickNameClick() {
            showNickNameDialog();
        }

        public void onEmergencyClick() {
            showEmergencyDialog();
        }

        public void onMoreInfoClick(View view) {
            Navigation.findNavController(view).navigate(R.id.action_personalInfoFragment_to_moreInfoFragment);
        }
    }

    /**
     * Public so the binding can reach it. bindExtraVariables passes this instance to the layout as
     * its event listener.
     */
    public PersonalInfoClickHandler clickHandler = new PersonalInfoClickHandler();

    private void showEmergencyDialog() {
        if (emergencyDialog == null) {
            // The dialog is given the fragment's view model, so the dialog must be built after
            // injection has filled viewModel.
            emergencyDialog = new EmergencyDialogFragment(viewModel);
        }
        // The tag identifies the dialog in the child fragment manager.
        emergencyDialog.show(getChildFragmentManager(), "EditEmergency");
    }

    private void showNickNameDialog() {
        if (nickNameDialog == null) {
            nickNameDialog = new NickNameDialogFragment(viewModel);
        }
        nickNameDialog.show(getChildFragmentManager(), "EditNickName");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_info;
    }

    @Override
    public int getBindingVariableId() {
        return DataBindingIds.viewModelVariableId;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setEventListener(clickHandler);
    }

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // editable is set before loading, so the loaded fields appear in editable form.
        viewModel.editable.setValue(true);
        viewModel.loadUserInfo();
        // The observer is tied to this fragment's view lifecycle. Glide is given the application
        // instance, so the image load is not tied to the fragment.
        viewModel.avatarUrl.observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String avatarUrl) {
                // Each new URL triggers a fresh load into the avatar view. Until the image arrives
                // the default avatar drawable shows, and a null URL leaves that placeholder in
                // place.
                Glide.with(BaseApplication.getInstance())
                        .load(avatarUrl)
                        .circleCrop()
                        .placeholder(R.drawable.mine_icon_avatar_default)
                        .into(getBinding().ivAvatar);
            }
        });
    }

    @Override
    public void initArguments() {
        // requireActivity throws unless the fragment is attached, so injection must run after
        // attach. Injection fills viewModel.
        MineActivityComponent.builder()
                .mineViewModelModule(new MineViewModelModule(requireActivity()))
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .build().injectPersonalInfoFragment(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
