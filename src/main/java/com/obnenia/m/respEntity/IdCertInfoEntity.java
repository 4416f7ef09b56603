/*
 * Carries the certified identity the server returns to identity certification: name, card number
 * and three image names, which only identify stored images and hold no image data.
 */
package com.obnenia.m.respEntity;

/**
 * Certified identity data; the image fields are file names under image/.
 */
public class IdCertInfoEntity {
    private String name;
    private String cardNo;
    private String frontImg;
    private String backImg;
    /**
     * Like every other field here, it stays null when the answer leaves it out, so readers must
     * check before building a path from it.
     */
    private String facePhoto;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getFrontImg() {
        return frontImg;
    }

    public void setFrontImg(String frontImg) {
        this.frontImg = frontImg;
    }

    public String getBackImg() {
        return backImg;
    }

    public void setBackImg(String backImg) {
        this.backImg = backImg;
    }

    public String getFacePhoto() {
        return facePhoto;
    }

    public void setFacePhoto(String facePhoto) {
        this.facePhoto = facePhoto;
    }
}
