/*
 * Runs a loan repayment through a web payment page. onCreate binds the views, reads the optional
 * repayId extra and the stored user id, then loads the payment page with both as query parameters.
 * A WebViewClient checks every loaded resource and navigated URL for a completion marker and then
 * forwards to MainActivity's repay tab. The back key steps through web history before leaving the
 * screen. Of the repay callbacks, only showMessage and getBorrowProgress do any work here.
 */
package com.obnenia.v.view_impl.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hcxz.cxqb.R;
import com.obnenia.m.G;
import com.obnenia.m.respEntity.BorrowProgressInfo;
import com.obnenia.m.respEntity.RpConfirmEntity;
import com.obnenia.presenter.RepayFragmentPresenter;
import com.obnenia.v.view_interface.IRepayFragment;
import com.obnenia.view.AndroidBug5497Workaround;
import com.obnenia.view.MyToast;
import com.obnenia.view.TitleView;
import com.obnenia.view.utils.ZgqbLogger;
import com.trello.rxlifecycle.FragmentEvent;

import rx.Observable;

import util.SPUtils;

public class BankPayActivity extends BaseActivity implements IRepayFragment {
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.title)
    TitleView title;

    private String repayId = "";
    private String userId = "";
    private RepayFragmentPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bank_pay);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        AndroidBug5497Workaround.assistActivity(this);
        presenter = new RepayFragmentPresenter();
        presenter.attachView(this);
        // Keeps the empty default when the extra is absent, so the URL never contains "null".
        if(getIntent().getStringExtra("repayId") != null){
            repayId = getIntent().getStringExtra("repayId");
        }
        // A missing stored id gives an empty userId parameter rather than a missing one.
        userId = (String) SPUtils.get(this, "id", "");
        goWebview();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }



    private void goWebview() {
        final WebSettings webSettings = webview.getSettings();
        // The payment page needs JavaScript and may open windows by itself, so both are enabled
        // before loading.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webview.loadUrl(G.BASE_URL + "payLianlian/pay/active?userId=" + userId + "&repaymentId=" + repayId);
        // Return to the main screen's repay tab once the payment page reports completion
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                ZgqbLogger.log(url);
                // The same marker check runs here and in shouldOverrideUrlLoading, so completion
                // is caught whether the marker arrives as a subresource or as a navigation.
                if (url.contains("zgqbpaylianlianfinish")){
                    getOperation().addParameter("mainfragment_id", MainActivity.REPAY_TAB);
                    getOperation().forward(MainActivity.class);
                }
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ZgqbLogger.log(url);
                if (url.contains("zgqbpaylianlianfinish")){
                    getOperation().addParameter("mainfragment_id", MainActivity.REPAY_TAB);
                    getOperation().forward(MainActivity.class);
                }
                // Returning false lets the WebView load every URL itself, including the completion
                // one, while the forward to MainActivity proceeds.
                return false;
            }
        });

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        title.setBTitle("银行卡还款");
        title.clickLeftGoBack(getWContext());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the payment page's own history; only when it cannot go back
        // does the activity handle the key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String message) {
        MyToast.toast(message);
    }

    @Override
    public <T> Observable.Transformer<T, T> bindUntilEvent(FragmentEvent event) {
        return null;
    }

    @Override
    public void getBorrowProgress() {
        presenter.getBorrowProgress(this);
    }

    @Override
    public void getBorrowProgressSuccess(BorrowProgressInfo info) {
    }

    @Override
    public void doRepayConfirm() {

    }

    @Override
    public void doRepayConfirmSuccess(RpConfirmEntity entity) {

    }
}
