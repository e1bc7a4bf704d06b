/*
 * Holds the Vivo wallet parameters for an NFC key request as four mutable string fields with plain
 * getters and setters.
 */
package com.quariria.key.nfc.interanl.wallet.vivo.business.property;

public class VivoProperty {
    private String actionType;

    /**
     * spId, cardCode and modelName start as empty strings, so they are null only if a setter
     * passes null; actionType starts as null.
     */
    private String spId = "";

    private String cardCode="";
    private String modelName="";


    public String getActionType() {
        return actionType;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getModelName() {
        return modelName;
    }

    public String getSpId() {
        return spId;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setSpId(String spId) {
        this.spId = spId;
    }
}
