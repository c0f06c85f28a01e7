/*
 * A list row that shows and edits a service's contact fields and weekly work hours, and forwards
 * its button clicks to listeners. The service entity and three listeners come in through the
 * constructor, and setData later copies the entity into the fields, formatting each day's start
 * and finish times into that day's hours text. Each weekday view calls its own method on the work
 * hours listener, while the add group and save changes views call the other two listeners. Any
 * listener may be null, and then its clicks do nothing. getSite and getPhone read back the edited
 * text.
 */
package com.renvalix.android.motoguy.presentation.adapters.holders;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.data.entity.ServiceEntity;
import com.renvalix.android.motoguy.data.entity.WorkHoursDayEntity;
import com.renvalix.android.motoguy.data.entity.WorkHoursEntity;
import com.renvalix.android.motoguy.domain.interfaces.IEditWorkHoursClickListener;
import com.renvalix.android.motoguy.domain.interfaces.IOnAddGroupClickListener;
import com.renvalix.android.motoguy.domain.interfaces.IOnSaveProfileClickListener;

public class ServiceWorkHourHolder extends RecyclerView.ViewHolder implements IGetWorkHolderListener
{
    /**
     * Receives one callback per weekday click; null disables those clicks.
     */
    private final IEditWorkHoursClickListener editProfileClickListener;
    private final IOnAddGroupClickListener addGroupClickListener;
    private final IOnSaveProfileClickListener saveProfileClickListener;
    @BindView(R.id.edit_service_phone)
    EditText etServicePhone;
    @BindView(R.id.edit_service_site)
    EditText etServiceSite;
    @BindView(R.id.day_sat)
    TextView satBtn;
    @BindView(R.id.day_sun)
    TextView sunBtn;
    @BindView(R.id.work_day_mon)
    TextView monBtn;
    @BindView(R.id.work_day_tue)
    TextView tueBtn;
    @BindView(R.id.work_day_wed)
    TextView wedBtn;
    @BindView(R.id.work_day_thu)
    TextView thuBtn;
    @BindView(R.id.work_day_fri)
    TextView friBtn;
    @BindView(R.id.tv_work_hours_mon)
    TextView monHoursTv;
    @BindView(R.id.tv_work_hours_tue)
    TextView tueHoursTv;
    @BindView(R.id.tv_work_hours_wed)
    TextView wedHoursTv;
    @BindView(R.id.tv_work_hours_thu)
    TextView thuHoursTv;
    @BindView(R.id.tv_work_hours_fri)
    TextView friHoursTv;
    @BindView(R.id.tv_work_hours_sat)
    TextView satHoursTv;
    @BindView(R.id.tv_work_hours_sun)
    TextView sunHoursTv;
    @BindView(R.id.ll_service_work_info)
    View serviceWorkInfo;

    /**
     * Fixed for the holder's lifetime, so setData redisplays this same entity.
     */
    private final ServiceEntity serviceModel;
    /**
     * Two-line layout: the start time, a dash, a line break, then the finish time.
     */
    private final String TIME_PLACEHOLDER = "%s -\n%s";
    /**
     * Shown for a day that lacks a start or finish time.
     */
    private final String EMPTY_TIME_PLACEHOLDER = "";

    public ServiceWorkHourHolder(View itemView,
                                 ServiceEntity serviceModel,
                                 IEditWorkHoursClickListener editProfileClickListener,
                                 IOnAddGroupClickListener addGroupClickListener,
                                 IOnSaveProfileClickListener saveProfileClickListener)
    {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.serviceModel = serviceModel;
        this.editProfileClickListener = editProfileClickListener;
        this.addGroupClickListener = addGroupClickListener;
        this.saveProfileClickListener = saveProfileClickListener;
    }

    @OnClick(R.id.day_sat)
    void onSatClick()
    {
        // The null check covers holders built without an edit listener.
        if (editProfileClickListener != null)
        {
            editProfileClickListener.onSatClick();
        }
    }

