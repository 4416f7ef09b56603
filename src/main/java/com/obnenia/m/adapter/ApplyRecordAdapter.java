/*
 * Feeds the borrow-record list from the adapter's own list: setItems starts it over with a first
 * page, addItems appends later pages, and getView fills a recycled row with amount, lending date
 * and repaid state. Neither method calls notifyDataSetChanged, so the caller must do so after
 * changing the rows.
 */
package com.obnenia.m.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hcxz.cxqb.R;
import com.obnenia.m.respEntity.BorrowRecordEntity;

import java.util.ArrayList;
import java.util.List;

import util.NumberUtils;
import util.StrUtils;
import util.TimeUtil;

/**
 * Rows of the borrow records: amount, lending date and whether the loan is repaid. The adapter
 * keeps its own copy of the rows.
 */
public class ApplyRecordAdapter extends BaseAdapter {
    private final Context context;
    private final List<BorrowRecordEntity> items = new ArrayList<>();

    public ApplyRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears, then copies the given rows, so later changes to the caller's list do not reach the
     * adapter; a null list throws at addAll.
     */
    public void setItems(List<BorrowRecordEntity> list) {
        items.clear();
        items.addAll(list);
    }

    /**
     * Appends after the existing rows with no duplicate check, so adding one page twice shows it
     * twice.
     */
    public void addItems(List<BorrowRecordEntity> list) {
        items.addAll(list);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public BorrowRecordEntity getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given; otherwise inflates a new one without
        // attaching it to the parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.apply_record_item, parent, false);
        }
        // A null realRepaymentTime gives 未还款 (unpaid); any value gives 已还款 (repaid).
        BorrowRecordEntity item = items.get(position);
        ((TextView) convertView.findViewById(R.id.item_amount)).setText(StrUtils.formatAmountClearZero(NumberUtils.parseDouble(item.getTotalMoney())) + "元");
        ((TextView) convertView.findViewById(R.id.item_date)).setText(TimeUtil.getStrTimeYMD(item.getFangTime()));
        ((TextView) convertView.findViewById(R.id.item_state)).setText(item.getRealRepaymentTime() == null ? "未还款" : "已还款");
        return convertView;
    }
}
