/*
 * Pairs a list of NextStepsSelectBean options with a list of remark strings. The two lists are
 * independent and may differ in length.
 */
package com.belsaren.bean.work;

import java.util.List;

public class NextStepBean {

    private List<NextStepsSelectBean> nextSteps;

    private List<String> remarks;

    public List<NextStepsSelectBean> getNextSteps() {
        return nextSteps;
    }

    public List<String> getRemarks() {
        return remarks;
    }

    public void setNextSteps(List<NextStepsSelectBean> nextSteps) {
        this.nextSteps = nextSteps;
    }

    public void setRemarks(List<String> remarks) {
        this.remarks = remarks;
    }
}
