/*
 * Turns a JSON array of provinces into wheel-picker ProvinceEntity trees; each province holds a
 * city array, and each city holds a county array. A ParserConfig supplies the eight key names, so
 * the same walk can read data whose keys differ from the defaults. loadItems parses the top-level
 * array and parseProvinces builds each province. parseCities and parseCounties then fill nested
 * lists that were created just before each call.
 */
package region.parser;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.dialog.DialogLog;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ui.picker.DataLoader;

/**
 * 省市区解析器，默认JSON格式：
 * [{"code":"110000","name":"北京市","cityList":[{"code":"110100","name":"北京市","areaList":[{"code":"110101","name":"东城区"},{"code":"110102","name":"西城区"}]}]}]
 */
public class JsonRegionParser implements DataLoader {

    /**
     * The config is stored by reference, not copied, so setter calls made on it after the parser
     * is built change the keys used by later parses.
     */
    private final ParserConfig config;

    public JsonRegionParser() {
        // Uses the default keys, which match the sample JSON in the class comment.
        this(new ParserConfig());
    }

    public JsonRegionParser(ParserConfig builder) {
        this.config = builder;
    }

    /**
     * Never returns null: malformed JSON or a top level that is not an array gives an empty list,
     * after the exception is handed to DialogLog.b.
     */
    @Override
    @NonNull
    public List<ProvinceEntity> loadItems(@NonNull String data) {
        try {
            // Only the top level is strict: new JSONArray throws on malformed text or a non-array
            // value. The exception then goes to DialogLog.print and an empty list is returned.
            JSONArray jsonProvinces = new JSONArray(data);
            return parseProvinces(jsonProvinces);
        } catch (JSONException e) {
            DialogLog.print(e);
        }
        return new ArrayList<>();
    }

    private List<ProvinceEntity> parseProvinces(JSONArray jsonProvinces) {
        List<ProvinceEntity> provinceList = new ArrayList<>();
        int provinceSize = jsonProvinces.length();
        for (int i = 0; i < provinceSize; i++) {
            ProvinceEntity province = new ProvinceEntity();
            JSONObject jsonProvince = jsonProvinces.optJSONObject(i);
            // optString gives an empty string when the key is missing, so an entry with no code or
            // name still becomes an entity with empty fields.
            province.setCode(jsonProvince.optString(ParserConfig.getProvinceCodeKey(config)));
            province.setName(jsonProvince.optString(ParserConfig.getProvinceNameKey(config)));
            // The empty list must be set before parseCities runs, because that method appends
            // through getCityList. A province without a city array keeps this empty list instead
            // of null.
            province.setCityList(new ArrayList<>());
            parseCities(province, jsonProvince.optJSONArray(ParserConfig.getCityListKey(config)));
            provinceList.add(province);
        }
        return provinceList;
    }

    private void parseCities(ProvinceEntity province, JSONArray jsonCities) {
        // A missing key, a value that is not an array, or an empty array all return early and
        // leave the caller's empty list in place.
        if (jsonCities == null || jsonCities.length() == 0) {
            return;
        }
        int citySize = jsonCities.length();
        for (int i = 0; i < citySize; i++) {
            CityEntity city = new CityEntity();
            JSONObject jsonCity = jsonCities.optJSONObject(i);
            city.setCode(jsonCity.optString(ParserConfig.getCityCodeKey(config)));
            city.setName(jsonCity.optString(ParserConfig.getCityNameKey(config)));
            city.setCountyList(new ArrayList<>());
            // The city is attached before its counties are read; parseCounties appends to the list
            // set just above, so setCountyList must run first.
            province.getCityList().add(city);
            parseCounties(city, jsonCity.optJSONArray(ParserConfig.getCountyListKey(config)));
        }
    }

    private void parseCounties(CityEntity city, JSONArray jsonCounties) {
        if (jsonCounties == null || jsonCounties.length() == 0) {
            return;
        }
        int countySize = jsonCounties.length();
        for (int i = 0; i < countySize; i++) {
            CountyEntity county = new CountyEntity();
            JSONObject jsonCounty = jsonCounties.optJSONObject(i);
            county.setCode(jsonCounty.optString(ParserConfig.getCountyCodeKey(config)));
            county.setName(jsonCounty.optString(ParserConfig.getCountyNameKey(config)));
            city.getCountyList().add(county);
        }
    }

