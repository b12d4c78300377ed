/*
 * Drives the ranking list screen, which both loads rankings and updates a check status. Both
 * methods send a request object through RetrofitFactory and run it on the RxJava IO scheduler.
 * They observe the result on the Android main thread. Each treats only the error code string "200"
 * as success and then passes the unwrapped data to the view. Other codes pass the server's message
 * to a failure callback, and emitted errors pass a fixed text. The two methods share nothing but
 * the view, so they may run at the same time.
 */
package com.lorvania.app.presenter;

import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.BasePresenterImpl;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.RankingItemResponse;
import com.lorvania.app.bean.request.RankingRequest;
import com.lorvania.app.bean.request.UpdateCheckStatusRequest;
import com.lorvania.app.contacts.RankingListContact;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class RankingListPresenter extends BasePresenterImpl implements RankingListContact.Presenter {
    /**
     * Set once in the constructor and used by both Observers to report results.
     */
    RankingListContact.View view;

    public RankingListPresenter(RankingListContact.View view) {
        super(view);
        this.view = view;
    }


    /**
     * Uses the same API call and handling as the teacher ranking presenter. Success delivers only
     * the RankingItemResponse payload.
     */
    @Override
    public void getRankingList(RankingRequest rankingRequest) {
        RetrofitFactory.getInstance()
                .getRankingList(rankingRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<RankingItemResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<RankingItemResponse> responseBaseResponse) {

                        // Code "200" leads to getRankingListSuccess with the data. Any other
                        // value, including null, leads to getRankingListFailed with the server's
                        // message.
                        if (responseBaseResponse != null && "200".equals(responseBaseResponse.getErrorCode())){
                            view.getRankingListSuccess(responseBaseResponse.getData());
                        }else {
                            view.getRankingListFailed(responseBaseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getRankingListFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Sends the status change and returns the Integer data from a "200" answer to the view. Its
     * meaning is whatever the server put in the data field.
     */
    @Override
    public void updateCheckStatus(UpdateCheckStatusRequest updateCheckStatusRequest) {
        RetrofitFactory.getInstance()
                .updateCheckStatus(updateCheckStatusRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Integer> baseResponse) {
                        // The success callback receives getData() as an Integer, which may be null
                        // if the server sent no data, so unboxing it in the view needs care.
                        if (baseResponse != null && "200".equals(baseResponse.getErrorCode())) {
                            view.updateCheckStatusSuccess(baseResponse.getData());
                        } else {
                            view.updateCheckStatusFailed(baseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An emitted error reaches the view as this fixed text, not as a server
                        // message.
                        view.updateCheckStatusFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
