/*
 * Maps a reply listing recharge orders, each with an amount, times, status codes and payment
 * details. Each entry also implements MultiItemEntity from the adapter library, so a list adapter
 * asks getItemType which layout to use for that row.
 */
package com.galroria.network.beans;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** Reply bean read by Gson; fields as the screens read them. */
public class RechargeListResultBean {
    private int code;
    private List<DataDTO> data;
    private boolean success;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class DataDTO implements MultiItemEntity {
        /**
         * A JSON number parsed into a double, so amounts may carry binary rounding.
         */
        private double amount;
        private String createTime;
        private int invoiceStatus;
        private String orderNo;
        private String payTime;
        private int paymentMethod;
        private String paymentName;
        private int residueTime;
        private int status;
        /**
         * Filled from the reply only if it holds an itemType key, and otherwise set through
         * setItemType; left unset it stays 0, so every row reports type 0.
         */
        private int itemType;

        public double getAmount() {
            return amount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getInvoiceStatus() {
            return invoiceStatus;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPayTime() {
            return payTime;
        }

        public int getPaymentMethod() {
            return paymentMethod;
        }

        public String getPaymentName() {
            return paymentName;
        }

        public int getResidueTime() {
            return residueTime;
        }

        public int getStatus() {
            return status;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }
    }
}
