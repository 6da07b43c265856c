package com.norrafen.app.apiurl17;

/**
 * WeiHaoYong's confirm request: the matched plan.
 */
public class WeiHaoYongBody {
    private String planId;

    public void setPlanId(String planId) {
        this.planId = planId;
    }
}
