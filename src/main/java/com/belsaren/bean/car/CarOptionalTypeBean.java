package com.belsaren.bean.car;

import java.util.List;

/**
 * The type Car optional type bean.
 */
public class CarOptionalTypeBean {

    /**
     * Every numeric field is a boxed Integer that starts as null, so check for null before
     * unboxing.
     */
    private Integer articleId;
    /**
     * Holds the sub-options of this item as CarOptionalTypeSelectBean entries; it is null until
     * set.
     */
    private List<CarOptionalTypeSelectBean> childProjects;
    private Integer commodityType;
    /**
     * Dates are kept as text, and nothing here parses them or checks their format.
     */
    private String createDate;
    private Integer createUserId;
    private String customizeDefaultSelectImage;
    private String customizeProjectIcon;
    private Integer customizeProjectId;
    private String customizeProjectName;
    /**
     * The type codes here, along with overlayType and useRange, are plain Integers; no allowed
     * range or set is enforced.
     */
    private Integer customizeProjectType;
    private String lastModifyDate;
    private Integer lastModifyUserId;
    private Integer overlayType;
    /**
     * parentProjectId and projectLevel are only stored, and nothing here checks that they agree
     * with childProjects.
     */
    private Integer parentProjectId;
    private Integer projectLevel;
    /**
     * projectSort is only a stored value; this class does no ordering itself.
     */
    private Integer projectSort;
    private Integer relationSku;
    private Integer useRange;

    /**
     * Gets article id.
     *
     * @return the article id
     */
    public Integer getArticleId() {
        return this.articleId;
    }

    /**
     * Gets child projects.
     *
     * @return the child projects
     */
    public List<CarOptionalTypeSelectBean> getChildProjects() {
        // This returns null when never set, and the list may also be empty, so callers should
        // handle both.
        return this.childProjects;
    }

    /**
     * Gets commodity type.
     *
     * @return the commodity type
     */
    public Integer getCommodityType() {
        return this.commodityType;
    }

    /**
     * Gets create date.
     *
     * @return the create date
     */
    public String getCreateDate() {
        // Returns the date string unchanged; parse it where a real date value is needed.
        return this.createDate;
    }

    /**
     * Gets create user id.
     *
     * @return the create user id
     */
    public Integer getCreateUserId() {
        return this.createUserId;
    }

    /**
     * Gets customize default select image.
     *
     * @return the customize default select image
     */
    public String getCustomizeDefaultSelectImage() {
        return this.customizeDefaultSelectImage;
    }

    /**
     * Gets customize project icon.
     *
     * @return the customize project icon
     */
    public String getCustomizeProjectIcon() {
        return this.customizeProjectIcon;
    }

    /**
     * Gets customize project id.
     *
     * @return the customize project id
     */
    public Integer getCustomizeProjectId() {
        // Compare ids with equals. == on Integer compares references, and only values from -128 to
        // 127 are sure to share a cached instance, so two boxed 200s may not be ==.
        return this.customizeProjectId;
    }

    /**
     * Gets customize project name.
     *
     * @return the customize project name
     */
    public String getCustomizeProjectName() {
        return this.customizeProjectName;
    }

    /**
     * Gets customize project type.
     *
     * @return the customize project type
     */
    public Integer getCustomizeProjectType() {
        return this.customizeProjectType;
    }

    /**
     * Gets last modify date.
     *
     * @return the last modify date
     */
    public String getLastModifyDate() {
        return this.lastModifyDate;
    }

    /**
     * Gets last modify user id.
     *
     * @return the last modify user id
     */
    public Integer getLastModifyUserId() {
        return this.lastModifyUserId;
    }

    /**
     * Gets overlay type.
     *
     * @return the overlay type
     */
    public Integer getOverlayType() {
        return this.overlayType;
    }

    /**
     * Gets parent project id.
     *
     * @return the parent project id
     */
    public Integer getParentProjectId() {
        return this.parentProjectId;
    }

