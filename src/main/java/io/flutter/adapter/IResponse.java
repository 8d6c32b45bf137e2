/*
 * Generic contract for storing and reading back a single response of type T.
 */
package io.flutter.adapter;

public interface IResponse<T>  {
    public void setResponse(T response);

    public T getResponse();
}
