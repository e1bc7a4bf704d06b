/*
 * Mutable, chainable holder for an operation's outcome. The success and failure methods set the
 * flag, code and default message together, while the other setters change one field each; every
 * mutator returns this same instance. toString renders all fields, error included, as JSON through
 * Gson.
 */
package com.quariria.key.crypto.result;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

public final class ApiResult<T> {

    private boolean success;
    private int code;
    private String message;
    private T data;
    private String error;

    public final ApiResult<T> success(T data) {
        this.success = true;
        this.code = 200;
        this.message = "successful !";
        this.data = data;
        return this;
    }

    /**
     * Data keeps whatever it already held, so a reused instance carries over any earlier payload.
     */
    public final ApiResult<T> success() {
        this.success = true;
        this.code = 200;
        this.message = "successful !";
        return this;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final int getCode() {
        return this.code;
    }

    /**
     * Any explicit code marks the result unsuccessful, so success().setCode(200) ends with success
     * false and code 200.
     */
    public final ApiResult<T> setCode(int code) {
        this.success = false;
        this.code = code;
        return this;
    }

    public final String getMessage() {
        return this.message;
    }

    public final ApiResult<T> setMessage(String message) {
        this.message = message;
        return this;
    }

    public final T getData() {
        return this.data;
    }

    public final ApiResult<T> setData(T data) {
        this.data = data;
        return this;
    }

    @Override
    @NonNull
    public final String toString() {
        return new Gson().toJson(this);
    }

    /**
     * The fixed message means "operation exception"; the detail text is stored only in error,
     * which no other method sets.
     */
    public final ApiResult<T> failure(String error) {
        this.success = false;
        this.code = 500;
        this.message = "操作异常";
        this.error = error;
        return this;
    }

    public final String getError() {
        return this.error;
    }
}
