/*
 * Plain holder for SIM card data: ability, phone, SIM card id and a match flag, each kept as a
 * String with a getter and setter.
 */
package com.quariria.key.nfc.interanl.dk.bean;

public class SimCardInfo {

    private String ability;
    private String phone;
    private String simCardId;
    /**
     * Held as text, so getIsMatch returns the raw String rather than a boolean.
     */
    private String isMatch;

    public String getAbility() {
        return ability;
    }

    public String getIsMatch() {
        return isMatch;
    }

    public String getPhone() {
        return phone;
    }

    public String getSimCardId() {
        return simCardId;
    }

    public void setAbility(String ability) {
        this.ability = ability;
    }

    public void setIsMatch(String isMatch) {
        this.isMatch = isMatch;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSimCardId(String simCardId) {
        this.simCardId = simCardId;
    }
}
