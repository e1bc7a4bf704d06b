/*
 * Holds one POI search hit for the map lists: the PoiItem, its distance, and a collectId.
 * NearbyListAdapter reads collectId to pick its collect icon and writes it after server replies.
 * Sorting a list of these orders it by ascending distance.
 */
package com.galrato.module.map.ui.adapter;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.PoiItem;

public class SearchMapListBean implements Parcelable, Comparable<SearchMapListBean> {
  // -1: collect state not checked yet, 0: not collected, > 0: collected
  private int collectId = -1;
  private double distance;
  private PoiItem poiItem;
  public boolean checked = false;

  public SearchMapListBean() {
  }

  /**
   * Returns 1, -1 or 0 from a plain comparison of distances; for example, 300 against 1200 gives
   * -1, so an ascending sort puts the nearer hit first.
   */
  @Override
  public int compareTo(SearchMapListBean o) {
    if (this.distance > o.getDistance()) {
      return 1;
    } else if (this.distance < o.getDistance()) {
      return -1;
    } else {
      return 0;
    }
  }

  public int getCollectId() {
    return collectId;
  }

  public double getDistance() {
    return distance;
  }

  public PoiItem getPoiItem() {
    return poiItem;
  }

  public void setCollectId(int collectId) {
    this.collectId = collectId;
  }

  public void setDistance(double distance) {
    this.distance = distance;
  }

  public void setPoiItem(PoiItem poiItem) {
    this.poiItem = poiItem;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Only distance and poiItem are written, in that order, and the Parcel constructor must read
   * them back in the same order. collectId and checked are not written, so a copy read from a
   * parcel starts at -1 and false.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeDouble(this.distance);
    dest.writeParcelable(this.poiItem, flags);
  }

  public SearchMapListBean(Parcel in) {
    this.distance = in.readDouble();
    this.poiItem = in.readParcelable(PoiItem.class.getClassLoader());
  }

  public static final Parcelable.Creator<SearchMapListBean> CREATOR = new Parcelable.Creator<SearchMapListBean>() {
    @Override
    public SearchMapListBean createFromParcel(Parcel source) {
      return new SearchMapListBean(source);
    }

    @Override
    public SearchMapListBean[] newArray(int size) {
      return new SearchMapListBean[size];
    }
  };
}
