package com.galroria.hiviswans.beans;

/**
 * Reply of ApiService.uploadImages: data holds the stored images' address(es), sent on as the
 * feedback's "imgs".
 */
public class UploadImageResultBean {
    String data;

    public String getData() {
        return data;
    }
}
