/*
 * Declares a contract in which the presenter's loadList yields a list of DiagnosisEntity, which
 * the view receives through loadListViewFinish; no failure callback is declared.
 */
package com.lorvania.app.contacts;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.entity.DiagnosisEntity;

import java.util.List;

/**
 * 诊断列表
 */
public interface DiagnosisListContact {
    interface View extends IBaseView {

        void loadListViewFinish(List<DiagnosisEntity> list);
    }

    interface Presenter extends IBasePresenter {

        void loadList();
    }
}
