/*
 * Collects the fields of a card request and turns them into string maps for five calls.
 * transToParam, transToUpdateParam and transDeleteParam send the full set, the last two adding
 * operationType, and serialize extraInfo to JSON with Gson. transDeleteSignParam and
 * transDeleteNFCParam send only a subset. Each call builds a new HashMap from the current field
 * values, so setters must run before the map is built.
 */
package com.quariria.key.nfc.interanl.wallet.vivo.business.bean;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class IssueCardBean {


    private String cardCode;
    private String businessID;
    private String spId;
    private String timestamp;
    private String token;
    /**
     * ExtaraInfo is a non-static inner class, so an instance needs an enclosing bean, e.g.
     * bean.new ExtaraInfo().
     */
    private ExtaraInfo extraInfo;
    private String cplc;
    private String signData;
    /**
     * Only reaches the maps built by transToUpdateParam and transDeleteParam.
     */
    private String operationType;



    public String getBusinessID() {
        return businessID;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getCplc() {
        return cplc;
    }

    public ExtaraInfo getExtraInfo() {
        return extraInfo;
    }



    public String getOperationType() {
        return operationType;
    }

    public String getSignData() {
        return signData;
    }

    public String getSpId() {
        return spId;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getToken() {
        return token;
    }
    public void setBusinessID(String businessID) {
        this.businessID = businessID;
    }

    public void setCardCode(String cardCode) {
        this.cardCode = cardCode;
    }

    public void setCplc(String cplc) {
        this.cplc = cplc;
    }

    public void setExtraInfo(ExtaraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }

    public void setSignData(String signData) {
        this.signData = signData;
    }

    public void setSpId(String spId) {
        this.spId = spId;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setToken(String token) {
        this.token = token;
    }
    public Map<String,String> transToParam(){
        Map<String,String> param = new HashMap<>();
        // Values go in unchanged, so a field never set maps to null instead of being left out.
        param.put("cardCode", cardCode);
        param.put("businessID", businessID);
        // The outgoing key is spelled spID, while the field is spId.
        param.put("spID", spId);
        param.put("timestamp", timestamp);
        param.put("token", token);
        // A null extraInfo is replaced by an empty ExtaraInfo, so this key always holds a JSON
        // object. Gson skips null fields by default, so an empty one serializes as {}.
        param.put("extraInfo",extraInfo != null ? new Gson().toJson(extraInfo) : new Gson().toJson(new ExtaraInfo()));
        param.put("cplc", cplc);
        param.put("signData", signData);
        return  param;
    }

    /**
     * Same keys as transToParam plus operationType.
     */
    public Map<String,String> transToUpdateParam(){
        Map<String,String> param = new HashMap<>();
        param.put("cardCode", cardCode);
        param.put("businessID", businessID);
        param.put("spID", spId);
        param.put("operationType",operationType);
        param.put("timestamp", timestamp);
        param.put("token", token);
        param.put("extraInfo",extraInfo != null ? new Gson().toJson(extraInfo) : new Gson().toJson(new ExtaraInfo()));
        param.put("cplc", cplc);
        param.put("signData", signData);
        return  param;
    }

    /**
     * Leaves out businessID, token, operationType and extraInfo, so a map built here never carries
     * those keys.
     */
    public Map<String,String> transDeleteSignParam(){
        Map<String,String> param = new HashMap<>();
        param.put("cardCode", cardCode);
        param.put("cplc", cplc);
        param.put("spID", spId);
        param.put("timestamp", timestamp);
        param.put("signData", signData);
        return param;
    }

    /**
     * Same as transDeleteSignParam minus cplc, giving four keys.
     */
    public Map<String,String> transDeleteNFCParam(){
        Map<String,String> param = new HashMap<>();
        param.put("cardCode", cardCode);
        param.put("spID", spId);
        param.put("timestamp", timestamp);
        param.put("signData", signData);
        return param;
    }

    /**
     * Yields the same key set as transToUpdateParam. The different put order does not matter
     * because HashMap keeps no order.
     */
    public Map<String,String> transDeleteParam(){
        Map<String,String> param = new HashMap<>();
        param.put("cardCode", cardCode);
        param.put("businessID", businessID);
        param.put("spID", spId);
        param.put("operationType", operationType);
        param.put("timestamp", timestamp);
        param.put("token", token);
        param.put("extraInfo",extraInfo != null ? new Gson().toJson(extraInfo) : new Gson().toJson(new ExtaraInfo()));
        param.put("cplc", cplc);
        param.put("signData", signData);
        return  param;
    }

    /**
     * Gson reads these fields reflectively when extraInfo is serialized, so renaming one changes
     * its JSON key.
     */
    public class ExtaraInfo {

        private String vinSuffix;
        private String shareSource;
        private String modelName;
        private String pictureId;
        private String actionType;

        public String getActionType() {
            return actionType;
        }

        public String getModelName() {
            return modelName;
        }

        public String getPictureId() {
            return pictureId;
        }

        public String getShareSource() {
            return shareSource;
        }

        public String getVinSuffix() {
            return vinSuffix;
        }

        public void setActionType(String actionType) {
            this.actionType = actionType;
        }

        public void setModelName(String modelName) {
            this.modelName = modelName;
        }

        public void setPictureId(String pictureId) {
            this.pictureId = pictureId;
        }

        public void setShareSource(String shareSource) {
            this.shareSource = shareSource;
        }

        public void setVinSuffix(String vinSuffix) {
            this.vinSuffix = vinSuffix;
        }
    }

    /**
     * Builds length decimal digits, each picked by Random.nextInt(10). For example, length 3 could
     * give "407", and zero or negative length gives an empty string.
     */
    private String genStr(int length){
        Random r = new Random();
        StringBuffer sb = new StringBuffer();
        int range=10;
        for(int i=0;i<length;i++){
           sb.append("0123456789".charAt(r.nextInt(range)));
        }
        return sb.toString();
    }
}
