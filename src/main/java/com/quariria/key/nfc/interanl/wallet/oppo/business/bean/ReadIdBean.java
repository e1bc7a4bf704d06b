/*
 * Models a read result as a success flag plus a list of KeyList entries, each holding checker,
 * command, index and result strings. All fields are public and also have getters and setters.
 */
package com.quariria.key.nfc.interanl.wallet.oppo.business.bean;

import java.util.List;

public class ReadIdBean {

    /**
     * Null until set. The list and succeed are independent, so a true flag does not guarantee a
     * non-null or non-empty list.
     */
    public List<KeyList> results;
    public boolean succeed;

    public List<KeyList> getResults() {
        return results;
    }

    public boolean isSucceed() {
        return succeed;
    }

    public void setResults(List<KeyList> results) {
        this.results = results;
    }

    public void setSucceed(boolean succeed) {
        this.succeed = succeed;
    }

    /**
     * Every member is a String, index included, so any numeric use of index needs parsing by the
     * caller.
     */
    public static class KeyList {
        public String checker;
        public String command;
        public String index;
        public String result;

        public String getChecker() {
            return checker;
        }

        public String getCommand() {
            return command;
        }

        public String getIndex() {
            return index;
        }

        public String getResult() {
            return result;
        }

        public void setChecker(String checker) {
            this.checker = checker;
        }

        public void setCommand(String command) {
            this.command = command;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        public void setResult(String result) {
            this.result = result;
        }
    }
}
