package com.norrafen.app.apiurl5;

/**
 * WY's confirm request: the plan the user picked.
 */
public class ApiWYBody {
    private String planId;

    public void setPlanId(String planId) {
        this.planId = planId;
    }
}
