/*
 * Paged list of borrow records with pull-to-refresh and load-more. The refresh listener sets
 * pageNum and the refresh flag, then getDataList asks ApplyRecordPresenter for that page. The
 * presenter answers through getDataSuccess and finishRefresh, which read the same flag to decide
 * whether to replace or append rows and which animation to stop. datalist mirrors the adapter's
 * rows so that a tapped position can be turned into a borrowId, which is forwarded to the detail
 * screen.
 */
package com.obnenia.v.view_impl.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.hcxz.cxqb.R;
import com.obnenia.m.adapter.ApplyRecordAdapter;
import com.obnenia.m.respEntity.BorrowRecordEntity;
import com.obnenia.presenter.ApplyRecordPresenter;
import com.obnenia.v.view_interface.IApplyRecordActivity;
import com.obnenia.view.MyToast;
import com.obnenia.view.TitleView;
import com.obnenia.view.cjj.MaterialRefreshLayout;
import com.obnenia.view.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ApplyRecordActivity extends BaseActivity implements IApplyRecordActivity {


    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.listview)
    ListView listview;
    @Bind(R.id.refresh_root)
    MaterialRefreshLayout refreshRoot;
    @Bind(R.id.empty_image_view)
    ImageView emptyImageView;

    private ApplyRecordAdapter adapter;
    /**
     * True while the latest request is for page 1 and should replace the list; false for
     * load-more, which appends rows.
     */
    private boolean refresh = true;

    private ApplyRecordPresenter applyRecordPresenter;

    /**
     * One-based page requested next; refresh sets it back to 1 and load-more advances it.
     */
    private int pageNum = 1;
    /**
     * Cleared once the last page has arrived; onfinish reapplies it so load-more stays off after
     * the animation ends.
     */
    private boolean canLoadMore = true;

    /**
     * Must hold the same rows in the same order as the adapter, because item clicks index into it
     * by list position.
     */
    private List<BorrowRecordEntity> datalist = new ArrayList<>();

    private String borrowId;//借款信息id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.apply_record_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        applyRecordPresenter = new ApplyRecordPresenter();
        applyRecordPresenter.attachView(this);
    }

    @Override
    public void initData() {
        // Runs on every resume: after a load-more, asking again would append that page a second time.
        if (refresh) {
            getDataList();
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
    public void initView() {
        adapter = new ApplyRecordAdapter(this);
        listview.setAdapter(adapter);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position indexes datalist, so a row appended to the adapter but not to
                // datalist would open the wrong record or fail.
                String borrowId = datalist.get(position).getId();
                getOperation().addParameter("borrowId", borrowId);
                getOperation().forward(ApplyRecordsItemDetailActivity.class);
            }
        });

        refreshRoot.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Refresh also turns load-more back on, since the list starts again from page 1.
                pageNum = 1;//重置页码
                canLoadMore = true;
                refresh = true;
                getDataList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more advances the page before the request: after page 1 is shown, the next
                // call asks for page 2.
                pageNum++;
                refresh = false;
                getDataList();
            }

            @Override
            public void onfinish() {
                super.onfinish();
                refreshRoot.setLoadMore(canLoadMore);
            }
        });
    }

    @Override
    public void initTitle() {
        title.setBTitle("借款记录");
        title.clickLeftGoBack(getWContext());
    }

    @Override
    public void finishRefresh() {
        // refreshRoot is null after the view binder's unbind, and a late presenter callback would
        // otherwise crash here.
        if (refreshRoot != null) {
            // Stops the animation that started the request: the pull-down spinner for a refresh,
            // the footer for a load-more.
            if (refresh) {
                refreshRoot.finishRefresh();
            } else {
                refreshRoot.finishRefreshLoadMore();
            }
        }
    }

    @Override
    public void showMessage(String str) {
        if (!"".equals(str)) {
            MyToast.toast(str);
        }
    }


    @Override
    public void getDataList() {
        applyRecordPresenter.getBorrowRecord(this, pageNum);
    }

    @Override
    public void getDataSuccess(List<BorrowRecordEntity> list, int totalPage) {
        // A non-empty page hides the empty image and either replaces the rows (refresh) or appends
        // them (load-more).
        if (list != null && list.size() > 0) {
            emptyImageView.setVisibility(View.GONE);
            if (refresh) {
                adapter.setItems(list);
                datalist = list;
            } else {
                adapter.addItems(list);
                datalist.addAll(list);
            }
            adapter.notifyDataSetChanged();
        } else {
            // An empty load-more page shows the empty image but keeps the rows already listed.
            emptyImageView.setVisibility(View.VISIBLE);
            if (refresh) {
                // An empty first page drops the rows of the earlier pages.
                datalist = new ArrayList<>();
                adapter.setItems(datalist);
                adapter.notifyDataSetChanged();
            }
        }

        // With totalPage 3, loading page 3 gives 3 >= 3 and turns load-more off; an empty first
        // page with totalPage 0 turns it off too.
        if (pageNum >= totalPage) {
            canLoadMore = false;
            refreshRoot.setLoadMore(false);
        }

    }
}
