/*
 * Offers a scene-based shortcut for adding a fence. The scene type passed from the fence list
 * picks a default name and reminder flags on the injected AddFenceViewModel, and the scene icon
 * follows selectedIndex. From here the user can edit phones or the fence itself on other screens,
 * then submit through addFence directly. Each exit this class handles, whether the back button,
 * system back or a successful add, navigates up and then resets the form.
 */
package com.galrato.module.service.ui.fence.add;

import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.Navigation;

import com.galrato.basemodule.base.BaseApplication;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.module.service.BR;
import com.galrato.module.service.R;
import com.galrato.module.service.databinding.FragmentAddSceneBinding;
import com.galrato.module.service.di.ServiceActivityComponent;
import com.galrato.module.service.di.ServiceViewModelModule;
import com.galrato.module.service.ui.fence.FenceListFragmentArgs;
import com.galrato.module.service.ui.fence.SceneUtils;
import com.galrato.module.service.viewmodel.AddFenceViewModel;

public class AddSceneFragment extends BaseFragment<FragmentAddSceneBinding, AddFenceViewModel> {

    /**
     * Scene type codes that arrive as addSceneType; they feed the switch in initViews and, through
     * selectedIndex, SceneUtils.getSceneIconRes.
     */
    public static final int SCENE_OFF_WORK     = 0x0100;
    public static final int SCENE_PICKUP_KID   = 0x0101;
    public static final int SCENE_CLOCK_IN     = 0x0102;
    public static final int SCENE_COMING_HOME  = 0x0103;

    public AddSceneClickHandler clickHandler = new AddSceneClickHandler();

    @Override
    public void initViews(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getArguments() != null) {
            FenceListFragmentArgs args = FenceListFragmentArgs.fromBundle(getArguments());
            int addSceneType = args.getAddSceneType();
            // selectedIndex takes the raw type even when it matches no case; in that case the name
            // and reminder flags keep their current values.
            viewModel.selectedIndex.setValue(addSceneType);
            switch (addSceneType) {
                case SCENE_OFF_WORK:
                    viewModel.fenceName.setValue(getString(R.string.service_scene_off_work_default));
                    // Off work is the only scene that reminds on leaving; the other three remind
                    // on entering.
                    viewModel.leaveReminder.setValue(true);
                    viewModel.enterReminder.setValue(false);
                    break;
                case SCENE_PICKUP_KID:
                    viewModel.fenceName.setValue(getString(R.string.service_scene_pickup_kid_default));
                    viewModel.leaveReminder.setValue(false);
                    viewModel.enterReminder.setValue(true);
                    break;
                case SCENE_CLOCK_IN:
                    viewModel.fenceName.setValue(getString(R.string.service_scene_clock_in_default));
                    viewModel.leaveReminder.setValue(false);
                    viewModel.enterReminder.setValue(true);
                    break;
                case SCENE_COMING_HOME:
                    viewModel.fenceName.setValue(getString(R.string.service_scene_coming_home_default));
                    viewModel.leaveReminder.setValue(false);
                    viewModel.enterReminder.setValue(true);
                    break;
            }
            // Clearing the arguments means a later initViews on this instance, such as when its
            // view is rebuilt after returning from the fence screen, finds none and does not
            // overwrite fields the user edited.
            setArguments(null);
        }

        // Success navigates up first and resets the form after; a null value would fail on
        // unboxing.
        viewModel.addSuccess.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    Navigation.findNavController(getBinding().btnAdd).navigateUp();
                    viewModel.resetForm();
                }
            }
        });

        // LiveData delivers its current value on observe, so the icon is set at once from the
        // value stored above, and again on each later change.
        viewModel.selectedIndex.observe(getViewLifecycleOwner(), integer -> setSceneIcon(integer));
    }

    @Override
    public void initArguments() {
        ServiceActivityComponent.builder()
                .appComponent(BaseApplication.getInstance().getAppComponent())
                .serviceViewModelModule(new ServiceViewModelModule(getActivity()))
                .build()
                .inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_scene;
    }

    @Override
    public int getBindingVariableId() {
        return BR.viewModel;
    }

    @Override
    public void bindExtraVariables() {
        getBinding().setEventListener(clickHandler);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The callback is tied to this fragment's lifecycle and enabled from the start, so system
        // back while the fragment is active acts like onBackClick and also resets the form.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Navigation.findNavController(getBinding().btnAdd).navigateUp();
                viewModel.resetForm();
            }
        });
    }

    public class AddSceneClickHandler {

        public void onBackClick(View view) {
            Navigation.findNavController(view).navigateUp();
            viewModel.resetForm();
        }

        public void onPhoneClick(View view) {
            Navigation.findNavController(view).navigate(R.id.action_addSceneFragment_to_setFencePhoneFragment);
        }

        public void onAddFenceClick(View view) {
            // AddFenceFragment reads fromSceneFragment as true and hides its next-step button,
            // leaving submission to this screen.
            Bundle args = new AddSceneFragmentArgs.AddSceneFragmentArgsBuilder().setFromSceneFragment(true).build().toBundle();
            Navigation.findNavController(view).navigate(R.id.action_addSceneFragment_to_addFenceFragment, args);
        }

        public void onSubmitClick(View view) {
            // Submits the current fenceName as is; unlike the to-do screen, no joinPhones check or
            // name dialog comes first.
            viewModel.addFence(viewModel.fenceName.getValue());
        }
    }

    private void setSceneIcon(Integer scene) {
        getBinding().ivSceneBg.setImageResource(SceneUtils.getSceneIconRes(scene));
    }
}
