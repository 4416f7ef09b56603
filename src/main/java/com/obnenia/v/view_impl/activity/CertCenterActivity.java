/*
 * Shows the user's certification center: three rows (identity info, personal info, phone) with
 * status marks, and a submit button. initData asks CertCenterPresenter for the auth status and the
 * account info. The success callbacks store three flags, repaint the marks and show or hide the
 * button. Row clicks open the matching screens, and the phone row opens only once the first two
 * are complete. The button asks the presenter to check completion; success closes the screen and
 * failure reloads the status.
 */
package com.obnenia.v.view_impl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hcxz.cxqb.R;
import com.obnenia.m.respEntity.UserAccountInfo;
import com.obnenia.m.respEntity.UserAuthInfo;
import com.obnenia.presenter.CertCenterPresenter;
import com.obnenia.v.view_interface.ICertCenterView;
import com.obnenia.view.MyToast;
import com.obnenia.view.TitleView;

import util.ButtonClickUtil;

public class CertCenterActivity extends BaseActivity implements ICertCenterView {



    @Bind(R.id.title)
    TitleView title;

    @Bind(R.id.id_mark)
    TextView idMark;
    @Bind(R.id.id_cert_lay)
    RelativeLayout idCertLay;

    @Bind(R.id.p_mark)
    TextView pMark;
    @Bind(R.id.person_cert_lay)
    RelativeLayout personCertLay;

    @Bind(R.id.phone_mark)
    TextView phoneMark;
    @Bind(R.id.phone_cert_lay)
    RelativeLayout phoneCertLay;

    @Bind(R.id.ok_button)
    Button okButton;

    private CertCenterPresenter presenter;

