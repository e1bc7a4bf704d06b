/*
 * Stand-in for AndroidPicker (com.github.gzu-liyujiang.AndroidPicker is not served), written from
 * this app's calls: province, city and county chosen in turn from lists read from the app's
 * china_address.json asset (arrays of {code, name, city:[{code, name, area:[{code, name}]}]}),
 * starting at the default names; the three picks go to the listener. Address modes below
 * PROVINCE_CITY_COUNTY stop after the province or city.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;

import com.github.gzuliyujiang.dialog.DialogLog;
import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class AddressPicker {
    public static final int PROVINCE_CITY_COUNTY = 0;
    public static final int PROVINCE_CITY = 1;
    public static final int CITY_COUNTY = 2;
    public static final String ASSET = "china_address.json";

    private final Activity activity;
    private int mode = PROVINCE_CITY_COUNTY;
    private String defaultProvince;
    private String defaultCity;
    private String defaultCounty;
    private OnAddressPickedListener listener;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    public void setAddressMode(int mode) {
        this.mode = mode;
    }

    public void setDefaultValue(String province, String city, String county) {
        defaultProvince = province;
        defaultCity = city;
        defaultCounty = county;
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    public List<ProvinceEntity> loadData() {
        List<ProvinceEntity> provinces = new ArrayList<>();
        try (InputStream in = activity.getAssets().open(ASSET)) {
            byte[] buf = new byte[in.available()];
            int n = in.read(buf);
            JSONArray ps = new JSONArray(new String(buf, 0, Math.max(n, 0), "UTF-8"));
            for (int i = 0; i < ps.length(); i++) {
                JSONObject p = ps.getJSONObject(i);
                ProvinceEntity province = new ProvinceEntity();
                province.setCode(p.optString("code"));
                province.setName(p.optString("name"));
                JSONArray cs = p.optJSONArray("city");
                for (int j = 0; cs != null && j < cs.length(); j++) {
                    JSONObject c = cs.getJSONObject(j);
                    CityEntity city = new CityEntity();
                    city.setCode(c.optString("code"));
                    city.setName(c.optString("name"));
                    JSONArray as = c.optJSONArray("area");
                    for (int k = 0; as != null && k < as.length(); k++) {
                        CountyEntity county = new CountyEntity();
                        county.setCode(as.getJSONObject(k).optString("code"));
                        county.setName(as.getJSONObject(k).optString("name"));
                        city.getCountyList().add(county);
                    }
                    province.getCityList().add(city);
                }
                provinces.add(province);
            }
        } catch (Exception e) {
            DialogLog.print(e);
        }
        return provinces;
    }

    public void show() {
        List<ProvinceEntity> provinces = loadData();
        choose(provinces, defaultProvince, province -> {
            if (mode == PROVINCE_CITY_COUNTY || mode == PROVINCE_CITY) {
                choose(province.getCityList(), defaultCity, city -> {
                    if (mode == PROVINCE_CITY) {
                        picked(province, city, null);
                    } else {
                        choose(city.getCountyList(), defaultCounty, county -> picked(province, city, county));
                    }
                });
            } else {
                // Here the listener gets only the province, with a null city and county.
                // AndroidPicker's CITY_COUNTY mode instead hides the province wheel and offers the
                // city and county.
                picked(province, null, null);
            }
        });
    }

    private void picked(ProvinceEntity province, CityEntity city, CountyEntity county) {
        if (listener != null) {
            listener.onAddressPicked(province, city, county);
        }
    }

    private interface Next<T> {
        void on(T item);
    }

    private <T> void choose(List<T> items, String preferred, Next<T> next) {
        if (items.isEmpty()) {
            return;
        }
        String[] texts = new String[items.size()];
        int checked = 0;
        for (int i = 0; i < texts.length; i++) {
            texts[i] = OptionPicker.text(items.get(i));
            if (texts[i].equals(preferred)) {
                checked = i;
            }
        }
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(texts, checked, (d, which) -> {
                    d.dismiss();
                    next.on(items.get(which));
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
