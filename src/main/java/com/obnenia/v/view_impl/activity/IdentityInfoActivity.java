/*
 * Collects and submits identity verification. The user scans the front and back of an ID card with
 * the card-scan activity, runs a four-motion liveness capture, and types a name and card number.
 * onClick sends each tap to its step, and every photo step must first pass requestPermission.
 * onActivityResult turns what comes back into Base64 strings and recognised fields, kept in this
 * object's fields. Submitting checks those fields, then sends the card data through the presenter;
 * its certSuccess callback leads into the face submission, and success there closes the screen.
 * When the activity is started with a true "flag" extra, it first fetches the user's authorisation
 * state, and a fully verified user gets a read-only screen with the stored images.
 */
package com.obnenia.v.view_impl.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hcxz.cxqb.R;
import com.sensetime.idcard.IDCard;
import com.sensetime.idcard.IDCardActivity;
import com.sensetime.idcard.IDCardRecognizer;
import com.sensetime.stlivenesslibrary.ui.LivenessActivity;
import com.sensetime.stlivenesslibrary.util.Constants;
import com.obnenia.m.G;
import com.obnenia.m.respEntity.IdCertInfoEntity;
import com.obnenia.m.respEntity.UserAuthInfo;
import com.obnenia.presenter.IdCertPresenter;
import com.obnenia.v.view_interface.IIdentityInfoActivity;
import com.obnenia.view.MyToast;
import com.obnenia.view.TitleView;

import java.util.HashMap;
import java.util.Map;

import util.ButtonClickUtil;
import util.IdcardInfoExtractor;
import util.IdcardValidator;
import util.ImageUtil;
import util.StrUtils;

