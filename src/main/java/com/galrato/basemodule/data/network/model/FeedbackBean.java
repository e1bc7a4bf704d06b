package com.galrato.basemodule.data.network.model;

import java.util.List;

/** One page of the user's feedback entries (getFeedback). */
public class FeedbackBean {
    private List<FeedbackBeans> list;
    private boolean hasNextPage;

    public List<FeedbackBeans> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }
}
