/*
 * Holds one customer profile record and moves it between screens as an Android Parcel. Every field
 * is a boxed number or a string, so any of them may be null, and the public no-argument
 * constructor leaves them all null. writeToParcel and the Parcel constructor pass the fields
 * through in one fixed order, boxed numbers with writeValue/readValue and text with
 * writeString/readString. Both sides must keep that order field by field.
 */
package com.belsaren.bean.workthread;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One customer's profile record (lead/getOneInfo): personal fields and who changed them last.
 * Sex is 1 male, 2 female; whetherMarry 1 married. Birthday and lastModifyDate are epoch millis.
 * "emali" is the server's key for the e-mail address.
 */
public class WorkUserOneRecordBean implements Parcelable {
    private Integer age;
    private Long birthday;
    private Integer sex;
    private String emali;
    private Integer whetherMarry;
    private String company;
    private String job;
    private String income;
    private String address;
    private String lastModifyChannel;
    private String lastModifyUser;
    private Long lastModifyDate;

    public WorkUserOneRecordBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. readValue returns the boxed
     * value or null, so a missing age or date stays null instead of becoming 0. Each cast relies
     * on writeValue having stored an Integer or Long in that slot.
     */
    protected WorkUserOneRecordBean(Parcel in) {
        age = (Integer) in.readValue(Integer.class.getClassLoader());
        birthday = (Long) in.readValue(Long.class.getClassLoader());
        sex = (Integer) in.readValue(Integer.class.getClassLoader());
        emali = in.readString();
        whetherMarry = (Integer) in.readValue(Integer.class.getClassLoader());
        company = in.readString();
        job = in.readString();
        income = in.readString();
        address = in.readString();
        lastModifyChannel = in.readString();
        lastModifyUser = in.readString();
        lastModifyDate = (Long) in.readValue(Long.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each boxed number with its type, so a null is written and read back as
        // null. Switching one of these to writeInt or writeLong would need the same change in the
        // constructor and would fail on null when unboxing.
        dest.writeValue(age);
        dest.writeValue(birthday);
        dest.writeValue(sex);
        dest.writeString(emali);
        dest.writeValue(whetherMarry);
        dest.writeString(company);
        dest.writeString(job);
        dest.writeString(income);
        dest.writeString(address);
        dest.writeString(lastModifyChannel);
        dest.writeString(lastModifyUser);
        dest.writeValue(lastModifyDate);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WorkUserOneRecordBean> CREATOR = new Creator<WorkUserOneRecordBean>() {
        @Override
        public WorkUserOneRecordBean createFromParcel(Parcel in) {
            return new WorkUserOneRecordBean(in);
        }

        @Override
        public WorkUserOneRecordBean[] newArray(int size) {
            return new WorkUserOneRecordBean[size];
        }
    };

    public Integer getAge() {
        return age;
    }

    public Long getBirthday() {
        return birthday;
    }

    public Integer getSex() {
        return sex;
    }

    public String getEmali() {
        return emali;
    }

    public Integer getWhetherMarry() {
        return whetherMarry;
    }

    public String getCompany() {
        return company;
    }

    public String getJob() {
        return job;
    }

    public String getIncome() {
        return income;
    }

    public String getAddress() {
        return address;
    }

    public String getLastModifyChannel() {
        return lastModifyChannel;
    }

    public String getLastModifyUser() {
        return lastModifyUser;
    }

    public Long getLastModifyDate() {
        return lastModifyDate;
    }
}
