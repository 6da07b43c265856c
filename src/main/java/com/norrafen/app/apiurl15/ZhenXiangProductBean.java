package com.norrafen.app.apiurl15;

import java.util.List;

/**
 * ZhenXiang's match; the "product" extra carries its MatchResultDTO: the order, its items and the
 * protocol path with a "{}" slot for an item id.
 */
public class ZhenXiangProductBean {
    public static class DataDTO {
        public static class MatchResultDTO {
            private String orderId;
            private String orderProtocolUrl;
            private List<OrderItemListDTO> orderItemList;

            public String getOrderId() {
                return orderId;
            }

            public String getOrderProtocolUrl() {
                return orderProtocolUrl;
            }

            public List<OrderItemListDTO> getOrderItemList() {
                return orderItemList;
            }

            public static class OrderItemListDTO {
                private String orderItemId;
                private String companyName;

                public String getOrderItemId() {
                    return orderItemId;
                }

                public String getCompanyName() {
                    return companyName;
                }
            }
        }
    }
}
