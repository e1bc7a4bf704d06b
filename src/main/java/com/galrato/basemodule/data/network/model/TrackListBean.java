/*
 * Holds one page of trip records: pagination counters, an allmileage int and a list of ListBean
 * trips. Each trip carries times, mileage, charge levels, coordinates, addresses and a selected
 * flag. The outer class implements neither Parcelable nor Serializable, so only the nested
 * ListBean can pass through an Android Parcel. Its writeToParcel method and Parcel constructor
 * form a pair in which each must handle exactly the sequence of values the other produces or
 * expects. CREATOR lets the platform rebuild ListBean objects and arrays from a Parcel.
 */
package com.galrato.basemodule.data.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TrackListBean {

    /**
     * An int, unlike each trip's double drivingMileage, so it cannot hold fractional mileage.
     * Nothing here sums the trips into it.
     */
    private int allmileage;
    /**
     * None of the paging values below is derived from another or from list; for example, pages is
     * not computed from total and pageSize, so all of them must be set together to stay
     * consistent.
     */
    private int pageNum;
    private int pageSize;
    private int size;
    private int startRow;
    private int endRow;
    private int total;
    private int pages;
    /**
     * Null until setList runs, and getList hands out the stored list itself rather than a copy.
     */
    private List<ListBean> list;
    private int prePage;
    private int nextPage;
    /**
     * The fields isFirstPage and isLastPage get accessors named isIsFirstPage and setIsFirstPage,
     * and likewise for isLastPage, so code looking for isFirstPage() will not find it.
     */
    private boolean isFirstPage;
    private boolean isLastPage;
    private boolean hasPreviousPage;
    private boolean hasNextPage;
    private int navigatePages;
    /**
     * Null by default. No check ties these numbers to navigateFirstPage, navigateLastPage or
     * navigatePages.
     */
    private List<Integer> navigatepageNums;
    private int navigateFirstPage;
    private int navigateLastPage;

    public int getAllmileage() {
        return allmileage;
    }

    public int getEndRow() {
        return endRow;
    }

    public List<ListBean> getList() {
        return list;
    }

    public int getNavigateFirstPage() {
        return navigateFirstPage;
    }

    public int getNavigateLastPage() {
        return navigateLastPage;
    }

    public int getNavigatePages() {
        return navigatePages;
    }

    public List<Integer> getNavigatepageNums() {
        return navigatepageNums;
    }

    public int getNextPage() {
        return nextPage;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPages() {
        return pages;
    }

    public int getPrePage() {
        return prePage;
    }

    public int getSize() {
        return size;
    }

    public int getStartRow() {
        return startRow;
    }

    public int getTotal() {
        return total;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public boolean isHasPreviousPage() {
        return hasPreviousPage;
    }

    public boolean isIsFirstPage() {
        return isFirstPage;
    }

    public boolean isIsLastPage() {
        return isLastPage;
    }

    public void setAllmileage(int allmileage) {
        this.allmileage = allmileage;
    }

    public void setEndRow(int endRow) {
        this.endRow = endRow;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setHasPreviousPage(boolean hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
    }

    public void setIsFirstPage(boolean isFirstPage) {
        this.isFirstPage = isFirstPage;
    }

    public void setIsLastPage(boolean isLastPage) {
        this.isLastPage = isLastPage;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public void setNavigateFirstPage(int navigateFirstPage) {
        this.navigateFirstPage = navigateFirstPage;
    }

    public void setNavigateLastPage(int navigateLastPage) {
        this.navigateLastPage = navigateLastPage;
    }

    public void setNavigatePages(int navigatePages) {
        this.navigatePages = navigatePages;
    }

    public void setNavigatepageNums(List<Integer> navigatepageNums) {
        this.navigatepageNums = navigatepageNums;
    }

    public void setNextPage(int nextPage) {
        this.nextPage = nextPage;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public void setPrePage(int prePage) {
        this.prePage = prePage;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStartRow(int startRow) {
        this.startRow = startRow;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Parcelable, so a single trip can be put into an Intent or Bundle. The outer TrackListBean is
     * not, so passing a page this way means passing its ListBean items.
     */
    public static class ListBean implements Parcelable {
        private int id;
        private String vin;
        private String endDriveTime;
        private String startDriveTime;
        private double startDriveMileage;
        private double endDriveMileage;
        private String energy;
        private double speedMax;
        private int endSoc;
        private int startSoc;
        private double startLocationLon;
        private double startLocationLat;
        private double endLocationLon;
        /**
         * drivingTime is the only long among the trip fields and goes through writeLong and
         * readLong. Using an int call on either side would misalign every field after it.
         */
        private long drivingTime;
        private double drivingMileage;
        private String drivingElectricity;
        private double endLocationLat;
        private int drivingStatus;
        /**
         * trackMap, vehicleRealTimeMongoList and trackList are stored as plain Strings and copied
         * through the Parcel unchanged; nothing here parses them.
         */
        private String trackMap;
        private String vehicleRealTimeMongoList;
        private String trackList;
        private double averageSpeed;
        private String startAddress;
        private String endAddress;
        /**
         * Carried through the Parcel as the last value, in one byte, so the flag survives being
         * parcelled along with the trip data.
         */
        private boolean selected;

        /**
         * Needed alongside the Parcel constructor: declaring ListBean(Parcel) removes the implicit
         * no-argument constructor, so without this one new ListBean() would not compile.
         */
        public ListBean(){

        }

        public double getAverageSpeed() {
            return averageSpeed;
        }

        public String getDrivingElectricity() {
            return drivingElectricity;
        }

        public double getDrivingMileage() {
            return drivingMileage;
        }

        public int getDrivingStatus() {
            return drivingStatus;
        }

        public long getDrivingTime() {
            return drivingTime;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public double getEndDriveMileage() {
            return endDriveMileage;
        }

        public String getEndDriveTime() {
            return endDriveTime;
        }

        public double getEndLocationLat() {
            return endLocationLat;
        }

        public double getEndLocationLon() {
            return endLocationLon;
        }

        public int getEndSoc() {
            return endSoc;
        }

        public String getEnergy() {
            return energy;
        }

        public int getId() {
            return id;
        }

        public double getSpeedMax() {
            return speedMax;
        }

        public String getStartAddress() {
            return startAddress;
        }

        public double getStartDriveMileage() {
            return startDriveMileage;
        }

        public String getStartDriveTime() {
            return startDriveTime;
        }

        public double getStartLocationLat() {
            return startLocationLat;
        }

        public double getStartLocationLon() {
            return startLocationLon;
        }

        public int getStartSoc() {
            return startSoc;
        }

        public String getTrackList() {
            return trackList;
        }

        public String getTrackMap() {
            return trackMap;
        }

        /**
         * Declared to return Object although the field is a String, so callers must cast the
         * result to String before calling string methods. The setter still takes a String.
         */
        public Object getVehicleRealTimeMongoList() {
            return vehicleRealTimeMongoList;
        }

        public String getVin() {
            return vin;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setAverageSpeed(double averageSpeed) {
            this.averageSpeed = averageSpeed;
        }

        public void setDrivingElectricity(String drivingElectricity) {
            this.drivingElectricity = drivingElectricity;
        }

        public void setDrivingMileage(double drivingMileage) {
            this.drivingMileage = drivingMileage;
        }

        public void setDrivingStatus(int drivingStatus) {
            this.drivingStatus = drivingStatus;
        }

        public void setDrivingTime(long drivingTime) {
            this.drivingTime = drivingTime;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public void setEndDriveMileage(double endDriveMileage) {
            this.endDriveMileage = endDriveMileage;
        }

        public void setEndDriveTime(String endDriveTime) {
            this.endDriveTime = endDriveTime;
        }

        public void setEndLocationLat(double endLocationLat) {
            this.endLocationLat = endLocationLat;
        }

        public void setEndLocationLon(double endLocationLon) {
            this.endLocationLon = endLocationLon;
        }

        public void setEndSoc(int endSoc) {
            this.endSoc = endSoc;
        }

        public void setEnergy(String energy) {
            this.energy = energy;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setSpeedMax(double speedMax) {
            this.speedMax = speedMax;
        }

        public void setStartAddress(String startAddress) {
            this.startAddress = startAddress;
        }

        public void setStartDriveMileage(double startDriveMileage) {
            this.startDriveMileage = startDriveMileage;
        }

        public void setStartDriveTime(String startDriveTime) {
            this.startDriveTime = startDriveTime;
        }

        public void setStartLocationLat(double startLocationLat) {
            this.startLocationLat = startLocationLat;
        }

        public void setStartLocationLon(double startLocationLon) {
            this.startLocationLon = startLocationLon;
        }

        public void setStartSoc(int startSoc) {
            this.startSoc = startSoc;
        }

        public void setTrackList(String trackList) {
            this.trackList = trackList;
        }

        public void setTrackMap(String trackMap) {
            this.trackMap = trackMap;
        }

        public void setVehicleRealTimeMongoList(String vehicleRealTimeMongoList) {
            this.vehicleRealTimeMongoList = vehicleRealTimeMongoList;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        /**
         * Returns 0 because the Parcel holds only primitives and strings, with no file descriptors
         * to flag.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.vin);
            dest.writeString(this.endDriveTime);
            dest.writeString(this.startDriveTime);
            dest.writeDouble(this.startDriveMileage);
            dest.writeDouble(this.endDriveMileage);
            dest.writeString(this.energy);
            dest.writeDouble(this.speedMax);
            dest.writeInt(this.endSoc);
            dest.writeInt(this.startSoc);
            dest.writeDouble(this.startLocationLon);
            dest.writeDouble(this.startLocationLat);
            dest.writeDouble(this.endLocationLon);
            dest.writeLong(this.drivingTime);
            dest.writeDouble(this.drivingMileage);
            dest.writeString(this.drivingElectricity);
            // endLocationLat is written here, after drivingElectricity, not beside endLocationLon.
            // The constructor reads it at the same point, so any reordering must change both
            // methods together.
            dest.writeDouble(this.endLocationLat);
            dest.writeInt(this.drivingStatus);
            dest.writeString(this.trackMap);
            dest.writeString(this.vehicleRealTimeMongoList);
            dest.writeString(this.trackList);
            dest.writeDouble(this.averageSpeed);
            dest.writeString(this.startAddress);
            dest.writeString(this.endAddress);
            // selected is stored as one byte: 1 for true and 0 for false.
            dest.writeByte((byte) (this.selected ? 1 : 0));
        }

        /**
         * Rebuilds a trip from a Parcel filled by writeToParcel, reading in the same order and
         * with the same types, so the Parcel must be positioned at the start of such a record.
         */
        public ListBean(Parcel in) {
            this.id = in.readInt();
            this.vin = in.readString();
            this.endDriveTime = in.readString();
            this.startDriveTime = in.readString();
            this.startDriveMileage = in.readDouble();
            this.endDriveMileage = in.readDouble();
            this.energy = in.readString();
            this.speedMax = in.readDouble();
            this.endSoc = in.readInt();
            this.startSoc = in.readInt();
            this.startLocationLon = in.readDouble();
            this.startLocationLat = in.readDouble();
            this.endLocationLon = in.readDouble();
            this.drivingTime = in.readLong();
            this.drivingMileage = in.readDouble();
            this.drivingElectricity = in.readString();
            this.endLocationLat = in.readDouble();
            this.drivingStatus = in.readInt();
            this.trackMap = in.readString();
            this.vehicleRealTimeMongoList = in.readString();
            this.trackList = in.readString();
            this.averageSpeed = in.readDouble();
            this.startAddress = in.readString();
            this.endAddress = in.readString();
            // Any byte other than 1 reads as false, so a stored 1 gives true and a stored 0 gives
            // false, matching writeToParcel.
            this.selected = in.readByte() == 1;
        }

        /**
         * A static field named CREATOR is what the Android Parcelable contract looks up to
         * recreate objects. createFromParcel delegates to the Parcel constructor.
         */
        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel source) {
                return new ListBean(source);
            }

            @Override
            public ListBean[] newArray(int size) {
                // Returns an array of the requested size with every slot null.
                return new ListBean[size];
            }
        };
    }
}
