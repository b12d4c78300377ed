/*
 * Fragment base that binds its presenter when attached, and detaches and drops it when detached,
 * so a later attach binds a fresh one through onBindPresenter.
 */
package com.lorvania.base.fragment;

import android.content.Context;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.qmuiteam.qmui.arch.QMUIFragment;

public abstract class BaseFragment<P extends IBasePresenter> extends QMUIFragment implements IBaseView {

    protected P mPresenter;

    public abstract P onBindPresenter();

    /**
     * Creates the presenter once; repeat calls return the same instance until onDetach clears it.
     */
    public P getPresenter() {
        if (mPresenter == null) {
            mPresenter = onBindPresenter();
        }
        return mPresenter;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mPresenter = getPresenter();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
    }

}
