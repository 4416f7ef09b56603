/*
 * Declares four request and success pairs: bank list, card binding, binding confirmation and bank
 * info. Only the confirmation takes arguments, a vcode and an orderId, and only it has a failure
 * method, bankConfirmFalse.
 */
package com.obnenia.v.view_interface;

import com.obnenia.m.respEntity.BankBindEntity;
import com.obnenia.m.respEntity.BankItem;
import com.obnenia.m.respEntity.UserBankInfo;
import java.util.List;

/**
 * Bank card.
 */
public interface IBankCardView extends IBaseView {
    void getBankList();
    void getBankListSuccess(List<BankItem> list);
    void bindBankCard();
    void bindBankCardSuccess(BankBindEntity entity);
    void bankConfirm(String vcode, String orderId);
    void bankConfirmSuccess(BankBindEntity entity);
    void bankConfirmFalse();
    void getBankInfo();
    void getBankInfoSuccess(UserBankInfo userBankInfo);
}
