/*
 * Second booking step: the user picks a date and a time in picker dialogs, any choice not after
 * the moment the fragment was created is rejected with a toast, and accepted values are shown in
 * two text views. Both listeners share the year, month, day, hour and minute fields, where -1
 * means not chosen yet, so each listener builds its candidate moment from its own choice plus
 * whatever the other has already accepted. Once both display strings exist, addInfoToBundle writes
 * them and a combined formatted date into the caller's bundle.
 */
package com.renvalix.android.motoguy.presentation.view.fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalix.android.motoguy.R;
import com.renvalix.android.motoguy.domain.interfaces.IDataIsValid;
import com.renvalix.android.motoguy.presentation.base.BaseFragment;
import com.renvalix.android.motoguy.presentation.dagger.AppComponent;
import com.renvalix.android.motoguy.presentation.dagger.BookingModule;
import com.renvalix.android.motoguy.presentation.presenter.CreateBookingPresenter;
import com.renvalix.android.motoguy.presentation.view.interfaces.ISignUp;
import com.renvalix.android.motoguy.tools.Converter;
import com.renvalix.android.motoguy.tools.DateConverter;

import java.util.Calendar;

import javax.inject.Inject;

public class BookingSecondStep extends BaseFragment implements IDataIsValid, ISignUp {

    private static final String FORMAT_DATA = "yyyy-MM-dd'T'HH:mm:ssZ";
    /**
     * Marks a date or time part as not yet chosen; real calendar fields are never negative, so -1
     * cannot clash with a picked value.
     */
    private static final int UNSPECIFIED_VALUE = -1;
    @Inject
    CreateBookingPresenter presenter;
    @BindArray(R.array.month_name)
    String[] monthName;
    @BindView(R.id.tv_date)
    AppCompatTextView tvDate;
    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;

    /**
     * Read once when the fragment is created and never refreshed, so it is both where the pickers
     * open and the lower bound every choice must beat.
     */
    private Calendar currentDate = Calendar.getInstance();
    /**
     * Each string is set only together with its numeric fields, and having both non-null is the
     * whole validity test.
     */
    private String dateValue, timeValue;

    private int yearInt = UNSPECIFIED_VALUE,
            monthInt = UNSPECIFIED_VALUE,
            dayOfMonthInt = UNSPECIFIED_VALUE,
            hourOfDayInt = UNSPECIFIED_VALUE,
            minuteInt = UNSPECIFIED_VALUE;

    public static BookingSecondStep newInstance() {
        return new BookingSecondStep();
    }

    @Override
    public View onCreateView(LayoutInflater i, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = i.inflate(R.layout.booking_second_step_fragment, container, false);
        ButterKnife.bind(this, view);
        // Injection happens after binding, so presenter is only set once the view exists.
        getDaggerInjecting(getContext());
        return view;
    }

    @Override
    protected void injectComponent(AppComponent component) {
        component.bookingComponent(new BookingModule()).inject(this);
    }

    @OnClick(R.id.ll_item_date)
    void onClickItemDate() {
        // The picker always opens on the creation date, not on a date chosen earlier.
        DatePickerDialog pickerDialog = new DatePickerDialog(getActivity(),
                dateSetListener, currentDate.get(Calendar.YEAR),
                currentDate.get(Calendar.MONTH), currentDate.get(Calendar.DAY_OF_MONTH));
        pickerDialog.show();
    }

    @OnClick(R.id.ll_item_time)
    void onClickItemTime() {
        // The last argument selects the 24-hour clock.
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(),
                timeSetListener, currentDate.get(Calendar.HOUR_OF_DAY), currentDate.get(Calendar.MINUTE),
                true);
        timePickerDialog.show();
    }

    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Calendar chosenTime = Calendar.getInstance();
            // Only the date is replaced, unless a time has already been accepted. Then that time
            // is set as well. Otherwise the time of day stays at the moment this instance was
            // created.
            chosenTime.set(year, month, dayOfMonth);
            if (hourOfDayInt != UNSPECIFIED_VALUE) {
                chosenTime.set(year, month, dayOfMonth, hourOfDayInt, minuteInt);
            }

            // Strictly later is required. Example: created at 10:00 on the 5th, with 09:00 already
            // accepted for the 6th; picking the 6th gives 09:00 on the 6th and passes, while
            // picking the 5th gives 09:00 on the 5th and is rejected.
            if (currentDate.before(chosenTime)) {
                yearInt = year;
                monthInt = month;
                dayOfMonthInt = dayOfMonth;

                // The picker's month is 0-based, so it indexes monthName directly; day 3 and month
                // 2 give "3 ", then monthName[2], then " " and the year.
                StringBuilder dateBuilder = new StringBuilder()
                        .append(dayOfMonth)
                        .append(" ")
                        .append(monthName[month])
                        .append(" ")
                        .append(year);

                dateValue = dateBuilder.toString();

                tvDate.setText(dateValue);
            } else {
                // A rejection leaves the values and text accepted earlier unchanged.
                Toast.makeText(getActivity(),
                        R.string.irregular_date_error,
                        Toast.LENGTH_SHORT).show();
            }
        }
    };

    private TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            Calendar chosenTime = Calendar.getInstance();

            // With no date accepted yet, the time is tested against the creation day. A time
            // earlier than creation is refused even if the user means to pick a later date next.
            if (yearInt == UNSPECIFIED_VALUE) {
                chosenTime.set(currentDate.get(Calendar.YEAR),
                        currentDate.get(Calendar.MONTH),
                        currentDate.get(Calendar.DAY_OF_MONTH), hourOfDay, minute);
            } else {
                chosenTime.set(yearInt, monthInt, dayOfMonthInt, hourOfDay, minute);
            }

            if (currentDate.before(chosenTime)) {
                hourOfDayInt = hourOfDay;
                minuteInt = minute;

                timeValue = Converter.convertTimeToString(getActivity(), hourOfDay, minute);

                tvTime.setText(timeValue);
            } else {
                Toast.makeText(getActivity(),
                        R.string.irregular_datetime_error,
                        Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Completeness only; the time-of-day check was already done when each value was accepted.
     */
    @Override
    public boolean dataIsValid() {
        return timeValue != null && dateValue != null;
    }

    @Override
    public boolean addInfoToBundle(Bundle bundle) {
        // Nothing is written when invalid, so callers must check the result before reading these
        // keys.
        boolean validate = dataIsValid();

        if (validate) {
            bundle.putString("offer_time", timeValue);
            bundle.putString("offer_data", dateValue);
            bundle.putString("offer_data_time_format", getFormattedDate());
        }

        return validate;
    }

    /**
     * Called only after dataIsValid passed, which means no part is still -1.
     */
    private String getFormattedDate() {
        return DateConverter.buildStringDate(yearInt, monthInt, dayOfMonthInt,
                hourOfDayInt, minuteInt);
    }
}
