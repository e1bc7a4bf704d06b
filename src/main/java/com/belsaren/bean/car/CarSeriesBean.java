/*
 * Holds one car series summary: id and name, a deposit kept both as a number and as text, two
 * image strings, a whole-number guide price range, a lowest sell price and a list of promotions.
 * Each setter and getter stores and returns its value as given, with no checks, defaults or
 * derived values, so any field may be null.
 */
package com.belsaren.bean.car;

import com.belsaren.bean.base.PromotionsDTO;

import java.util.List;

public class CarSeriesBean {
    private Integer carTypeId;
    private String  carTypeName;
    /**
     * deposit and depositStr are independent; setting one never updates the other, so the two can
     * disagree.
     */
    private Double  deposit;
    private String  depositStr;
    private String  icon;
    private String  mainImg;
    /**
     * Nothing checks that minGuidePrice is at most maxGuidePrice.
     */
    private Integer maxGuidePrice;
    private Integer minGuidePrice;
    private Double  minSellPrice;
    private List<PromotionsDTO> promotions;
 
    public Integer getCarTypeId(){
        return this.carTypeId;
    }

    public String getCarTypeName(){
        return this.carTypeName;
    }

    public Double getDeposit(){
        return this.deposit;
    }

    public String getDepositStr(){
        return this.depositStr;
    }

    public String getIcon(){
        return this.icon;
    }

    public String getMainImg(){
        return this.mainImg;
    }

    public Integer getMaxGuidePrice(){
        return this.maxGuidePrice;
    }

    public Integer getMinGuidePrice(){
        return this.minGuidePrice;
    }

    public Double getMinSellPrice(){
        return this.minSellPrice;
    }

    public List<PromotionsDTO> getPromotions(){
        return this.promotions;
    }
 
    public void setCarTypeId(Integer carTypeId){
        this.carTypeId = carTypeId;
    }

    public void setCarTypeName(String carTypeName){
        this.carTypeName = carTypeName;
    }

    public void setDeposit(Double deposit){
        this.deposit = deposit;
    }

    public void setDepositStr(String depositStr){
        this.depositStr = depositStr;
    }

    public void setIcon(String icon){
        this.icon = icon;
    }

    public void setMainImg(String mainImg){
        this.mainImg = mainImg;
    }

    public void setMaxGuidePrice(Integer maxGuidePrice){
        this.maxGuidePrice = maxGuidePrice;
    }

    public void setMinGuidePrice(Integer minGuidePrice){
        this.minGuidePrice = minGuidePrice;
    }

    public void setMinSellPrice(Double minSellPrice){
        this.minSellPrice = minSellPrice;
    }

    /**
     * The list reference is stored as is, so later changes to the caller's list show through
     * getPromotions.
     */
    public void setPromotions(List<PromotionsDTO> promotions){
        this.promotions = promotions;
    }
}
