/*
 * Runs identity certification in two steps: certIdNew posts the card fields as one JSON body, then
 * certFaceNew uploads four liveness images as multipart parts. Both steps report success and
 * failure to the view, and failure covers both a refusal and a network error. The other two calls
 * read back the stored identity and the certification state.
 */
package com.obnenia.presenter;

import android.content.Context;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.obnenia.v.view_interface.IIdentityInfoActivity;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Identity certification: the card data, then the liveness images, and the stored result.
 */
public class IdCertPresenter extends BasePresenter<IIdentityInfoActivity> {

    public void certIdNew(Context context, Map<String, String> map) {
        // Each map entry becomes one key of a JSON object sent as the request body; an empty map
        // sends {}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JSON.toJSONString(map));
        // The answer's data is turned to text with String.valueOf, so null data reaches the view
        // as the string "null".
        request(context, service().doCertId(token(context), body),
                response -> view.certSuccess(String.valueOf(response.getData())), () -> view.certFailed());
    }

    /**
     * Sends the four motion images (Base64, as the liveness result gives them) with the stored
     * head image's name as the description.
     */
    public void certFaceNew(Context context, String blink, String mouth, String headyaw, String headnod, String headImgSrc) {
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), headImgSrc);
        // Parts file1 to file4 carry blink, mouth, head yaw and head nod in that order; the two
        // trailing arguments go as null.
        request(context, service().doFaceCertNew(token(context), description, image("file1", blink), image("file2", mouth),
                image("file3", headyaw), image("file4", headnod), null, null),
                response -> view.certFaceSuccess(), () -> view.certFaceFailed());
    }

    /**
     * Decodes the Base64 text to bytes and wraps them as a JPEG form part with file name name plus
     * .jpg, so file1 becomes file1.jpg; bad Base64 makes decode throw IllegalArgumentException
     * before the call starts.
     */
    private MultipartBody.Part image(String name, String base64) {
        RequestBody body = RequestBody.create(MediaType.parse("image/jpeg"), Base64.decode(base64, Base64.NO_WRAP));
        return MultipartBody.Part.createFormData(name, name + ".jpg", body);
    }

    public void getIdCertInfo(Context context) {
        request(context, service().getUserIdCertInfo(token(context)),
                response -> view.getIdCertInfoSuccess(response.getData()));
    }

    public void getUserAuthInfo(Context context) {
        request(context, service().getUserAuthInfo(token(context)),
                response -> view.getUserAuthInfoSuccess(response.getData()));
    }
}