    @OnClick(R.id.day_sun)
    void onSunClick()
    {
        if (editProfileClickListener != null)
        {
            editProfileClickListener.onSunClick();
        }
    }

    @OnClick(R.id.work_day_mon)
    void onMonClick()
    {
        if (editProfileClickListener != null)
        {
            editProfileClickListener.onMonClick();
        }
    }

    @OnClick(R.id.work_day_tue)
    void onTueClick()
    {
        if (editProfileClickListener != null)
        {
            editProfileClickListener.onTueClick();
        }
    }

    @OnClick(R.id.work_day_wed)
    void onWedClick()
    {
        if (editProfileClickListener != null)
        {
            editProfileClickListener.onWedClick();
        }
    }

    @OnClick(R.id.work_day_thu)
    void onThuClick()
    {
        if (editProfileClickListener != null)
        {
            editProfileClickListener.onThuClick();
        }
    }

    @OnClick(R.id.work_day_fri)
    void onFriClick()
    {
        if (editProfileClickListener != null)
        {
            editProfileClickListener.onFriClick();
        }
    }

    @OnClick(R.id.ll_add_group)
    void onClickAddGroup()
    {
        // The same guard applies to the add group and save listeners, which are independent of the
        // weekday one.
        if (addGroupClickListener != null)
        {
            addGroupClickListener.onClickAddGroup();
        }
    }

    @OnClick(R.id.tv_save_changes)
    void onClickSaveChanges()
    {
        if (saveProfileClickListener != null)
        {
            saveProfileClickListener.onClick();
        }
    }

    @Override
    public String getSite()
    {
        return etServiceSite.getText().toString();
    }

    @Override
    public String getPhone()
    {
        return etServicePhone.getText().toString();
    }

    /**
     * Does nothing when the entity is null, leaving whatever the views already show.
     */
    public void setData()
    {
        if (serviceModel != null)
        {
            // The site field is filled from the entity's email value.
            etServiceSite.setText(serviceModel.getServiceEmail());
            etServicePhone.setText(serviceModel.getServicePhoneNumber());
            // Turning off long press blocks the text selection menu on these fields.
            etServiceSite.setLongClickable(false);
            etServicePhone.setLongClickable(false);
            setWorkHours();
        }
    }

    private void setWorkHours()
    {
        // With no work hours object, every day's text keeps its current value.
        WorkHoursDayEntity workHoursDay = serviceModel.getServiceWorkHours();
        if (workHoursDay != null)
        {
            monHoursTv.setText(getWorkHours(workHoursDay.getMon()));
            tueHoursTv.setText(getWorkHours(workHoursDay.getTue()));
            wedHoursTv.setText(getWorkHours(workHoursDay.getWed()));
            thuHoursTv.setText(getWorkHours(workHoursDay.getThu()));
            friHoursTv.setText(getWorkHours(workHoursDay.getFri()));
            satHoursTv.setText(getWorkHours(workHoursDay.getSat()));
            sunHoursTv.setText(getWorkHours(workHoursDay.getSun()));
        }
    }

    private String getWorkHours(WorkHoursEntity workHoursItem)
    {
        // Reads both ends of a day's range; workHoursItem must not be null, since its getters are
        // called directly.
        final String START_HOURS = workHoursItem.getStart();
        final String FINISH_HOURS = workHoursItem.getFinish();

        // TextUtils.isEmpty is true for null or empty text, so both times must be present.
        // Example: start 09:00 and finish 18:00 give "09:00 -" with 18:00 on the next line, while
        // a missing finish gives an empty string.
        if (!TextUtils.isEmpty(START_HOURS) && !TextUtils.isEmpty(FINISH_HOURS))
        {
            return String.format(TIME_PLACEHOLDER, START_HOURS, FINISH_HOURS);
        }
        else
        {
            return EMPTY_TIME_PLACEHOLDER;
        }
    }
}
