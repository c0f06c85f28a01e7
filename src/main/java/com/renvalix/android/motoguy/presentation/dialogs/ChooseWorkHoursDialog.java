/*
 * Shows the current start and finish of working hours and forwards taps on either one to the
 * hosting activity through IOnPickTimeListener. newInstance stores both times in the arguments,
 * and fillView shows them once the view is bound. updateStartTime and updateFinishTime replace
 * them afterwards when called from outside.
 */
package com.renvalix.android.motoguy.presentation.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.domain.interfaces.IOnPickTimeListener;

public class ChooseWorkHoursDialog extends DialogFragment {

    private static final String START_TIME = "start_time";
    private static final String FINISH_TIME = "finish_time";

    private IOnPickTimeListener listener;

    @BindView(R.id.tv_time_finish)
    TextView tvTimeFinish;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The hosting activity must implement IOnPickTimeListener; otherwise this cast throws when
        // the dialog attaches.
        listener = (IOnPickTimeListener) getActivity();
    }

    public static ChooseWorkHoursDialog newInstance(String startServiceHours, String finishServiceHours) {
        ChooseWorkHoursDialog frag = new ChooseWorkHoursDialog();
        Bundle args = new Bundle();
        args.putString(START_TIME, startServiceHours);
        args.putString(FINISH_TIME, finishServiceHours);
        frag.setArguments(args);
        return frag;
    }

    public ChooseWorkHoursDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.change_work_hours, container, true);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        fillView();
    }

    private void fillView() {
        // A missing time shows as an empty label.
        tvTimeFinish.setText(getArguments().getString(FINISH_TIME, ""));
        tvTimeStart.setText(getArguments().getString(START_TIME, ""));
    }

    /**
     * Writes straight to the bound label, so it only works after onCreateView has bound
     * tvTimeStart.
     */
    public void updateStartTime(String startTime){
        tvTimeStart.setText(startTime);
    }

    public void updateFinishTime(String finishTime){
        tvTimeFinish.setText(finishTime);
    }

    /**
     * Unlike the other dialogs, a copy that is already visible is closed and shown again rather
     * than left alone.
     */
    public void showDialog(FragmentManager fragmentManager) {
        if (getDialog() != null && getDialog().isShowing()) {
            dismiss();
        }
        show(fragmentManager, null);
    }

    /**
     * Only notifies the activity; the label changes only when updateStartTime is called.
     */
    @OnClick(R.id.ll_item_time_start)
    void onClickStartTime() {
        if (listener != null) {
            listener.onClickStartTime();
        }
    }

    @OnClick(R.id.ll_item_time_finish)
    void onClickFinishTime() {
        if (listener != null) {
            listener.onClickFinishTime();
        }
    }
}
