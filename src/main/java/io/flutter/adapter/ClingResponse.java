/*
 * String-typed response whose one-argument constructor writes the inherited response field
 * directly.
 */
package io.flutter.adapter;

public class ClingResponse extends BaseClingResponse<String> {
    public ClingResponse() {
    }

    public ClingResponse(String response) {
        this.response = response;
    }
}
