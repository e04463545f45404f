/*
 * Lets the user pick a delivery date from a calendar whose pickable days come from a
 * delivery-dates request made with the stored country code. On success it sets the minimum date to
 * tomorrow. It also disables holidays, weekdays not listed as delivery days, and a run of days
 * after today. A day click then returns the date in two formats and closes the screen. A failed or
 * empty response only hides the progress bar; the cancel area returns RESULT_CANCELED.
 */
package com.raldeto.webshop.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.applandeo.materialcalendarview.CalendarView;
import com.applandeo.materialcalendarview.EventDay;
import com.applandeo.materialcalendarview.exceptions.OutOfDateRangeException;
import com.applandeo.materialcalendarview.listeners.OnDayClickListener;
import com.raldeto.webshop.R;
import com.raldeto.webshop.models.DeliveryDatesResponseModel;
import com.raldeto.webshop.retrofit.AdminPanelApiInterface;
import com.raldeto.webshop.retrofit.AppDataClientAdminPanel;
import com.raldeto.webshop.utils.LogUtil;
import com.raldeto.webshop.utils.PreferenceUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CalendarViewActivity extends Activity implements View.OnClickListener {

    CalendarView calendarView;
    ProgressBar progressBar;
    RelativeLayout cancel_lyt;
    LinearLayout parent_lyt;
    /**
     * Holds the response so that setCalendarData can read it after bindCalendarData has made the
     * calendar visible.
     */
    DeliveryDatesResponseModel deliveryDatesResponseModel;
    EventDay eventDay;
    /**
     * Filled by sendDateData and reset to null in initView.
     */
    String selectedDate;
    String displayDate;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_view_activity);

        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        initView();
    }

    private void initView() {
        parent_lyt = findViewById(R.id.parent_lyt);
        progressBar = findViewById(R.id.progressBar);
        calendarView = findViewById(R.id.calendarView);
        cancel_lyt = findViewById(R.id.cancel_lyt);
        cancel_lyt.setOnClickListener(this);

        selectedDate = null;
        displayDate = null;

        callDeliveryDatesAPI();
    }

    private void callDeliveryDatesAPI() {
        // parent_lyt is made visible only in bindCalendarData, after a non-null response, so the
        // calendar stays hidden while loading.
        AdminPanelApiInterface adminPanelApiInterface = new AdminPanelApiInterface(CalendarViewActivity.this, new AppDataClientAdminPanel.OnDataReceived() {
            @Override
            public void onDataSuccess(Object responseObject) {
                deliveryDatesResponseModel = (DeliveryDatesResponseModel) responseObject;
                if (deliveryDatesResponseModel != null) {
                    bindCalendarData(deliveryDatesResponseModel);
                } else {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onDataFailure(String error) {
                progressBar.setVisibility(View.GONE);
            }
        });

        adminPanelApiInterface.getDeliveryDates(PreferenceUtil.getCountryCode(CalendarViewActivity.this));

    }

    private void bindCalendarData(DeliveryDatesResponseModel deliveryDatesResponseModel) {
        if (deliveryDatesResponseModel != null) {
            progressBar.setVisibility(View.GONE);
            parent_lyt.setVisibility(View.VISIBLE);
            setCalendarData();
        } else {
            progressBar.setVisibility(View.GONE);
            Toast.makeText(CalendarViewActivity.this, getString(R.string.no_data_found), Toast.LENGTH_SHORT).show();
        }
    }

    private void setCalendarData() {

        // The minimum date is tomorrow, so today can't be picked. set(year, month, date) rewrites
        // today's own date fields, so the time of day is kept.
        Calendar min7days = Calendar.getInstance();
        min7days.set(min7days.get(Calendar.YEAR), min7days.get(Calendar.MONTH), min7days.get(Calendar.DATE));
        min7days.add(Calendar.DATE, 1);
        calendarView.setMinimumDate(min7days);

        List<Calendar> disabledDates;
        Calendar calendar = Calendar.getInstance();
        disabledDates = new ArrayList<Calendar>();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");

        // Holiday dates must be in yyyy-MM-dd form. A date that fails to parse is logged and
        // skipped, so the remaining holidays still apply.
        if (deliveryDatesResponseModel != null && deliveryDatesResponseModel.getData() != null && deliveryDatesResponseModel.getData().getHolidays() != null && deliveryDatesResponseModel.getData().getHolidays().size() > 0) {
            Date date2 = null;
            for (int i = 0; i < deliveryDatesResponseModel.getData().getHolidays().size(); i++) {
                try {
                    date2 = formatter.parse(deliveryDatesResponseModel.getData().getHolidays().get(i).getHolidayDate());
                } catch (ParseException e) {
                    LogUtil.e("UFSAPP", e.getMessage());
                    continue;
                }
                Calendar calendar2 = dateToCalendar(date2);
                disabledDates.add(calendar2);
            }
        }

        // disable every weekday not listed as a possible delivery day, for the coming year
        if (deliveryDatesResponseModel.getData() != null && deliveryDatesResponseModel.getData().getPossibleDays() != null && !TextUtils.isEmpty(deliveryDatesResponseModel.getData().getPossibleDays().getPossibleWeekDays())) {
            // Splitting and joining gives text such as "[1, 2, 3]". Each check below looks for a
            // digit anywhere in that text, with 1 as Monday through 7 as Sunday.
            String possibleWeekDays = Arrays.toString(deliveryDatesResponseModel.getData().getPossibleDays().getPossibleWeekDays().split(","));
            // 52 passes, i = 0 to 357 in steps of 7, cover one year and add one date per missing
            // weekday each week.
            for (int i = 0; i < 364; i += 7) {
                if (!possibleWeekDays.contains("7")) {
                    Calendar SUNDAY = Calendar.getInstance();
                    // The offset is the target day minus today's DAY_OF_WEEK. Sunday is 1 in
                    // Calendar, so 7 is added: on a Wednesday (4) the offset is 1 - 4 + 7 = 4, the
                    // coming Sunday. The other days get no +7, so on a Wednesday the Monday offset
                    // is 2 - 4 = -2, the Monday just gone.
                    SUNDAY.add(Calendar.DAY_OF_YEAR, ((Calendar.SUNDAY - SUNDAY.get(Calendar.DAY_OF_WEEK) + 7)) + i);
                    disabledDates.add(SUNDAY);
                }
                if (!possibleWeekDays.contains("6")) {
                    Calendar SATURDAY = Calendar.getInstance();
                    SATURDAY.add(Calendar.DAY_OF_YEAR, ((Calendar.SATURDAY - SATURDAY.get(Calendar.DAY_OF_WEEK))) + i);
                    disabledDates.add(SATURDAY);
                }
                if (!possibleWeekDays.contains("5")) {
                    Calendar FRIDAY = Calendar.getInstance();
                    FRIDAY.add(Calendar.DAY_OF_YEAR, (Calendar.FRIDAY - FRIDAY.get(Calendar.DAY_OF_WEEK)) + i);
                    disabledDates.add(FRIDAY);
                }
                if (!possibleWeekDays.contains("4")) {
                    Calendar THURSDAY = Calendar.getInstance();
                    THURSDAY.add(Calendar.DAY_OF_YEAR, (Calendar.THURSDAY - THURSDAY.get(Calendar.DAY_OF_WEEK)) + i);
                    disabledDates.add(THURSDAY);
                }
                if (!possibleWeekDays.contains("3")) {
                    Calendar WEDNESDAY = Calendar.getInstance();
                    WEDNESDAY.add(Calendar.DAY_OF_YEAR, (Calendar.WEDNESDAY - WEDNESDAY.get(Calendar.DAY_OF_WEEK)) + i);
                    disabledDates.add(WEDNESDAY);
                }
                if (!possibleWeekDays.contains("2")) {
                    Calendar TUESDAY = Calendar.getInstance();
                    TUESDAY.add(Calendar.DAY_OF_YEAR, (Calendar.TUESDAY - TUESDAY.get(Calendar.DAY_OF_WEEK)) + i);
                    disabledDates.add(TUESDAY);
                }
                if (!possibleWeekDays.contains("1")) {
                    Calendar MONDAY = Calendar.getInstance();
                    MONDAY.add(Calendar.DAY_OF_YEAR, (Calendar.MONDAY - MONDAY.get(Calendar.DAY_OF_WEEK)) + i);
                    disabledDates.add(MONDAY);
                }
            }
        }

        // Disables the next N days starting tomorrow, so the first pickable day comes after them.
        // For example, "2" disables tomorrow and the day after.
        if (deliveryDatesResponseModel.getData() != null && deliveryDatesResponseModel.getData().getPossibleDays() != null && !TextUtils.isEmpty(deliveryDatesResponseModel.getData().getPossibleDays().getPossibleDaysAfter())) {
            DeliveryDatesResponseModel.Data.PossibleDays possibleDaysAfter = deliveryDatesResponseModel.getData().getPossibleDays();
            // A value that is not a whole number makes parseInt throw NumberFormatException, which
            // is not caught here; zero or less disables nothing.
            if (possibleDaysAfter != null && Integer.parseInt(possibleDaysAfter.getPossibleDaysAfter()) > 0) {
                for (int i = 0; i < Integer.parseInt(possibleDaysAfter.getPossibleDaysAfter()); i++) {
                    Calendar calendar1 = Calendar.getInstance();
                    // Day i + 1 from now keeps the current time of day, so the loop covers
                    // tomorrow onward.
                    calendar1.add(Calendar.DAY_OF_YEAR, (i + 1));
                    Date endOfDay = calendar1.getTime();
                    Date newDate = Calendar.getInstance().getTime();
                    if (!endOfDay.equals(newDate)) {
                        Calendar calendar2 = dateToCalendar(endOfDay);
                        LogUtil.d("DisabledDate", calendar2.getTime().toString());
                        disabledDates.add(calendar2);
                    }
                }
            }
        }
        // Disabled days are applied here, whether or not possibleDaysAfter is non-empty, so the
        // holidays and weekdays collected above are always set on the calendar.
        calendarView.setDisabledDays(disabledDates);

        // The view opens on the minimum date; if that date is out of the calendar's range, the
        // exception is only logged.
        try {
            calendarView.setDate(min7days);
        } catch (OutOfDateRangeException e) {
            LogUtil.e("UFSAPP", e.getMessage());
        }

        calendarView.setOnDayClickListener(new OnDayClickListener() {
            @Override
            public void onDayClick(EventDay eventDay) {
                if (eventDay.isEnabled()) return; // calendar 1.9.2 calls this for disabled and out-of-range days too and sets isEnabled on just those
                LogUtil.d("Selected Date", eventDay.getCalendar().toString());
                // The result is set before finish so that the caller receives it.
                sendDateData(eventDay);
                finish();
            }
        });
    }

    /**
     * Wraps a Date in a Calendar that uses the default time zone and locale.
     */
    private Calendar dateToCalendar(Date endOfDay) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endOfDay);
        return calendar;
    }

    @Override
    public void onClick(View v) {
        // cancel_lyt is the view wired to this listener in initView, so a click here cancels with
        // an empty intent.
        Intent resultIntent = new Intent();
        setResult(RESULT_CANCELED, resultIntent);
        finish();
    }

    /**
     * Sets RESULT_OK with a bundle under "delivery_dates_bundle". It holds the date month-first
     * (MM/dd/yyyy) as selected_delivery_date and day-first (dd/MM/yyyy) as display_date. A null
     * event still gives RESULT_OK with an empty bundle, and finishing is left to the caller.
     */
    private void sendDateData(EventDay eventDay) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        if (eventDay != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
            selectedDate = simpleDateFormat.format(eventDay.getCalendar().getTime());

            SimpleDateFormat displaySimpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            displayDate = displaySimpleDateFormat.format(eventDay.getCalendar().getTime());

            bundle.putString("selected_delivery_date", selectedDate);
            bundle.putString("display_date", displayDate);
        }
        intent.putExtra("delivery_dates_bundle", bundle);

        setResult(RESULT_OK, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // If the user returns to this screen while the delivery-date request is still loading, it
        // closes instead of waiting.
        if (progressBar != null && progressBar.isShown()) {
            finish();
        }
    }
}
