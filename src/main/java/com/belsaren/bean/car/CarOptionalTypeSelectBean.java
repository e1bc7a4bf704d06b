package com.belsaren.bean.car;

/**
 * The type Car optional type select bean.
 */
public class CarOptionalTypeSelectBean {

    /**
     * Numeric fields are boxed and start as null. customizeSelectType alone is a primitive boolean
     * and starts as false.
     */
    private Integer commodityType;
    private String createDate;
    private Integer createUserId;
    private Integer customizeBaseTypeId;
    private String customizeBaseTypeName;
    private String customizeProjectDetailImage;
    private String customizeProjectIcon;
    /**
     * Compare ids with equals, not ==, because boxed Integers outside -128 to 127 may be different
     * objects with the same value.
     */
    private Integer customizeProjectId;
    private String customizeProjectName;
    private Integer customizeProjectType;
    private boolean customizeSelectType;
    /**
     * Both dates are kept as text, and nothing here parses or checks them.
     */
    private String lastModifyDate;
    private Integer lastModifyUserId;
    /**
     * markupAmount is a binary Double, so sums of amounts can drift; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private Double markupAmount;
    private Integer overlayType;
    /**
     * This links to a parent entry by id only; no reference to the parent object is kept.
     */
    private Integer parentProjectId;
    /**
     * payOnline is an Integer, not a boolean, and no allowed values are checked here.
     */
    private Integer payOnline;
    private Integer projectLevel;
    private Integer projectSort;
    /**
     * relationSku is a plain Integer, and nothing here ties it to skuId.
     */
    private Integer relationSku;
    /**
     * skuId and spuId are independent fields; nothing here checks that they belong together.
     */
    private Integer skuId;
    private Integer spuId;
    private Integer useRange;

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
     * Gets customize base type id.
     *
     * @return the customize base type id
     */
    public Integer getCustomizeBaseTypeId() {
        return this.customizeBaseTypeId;
    }

    /**
     * Gets customize base type name.
     *
     * @return the customize base type name
     */
    public String getCustomizeBaseTypeName() {
        return this.customizeBaseTypeName;
    }

    /**
     * Gets customize project detail image.
     *
     * @return the customize project detail image
     */
    public String getCustomizeProjectDetailImage() {
        return this.customizeProjectDetailImage;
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
     * Gets markup amount.
     *
     * @return the markup amount
     */
    public Double getMarkupAmount() {
        // This may return null, so unbox it only after a check.
        return this.markupAmount;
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
     * Gets pay online.
     *
     * @return the pay online
     */
    public Integer getPayOnline() {
        return this.payOnline;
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
     * Gets sku id.
     *
     * @return the sku id
     */
    public Integer getSkuId() {
        return this.skuId;
    }

    /**
     * Gets spu id.
     *
     * @return the spu id
     */
    public Integer getSpuId() {
        return this.spuId;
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
     * Is customize select type boolean.
     *
     * @return the boolean
     */
    public boolean isCustomizeSelectType() {
        // The is prefix on a primitive boolean lets JavaBeans tools see a property named
        // customizeSelectType.
        return this.customizeSelectType;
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
     * Sets customize base type id.
     * @param customizeBaseTypeId the customize base type id
     */
    public void setCustomizeBaseTypeId(Integer customizeBaseTypeId) {
        this.customizeBaseTypeId = customizeBaseTypeId;
    }

    /**
     * Sets customize base type name.
     * @param customizeBaseTypeName the customize base type name
     */
    public void setCustomizeBaseTypeName(String customizeBaseTypeName) {
        this.customizeBaseTypeName = customizeBaseTypeName;
    }

    /**
     * Sets customize project detail image.
     * @param customizeProjectDetailImage the customize project detail image
     */
    public void setCustomizeProjectDetailImage(String customizeProjectDetailImage) {
        this.customizeProjectDetailImage = customizeProjectDetailImage;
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
     * Sets customize select type.
     * @param customizeSelectType the customize select type
     */
    public void setCustomizeSelectType(boolean customizeSelectType) {
        // This is a primitive, so it can never be cleared back to null; false doubles as the unset
        // state.
        this.customizeSelectType = customizeSelectType;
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
     * Sets markup amount.
     * @param markupAmount the markup amount
     */
    public void setMarkupAmount(Double markupAmount) {
        this.markupAmount = markupAmount;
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
     * Sets pay online.
     * @param payOnline the pay online
     */
    public void setPayOnline(Integer payOnline) {
        this.payOnline = payOnline;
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
        // projectSort is only stored here, and any ordering is left to callers.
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
     * Sets sku id.
     * @param skuId the sku id
     */
    public void setSkuId(Integer skuId) {
        this.skuId = skuId;
    }

    /**
     * Sets spu id.
     * @param spuId the spu id
     */
    public void setSpuId(Integer spuId) {
        this.spuId = spuId;
    }

    /**
     * Sets use range.
     * @param useRange the use range
     */
    public void setUseRange(Integer useRange) {
        this.useRange = useRange;
    }
}
