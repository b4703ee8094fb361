package com.lorretec;

/**
 * The outcome of an HttpRequest: the body on success, the exception on failure.
 */
public class HttpResult<T> {
    public T body;
    public Throwable exception;
}
