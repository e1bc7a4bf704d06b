package com.galrato.basemodule.data.network.model;

import java.util.List;

/** One page of sentry-mode messages (third/carinfo/listVehicleSentryMode) and whether another follows. */
public class SBMessages {
    private List<SBMessage> list;
    private boolean hasNextPage;

    public List<SBMessage> getList() {
        return list;
    }

    public boolean getHasNextPage() {
        return hasNextPage;
    }

    /** A sentry event the car reported: its text and when it was collected. */
    public static class SBMessage {
        private long id;
        private String content;
        private String collectionTime;

        public long getId() {
            return id;
        }

        public String getContent() {
            return content;
        }

        public String getCollectionTime() {
            return collectionTime;
        }
    }
}
