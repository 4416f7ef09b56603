/*
 * Shows an Alipay repayment page in a WebView for one repayment. onCreate reads the repayId extra,
 * builds the page URL from G.BASE_URL and loads it. The WebViewClient keeps http and https links
 * inside the WebView and hands any other scheme to an external app. The class implements
 * IRepayFragment through RepayFragmentPresenter, and several of those callbacks are empty here.
 * The back key steps through the WebView history before it leaves the screen.
 */
package com.obnenia.v.view_impl.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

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
import com.trello.rxlifecycle.FragmentEvent;

import rx.Observable;

public class EbjPayActivity extends BaseActivity
        implements IRepayFragment {

    @Bind(R.id.webview)
    WebView webview;

    @Bind(R.id.title)
    TitleView title;

    /**
     * Stays empty when the intent has no repayId, so the URL then ends in "repaymentId=" with no
     * value.
     */
    private String repayId="";

    /**
     * False until initData has run once; any later initData call finishes the activity.
     */
    private boolean flag = false;

    private RepayFragmentPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ebj_pay);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        AndroidBug5497Workaround.assistActivity(this);
        presenter=new RepayFragmentPresenter();
        presenter.attachView(this);
        if(getIntent().getStringExtra("repayId")!=null){
            repayId=getIntent().getStringExtra("repayId");
        }
        // Runs after repayId is read because the URL includes it.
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

    private void goWebview(){
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // For example, repayId "42" loads G.BASE_URL + "payEbj/pay/alipay?repaymentId=42".
        webview.loadUrl(G.BASE_URL + "payEbj/pay/alipay?repaymentId="+repayId);
        webview.setWebViewClient(new WebViewClient(){


            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Returning false lets the WebView load http and https pages itself.
                if(url.startsWith("http:")||url.startsWith("https:")){
                    return false;
                }
                try {
                    // 非 http(s) 链接交给外部应用处理
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    // The BROWSABLE category is added and the component and selector are cleared,
                    // so the intent resolves only through its URI to an app that accepts browsable
                    // links.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    startActivity(intent);
                    return true;
                }catch (ActivityNotFoundException e){
                    Toast.makeText(EbjPayActivity.this,"检查到您手机没有安装支付宝，请安装后使用该功能",Toast.LENGTH_LONG).show();
                    return  true;
                }catch (Exception e){
                    // Any other failure is swallowed, and the URL is still not loaded in the
                    // WebView.
                    return true;
                }

            }

        });

    }

    @Override
    public void initData() {
        if(flag){
            finish();
        }
        flag = true;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initTitle() {
        title.setBTitle("支付宝还款");
        title.clickLeftGoBack(getWContext());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while the WebView has history; only when it has none does
        // the activity handle the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void showMessage(String msg) {
        MyToast.toast(msg);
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
    public void getBorrowProgressSuccess(BorrowProgressInfo borrowProgressInfo) {

    }

    @Override
    public void doRepayConfirm() {

    }

    @Override
    public void doRepayConfirmSuccess(RpConfirmEntity rpConfirmEntity) {

    }
}
