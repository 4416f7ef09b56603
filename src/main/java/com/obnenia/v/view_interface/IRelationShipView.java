/*
 * Declares loading and saving the contact list; RelationShipActivity implements it, and the load
 * success receives a RelationEntity list.
 */
package com.obnenia.v.view_interface;

import com.obnenia.m.respEntity.RelationEntity;
import java.util.List;

/**
 * Emergency contacts.
 */
public interface IRelationShipView extends IBaseView {
    void getRelationInfo();
    void getRelationInfoSuccess(List<RelationEntity> list);
    void updateRelationInfo();
    void updateRelationInfoSuccess();
}
