package com.galrato.module.mine.ui.person.dummy;

import com.galrato.basemodule.base.BaseApplication;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Provinces and their cities for the region picker, read from the app's address asset
 * (china_address.json: [{code, name, city:[{code, name}]}]).
 */
public final class RegionData {

    private static final String ASSET = "china_address.json";

    /** One row of the picker: the region's code and its shown name. */
    public static class PickerItem {
        public final String id;
        public final String content;

        public PickerItem(String id, String content) {
            this.id = id;
            this.content = content;
        }

        @Override
        public String toString() {
            return content;
        }
    }

    private RegionData() {
    }

    /** The provinces for a null name, else the cities of the named province (empty when unknown). */
    public static List<PickerItem> getCities(String provinceName) {
        List<PickerItem> items = new ArrayList<>();
        try (InputStream in = BaseApplication.getInstance().getAssets().open(ASSET)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            JSONArray provinces = new JSONArray(new String(out.toByteArray(), StandardCharsets.UTF_8));
            for (int i = 0; i < provinces.length(); i++) {
                JSONObject province = provinces.getJSONObject(i);
                if (provinceName == null) {
                    items.add(new PickerItem(province.getString("code"), province.getString("name")));
                } else if (provinceName.equals(province.getString("name"))) {
                    JSONArray cities = province.getJSONArray("city");
                    for (int j = 0; j < cities.length(); j++) {
                        items.add(new PickerItem(cities.getJSONObject(j).getString("code"), cities.getJSONObject(j).getString("name")));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return items;
    }
}
