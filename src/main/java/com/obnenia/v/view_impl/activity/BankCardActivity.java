/*
 * Shows and binds the user's payout bank card. onCreate reads the bankflag extra, attaches a
 * BankCardPresenter and asks it for the bank list and the saved card. Those callbacks build the
 * bank picker and fill the form. Submitting checks the form and calls bindBankCard. A TO_VALIDATE
 * reply opens a code dialog whose submit calls bankConfirm, and a BIND_SUCCESS reply closes the
 * screen. When bankflag is true the form is read-only and the submit controls are hidden.
 */
package com.obnenia.v.view_impl.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hcxz.cxqb.R;
import com.obnenia.m.respEntity.BankBindEntity;
import com.obnenia.m.respEntity.BankItem;
import com.obnenia.m.respEntity.UserBankInfo;
import com.obnenia.presenter.BankCardPresenter;
import com.obnenia.v.view_interface.IBankCardView;
import com.obnenia.view.MyToast;
import com.obnenia.view.TitleView;
import com.obnenia.view.wheelPicker.picker.BankPicker;

import java.util.ArrayList;
import java.util.List;

import util.ButtonClickUtil;
import util.SPUtils;
import util.StrUtils;

public class BankCardActivity extends BaseActivity implements IBankCardView {
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.card)
    EditText card;
    @Bind(R.id.bank)
    TextView bank;
    @Bind(R.id.bank_choose_lay)
    RelativeLayout bankChooseLay;

    @Bind(R.id.phone)
    EditText phoneEdit;
    @Bind(R.id.submit)
    Button submit;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.tt)
    TextView tt;
    @Bind(R.id.imageView)
    ImageView imageView;
    private BankCardPresenter presenter;
    /**
     * Replaced wholesale by the list from getBankListSuccess, which may be null.
     */
    private List<BankItem> bankItemList = new ArrayList<>();
    private BankPicker bankPicker;
    /**
     * Set only by a picker selection, so a card filled in by getBankInfoSuccess still needs a bank
     * picked before bindCheck passes.
     */
    private BankItem bankItem;
    public AlertDialog msgdlg;

    /**
     * True when the caller passes the "bankflag" extra; it locks card entry, disables the bank
     * picker and hides the submit area.
     */
    private boolean bankflag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bindcard_info);
        // Views are bound and bankflag read before the base class's onCreate runs, so both are
        // ready for anything it triggers.
        ButterKnife.bind(this);
        bankflag = getIntent().getBooleanExtra("bankflag", false);
        super.onCreate(savedInstanceState);
        presenter = new BankCardPresenter();
        presenter.attachView(this);
        getBankList();
        getBankInfo();

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        if (bankflag){
            card.setFocusable(false);
            card.setEnabled(false);
        }else {
            card.setFocusable(true);
            card.setEnabled(true);
        }
        phoneEdit.setEnabled(false);
        phoneEdit.setFocusable(false);
        // Falls back to a masked placeholder when no phone is stored; getBankInfoSuccess later
        // overwrites it with the card's mobile.
        phoneEdit.setText((String) SPUtils.get(this, "phone", "100****0000"));
        submit.setVisibility(bankflag ? View.GONE : View.VISIBLE);
        ll.setVisibility(bankflag ? View.GONE : View.VISIBLE);
        tt.setVisibility(bankflag ? View.GONE : View.VISIBLE);
        imageView.setVisibility(bankflag ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initTitle() {
        title.setBTitle("收款信息");
        title.clickLeftGoBack(getWContext());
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
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String message) {
        // Empty messages are skipped, so a reply with an empty msg shows no toast.
        if (!"".equals(message))
            MyToast.toast(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideProgress();
    }

    @OnClick({R.id.submit, R.id.bank_choose_lay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                // Validation runs first, so an incomplete form always shows its message; only a
                // complete form goes through the double-click guard.
                if (bindCheck())
                    if (!ButtonClickUtil.isFastDoubleClick(1)) {
                        bindBankCard();
                    }
                break;
            case R.id.bank_choose_lay:
                // The picker exists only after a non-empty bank list arrived, so taps before that,
                // or in read-only mode, do nothing.
                if (bankPicker != null&&!bankflag)
                    bankPicker.show();
                break;
        }
    }

    @Override
    public void getBankList() {
        presenter.getBankList(this);
    }

    @Override
    public void getBankListSuccess(List<BankItem> list) {
        this.bankItemList = list;
        // A null or empty list leaves bankPicker null, which disables the chooser row.
        if (list != null) {
            if (list.size() > 0)
                initPicker();
        }
    }

    public void initPicker() {
        bankPicker = new BankPicker(this, bankItemList);
        bankPicker.setOffset(2);
        bankPicker.setSelectedIndex(1);
        bankPicker.setTextSize(18);

        // The chosen item is both displayed and kept in bankItem, whose id bindBankCard sends.
        bankPicker.setOnOptionPickListener(new BankPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int position, BankItem option) {
                bank.setText(option.getBankName());
                bankItem = option;
            }
        });
    }

    private boolean bindCheck() {
        boolean checkResult = false;
        String phone = phoneEdit.getText().toString();
        String cardNumber = card.getText().toString();
        // All four must hold: card number, phone, a picked bank and a non-empty bank id; any one
        // missing shows the fill-in message and blocks submission.
        if (!StrUtils.isEmpty(cardNumber) && !StrUtils.isEmpty(phone) && bankItem != null && !StrUtils.isEmpty(bankItem.getId())) {
            checkResult = true;
        } else {
            showMessage("请填写完整信息");
        }

        return checkResult;
    }

    @Override
    public void bindBankCard() {
        String phone = phoneEdit.getText().toString();
        String cardNumber = card.getText().toString();
        // Safe to dereference only because onClick calls this after bindCheck confirmed bankItem
        // is set.
        String bankId = bankItem.getId();
        String debit = "0";
        presenter.bindBankCard(this, debit, cardNumber, phone, bankId);
    }

    /**
     * Holds the order id from the last bindBankCardSuccess so that bankConfirmSuccess can reopen
     * the dialog for the same order.
     */
    static String orderId = "";

    public void showConfirmDialog(final String orderId) {
        // A dialog that is still showing is dismissed first, so each call leaves exactly one code
        // dialog on screen.
        if (msgdlg != null && msgdlg.isShowing()) {
            msgdlg.dismiss();
            msgdlg = null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.phone_cert_dialog, null);
        builder.setView(view);
        final EditText vcodeInput = (EditText) view.findViewById(R.id.vcode_input);
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView submit = (TextView) view.findViewById(R.id.submit);
        title.setText("绑卡验证码");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msgdlg.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String vcode = vcodeInput.getText().toString();
                // Codes shorter than four characters are rejected locally: "123" shows the format
                // message, while "1234" is sent to the presenter with this order id.
                if (vcode.length() < 4) {
                    showMessage("验证码格式输入不正确");
                } else {
                    bankConfirm(vcode, orderId);
                }
            }
        });
        // With both cancel paths off, back and outside taps are ignored; the dialog leaves only
        // through its cancel button or a successful confirm.
        builder.setCancelable(false);
        msgdlg = builder.create();
        msgdlg.setCancelable(false);
        msgdlg.setCanceledOnTouchOutside(false);
        msgdlg.show();
    }

    @Override
    public void bindBankCardSuccess(BankBindEntity entity) {
        orderId = entity.getOrderId();
        // Only TO_VALIDATE needs a verification code; any other status just shows the server
        // message.
        if ("TO_VALIDATE".equals(entity.getStatus())) {
            showConfirmDialog(orderId);
        } else {
            showMessage(entity.getMsg());
        }
    }

    @Override
    public void bankConfirm(String vcode, String orderId) {
        presenter.bindBankCardConfirm(this, vcode, orderId);
    }

    @Override
    public void bankConfirmSuccess(BankBindEntity entity) {
        // A second TO_VALIDATE reply means the code was wrong, so a fresh dialog replaces the
        // current one for the stored order.
        if ("BIND_SUCCESS".equals(entity.getStatus())) {
            showMessage("绑卡成功");
            msgdlg.dismiss();
            finish();
        } else if ("TO_VALIDATE".equals(entity.getStatus())) {
            showMessage("验证码错误，请重新输入");
            showConfirmDialog(orderId);
        } else {
            showMessage(entity.getMsg());
        }
    }

    @Override
    public void bankConfirmFalse() {
    }

    @Override
    public void getBankInfo() {
        presenter.getUserBankInfo(this);
    }

    @Override
    public void getBankInfoSuccess(UserBankInfo userBankInfo) {
        // A null result leaves the fields as they are, including the phone placeholder.
        if (userBankInfo != null) {
            card.setText(userBankInfo.getCardNo());
            phoneEdit.setText(userBankInfo.getCardMobile());
            bank.setText(userBankInfo.getBankName());
        }
    }
}
