package com.norrafen.app.bean;

import java.util.List;

/**
 * JiDai's reply listing the institutions matched to the user: a code (200 is success, 401 means
 * signed out) and the institutions, handed on to the product list as JSON.
 */
public class JiGouListBean {
    private int code;
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private int id;
        private String name;
        private String logo;
        private String url;

        public String getName() {
            return name;
        }
    }
}
