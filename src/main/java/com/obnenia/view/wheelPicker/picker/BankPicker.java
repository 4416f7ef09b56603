/*
 * Shows a SinglePicker whose rows are the bank names of the BankItem list, in list order. The
 * confirmed row index therefore maps straight back to the BankItem given to the listener.
 */
package com.obnenia.view.wheelPicker.picker;

import android.app.Activity;

import com.obnenia.m.respEntity.BankItem;

import java.util.List;

/**
 * Dialog for picking a bank.
 */
public class BankPicker extends SinglePicker {

    /** Notified with the picked bank. */
    public interface OnOptionPickListener {
        void onOptionPicked(int position, BankItem option);
    }

    private final List<BankItem> banks;
    private OnOptionPickListener listener;

    public BankPicker(Activity activity, List<BankItem> banks) {
        super(activity);
        this.banks = banks;
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    String[] labels() {
        String[] labels = new String[banks.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = banks.get(i).getBankName();
        }
        return labels;
    }

    @Override
    void onPicked(int index) {
        // SinglePicker.show calls onPicked only when there is at least one label, so index is in
        // range for banks.
        if (listener != null) {
            listener.onOptionPicked(index, banks.get(index));
        }
    }
}
