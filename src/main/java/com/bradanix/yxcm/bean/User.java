/*
 * Stores a remembered account as a LitePal row: extending DataSupport gives it its save, query and
 * delete calls, and the four fields are its columns, each with a getter and setter.
 */
package com.bradanix.yxcm.bean;

import org.litepal.crud.DataSupport;

/**
 * An account remembered on this device (table mapped in assets/litepal.xml). pass is empty when
 * the password is not to be remembered.
 */
public class User extends DataSupport {

    /**
     * Adding or renaming a field changes the table, which LitePal picks up when the version in
     * litepal.xml is raised.
     */
    private String phone;
    private String pass;
    private String avatar;
    private String agentName;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPass() {
        return pass;
    }

    public void setPass(String pass) {
        this.pass = pass;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }
}