    /**
     * Gets project level.
     *
     * @return the project level
     */
    public Integer getProjectLevel() {
        return this.projectLevel;
    }

    /**
     * Gets project sort.
     *
     * @return the project sort
     */
    public Integer getProjectSort() {
        return this.projectSort;
    }

    /**
     * Gets relation sku.
     *
     * @return the relation sku
     */
    public Integer getRelationSku() {
        return this.relationSku;
    }

    /**
     * Gets use range.
     *
     * @return the use range
     */
    public Integer getUseRange() {
        return this.useRange;
    }

    /**
     * Sets article id.
     * @param articleId the article id
     */
    public void setArticleId(Integer articleId) {
        this.articleId = articleId;
    }

    /**
     * Sets child projects.
     * @param childProjects the child projects
     */
    public void setChildProjects(List<CarOptionalTypeSelectBean> childProjects) {
        // Keeps the caller's list, not a copy, so later changes to that list show through here.
        this.childProjects = childProjects;
    }

    /**
     * Sets commodity type.
     * @param commodityType the commodity type
     */
    public void setCommodityType(Integer commodityType) {
        this.commodityType = commodityType;
    }

    /**
     * Sets create date.
     * @param createDate the create date
     */
    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * Sets create user id.
     * @param createUserId the create user id
     */
    public void setCreateUserId(Integer createUserId) {
        this.createUserId = createUserId;
    }

    /**
     * Sets customize default select image.
     * @param customizeDefaultSelectImage the customize default select image
     */
    public void setCustomizeDefaultSelectImage(String customizeDefaultSelectImage) {
        this.customizeDefaultSelectImage = customizeDefaultSelectImage;
    }

    /**
     * Sets customize project icon.
     * @param customizeProjectIcon the customize project icon
     */
    public void setCustomizeProjectIcon(String customizeProjectIcon) {
        this.customizeProjectIcon = customizeProjectIcon;
    }

    /**
     * Sets customize project id.
     * @param customizeProjectId the customize project id
     */
    public void setCustomizeProjectId(Integer customizeProjectId) {
        this.customizeProjectId = customizeProjectId;
    }

    /**
     * Sets customize project name.
     * @param customizeProjectName the customize project name
     */
    public void setCustomizeProjectName(String customizeProjectName) {
        this.customizeProjectName = customizeProjectName;
    }

    /**
     * Sets customize project type.
     * @param customizeProjectType the customize project type
     */
    public void setCustomizeProjectType(Integer customizeProjectType) {
        this.customizeProjectType = customizeProjectType;
    }

    /**
     * Sets last modify date.
     * @param lastModifyDate the last modify date
     */
    public void setLastModifyDate(String lastModifyDate) {
        this.lastModifyDate = lastModifyDate;
    }

    /**
     * Sets last modify user id.
     * @param lastModifyUserId the last modify user id
     */
    public void setLastModifyUserId(Integer lastModifyUserId) {
        this.lastModifyUserId = lastModifyUserId;
    }

    /**
     * Sets overlay type.
     * @param overlayType the overlay type
     */
    public void setOverlayType(Integer overlayType) {
        this.overlayType = overlayType;
    }

    /**
     * Sets parent project id.
     * @param parentProjectId the parent project id
     */
    public void setParentProjectId(Integer parentProjectId) {
        this.parentProjectId = parentProjectId;
    }

    /**
     * Sets project level.
     * @param projectLevel the project level
     */
    public void setProjectLevel(Integer projectLevel) {
        this.projectLevel = projectLevel;
    }

    /**
     * Sets project sort.
     * @param projectSort the project sort
     */
    public void setProjectSort(Integer projectSort) {
        this.projectSort = projectSort;
    }

    /**
     * Sets relation sku.
     * @param relationSku the relation sku
     */
    public void setRelationSku(Integer relationSku) {
        this.relationSku = relationSku;
    }

    /**
     * Sets use range.
     * @param useRange the use range
     */
    public void setUseRange(Integer useRange) {
        this.useRange = useRange;
    }
}
