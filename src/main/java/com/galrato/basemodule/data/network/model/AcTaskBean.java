/*
 * Holds a count limit together with a list of scheduled entries. Each entry carries an air volume,
 * a temperature, a duration, a day-of-week string and a reservation time string. The outer class
 * has no parceling of its own; only the nested DataBean implements Parcelable, so single entries
 * can be written to a Parcel by writeToParcel and rebuilt through CREATOR. Getters and setters do
 * no checking or copying, so getTaskList returns the stored list reference itself, and it is null
 * until setTaskList is called.
 */
package com.galrato.basemodule.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AcTaskBean {

    /**
     * Stored as given; nothing here compares it with the size of taskList, so the two values can
     * disagree.
     */
    private int countLimit;
    private List<DataBean> taskList;

    public int getCountLimit() {
        return countLimit;
    }

    public List<DataBean> getTaskList() {
        return taskList;
    }

    public void setCountLimit(int countLimit) {
        this.countLimit = countLimit;
    }

    public void setTaskList(List<DataBean> taskList) {
        this.taskList = taskList;
    }


    /**
     * Fields are written and read by position, so the sequence in writeToParcel must match the
     * sequence in the Parcel constructor exactly. A new field has to be added at the same position
     * in both.
     */
    public static class DataBean implements Parcelable {

        private int airVolume;
        private String dayOfWeek;
        private int duration;
        private String id;
        private String reservationTime;
        private int temperature;

        private String userId;
        private String vin;
        /**
         * Travels through the Parcel as one byte rather than a boolean: true is written as 1 and
         * false as 0.
         */
        private boolean switchStatus;

        /**
         * Reads fields in the same order writeToParcel writes them: ints and strings interleaved,
         * then the byte for switchStatus. Reading even one value out of order would shift every
         * value after it.
         */
        public DataBean(Parcel in) {
            airVolume = in.readInt();
            dayOfWeek = in.readString();
            duration = in.readInt();
            id = in.readString();
            reservationTime = in.readString();
            temperature = in.readInt();
            userId = in.readString();
            vin = in.readString();
            // Any nonzero byte becomes true, so a byte written as 1 comes back true and a byte
            // written as 0 comes back false.
            switchStatus = in.readByte() != 0;
        }

        /**
         * Sits alongside the Parcel constructor so an entry can also be built empty and then
         * filled through the setters.
         */
        public DataBean() {

        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public int getAirVolume() {
            return airVolume;
        }

        public String getDayOfWeek() {
            return dayOfWeek;
        }

        public int getDuration() {
            return duration;
        }

        public String getId() {
            return id;
        }

        public String getReservationTime() {
            return reservationTime;
        }

        public boolean getSwitchStatus() {
            return switchStatus;
        }

        public int getTemperature() {
            return temperature;
        }

        public String getUserId() {
            return userId;
        }

        public String getVin() {
            return vin;
        }

        public void setAirVolume(int airVolume) {
            this.airVolume = airVolume;
        }

        public void setDayOfWeek(String dayOfWeek) {
            this.dayOfWeek = dayOfWeek;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setReservationTime(String reservationTime) {
            this.reservationTime = reservationTime;
        }

        public void setSwitchStatus(boolean switchStatus) {
            this.switchStatus = switchStatus;
        }

        public void setTemperature(int temperature) {
            this.temperature = temperature;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no field is a file descriptor.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(airVolume);
            dest.writeString(dayOfWeek);
            dest.writeInt(duration);
            dest.writeString(id);
            dest.writeString(reservationTime);
            dest.writeInt(temperature);
            dest.writeString(userId);
            dest.writeString(vin);
            dest.writeByte((byte) (switchStatus ? 1 : 0));
        }
    }
}
