/*
 * Read-only user record set only by deserialization. userId is an int, and the other fields are
 * strings that are null when the reply omits them.
 */
package com.melsaren.oneoffice.model;

/**
 * The signed-in user from ApiService.login / getUserInfo, cached as JSON.
 */
public class UserInfo {
    private int userId;
    private String name;
    private String pic;
    private String desc;
    private String token;

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getDesc() {
        return desc;
    }

    public String getToken() {
        return token;
    }
}
