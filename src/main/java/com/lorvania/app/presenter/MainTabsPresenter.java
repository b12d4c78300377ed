/*
 * Sends the main tab screen's server requests and routes each answer back to the view given at
 * construction. Each public method gets an Observable from RetrofitFactory.getInstance(), runs the
 * request on the RxJava IO scheduler, switches delivery to the Android main thread, and subscribes
 * an inline Observer. Most handlers treat a response as success only when its error code is the
 * string "200". Other responses send their error message to the matching failure callback, and an
 * emitted error sends a fixed text instead. The only state the methods share is the view
 * reference, so they can be called in any order and each call starts its own request.
 */
package com.lorvania.app.presenter;

import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.BasePresenterImpl;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.GetLittleKnowledge;
import com.lorvania.app.bean.GetNextCheckTimeResponse;
import com.lorvania.app.bean.ShareInfoResponse;
import com.lorvania.app.bean.request.ParticipateInRequest;
import com.lorvania.app.contacts.MainTabsContact;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class MainTabsPresenter extends BasePresenterImpl implements MainTabsContact.presenter {

    /**
     * Held with its contract type so the Observers can call the screen-specific success and
     * failure callbacks directly.
     */
    MainTabsContact.view view;

    public MainTabsPresenter(MainTabsContact.view view) {
        super(view);
        this.view = view;
    }

    /**
     * Passes the params map straight to the apply-status request. On success the view gets the
     * whole BaseResponse wrapper, not just its data.
     */
    @Override
    public void checkApplyStatus(Map<String, Object> params) {
        // subscribeOn keeps the request off the caller's thread. observeOn then makes every
        // Observer callback below run on the main thread, where the view may update its widgets.
        RetrofitFactory.getInstance()
                .checkApplyStatus(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Integer> data) {
                        // "200".equals(...) sends a null error code to the else branch instead of
                        // throwing. For example, code "200" goes to success, while "500" or "0"
                        // goes to failure with the server's message.
                        if (data != null && "200".equals(data.getErrorCode())) {
                            view.checkApplyStatusSuccess(data);
                        } else {
                            view.checkApplyStatusFailure(data.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error the Observable emits, such as a failed connection, lands here,
                        // so the view gets this fixed text rather than a server message.
                        view.checkApplyStatusFailure("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as checkApplyStatus, sent to the user-type update request. The full BaseResponse
     * goes to the view on success.
     */
    @Override
    public void updateUserType(Map<String, Object> params) {
        RetrofitFactory.getInstance()
                .updateUserType(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Integer> data) {
                        if (data != null && "200".equals(data.getErrorCode())) {
                            view.updateUserTypeSuccess(data);
                        } else {
                            view.updateUserTypeFailure(data.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.updateUserTypeFailure("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Takes no parameters. A "200" answer hands the whole BaseResponse, with its ShareInfoResponse
     * data, to the view.
     */
    @Override
    public void shareInformation() {
        RetrofitFactory.getInstance()
                .shareInformation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ShareInfoResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ShareInfoResponse> data) {
                        if (data != null && "200".equals(data.getErrorCode())) {
                            view.shareInformationSuccess(data);
                        } else {
                            view.shareInformationFailure(data.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.shareInformationFailure( "网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Unlike the methods above, success passes only getData() to the view, so the view never sees
     * the wrapper's code or message.
     */
    @Override
    public void getLittleKnowLedge() {
        RetrofitFactory.getInstance()
                .getLittleKnowledge()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GetLittleKnowledge>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<GetLittleKnowledge> responseBaseResponse) {
                        // The if/else has no braces, so each branch is exactly the single view
                        // call under it.
                        if (responseBaseResponse != null && "200".equals(responseBaseResponse.getErrorCode()))
                            view.getLittleKnowLedgeSuccess(responseBaseResponse.getData());
                        else
                            view.getLittleKnowLedgeFailed(responseBaseResponse.getErrorMessage());

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getLittleKnowLedgeFailed( "网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * This is the only method here whose onNext does not check the error code, so interpreting the
     * result is left to the view.
     */
    @Override
    public void setParticipateIn(ParticipateInRequest participateInRequest) {
        RetrofitFactory.getInstance()
                .setParticipateIn(participateInRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<Integer> responseBaseResponse) {

                        // Every response, including one whose code is not "200", reaches the
                        // success callback. Only an emitted error goes to setParticipateInFailed.
                        view.setParticipateInSuccess(responseBaseResponse);

                    }

                    @Override
                    public void onError(Throwable e) {
                        view.setParticipateInFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Requests the next check time and, on a "200" answer, hands only the GetNextCheckTimeResponse
     * payload to the view.
     */
    @Override
    public void getNextCheckTime() {
        RetrofitFactory.getInstance()
                .getNextCheckTime()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<GetNextCheckTimeResponse>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<GetNextCheckTimeResponse> responseBaseResponse) {

                        // A response with code "200" but no data still takes this branch, so the
                        // view's success callback must accept a null payload.
                        if (responseBaseResponse != null && "200".equals(responseBaseResponse.getErrorCode())){
                            view.getNextCheckTimeSuccess(responseBaseResponse.getData());
                        }else {
                            view.getNextCheckTimeFailed(responseBaseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.getNextCheckTimeFailed("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