    /**
     * Fluent holder of the JSON key names: each setter returns this so calls can be chained, and
     * build() passes this same instance to a new parser. For example, new
     * ParserConfig().setCountyListKey("districts").build() gives a parser that reads county arrays
     * from "districts" and keeps every other default.
     */
    public static class ParserConfig {
        private String provinceCodeKey = "code";
        private String provinceNameKey = "name";
        private String cityListKey = "cityList";
        private String cityCodeKey = "code";
        private String cityNameKey = "name";
        private String countyListKey = "areaList";
        private String countyCodeKey = "code";
        private String countyNameKey = "name";

        /**
         * The getters are static and take the config as an argument; the parser calls them once
         * for each entry it reads.
         */
        public static String getProvinceCodeKey(ParserConfig config) {
            return config.provinceCodeKey;
        }

        public static String getProvinceNameKey(ParserConfig config) {
            return config.provinceNameKey;
        }

        public static String getCityListKey(ParserConfig config) {
            return config.cityListKey;
        }

        public static String getCityCodeKey(ParserConfig config) {
            return config.cityCodeKey;
        }

        public static String getCityNameKey(ParserConfig config) {
            return config.cityNameKey;
        }

        public static String getCountyListKey(ParserConfig config) {
            return config.countyListKey;
        }

        public static String getCountyCodeKey(ParserConfig config) {
            return config.countyCodeKey;
        }

        public static String getCountyNameKey(ParserConfig config) {
            return config.countyNameKey;
        }

        public JsonRegionParser build() {
            return new JsonRegionParser(this);
        }

        /**
         * Sets the "Province code" key
         */
        public ParserConfig setProvinceCodeKey(String provinceCodeKey) {
            // TextUtils.isEmpty is true for both null and "", so a null or empty key is ignored
            // and the previous key is kept. Every setter below follows the same rule.
            if (TextUtils.isEmpty(provinceCodeKey)) {
                return this;
            }
            this.provinceCodeKey = provinceCodeKey;
            return this;
        }

        /**
         * Sets the "Province name" key
         */
        public ParserConfig setProvinceNameKey(String provinceNameKey) {
            if (TextUtils.isEmpty(provinceNameKey)) {
                return this;
            }
            this.provinceNameKey = provinceNameKey;
            return this;
        }

        /**
         * Sets the "City list" key
         */
        public ParserConfig setCityListKey(String cityListKey) {
            if (TextUtils.isEmpty(cityListKey)) {
                return this;
            }
            this.cityListKey = cityListKey;
            return this;
        }

        /**
         * Sets the "City code" key
         */
        public ParserConfig setCityCodeKey(String cityCodeKey) {
            if (TextUtils.isEmpty(cityCodeKey)) {
                return this;
            }
            this.cityCodeKey = cityCodeKey;
            return this;
        }

        /**
         * Sets the "City name" key
         */
        public ParserConfig setCityNameKey(String cityNameKey) {
            if (TextUtils.isEmpty(cityNameKey)) {
                return this;
            }
            this.cityNameKey = cityNameKey;
            return this;
        }

        /**
         * Sets the "County(Area) list" key
         */
        public ParserConfig setCountyListKey(String countyListKey) {
            if (TextUtils.isEmpty(countyListKey)) {
                return this;
            }
            this.countyListKey = countyListKey;
            return this;
        }

        /**
         * Sets the "County(Area) code" key
         */
        public ParserConfig setCountyCodeKey(String countyCodeKey) {
            if (TextUtils.isEmpty(countyCodeKey)) {
                return this;
            }
            this.countyCodeKey = countyCodeKey;
            return this;
        }

        /**
         * Sets the "County(Area) name" key
         */
        public ParserConfig setCountyNameKey(String countyNameKey) {
            if (TextUtils.isEmpty(countyNameKey)) {
                return this;
            }
            this.countyNameKey = countyNameKey;
            return this;
        }
    }
}
