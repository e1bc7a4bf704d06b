/*
 * Describes one label attached to a user: its code, display name, owning category, a show flag and
 * a value. It also declares fixed string codes for known kinds of label. Instances are
 * serializable, and the two numeric getters turn an absent value into 0.
 */
package com.galrato.basemodule.data.network.model.post;

import java.io.Serializable;

public class UserLabel implements Serializable {

    /**
     * Plain string codes; Java string equality is exact and case-sensitive, so matching on these
     * depends on their text staying exactly as written.
     */
    public static final String AUDIT = "audit";    // 人车认证标签
    public static final String TECHUSER = "techUser";    // 技师标签
    public static final String IS_CLERK = "isClerk";    // 是否有营业员标签
    public static final String IS_FACTORY_USER = "isFactoryUser"; //厂家标签
    public static final String IS_BIG_V = "bigV"; // 大V标签
    public static final String IS_CAR_USER = "isCarUser"; // 车主标签
    public static final String IS_FAVORITE_CAR_LICENSE_USER = "favoriteCarLicenseUser"; // 喜爱车牌
    public static final String IS_GROUP_OWNER = "groupOwner"; // 是否有群标签
    public static final String CUSTOMER_SERVICE_TYPE = "customerServiceType"; // 所有身份状态
    public static final String LLB_INTRODUCE_PARTNER = "llbIntroducePartner";

    /**
     * Keep this value unchanged so that previously serialized labels still deserialize.
     */
    private static final long serialVersionUID = 4182431468551342978L;

    private String labelBelong;
    private String labelCode;
    private String labelName;
    private Integer labelShow;
    private Integer labelValue;

    public String getLabelBelong() {
        return labelBelong;
    }

    public String getLabelCode() {
        return labelCode;
    }

    public String getLabelName() {
        return labelName;
    }

    /**
     * An absent labelShow returns 0, the same as an explicit 0.
     */
    public int getLabelShowOrZero() {
        return labelShow == null ? 0 : labelShow;
    }

    /**
     * An absent labelValue returns 0, the same as an explicit 0.
     */
    public int getLabelValueOrZero() {
        return labelValue == null ? 0 : labelValue;
    }
}
