/*
 * Declares the contract for a screen with four charts numbered 0 to 3. Each presenter refresh
 * method has a matching Failed callback carrying an error string and a Success callback carrying
 * that chart's data.
 */
package com.lorvania.app.contacts;

import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.base.IBaseView;
import com.lorvania.app.bean.HeightOrWeightResponse;
import com.lorvania.app.bean.RecordAxisResponse;
import com.lorvania.app.bean.RecordResponse;
import com.lorvania.app.bean.RecordSightResponse;
import com.lorvania.app.bean.request.HeightOrWeightRequest;

import java.util.List;

public interface DanganFragmentContact {

    interface View extends IBaseView {

        void refreshChartView0Failed(String error);

        void refreshChartView0Success(HeightOrWeightResponse heightOrWeightResponse);

        void refreshChartView1Failed(String error);

        void refreshChartView1Success(List<RecordSightResponse> recordSightResponse);

        void refreshChartView2Failed(String error);

        void refreshChartView2Success(List<RecordResponse> recordResponse);

        void refreshChartView3Failed(String error);

        void refreshChartView3Success(List<RecordAxisResponse> recordAxisResponse);
    }


    interface Presenter extends IBasePresenter {
        /**
         * Only chart 0 takes a request and gets back a single HeightOrWeightResponse; charts 1 to
         * 3 take no arguments and receive lists.
         */
        void refreshChartView0(HeightOrWeightRequest request);

        void refreshChartView1();

        void refreshChartView2();

        void refreshChartView3();
    }
}
