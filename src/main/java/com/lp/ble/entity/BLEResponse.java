/*
 * Collects a response of known size that may arrive in several chunks. The Builder fixes the
 * expected size and allocates a buffer of that length, pushData() appends chunks into it, and
 * getResponseData() yields the text only once the buffer is full.
 */
package com.lp.ble.entity;

public class BLEResponse {
    private int handleResult = 0;
    private int responsedCode = 0;
    private int responseSize = 0;
    private int index = 0;
    private byte[] responsedData;

    public String getResponseData(){
        // Returns null until exactly responseSize bytes have been pushed. With a negative size the
        // buffer has length 0 while index stays 0, so this keeps returning null.
        if (responseSize == index){
            return new String(responsedData);
        }
        return null;
    }

    public int getResponsedCode() {
        return responsedCode;
    }

    public void pushData(byte[] data){
        if (null == data){
            return;
        }

        int remaining = responsedData.length - index;
        if (remaining <= 0){
            return;
        }

        // Bytes beyond the buffer are dropped: with size 10, pushing 6 and then 6 bytes copies 6
        // and then 4.
        int length = Math.min(data.length, remaining);

        System.arraycopy(data, 0, responsedData, index, length);

        index += length;
    }

    private BLEResponse() {

    }

    public static class Builder {
        private int handleResult = 0;
        private int responsedCode = 0;
        private int responseSize = 0;

        public Builder(int handleResult, int responsedCode, int responseSize) {
            this.handleResult = handleResult;
            this.responsedCode = responsedCode;
            this.responseSize = responseSize;
        }

        public BLEResponse build() {
            BLEResponse response = new BLEResponse();
            response.responsedCode = this.responsedCode;
            response.handleResult = this.handleResult;
            response.responseSize = this.responseSize;
            response.responsedData = new byte[Math.max(0, response.responseSize)];
            return response;
        }
    }
}
