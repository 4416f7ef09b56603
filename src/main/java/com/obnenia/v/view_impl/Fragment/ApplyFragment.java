/*
 * Runs the loan application screen: a seek bar picks an amount from 1000 to 5000 in steps of 1000,
 * a radio group picks the term, and the fee and net amount appear once the account is active. Data
 * comes through the presenter. onStart requests the account, and getUserInfoSuccess calls
 * refreshView, which sets activeFlag and the button state. Only an active account triggers
 * getFeeInfo, whose callback stores the rate and recomputes the amounts. The slider, term and fee
 * callbacks all write the shared fields applyValue, days, rate, feeNum and wholeNum, which onClick
 * then passes to the confirmation screen.
 */
package com.obnenia.v.view_impl.Fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hcxz.cxqb.R;
import com.obnenia.m.respEntity.FeeInfo;
import com.obnenia.m.respEntity.UserAccountInfo;
import com.obnenia.presenter.ApplyFragmentPresenter;
import com.obnenia.v.view_impl.activity.ApplyConfirmActivity;
import com.obnenia.v.view_impl.activity.CertCenterActivity;
import com.obnenia.v.view_impl.activity.LoginActivity;
import com.obnenia.v.view_impl.activity.MainActivity;
import com.obnenia.v.view_interface.IApplyFragment;
import com.obnenia.view.MyToast;
import com.obnenia.view.RangeSeekBar;
import com.umeng.analytics.MobclickAgent;

import util.StrUtils;

public class ApplyFragment extends BaseFragment implements IApplyFragment {

    @Bind(R.id.f_credit_num)
    TextView fCreditNum;
    @Bind(R.id.seven_day)
    RadioButton sevenDay;
    @Bind(R.id.return_num)
    TextView returnNum;
    @Bind(R.id.rate_num)
    TextView rateNumView;
    @Bind(R.id.apply_button)
    Button applyButton;
    @Bind(R.id.about_img)
    ImageView aboutImg;
    @Bind(R.id.seekbar1)
    RangeSeekBar seekbar1;
    @Bind(R.id.segmented)
    RadioGroup segmented;
    @Bind(R.id.go_activate)
    TextView goActivate;
    private View rootView;

    /**
     * feeNum and wholeNum come from applyValue, the daily rate and days. For example, applyValue
     * 1000 with rate 0.001 and days 7 gives feeNum 7 and wholeNum 993 minus handFee.
     */
    private double wholeNum, feeNum, rate;
    private double handFee;
    private int canBorrowNum = 5000;
    private String canBorrowNumString, loanTerm;
    //申请天数
    private int days = 7;
    //默认申请金额
    private int chooseValue = 1000;
    /**
     * Amount the fee is computed from, sent as borrowNum; only the seek bar listener changes it.
     */
    private int applyValue = 1000;
    /**
     * True only when the last account fetch reported borrowStatus 1; it gates every fee
     * recomputation and the apply path.
     */
    private boolean activeFlag;

