package com.quariria.key.components.implementation.http.bean;

/**
 * The pre-data of a key shared to this user: the vin and kpre.
 */
public class SharedKeyKpreResponseBean {
    public String vin;
    public String kpre;
}
