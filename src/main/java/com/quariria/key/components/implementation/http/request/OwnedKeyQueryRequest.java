package com.quariria.key.components.implementation.http.request;

import java.util.HashMap;
import java.util.List;

/**
 * Lists the keys the user owns, filtered by vin, style and status, one page (operation 3).
 */
public class OwnedKeyQueryRequest extends BaseRequest {
    public OwnedKeyQueryRequest(HashMap<String, Object> params) {
        setParameters(encryptParameter(params));
    }

    public OwnedKeyQueryRequest(List<String> vinList, List<Integer> styleList, List<Integer> statusList, int pageNo) {
        this(KeyQueryParams.of(vinList, styleList, statusList, pageNo));
    }

    @Override
    public String initOperation() {
        return "3";
    }
}
