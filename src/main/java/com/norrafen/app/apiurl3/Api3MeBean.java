/*
 * Holds the uuid the partner reports for the signed-in user.
 */
package com.norrafen.app.apiurl3;

/**
 * Api3's signed-in user.
 */
public class Api3MeBean {
    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