    private boolean idCertFlag; //判断是否认证身份信息
    private boolean personalInfoCertFlag; //判断是否认证 个人信息
    /**
     * Raw PHONE_AUTH status: 1 is shown as in progress, 2 as done, and any other value as not
     * done, both in onClick and in refreshView.
     */
    private int phoneCertFlag;  //判断是否认证手机


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉title栏
        setContentView(R.layout.certcenter);
        // The @Bind fields are set before super.onCreate runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The presenter reports back to this activity through the view passed to attachView.
        presenter=new CertCenterPresenter();
        presenter.attachView(this);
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
        getUserAuthInfo();
        getUserInfo();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        title.setBTitle("认证中心");
        title.clickLeftGoBack(getWContext());
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String msg) {
        // An empty string shows nothing; any other text is shown as a toast.
        if(!"".equals(msg)) {
            MyToast.toast(msg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideProgress();
    }

    @OnClick({R.id.id_cert_lay,R.id.person_cert_lay,R.id.phone_cert_lay,R.id.ok_button})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.id_cert_lay:
                // The current identity flag is passed on as the "flag" parameter of the next
                // screen.
                getOperation().addParameter("flag",idCertFlag);
                getOperation().forward(IdentityInfoActivity.class);
                break;
            case R.id.person_cert_lay:
                getOperation().forward(PersonalInfoActivity.class);
                break;
            case R.id.phone_cert_lay:
                // Phone certification opens only after identity and personal info are both done.
                // With phoneCertFlag 2 the next screen gets phoneCertFlag true, with 1 only a
                // toast appears, and with any other value it opens with false. For example,
                // idCertFlag true and personalInfoCertFlag false shows the personal-info prompt.
                if(idCertFlag){
                    if(personalInfoCertFlag){
                        if(phoneCertFlag == 1){
                            MyToast.toast("认证中，请稍后查看");
                        }else if(phoneCertFlag == 2){
                            getOperation().addParameter("phoneCertFlag",true);
                            getOperation().forward(PhoneApproveActivity.class);
                        }else{
                            getOperation().addParameter("phoneCertFlag",false);
                            getOperation().forward(PhoneApproveActivity.class);
                        }
                    }else{
                        showMessage("请您先完成个人信息认证");
                    }
                }else{
                    showMessage("请您先完成身份信息认证");
                }
                break;
            case R.id.ok_button:
                // A tap that isFastDoubleClick(1L) reports as a repeat is dropped, on top of the
                // binder's debouncing, so checkComplete is not sent twice.
                if(!ButtonClickUtil.isFastDoubleClick(1L)) {
                    checkComplete();
                }
                break;
        }
    }

    @Override
    public void getUserAuthInfo() {
        presenter.getUserAuthInfo(this);
    }

    @Override
    public void getUserAuthInfoSuccess(UserAuthInfo info) {
        hideProgress();
        // isAllAuthed returns an int and only 2 counts as complete; a value of 1, for example,
        // leaves idCertFlag false.
        int allAuthed  = info.getAuthReports().getIDENTITY_INFORMATION().isAllAuthed();
        if(allAuthed==2){  //当身份信息全部认证之后 修改标识符为true
            idCertFlag = true;
        }else{
            idCertFlag = false;
        }
        int persionInfoAuthed = info.getAuthReports().getPERSONEL_INFO().isAllAuthed();
        if(persionInfoAuthed==2){  //当个人信息全部认证之后 修改标识符为true
            personalInfoCertFlag = true;
        }else{
            personalInfoCertFlag = false;
        }
        // Stored raw because the phone row tells three states apart.
        phoneCertFlag = info.getAuthReports().getPHONE_AUTH().isAllAuthed();
        // refreshView reads all three flags, so it must run after they are all set.
        refreshView();
    }

    @Override
    public void needLogin() {

    }


    @Override
    public void getUserInfo() {
        presenter.getUserInfo(this);
    }

    @Override
    public void getUserInfoFaile() {

    }

    @Override
    public void getUserInfoSuccess(UserAccountInfo userAccountInfo) { //okButton要不要显示：status == 3 时隐藏，status == 0 时显示
        // A status other than 3 or 0 leaves the button's visibility as it was.
        if(userAccountInfo != null){
            int status = userAccountInfo.getStatus();
            if(status == 3){
                okButton.setVisibility(View.GONE);
            }else if(status == 0){
                okButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void checkComplete() {
        showProgress("加载中...");
        presenter.checkComplete(this);
    }

    @Override
    public void checkCompleteFaile() {
        hideProgress();
        // The reload runs getUserAuthInfoSuccess again, which repaints the marks and enables or
        // disables the button.
        getUserAuthInfo();//认证失败重新获取认证状态更改界面
    }

    @Override
    public void checkCompleteSuccess() {
        hideProgress();
        finish();
    }

    public void goLogin(){
        Intent intent = new Intent(CertCenterActivity.this, LoginActivity.class);
        intent.putExtra("fromMain", true);
        startActivity(intent);
    }

    /**
     * 刷新控件
     */
    private void refreshView(){
        // A completed row shows the writted string in tcolor_b2, and an incomplete row shows
        // unwrite in color_base.
        idMark.setText(idCertFlag ? R.string.writted : R.string.unwrite);
        idMark.setTextColor(idCertFlag ? ContextCompat.getColor(this,R.color.tcolor_b2) :ContextCompat.getColor(this,R.color.color_base));
        pMark.setText(personalInfoCertFlag ? R.string.writted : R.string.unwrite);
        pMark.setTextColor(personalInfoCertFlag? ContextCompat.getColor(this,R.color.tcolor_b2) : ContextCompat.getColor(this,R.color.color_base));
        // The OK button is enabled only when phone certification is in progress (1) or done (2). A
        // value of 0 disables it even if the other two rows are complete.
        if(phoneCertFlag == 1){
            phoneMark.setText(R.string.writing);
            phoneMark.setTextColor(ContextCompat.getColor(this,R.color.color_base));
            okButton.setEnabled(true);
        }else if(phoneCertFlag == 2){
            phoneMark.setText(R.string.writted);
            phoneMark.setTextColor(ContextCompat.getColor(this,R.color.tcolor_b2));
            okButton.setEnabled(true);
        }else{
            phoneMark.setText(R.string.unwrite);
            phoneMark.setTextColor(ContextCompat.getColor(this,R.color.color_base));
            okButton.setEnabled(false);
        }

    }

}
