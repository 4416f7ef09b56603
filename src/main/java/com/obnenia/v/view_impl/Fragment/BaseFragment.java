package com.obnenia.v.view_impl.Fragment;

import com.obnenia.v.view_impl.Operation;
import com.trello.rxlifecycle.components.support.RxFragment;

/**
 * Base of the fragments: starts other screens through the same Operation as the activities.
 */
public abstract class BaseFragment extends RxFragment {
    private Operation operation;

    public Operation getOperation() {
        if (operation == null) {
            operation = new Operation(getActivity());
        }
        return operation;
    }
}
