package com.galrato.module.mine.ui.person.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galrato.basemodule.base.BaseFragment;
import com.galrato.module.mine.databinding.DialogEditBirthdayBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Dialog with a year-month-day picker inside the layout. The callback gives the range and the
 * current value (yyyy-MM-dd) and receives the chosen date; the profile uses it for the birthday,
 * key sharing for the end date.
 */
public class BirthdayDialogFragment extends DialogFragment {

    /** What the dialog reads and writes: the date's LiveData, its setter and the allowed range. */
    public interface BirthdayCallback {
        MutableLiveData<String> getBirthday();

        void setBirthday(String time);

        /** [start, end] */
        List<Calendar> getDateRange();
    }

    private BirthdayCallback callback;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private DialogEditBirthdayBinding binding;
    private TimePickerView pickerView;

    /**
     * Made again by the system after the screen turns, the dialog takes the view model of the page
     * that shows it (MoreInfoFragment or VehicleAuthorizeAddFragment) in onCreateView.
     */
    public BirthdayDialogFragment() {
    }

    public BirthdayDialogFragment(BirthdayCallback callback) {
        this.callback = callback;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (callback == null) callback = (BirthdayCallback) ((BaseFragment<?, ?>) getParentFragment()).viewModel;
        binding = DialogEditBirthdayBinding.inflateLayoutWithRoot(inflater, container, false);
        binding.setBirthdayFragment(this);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        List<Calendar> range = callback.getDateRange();
        Calendar selected = Calendar.getInstance();
        try {
            selected.setTime(dateFormat.parse(callback.getBirthday().getValue()));
        } catch (Exception e) {
            // no date yet (or not yyyy-MM-dd): the picker starts at today
        }
        binding.flPickerContainer.removeAllViews();
        pickerView = new TimePickerBuilder(getContext(), (date, v) -> {
            callback.setBirthday(dateFormat.format(date));
            dismiss();
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setDividerColor(Color.DKGRAY)
                .setTextColorCenter(Color.parseColor("#020C23"))
                .setRangeDate(range.get(0), range.get(1))
                .setDate(selected)
                .setDecorView(binding.flPickerContainer)
                .setOutSideCancelable(false)
                .build();
        pickerView.show();
    }

    public void cancel() {
        dismiss();
    }

    /** Confirm: the picker hands its date to the select listener above. */
    public void dismissPicker() {
        pickerView.returnData();
    }
}
