package com.galrato.basemodule.data.network.model;

import java.util.List;

/** One page of saved places (favourites); a ListBean alone is also the home or company address. */
public class CollectListBean {
    private List<ListBean> list;
    private boolean hasNextPage;

    public List<ListBean> getList() {
        return list;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public static class ListBean {
        private int id;
        private String title;
        private String address;
        private String phone;
        private double latitude;
        private double longitude;
        private String createTime;
        /** Shown state in the favourites list; true for every place the server returns. */
        private boolean collected = true;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getPhone() {
            return phone;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getCreateTime() {
            return createTime;
        }

        public boolean isCollected() {
            return collected;
        }

        public void setCollected(boolean collected) {
            this.collected = collected;
        }
    }
}