    private View mParent;
    private ApplyFragmentPresenter presenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView outlives onDestroyView, so later calls reuse the same layout and only
        // ButterKnife.bind runs again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_apply, container, false);
        }
        mParent = rootView;
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mParent = getView();
        segmented.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only seven_day sets days; any other checked id leaves days at its previous value
                // before the fee is recomputed.
                switch (checkedId) {
                    case R.id.seven_day:
                        days = 7;
                        break;

                }
                // While inactive, the two labels keep the placeholder text that refreshView set,
                // so nothing is recomputed.
                if (activeFlag) {
                    feeNum = applyValue * rate * days;
                    wholeNum = applyValue - feeNum - handFee;
                    returnNum.setText(StrUtils.formatAmountClearZero(wholeNum) + "元");
                    rateNumView.setText(StrUtils.formatAmountClearZero(feeNum) + "元");
                }
            }
        });


        //单位1000
        //进度调节
        if (canBorrowNum <= 5000) {
            canBorrowNum = 5000;
        }
        // With canBorrowNum at 5000 this is setRules(0, 5000, 0, 4000), and the thumb starts at
        // 1000 to match applyValue's default.
        seekbar1.setRules(0, canBorrowNum, 0, canBorrowNum - 1000);
        seekbar1.setValue(1000, 5000);
        seekbar1.setProgressDescription("1000元");

        seekbar1.setOnRangeChangedListener(new RangeSeekBar.OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser) {
                // Snaps to steps of 1000, offset by 1000: min 0 gives 1000, min 2500 gives 3000,
                // and anything above 4000 is capped at 5000. sel becomes the amount applied for,
                // from which the fee below is computed.
                int sel = (int) (min / 1000) * 1000 + 1000;
                if (sel > 5000) {
                    sel = 5000;
                }
                seekbar1.setProgressDescription(sel + "元");
                // Stored even while inactive, so the amount chosen before activation is the one
                // getFeeInfoSuccess later uses.
                applyValue = sel;
                if (activeFlag) {
                    //默认七天
                    feeNum = applyValue * rate * days;
                    wholeNum = applyValue - feeNum - handFee;
                    returnNum.setText(StrUtils.formatAmountClearZero(wholeNum) + "元");
                    rateNumView.setText(StrUtils.formatAmountClearZero(feeNum) + "元");
                }

            }
        });

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the presenter is attached before onStart sends any
        // request through it.
        presenter = new ApplyFragmentPresenter();
        presenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so Umeng can time visits to
        // this screen.
        MobclickAgent.onPageStart("ApplyFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ApplyFragment");
    }

    @Override
    public void finishRefresh() {
    }

    @Override
    public void showMessage(String str) {
        if (!StrUtils.isEmpty(str)) {
            MyToast.toast(str);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The account is refreshed only when getLastId returns 0. Logged-out users just get the
        // 1000元 credit label.
        if (((MainActivity) getActivity()).getLastId() == 0) {
            if (((MainActivity) getActivity()).hasLogin()) {
                getUserInfo();
            } else {
                fCreditNum.setText("1000元");
            }

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    @OnClick({R.id.return_num, R.id.go_activate, R.id.about_img, R.id.rate_num, R.id.apply_button, R.id.segmented})
    public void onClick(View view) {
        // Clicks on go_activate, about_img and segmented match no case and do nothing.
        switch (view.getId()) {
            case R.id.return_num:
                if (!activeFlag) {
                    showMessage("请先填写认证信息，激活您的信用额度");
                }
                break;
            case R.id.rate_num:
                if (!activeFlag) {
                    showMessage("请先填写认证信息，激活您的信用额度");
                }
                break;
            case R.id.apply_button:
                // Logged-out users go to login first, and break skips the activation check.
                if (!((MainActivity) getActivity()).hasLogin()) {
                    getOperation().forward(LoginActivity.class);
                    break;
                }
                if (activeFlag) {
                    // The bundle holds the values last computed by the slider, term or fee
                    // callbacks. Before getFeeInfoSuccess has run, rate is 0, so feeNum is 0 and
                    // wholeNum is applyValue minus handFee.
                    Bundle bundle = new Bundle();
                    bundle.putInt("borrowNum", applyValue);
                    bundle.putDouble("feeNum", feeNum);
                    bundle.putDouble("wholeNum", wholeNum);
                    bundle.putDouble("handFee", handFee);
                    bundle.putInt("term", days);
                    getOperation().addParameter(bundle);
                    getOperation().forward(ApplyConfirmActivity.class);
                } else {
                    getOperation().forward(CertCenterActivity.class);
                }
                break;
        }
    }

    @Override
    public void getFeeInfo() {
        presenter.getFeeInfo(getActivity());
    }

    @Override
    public void getFeeInfoSuccess(FeeInfo feeInfo) {
        if (feeInfo != null) {
            rate = feeInfo.getRate();
            loanTerm = feeInfo.getLoanTerm();
            // Example: applyValue 2000, rate 0.0005 and days 7 give feeNum 7 and wholeNum 1993
            // minus handFee. A null feeInfo skips all of this and leaves the labels unchanged.
            feeNum = applyValue * rate * days;
            wholeNum = applyValue - feeNum - handFee;
            returnNum.setText(StrUtils.formatAmountClearZero(wholeNum) + "元");
            rateNumView.setText(StrUtils.formatAmountClearZero(feeNum) + "元");

        }

    }

    @Override
    public void getUserInfo() {
        presenter.getUserInfo(getActivity());
    }

    @Override
    public void getUserInfoSuccess(UserAccountInfo userAccountInfo) {
        if (userAccountInfo != null) {
            // refreshView runs first, so activeFlag and the button are updated before the credit
            // string is stored. The credit label is always reset to 1000元, whatever the returned
            // amount.
            refreshView(userAccountInfo);
            canBorrowNumString = userAccountInfo.getCreditMoney();
            fCreditNum.setText("1000元");
        }
    }

    private void refreshView(UserAccountInfo userAccountInfo) {
        if (userAccountInfo != null) {
            //激活状态
            activeFlag = userAccountInfo.getBorrowStatus() == 1;

            // Inactive accounts get color_base and the placeholder text on both labels. For active
            // ones rateNumView is cleared, while returnNum keeps its previous text until
            // getFeeInfoSuccess fills both.
            returnNum.setTextColor(activeFlag ? ContextCompat.getColor(getActivity(), R.color.tcolor_b1) : ContextCompat.getColor(getActivity(), R.color.color_base));
            if (!activeFlag) {
                returnNum.setText("开卡揭晓");
            }

            rateNumView.setTextColor(activeFlag ? ContextCompat.getColor(getActivity(), R.color.tcolor_b1) : ContextCompat.getColor(getActivity(), R.color.color_base));
            rateNumView.setText(activeFlag ? "" : "开卡揭晓");

            // Status 4 disables the button with the frozen message even for an active account, and
            // the fee fetch below still runs in that case.
            if (userAccountInfo.getStatus() == 4) {
                applyButton.setText("您的额度已经被冻结");
                applyButton.setEnabled(false);
                applyButton.setBackgroundResource(R.drawable.button_bg_disable);
            } else {
                applyButton.setEnabled(true);
                applyButton.setText(activeFlag ? "立即申请借款" : "立即激活");
                applyButton.setBackgroundResource(activeFlag ? R.drawable.button_bg_green : R.drawable.button_bg_orange);
            }
            //在刷新完View之后刷新手续费，利率
            if (activeFlag) {
                getFeeInfo();
            }
        }
    }
}
