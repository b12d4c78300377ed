/*
 * Loads a ranking list for the teacher ranking view. getRankingList sends the given RankingRequest
 * through RetrofitFactory and runs it on the RxJava IO scheduler. It observes the answer on the
 * Android main thread. Only a response whose error code is the string "200" counts as success, and
 * then only its RankingItemResponse data reaches the view. Other codes forward the server message,
 * and an emitted error forwards a fixed text.
 */
package com.lorvania.app.presenter;

import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.BasePresenterImpl;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.RankingItemResponse;
import com.lorvania.app.bean.request.RankingRequest;
import com.lorvania.app.contacts.PaihangTeacherContact;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PaihangTeacherPresenter extends BasePresenterImpl implements PaihangTeacherContact.Presenter {
    /**
     * Kept with its contract type so the Observer can call the ranking callbacks. It is set once
     * in the constructor.
     */
    PaihangTeacherContact.View view;

    public PaihangTeacherPresenter(PaihangTeacherContact.View view) {
        super(view);
        this.view = view;
    }

    /**
     * The request object goes to the API unchanged. Each call opens a separate subscription, so
     * repeated calls each answer the view.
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

                        // "200".equals(...) tolerates a null error code by treating it as failure.
                        // On success only getData() is passed, so the view never sees the wrapper.
                        if (responseBaseResponse != null && "200".equals(responseBaseResponse.getErrorCode())){
                            view.getRankingListSuccess(responseBaseResponse.getData());
                        }else {
                            view.getRankingListFailed(responseBaseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Reached when the Observable emits an error instead of a response. The
                        // view gets this fixed text.
                        view.getRankingListFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
