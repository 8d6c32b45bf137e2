/*
 * Holds the outcome of a volume query: an int volume, a success flag and an error message. It
 * stands alone rather than extending BaseClingResponse.
 */
package io.flutter.adapter;

public class ClingVolumeResponse {
    private int response;
    private String errorMessage;
    private boolean success;

    public ClingVolumeResponse() {
    }

    /**
     * Only this constructor marks success. The no-argument constructor leaves success false and
     * response 0 until the setters run.
     */
    public ClingVolumeResponse(int response) {
        this.response = response;
        this.success = true;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getResponse() {
        return response;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setResponse(int response) {
        this.response = response;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
