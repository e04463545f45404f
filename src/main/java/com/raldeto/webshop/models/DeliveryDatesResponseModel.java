/*
 * Models a delivery-dates response as an error flag plus a data object. That object nests the
 * country code, a PossibleDays block of scheduling strings and a list of named holidays. Gson
 * fills the nested classes from the snake_case keys given in @SerializedName, and callers reach
 * the days and holidays by walking down through getData(). Every value is kept as the raw string
 * sent, so parsing dates or weekdays is left to the caller.
 */
package com.raldeto.webshop.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeliveryDatesResponseModel {

    /**
     * Boxed, so it is null rather than false when the key is missing. data also needs a null check
     * before it is read, because nothing here ties the two together.
     */
    @SerializedName("error")
    @Expose
    private Boolean error;
    @SerializedName("data")
    @Expose
    private Data data;

    public Boolean getError() {
        return error;
    }

    public void setError(Boolean error) {
        this.error = error;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "DeliveryDatesResponseModel{" +
                "error=" + error +
                ", data=" + data +
                '}';
    }

    /**
     * A non-static inner class, so each Data instance is bound to an enclosing
     * DeliveryDatesResponseModel, and code outside must create one with outer.new Data(). Holiday
     * and PossibleDays are bound to a Data instance in the same way.
     */
    public class Data {

        @SerializedName("country_code")
        @Expose
        private String countryCode;
        @SerializedName("possible_days")
        @Expose
        private PossibleDays possibleDays;
        /**
         * Starts as null and stays null if holidays is missing from the payload. An empty JSON
         * array gives an empty list instead, so the two cases can be told apart.
         */
        @SerializedName("holidays")
        @Expose
        private List<Holiday> holidays = null;

        public String getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }

        public PossibleDays getPossibleDays() {
            return possibleDays;
        }

        public void setPossibleDays(PossibleDays possibleDays) {
            this.possibleDays = possibleDays;
        }

        public List<Holiday> getHolidays() {
            return holidays;
        }

        public void setHolidays(List<Holiday> holidays) {
            this.holidays = holidays;
        }

        public class Holiday {

            /**
             * Kept as the string from the payload, with no format enforced. Comparing it to a
             * delivery date means parsing it with the format the sender uses.
             */
            @SerializedName("holiday_date")
            @Expose
            private String holidayDate;
            @SerializedName("holiday_name")
            @Expose
            private String holidayName;

            public String getHolidayDate() {
                return holidayDate;
            }

            public void setHolidayDate(String holidayDate) {
                this.holidayDate = holidayDate;
            }

            public String getHolidayName() {
                return holidayName;
            }

            public void setHolidayName(String holidayName) {
                this.holidayName = holidayName;
            }

            @Override
            public String toString() {
                return "Holiday{" +
                        "holidayDate='" + holidayDate + '\'' +
                        ", holidayName='" + holidayName + '\'' +
                        '}';
            }
        }

        /**
         * Groups three scheduling values that are all opaque strings here; none is checked or
         * converted.
         */
        public class PossibleDays {

            @SerializedName("possible_dates_after")
            @Expose
            private String possibleDatesAfter;
            @SerializedName("possible_days_after")
            @Expose
            private String possibleDaysAfter;
            @SerializedName("possible_week_days")
            @Expose
            private String possibleWeekDays;

            public String getPossibleDatesAfter() {
                return possibleDatesAfter;
            }

            public void setPossibleDatesAfter(String possibleDatesAfter) {
                this.possibleDatesAfter = possibleDatesAfter;
            }

            public String getPossibleDaysAfter() {
                return possibleDaysAfter;
            }

            public void setPossibleDaysAfter(String possibleDaysAfter) {
                this.possibleDaysAfter = possibleDaysAfter;
            }

            public String getPossibleWeekDays() {
                return possibleWeekDays;
            }

            public void setPossibleWeekDays(String possibleWeekDays) {
                this.possibleWeekDays = possibleWeekDays;
            }

            @Override
            public String toString() {
                return "PossibleDays{" +
                        "possibleDaysAfter='" + possibleDaysAfter + '\'' +
                        ", possibleWeekDays='" + possibleWeekDays + '\'' +
                        '}';
            }
        }

    }

}
