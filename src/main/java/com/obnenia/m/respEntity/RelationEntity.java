/*
 * Holds one emergency contact: how the contact relates to the user, the name and the phone, all
 * plain strings with no checks.
 */
package com.obnenia.m.respEntity;

/**
 * An emergency contact.
 */
public class RelationEntity {
    private String relation;
    private String name;
    private String phone;

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
