package io.flutter.adapter;

/** Holds the value a renderer action returned. */
public class BaseClingResponse<T> implements IResponse<T> {
    protected T response;

    @Override
    public void setResponse(T response) {
        this.response = response;
    }

    @Override
    public T getResponse() {
        return response;
    }
}
