/*
 * Generic reply envelope whose data type comes from T for each call, for example
 * BaseResponse<UserInfo>. All three fields are filled by deserialization only.
 */
package com.melsaren.oneoffice.okhttputils;

/**
 * Reply envelope of every ApiService call: {"status": int, "info": String, "data": T}.
 * Status 1 is success; BaseObserverWithCode singles out 2 (phone not registered), both observers 400.
 */
public class BaseResponse<T> {
    private int status;
    private String info;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }

    /**
     * Only status 1 counts as success; 0, 2 and 400 all return false.
     */
    public boolean isSuccess() {
        return status == 1;
    }
}
