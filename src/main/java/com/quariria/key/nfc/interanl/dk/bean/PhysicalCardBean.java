package com.quariria.key.nfc.interanl.dk.bean;

/**
 * One physical NFC card in an NFCApiResponse's card list (nothing in the SDK fills the list).
 */
public class PhysicalCardBean {
}
