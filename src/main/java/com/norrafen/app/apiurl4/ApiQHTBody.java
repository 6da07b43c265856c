package com.norrafen.app.apiurl4;

/**
 * QHT's confirm request: the plan the user picked.
 */
public class ApiQHTBody {
    private String planId;

    public void setPlanId(String planId) {
        this.planId = planId;
    }
}
