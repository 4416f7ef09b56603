package com.obnenia.m.respEntity;

/**
 * Session of a logged-in user: the token for auth/ calls, the user id and phone.
 */
public class UserInfo {
    private String token;
    private String id;
    private String phone;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
