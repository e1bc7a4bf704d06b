/*
 * Builds the parameter map that the owned-key and shared-key list requests both use: three filter
 * lists and the page number.
 */
package com.quariria.key.components.implementation.http.request;

import java.util.HashMap;
import java.util.List;

final class KeyQueryParams {
    private KeyQueryParams() {
    }

    static HashMap<String, Object> of(List<String> vinList, List<Integer> styleList, List<Integer> statusList,
                                      int pageNo) {
        // A HashMap, so the order of the keys in the resulting JSON is not fixed.
        HashMap<String, Object> params = new HashMap<>();
        params.put("vinList", vinList);
        params.put("styleList", styleList);
        params.put("statusList", statusList);
        params.put("pageNo", pageNo);
        return params;
    }
}
