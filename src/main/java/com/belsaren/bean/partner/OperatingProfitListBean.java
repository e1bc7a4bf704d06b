/*
 * Holds one page of partner activity entries and a separate count as plain fields with getters and
 * setters, and has no other logic. The outer bean owns a list of ListDTO entries, and each entry
 * may carry one ShareMiniContentDTO. Nothing is computed or checked, so every value reads back
 * exactly as it was set, and unset fields stay null or 0.
 */
package com.belsaren.bean.partner;

import java.util.List;

public class OperatingProfitListBean {

    private List<ListDTO> list;
    /**
     * Set independently of list, and nothing here keeps it equal to list.size(), so a total of 40
     * with 10 entries in list is a valid state.
     */
    private int total;

    public List<ListDTO> getList() {
        // Returns the stored reference itself, not a copy, so edits to the returned list show up
        // in this bean.
        return list;
    }

    public int getTotal() {
        return total;
    }

    public void setList(List<ListDTO> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * A non-static inner class, so each instance keeps a reference to an enclosing
     * OperatingProfitListBean and must be created through one, as outer.new ListDTO().
     */
    public class ListDTO {
        private String activityName;
        private String coverImage;
        private int partnerActivityId;
        private String shareImage;
        private ShareMiniContentDTO shareMiniContent;
        private int shareType;
        private List<String> tiggerNodeText;

        public String getActivityName() {
            return activityName;
        }

        public String getCoverImage() {
            return coverImage;
        }

        public int getPartnerActivityId() {
            return partnerActivityId;
        }

        public String getShareImage() {
            return shareImage;
        }

        public ShareMiniContentDTO getShareMiniContent() {
            return shareMiniContent;
        }

        public int getShareType() {
            return shareType;
        }

        public List<String> getTiggerNodeText() {
            return tiggerNodeText;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public void setCoverImage(String coverImage) {
            this.coverImage = coverImage;
        }

        public void setPartnerActivityId(int partnerActivityId) {
            this.partnerActivityId = partnerActivityId;
        }

        public void setShareImage(String shareImage) {
            this.shareImage = shareImage;
        }

        public void setShareMiniContent(ShareMiniContentDTO shareMiniContent) {
            this.shareMiniContent = shareMiniContent;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTiggerNodeText(List<String> tiggerNodeText) {
            this.tiggerNodeText = tiggerNodeText;
        }

        /**
         * Nested one level deeper, so an instance needs an enclosing ListDTO, which in turn is
         * tied to an outer bean.
         */
        public class ShareMiniContentDTO {
            private String img;
            private String text;

            public String getImg() {
                return img;
            }

            public String getText() {
                return text;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
