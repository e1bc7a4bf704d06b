/*
 * Nests data, eseResult and Carkey as non-static inner classes that hold fci, a reader id list
 * string, and a list of car key entries with id, dates, type, authority, reader id and rfu.
 */
package com.quariria.key.nfc.interanl.wallet.vivo.business.bean;

import java.util.List;

public class CardInfoBean {


    public data data;
    public class data {

        public eseResult eseResult;
        public class eseResult {
            public String fci;
            public String readerIdList;
            public List<Carkey> carkeyList;
            public class Carkey {

                public String cardId;
                public String endDate;
                public String keyType;
                public String operationAuthority;
                public String readerId;
                public String rfu;
                public String startDate;
            }
        }
    }
}
