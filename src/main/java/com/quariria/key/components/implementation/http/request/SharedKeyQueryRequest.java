package com.quariria.key.components.implementation.http.request;

import java.util.HashMap;
import java.util.List;

/**
 * Lists the keys shared to the user (or by the user, by style), one page (operation 4).
 */
public class SharedKeyQueryRequest extends BaseRequest {
    public SharedKeyQueryRequest(HashMap<String, Object> params) {
        setParameters(encryptParameter(params));
    }

    public SharedKeyQueryRequest(List<String> vinList, List<Integer> styleList, List<Integer> statusList, int pageNo) {
        this(KeyQueryParams.of(vinList, styleList, statusList, pageNo));
    }

    @Override
    public String initOperation() {
        return "4";
    }
}
