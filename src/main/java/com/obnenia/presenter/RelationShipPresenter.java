/*
 * Loads and saves the user's emergency contacts through the shared service, and hands each
 * successful response to the attached view.
 */
package com.obnenia.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.obnenia.m.respEntity.RelationEntity;
import com.obnenia.v.view_interface.IRelationShipView;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The user's emergency contacts.
 */
public class RelationShipPresenter extends BasePresenter<IRelationShipView> {

    public void getUserRelationInfo(Context context) {
        request(context, service().getUserRelationInfo(token(context)),
                response -> view.getRelationInfoSuccess(response.getData()));
    }

    public void updateRelationInfo(Context context, List<RelationEntity> list) {
        // fastjson serializes the whole contact list into one JSON array, which is sent as a UTF-8
        // JSON body, so each save replaces all contacts in a single request.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(list));
        request(context, service().updateRelationInfo(token(context), body), response -> view.updateRelationInfoSuccess());
    }
}
