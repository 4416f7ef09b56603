/*
 * Feedback screen: the user picks a category from a radio group, types a message and taps submit.
 * The checked-change listener keeps questionType in step with the selected option. onClick
 * validates that the text is not empty and then doAdvice hands the category code and the text to
 * AdvicePresenter. The presenter calls back doAdviceSuccess, which shows a toast and closes the
 * screen, or showMessage for other feedback.
 */
package com.obnenia.v.view_impl.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hcxz.cxqb.R;
import com.obnenia.presenter.AdvicePresenter;
import com.obnenia.v.view_interface.IAdviceActivity;
import com.obnenia.view.MyToast;
import com.obnenia.view.RadioGroupEx;
import com.obnenia.view.TitleView;

import util.StrUtils;

public class AdviceActivity extends BaseActivity implements IAdviceActivity {


    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.credit)
    RadioButton credit;
    @Bind(R.id.file)
    RadioButton file;
    @Bind(R.id.borrow)
    RadioButton borrow;
    @Bind(R.id.pb)
    RadioButton pb;
    @Bind(R.id.ad)
    RadioButton ad;
    @Bind(R.id.other)
    RadioButton other;
    @Bind(R.id.content)
    EditText contentInput;
    @Bind(R.id.submit)
    Button submit;

    private AdvicePresenter presenter;
    /**
     * Starts as "1", the code the listener gives the credit option, so submitting without touching
     * the group sends that category.
     */
    private String questionType = "1";

    @Bind(R.id.radioGroup)
    RadioGroupEx radioGroupEx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_advice);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The presenter is created after super.onCreate, so anything that runs inside
        // super.onCreate still sees presenter as null.
        presenter = new AdvicePresenter();
        presenter.attachView(this);
    }

    @Override
    public void initData() {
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
    public void initView() {


        // Maps each option id to a category code from "1" to "6". An id not listed in the switch
        // leaves the previous code in place.
        radioGroupEx.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.credit:
                    questionType = "1";
                    break;
                case R.id.file:
                    questionType = "2";
                    break;
                case R.id.borrow:
                    questionType = "3";
                    break;
                case R.id.pb:
                    questionType = "4";
                    break;
                case R.id.ad:
                    questionType = "5";
                    break;
                case R.id.other:
                    questionType = "6";
                    break;
            }
        });
    }

    @Override
    public void initTitle() {
        title.setBTitle("意见反馈");
        title.clickLeftGoBack(getWContext());
    }

    @Override
    public void finishRefresh() {
    }

    @Override
    public void showMessage(String str) {
        // Only the exact empty string is suppressed, so callers can pass "" to mean "nothing to
        // show".
        if (!"".equals(str)) {
            MyToast.toast(str);
        }
    }

    @OnClick({R.id.submit})
    public void onClick(View view) {
        // Submit is the only view routed here; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.submit:
                if (adviceCheck()) {
                    doAdvice();
                }
                break;
            default:
                break;
        }
    }

    //     检验意见反馈的参数是否正确
    private boolean adviceCheck() {
        // Returns false and toasts a prompt when StrUtils.isEmpty judges the typed text empty;
        // otherwise returns true and shows nothing.
        boolean suc = true;
        String content = contentInput.getText().toString();
        if (StrUtils.isEmpty(content)) {
            showMessage("请输入您的反馈内容");
            suc = false;
        }

        return suc;
    }

    @Override
    public void doAdvice() {
        // The text is read again here rather than passed in from adviceCheck, so whatever is in
        // the box when the request goes out is sent.
        String content = contentInput.getText().toString();
        presenter.doAdvice(this, questionType, content);
    }


    @Override
    public void doAdviceSuccess() {
        showMessage("反馈成功");
        // Closing on success ends the flow; a failed request leaves the screen open with the typed
        // text intact.
        this.finish();
    }
}
