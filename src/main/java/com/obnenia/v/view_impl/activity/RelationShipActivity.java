/*
 * Shows two contact rows, each with relation, name and phone fields, and exchanges them with
 * RelationShipPresenter. onCreate attaches the presenter and, unless the intent's "first" flag is
 * true, asks it to load the stored rows, which getRelationInfoSuccess copies into the fields. A
 * submit click runs updateRelationInfo, which sends both rows only when all six fields have text.
 * updateRelationInfoSuccess then shows a message and closes the screen.
 */
package com.obnenia.v.view_impl.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hcxz.cxqb.R;
import com.obnenia.m.respEntity.RelationEntity;
import com.obnenia.presenter.RelationShipPresenter;
import com.obnenia.v.view_interface.IRelationShipView;
import com.obnenia.view.MyToast;
import com.obnenia.view.TitleView;

import java.util.ArrayList;
import java.util.List;

import util.StrUtils;

/**
 * Shows and saves the user's two emergency contacts. The stored contacts are loaded unless this
 * is the first time ("first").
 */
public class RelationShipActivity extends BaseActivity implements IRelationShipView {
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.relation1)
    EditText relation1;
    @Bind(R.id.name1)
    EditText name1;
    @Bind(R.id.phone1)
    EditText phone1;
    @Bind(R.id.relation2)
    EditText relation2;
    @Bind(R.id.name2)
    EditText name2;
    @Bind(R.id.phone2)
    EditText phone2;
    @Bind(R.id.submit)
    Button submit;

    private RelationShipPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the fields already hold
        // views if the base class's creation uses them.
        setContentView(R.layout.relationship);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        presenter = new RelationShipPresenter();
        presenter.attachView(this);
        // A missing extra counts as false, so the stored contacts load by default and only callers
        // passing first=true get empty fields.
        if (!getIntent().getBooleanExtra("first", false)) {
            getRelationInfo();
        }
    }

    @Override
    public void initTitle() {
        title.setBTitle("联系人");
        title.clickLeftGoBack(getWContext());
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @OnClick({R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                updateRelationInfo();
                break;
        }
    }

    @Override
    public void getRelationInfo() {
        presenter.getUserRelationInfo(this);
    }

    @Override
    public void getRelationInfoSuccess(List<RelationEntity> list) {
        // Row i receives list element i, and the loop stops at the shorter of the list and the two
        // rows. A one-element list fills row 1 and leaves row 2 as it was, a third element is
        // ignored, and a null list changes nothing.
        EditText[][] rows = {{relation1, name1, phone1}, {relation2, name2, phone2}};
        for (int i = 0; list != null && i < list.size() && i < rows.length; i++) {
            rows[i][0].setText(list.get(i).getRelation());
            rows[i][1].setText(list.get(i).getName());
            rows[i][2].setText(list.get(i).getPhone());
        }
    }

    @Override
    public void updateRelationInfo() {
        List<RelationEntity> list = new ArrayList<>();
        EditText[][] rows = {{relation1, name1, phone1}, {relation2, name2, phone2}};
        for (EditText[] row : rows) {
            RelationEntity entity = new RelationEntity();
            entity.setRelation(row[0].getText().toString().trim());
            entity.setName(row[1].getText().toString().trim());
            entity.setPhone(row[2].getText().toString().trim());
            // Each row is checked as it is built, so a blank field in row 2 returns after row 1
            // was already added, and the presenter is not called: nothing is sent unless both rows
            // are complete.
            if (StrUtils.isEmpty(entity.getRelation()) || StrUtils.isEmpty(entity.getName()) || StrUtils.isEmpty(entity.getPhone())) {
                showMessage("您所填写的信息不完整");
                return;
            }
            list.add(entity);
        }
        // The list always holds two entities here, in row order.
        presenter.updateRelationInfo(this, list);
    }

    @Override
    public void updateRelationInfoSuccess() {
        showMessage("联系人保存成功");
        finish();
    }

    @Override
    public void finishRefresh() {
    }

    @Override
    public void showMessage(String msg) {
        // Messages that StrUtils.isEmpty reports as empty show no toast.
        if (!StrUtils.isEmpty(msg)) {
            MyToast.toast(msg);
        }
    }
}
