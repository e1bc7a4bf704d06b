/* Stand-in for AMap's search SDK (com.amap.api.services): the served jar answers from AMap's servers. This one asks the REST paths of amap.restUrl (a setting; ezoom.baseUrl when unset), which the backend stand-in serves. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {
    private final String formatAddress, province, city, district, township, cityCode, adCode;
    private final List<PoiItem> pois;

    public RegeocodeAddress(String formatAddress, String province, String city, String district, String township,
                            String cityCode, String adCode, List<PoiItem> pois) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.city = city;
        this.district = district;
        this.township = township;
        this.cityCode = cityCode;
        this.adCode = adCode;
        this.pois = pois;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getTownship() {
        return township;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public List<PoiItem> getPois() {
        return pois;
    }
}