public class IdentityInfoActivity extends BaseActivity implements IIdentityInfoActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views are bound before super.onCreate, so the bound fields are
        // already filled by the time super.onCreate runs.
        setContentView(R.layout.activity_identityinfo);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        presenter = new IdCertPresenter();
        presenter.attachView(this);

        // The three authorisation flags are loaded only when the caller passes flag=true.
        // Otherwise they stay false, which leaves every capture step and submit open.
        boolean flag = getIntent().getBooleanExtra("flag",false);
        if (flag) {
            getUserAuthInfo();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void initData() {
        
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        title.setBTitle("身份信息");
        title.clickLeftGoBack(getWContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //图片的Request_code
    private int FRONT_REQUEST_CODE = 0;
    /**
     * The values 0, 1 and 2 let onActivityResult tell the front scan, back scan and liveness
     * result apart, so they must stay distinct.
     */
    private int BACK_REQUEST_CODE = 1;
    private int FACE_REQUEST_CODE = 2;

    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.name)
    EditText nameView;
    @Bind(R.id.idcard_num)
    EditText idcardNum;
    @Bind(R.id.idupstring)
    TextView idupstring;
    @Bind(R.id.idupstring2)
    TextView idupstring2;
    @Bind(R.id.id_up_photo)
    ImageView idUpPhoto;
    @Bind(R.id.iddownstring)
    TextView iddownstring;
    @Bind(R.id.iddownstring2)
    TextView iddownstring2;
    @Bind(R.id.id_down_photo)
    ImageView idDownPhoto;
    @Bind(R.id.face_img)
    ImageView faceImg;
    @Bind(R.id.submit)
    Button submit;


    /**
     * Passed unchanged to the scan activity for both card sides. It is private and never assigned
     * in this class, so it stays 0.
     */
    private int scanRectOffset;   //扫描框的偏移量
    private String name;
    private String nation;
    private String gender;
    private String address;
    private String agency;
    private String cardNo;
    private String validDateBegin;
    private String validDateEnd;
    private Integer birthday;
    private IDCard idcard;
    private String upIdcardImg;
    private String downIdcardImg;
    private String faceString;
    private String blinkString;
    private String mouthString;
    private String headyawString;
    private String headnodString;
    // The photo tapped last, whose step goes on once a permission it asked for is granted.
    private View tapped;

    @OnClick({R.id.submit,R.id.id_up_photo,R.id.id_down_photo,R.id.face_img})
    public void onClick(View view) {
        // Saved before any branch runs so that onRequestPermissionsResult can replay this same tap
        // once a permission is granted.
        tapped = view;
        Intent intent = new Intent(this, IDCardActivity.class);
        intent.putExtra("com.sensetime.card.backDrawable", R.drawable.scan_back);
        switch (view.getId()) {
            case R.id.submit:
                //发起认证处理――先身份证后人脸
                if (IDCARD_PHOTO_FLAG && IDCARD_REALNAME_FLAG && IDCARD_FACE_FLAG){
                    // 已全部认证，不再提交
                } else {
                    // Submit does nothing once all three flags are true. Otherwise the card check,
                    // the face check and the double-click guard must pass in this order before the
                    // card data goes out.
                    if (!certIdCheak()){
                        return;
                    }
                    if (!certFaceCheak()){
                        return;
                    }
                    // Keeps a repeated submit tap from reaching doCertIdCard a second time.
                    if(ButtonClickUtil.isFastDoubleClick(1)){
                        return;
                    }
                    doCertIdCard();
                }
                break;

            case R.id.id_up_photo:
                // When a permission is missing, requestPermission has just asked for it and the
                // tap ends here. A grant replays the tap through onClick(tapped).
                if (!requestPermission()){
                    return;
                }

                if (IDCARD_PHOTO_FLAG && IDCARD_REALNAME_FLAG && IDCARD_FACE_FLAG){
                    return;
                }

                // The front mode also asks for the rectified card image, which onActivityResult
                // needs to crop the portrait. The back scan leaves that extra out.
                intent.putExtra("com.sensetime.idcard.recognizeMode", IDCardRecognizer.Mode.FRONT);
                intent.putExtra("com.sensetime.idcard.face", true);
                intent.putExtra("com.sensetime.card.scanTips", "请将身份证正面放入扫描框内");
                intent.putExtra("com.sensetime.card.orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                intent.putExtra("com.sensetime.card.image", true);
                intent.putExtra("com.sensetime.card.rectifiedImage", true);
                intent.putExtra("com.sensetime.card.scanRectOffset",scanRectOffset);
                startActivityForResult(intent, FRONT_REQUEST_CODE);
                break;

            case R.id.id_down_photo:
                if (!requestPermission()){
                    return;
                }

                if (IDCARD_PHOTO_FLAG && IDCARD_REALNAME_FLAG && IDCARD_FACE_FLAG){
                    return;
                }

                intent.putExtra("com.sensetime.idcard.recognizeMode", IDCardRecognizer.Mode.BACK);
                intent.putExtra("com.sensetime.card.scanTips", "请将身份证反面放入扫描框内");
                intent.putExtra("com.sensetime.card.orientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                intent.putExtra("com.sensetime.card.image", true);
                intent.putExtra("com.sensetime.card.scanRectOffset",scanRectOffset);
                startActivityForResult(intent, BACK_REQUEST_CODE);
                break;
            case R.id.face_img:
                if (!requestPermission()){
                    return;
                }

                if (IDCARD_PHOTO_FLAG && IDCARD_REALNAME_FLAG && IDCARD_FACE_FLAG){
                    return;
                }

                // This point is reached only when all permissions are held and verification is not
                // complete. The liveness result comes back under FACE_REQUEST_CODE.
                goFaceCert();
                break;
            default:
                break;
        }
    }

    /**
     * All three start false and are set only in getUserAuthInfoSuccess. The screen treats the user
     * as fully verified only when every one of them is true.
     */
    private boolean IDCARD_FACE_FLAG;
    private boolean IDCARD_PHOTO_FLAG;
    private boolean IDCARD_REALNAME_FLAG;

    /**
     * 启动人脸核身
     */
    public void goFaceCert() {
        Intent intent = new Intent();
        intent.setClass(IdentityInfoActivity.this,
                LivenessActivity.class);
        Bundle bundle = new Bundle();
        // The space-separated motion names set the order in which the liveness screen asks for
        // actions. Four image extras, image0 to image3, are read back in onActivityResult.
        StringBuilder sBuilder = new StringBuilder();
        sBuilder.append("BLINK ");
        sBuilder.append("MOUTH ");
        sBuilder.append("NOD ");
        sBuilder.append("YAW ");//这里是活体的动作和动作的顺序
        bundle.putString("outType", "multiImg"); //outType 表示图片类型，multiImg 表示带动作
        bundle.putString("com.sensetime.liveness.motionSequence", "" + sBuilder);
        bundle.putBoolean("soundNotice", true);
        bundle.putString("complexity", "easy"); //复杂度
        intent.putExtra(LivenessActivity.SEQUENCE_JSON, bundle.getString("sequence_json"));
        intent.putExtra("soundNotice", bundle.getBoolean("soundNotice"));
        // putExtras copies every bundle entry onto the intent. The motion sequence, output type
        // and complexity therefore travel as top-level extras next to the two extras set one by
        // one.
        intent.putExtras(bundle);
        startActivityForResult(intent,
                FACE_REQUEST_CODE);
    }

    /**
     * Returns true only when every stage passes; each failure shows one message and stops, so the
     * user sees only the first problem. The stages are: typed fields and captured images present
     * (faceString is included, so a missing liveness run fails here first), recognised card fields
     * present, number format valid, typed number equal to the scanned one, and age at least 18.
     */
    private boolean certIdCheak(){
        boolean resulet = false;
        String idcardnum = idcardNum.getText().toString();
        String realname = nameView.getText().toString();

        if (StrUtils.isEmpty(idcardnum) || StrUtils.isEmpty(realname) || StrUtils.isEmpty(upIdcardImg) || StrUtils.isEmpty(downIdcardImg) || StrUtils.isEmpty(faceString)) {
            showMessage("您所填写的信息不完整");
        } else if (StrUtils.isEmpty(name) || StrUtils.isEmpty(nation) || StrUtils.isEmpty(gender) || StrUtils.isEmpty(address) || StrUtils.isEmpty(agency) || StrUtils.isEmpty(validDateBegin) || StrUtils.isEmpty(validDateEnd)) {
            showMessage("信息识别失败，请重新拍摄身份证");
        } else {
            IdcardValidator idcardValidator = new IdcardValidator();
            if (!idcardValidator.isValidatedAllIdcard(idcardnum)) {
                showMessage("请输入有效身份证号");
            } else if (!idcardnum.equalsIgnoreCase(cardNo)) {
                showMessage("您输入的身份证号码与证件不匹配,请检查!");
            } else {
                IdcardInfoExtractor  idcardInfo = new IdcardInfoExtractor(idcardnum);
                if (idcardInfo.getAge() < 18){
                    showMessage("您未满18周岁，根据国家相关要求不能申请贷款");
                }else {
                    resulet = true;
                }
            }
        }
        return resulet;
    }

    private boolean certFaceCheak(){
        boolean result = false;
        if (StrUtils.isEmpty(faceString) || StrUtils.isEmpty(blinkString) || StrUtils.isEmpty(mouthString) || StrUtils.isEmpty(headyawString) || StrUtils.isEmpty(headnodString)) {
            showMessage("您所填写的信息不完整");
        }else {
            result = true;
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both card sides share this result handling, and requestCode then decides which set of
        // fields the result fills.
        if (requestCode == FRONT_REQUEST_CODE || requestCode == BACK_REQUEST_CODE ){
            switch (resultCode) {
                case RESULT_CANCELED:
                    showMessage("扫描被取消");
                    break;
                // Result code 1 is the branch that reads a scan result. Code 2 is reported to the
                // user as an unusable camera or refused access.
                case 1:
                    if (data != null) {
                        try{
                            idcard = data.getParcelableExtra("com.sensetime.card.scanResult");
                            if (idcard == null) {
                                showMessage("身份证识别结果出现异常");
                                // This break leaves the switch, so no field or image is touched
                                // for a scan without a result.
                                break;
                            }
                            if (requestCode == FRONT_REQUEST_CODE) {

                                name = idcard.getStrName();
                                address = idcard.getStrAddress();
                                cardNo = idcard.getStrID();
                                nation = idcard.getStrNation();
                                gender = idcard.getStrSex();

                                byte[] imageDataRectified = data.getByteArrayExtra("com.sensetime.card.rectifiedImage");
                                byte[] imageDataFront = data.getByteArrayExtra("com.sensetime.card.image");
                                // The full card image is kept as a one-line Base64 string for
                                // upload, while Glide shows the same bytes in the front preview.
                                upIdcardImg = Base64.encodeToString(imageDataFront, 0, imageDataFront.length, Base64.NO_WRAP);
                                Glide.with(this).load(imageDataFront).into(idUpPhoto);

                                Bitmap picRes= BitmapFactory.decodeByteArray(imageDataRectified, 0,imageDataRectified.length);

                                // The rectified image's size sets the portrait crop below. It
                                // starts 5/8 across and 1/7 down and is 1/3 wide and 3/5 high,
                                // each by integer division. For an 800x700 image that gives x=500,
                                // y=100 and 266x420, ending at 766 and 520, inside the bitmap.
                                int width = picRes.getWidth();
                                int heigth = picRes.getHeight();

                                // 从矫正后的证件图中截取头像区域
                                Bitmap avat = Bitmap.createBitmap(picRes,(width/8)*5,(heigth/7),width/3,(heigth/5)*3);
                                byte[] bitmapByte = ImageUtil.Bitmap2Bytes(avat);

                                // idPhotoString is sent as headImg with the card data. It is set
                                // only by a front scan whose crop succeeds.
                                idPhotoString = Base64.encodeToString(bitmapByte, 0, bitmapByte.length, Base64.NO_WRAP);

                            } else {
                                agency = idcard.getStrAuthority();
                                String startend = idcard.getStrValidity();
                                // When the validity string splits into exactly two parts on '-',
                                // those parts become the begin and end dates. Any other shape
                                // leaves the dates as they were, so if there was no earlier value,
                                // certIdCheak reports a recognition failure.
                                String[] ss = startend.split("-");
                                if (ss.length == 2){
                                    validDateBegin = ss[0];
                                    validDateEnd = ss[1];
                                }
                                byte[] imageDataBack = data.getByteArrayExtra("com.sensetime.card.image");
                                downIdcardImg = Base64.encodeToString(imageDataBack, 0, imageDataBack.length, Base64.NO_WRAP);
                                Glide.with(this).load(imageDataBack).into(idDownPhoto);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            // A failure while reading the result clears only that side's image
                            // string, so certIdCheak rejects the submission until that side is
                            // scanned again. Fields already copied from the card stay set.
                            if (requestCode == FRONT_REQUEST_CODE) {
                                upIdcardImg = null;
                            } else {
                                downIdcardImg = null;
                            }
                            showMessage("身份证识别结果出现异常");
                        }
                    }else {
                        showMessage("身份证识别结果出现异常");
                    }
                    break;
                case 2:
                    showMessage("摄像头不可用，或用户拒绝授权使用");
                    break;
                default:
                    break;
            }
        }

        if (requestCode == FACE_REQUEST_CODE){
            switch (resultCode) {
                case RESULT_OK:
                    if (data != null){
                        // 活体检测成功
                        faceString = Constants.faceAuthStirng;
                        // The liveness library leaves its result in a static field. Clearing it
                        // after the copy keeps a later run from reading this run's value.
                        Constants.faceAuthStirng = "";

                        data.getIntExtra("motion0", -1);
                        data.getIntExtra("motion1", -1);
                        data.getIntExtra("motion2", -1);
                        data.getIntExtra("motion3", -1);

                        // Images are taken by index 0 to 3, and each one is Base64-encoded without
                        // line breaks for the face submission in certFace.
                        byte[] imageblink = data.getByteArrayExtra("image0");
                        byte[] imagemouth = data.getByteArrayExtra("image1");
                        byte[] imageheadyaw = data.getByteArrayExtra("image2");
                        byte[] imageheadnod = data.getByteArrayExtra("image3");

                        blinkString = Base64.encodeToString(imageblink, 0, imageblink.length, Base64.NO_WRAP);
                        mouthString = Base64.encodeToString(imagemouth, 0, imagemouth.length, Base64.NO_WRAP);
                        headyawString = Base64.encodeToString(imageheadyaw, 0, imageheadyaw.length, Base64.NO_WRAP);
                        headnodString = Base64.encodeToString(imageheadnod, 0, imageheadnod.length, Base64.NO_WRAP);


                        // Only the first image is shown as the face preview.
                        Glide.with(this).load(imageblink).into(faceImg);
                    }
                    break;
                case RESULT_CANCELED:
                    showMessage("活体检测被取消!");
                    break;
                case 2:
                    showMessage("摄像头不可用，或用户拒绝授权使用");
                    break;
                default:
                    break;
            }
        }
    }

    private IdCertPresenter presenter;
    private String idPhotoString;
    private String headImgSrc = "";

    @Override
    public void doCertIdCard() {
        // The name sent is the typed, trimmed one, while the card number and the other fields come
        // from the scans. The progress shown here stays up until certFailed, certFaceSuccess or
        // certFaceFailed hides it.
        String realname = nameView.getText().toString().trim();
        showProgress("认证中。。。");
        Log.d("cert", "ss");
        Map<String,String> map = new HashMap<>();
        map.put("name",realname);
        map.put("cardNo",cardNo);
        map.put("nation",nation);
        map.put("gender",gender);
        map.put("address",address);
        map.put("validDateBegin",validDateBegin);
        map.put("validDateEnd",validDateEnd);
        map.put("frontImg",upIdcardImg);
        map.put("backImg",downIdcardImg);
        map.put("headImg",idPhotoString);
        map.put("agency",agency);
        presenter.certIdNew(this, map);
    }

    /**
     * 验证成功
     */
    @Override
    public void certSuccess(String data) {
        Log.d("cert", "success");

        // The returned string becomes headImgSrc for the face submission. certFace(0) skips a
        // second progress display because the one from doCertIdCard is still showing.
        headImgSrc = data;
        certFace(0);
    }


    /**
     * 验证失败
     */
    @Override
    public void certFailed() {
        Log.d("cert", "failed");
        hideProgress();
    }

    /**
     * 认证人脸
     *
     * @param status 为1时显示进度
     */
    @Override
    public void certFace(int status) {
        if (status == 1){
            showProgress("认证中。。。");
        }
        // Sends the four motion images with headImgSrc, so it depends on certSuccess having run
        // first to set that value. Before then, headImgSrc is the empty string.
        presenter.certFaceNew(this, blinkString, mouthString, headyawString, headnodString, headImgSrc);
    }

    /**
     * 人脸认证成功
     */
    @Override
    public void certFaceSuccess() {
        showMessage("认证成功");
        hideProgress();
        // The screen closes only after face verification succeeds; success of the card step alone
        // leaves it open.
        finish();
    }

    /**
     * 人脸认证失败
     */
    @Override
    public void certFaceFailed() {
        hideProgress();
    }

    @Override
    public void getIdCertInfo() {
        presenter.getIdCertInfo(this);
    }


    @Override
    public void getIdCertInfoSuccess(IdCertInfoEntity entity) {
        if (entity != null){
            // Name and number are always filled from the entity. Stored images load from the
            // server path only when all three flags are true, so for a partly verified user the
            // previews keep any local captures.
            nameView.setText(entity.getName());
            idcardNum.setText(entity.getCardNo());
            if(!StrUtils.isEmpty(entity.getFrontImg()) && IDCARD_PHOTO_FLAG && IDCARD_FACE_FLAG && IDCARD_REALNAME_FLAG ){
                Glide.with(this).load(G.BASE_URL + "image/" + entity.getFrontImg()).into(idUpPhoto);
            }
            if(!StrUtils.isEmpty(entity.getBackImg()) && IDCARD_PHOTO_FLAG && IDCARD_FACE_FLAG && IDCARD_REALNAME_FLAG ){
                Glide.with(this).load(G.BASE_URL + "image/" + entity.getBackImg()).into(idDownPhoto);
            }
            if(!StrUtils.isEmpty(entity.getFacePhoto()) && IDCARD_FACE_FLAG && IDCARD_PHOTO_FLAG && IDCARD_REALNAME_FLAG ){
                Glide.with(this).load(G.BASE_URL + "image/" + entity.getFacePhoto()).into(faceImg);
            }
        }
    }

    @Override
    public void finishRefresh() {

    }


    @Override
    public void getUserAuthInfo() {
        presenter.getUserAuthInfo(this);
    }

    @Override
    public void getUserAuthInfoSuccess(UserAuthInfo userAuthInfo) {
        //IDCARD_FACE   IDCARD_PHOTO  IDCARD_REALNAME
        IDCARD_FACE_FLAG = userAuthInfo.getAuthReports().getIDENTITY_INFORMATION().getItemList().getIDCARD_FACE().isAuthed();
        IDCARD_PHOTO_FLAG = userAuthInfo.getAuthReports().getIDENTITY_INFORMATION().getItemList().getIDCARD_PHOTO().isAuthed();
        IDCARD_REALNAME_FLAG = userAuthInfo.getAuthReports().getIDENTITY_INFORMATION().getItemList().getIDCARD_REALNAME().isAuthed();

        // Name and number become read-only once real-name verification is done. The three capture
        // views and the submit button depend on all three flags together.
        nameView.setEnabled(!IDCARD_REALNAME_FLAG );
        nameView.setFocusable(!IDCARD_REALNAME_FLAG);
        idcardNum.setEnabled(!IDCARD_REALNAME_FLAG);
        idcardNum.setFocusable(!IDCARD_REALNAME_FLAG);
        faceImg.setEnabled(!(IDCARD_FACE_FLAG && IDCARD_PHOTO_FLAG && IDCARD_REALNAME_FLAG));
        idUpPhoto.setEnabled(!(IDCARD_FACE_FLAG && IDCARD_PHOTO_FLAG && IDCARD_REALNAME_FLAG));
        idDownPhoto.setEnabled(!(IDCARD_FACE_FLAG && IDCARD_PHOTO_FLAG && IDCARD_REALNAME_FLAG));
        submit.setVisibility(IDCARD_FACE_FLAG && IDCARD_PHOTO_FLAG && IDCARD_REALNAME_FLAG ? View.GONE : View.VISIBLE);
        // Called only after the flags are set, because getIdCertInfoSuccess reads them to decide
        // whether to load the stored images.
        getIdCertInfo();
    }


    @Override
    public void showMessage(String message) {
        // Empty messages are skipped, and everything else is shown as a toast.
        if (!"".equals(message)){
            MyToast.toast(message);
        }
    }

    //authorization
    private static final int PERMISSION_READ_EXTERNAL_STORAGE = 101;
    private static final int PERMISSION_WRITE_EXTERNAL_STORAGE = 102;
    private static final int PERMISSION_CAMERA = 103;

    /**
     * Checks write, read and camera permissions in that order and asks only for the first one that
     * is missing, returning false. It returns true only when none of the three is denied. With all
     * three missing, a tap asks for write; the grant replays the tap, which asks for read, then
     * camera, and the fourth pass goes ahead.
     */
    private boolean requestPermission() {
        boolean granted = false;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_WRITE_EXTERNAL_STORAGE);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, PERMISSION_READ_EXTERNAL_STORAGE);
        } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
        } else {
            granted = true;
        }
        return granted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Each request holds a single permission, so grantResults[0] is its answer. A grant
        // replays the saved tap, while a refusal shows a toast and ends the chain.
        switch (requestCode) {
            case PERMISSION_READ_EXTERNAL_STORAGE:
                try {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        onClick(tapped);
                    } else {
                        Toast.makeText(this, "请打开存储读写权限，确保APP正常运行", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {

                }
                break;

            case PERMISSION_WRITE_EXTERNAL_STORAGE:
                try {

                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                        onClick(tapped);
                    } else {
                        Toast.makeText(this, "请打开存储读写权限，确保APP正常运行", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                }
                break;
            case PERMISSION_CAMERA:
                try {

                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                        onClick(tapped);
                    } else {
                        Toast.makeText(this, "没有摄像头权限我什么都做不了哦!", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {

                }
                break;
            default:
                break;

        }
    }

}
