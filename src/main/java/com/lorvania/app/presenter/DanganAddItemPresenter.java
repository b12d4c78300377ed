/*
 * Sends five kinds of upload (height, weight and three user-record inserts), and each request
 * object goes unchanged to the matching RetrofitFactory endpoint. Every method builds the same
 * chain: it subscribes on the RxJava io scheduler, observes on the Android main thread, and an
 * anonymous Observer turns each result into one view callback. A response counts as success only
 * when it is non-null and its error code is the string "200". Any other code sends the server's
 * error message to the failure callback, and an error from the call itself sends a fixed message.
 * The sight and axis inserts report through the same insertRecordOfUser callbacks as the plain
 * insert.
 */
package com.lorvania.app.presenter;

import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.BasePresenterImpl;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.request.InsertRecordOfUserRequest;
import com.lorvania.app.bean.request.UploadHeightRequest;
import com.lorvania.app.bean.request.UploadWeightRequest;
import com.lorvania.app.contacts.DanganAddItemContact;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter for adding archive items: each method sends one request off the main thread and
 * reports the outcome to the view on the main thread. Each call is disposed when the view is
 * detached, so no callback reaches a destroyed screen.
 */
public class DanganAddItemPresenter extends BasePresenterImpl implements DanganAddItemContact.presenter {

    /**
     * Typed view kept beside the one passed to super, so the observers can call this contract's
     * success and failure methods directly.
     */
    DanganAddItemContact.view view;

    public DanganAddItemPresenter(DanganAddItemContact.view view) {
        super(view);
        this.view = view;
    }

    @Override
    public void uploadHeight(UploadHeightRequest uploadHeightRequest) {
        // subscribeOn sends the request on an io thread, and observeOn then moves the callbacks
        // below to the main thread, where the view may touch its widgets. Without observeOn, the
        // view callbacks would run on the background thread.
        RetrofitFactory.getInstance().uploadHeight(uploadHeightRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription goes to the base class as soon as it starts, before any
                        // response can arrive, so a call still in flight is already registered.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Integer> integerBaseResponse) {
                    // Writing "200".equals rather than getErrorCode().equals means a null error
                    // code does not throw; it simply falls to the failure branch. For example,
                    // error code "500" with message "x" ends in uploadHeightFailure("x").
                    if(integerBaseResponse != null && "200".equals(integerBaseResponse.getErrorCode())){
                        view.uploadHeightSuccess(integerBaseResponse);
                    }else{
                        view.uploadHeightFailure(integerBaseResponse.getErrorMessage());
                    }
                    }

                    @Override
                    public void onError(Throwable e) {
                    // Errors raised by the call itself, such as a failed connection, skip onNext
                    // entirely, so the view gets a fixed message instead of server text.
                    view.uploadHeightFailure("网络异常");
                    }

                    // Nothing to do on completion, because the view was already told in onNext or
                    // onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void uploadWeight(UploadWeightRequest uploadWeightRequest) {
        // Same chain as uploadHeight, with the weight endpoint and the weight callbacks.
        RetrofitFactory.getInstance().uploadWeight(uploadWeightRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Integer> integerBaseResponse) {
                        // The Integer data is not inspected; the code alone decides, and the whole
                        // response goes to the view.
                        if(integerBaseResponse != null && "200".equals(integerBaseResponse.getErrorCode())){
                            view.uploadWeightSuccess(integerBaseResponse);
                        }else{
                            view.uploadWeightFailure(integerBaseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed call gives the weight screen the same fixed message as the
                        // height upload.
                        view.uploadWeightFailure("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void insertRecordOfUser(InsertRecordOfUserRequest insertRecordOfUserRequest) {
        // Plain record insert; the sight and axis inserts below reuse its success and failure
        // callbacks.
        RetrofitFactory.getInstance().insertRecordOfUser(insertRecordOfUserRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Integer> integerBaseResponse) {
                        // As with the uploads, a "200" code alone decides success, whatever the
                        // Integer data holds.
                        if(integerBaseResponse != null && "200".equals(integerBaseResponse.getErrorCode())){
                            view.insertRecordOfUserSuccess(integerBaseResponse);
                        }else{
                            view.insertRecordOfUserFailure(integerBaseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.insertRecordOfUserFailure("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void insertRecordOfUserSight(InsertRecordOfUserRequest insertRecordOfUserRequest) {
        // Posts to the sight endpoint but reports through insertRecordOfUserSuccess and
        // insertRecordOfUserFailure, the same methods as the plain insert.
        RetrofitFactory.getInstance().insertRecordOfUserSight(insertRecordOfUserRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Integer> integerBaseResponse) {
                        if(integerBaseResponse != null && "200".equals(integerBaseResponse.getErrorCode())){
                            view.insertRecordOfUserSuccess(integerBaseResponse);
                        }else{
                            view.insertRecordOfUserFailure(integerBaseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.insertRecordOfUserFailure("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void insertRecordOfUserAxis(InsertRecordOfUserRequest insertRecordOfUserRequest) {
        // Axis endpoint, with the same request type and the same insertRecordOfUser callbacks as
        // the sight insert above.
        RetrofitFactory.getInstance().insertRecordOfUserAxis(insertRecordOfUserRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Integer>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseResponse<Integer> integerBaseResponse) {
                        if(integerBaseResponse != null && "200".equals(integerBaseResponse.getErrorCode())){
                            view.insertRecordOfUserSuccess(integerBaseResponse);
                        }else{
                            view.insertRecordOfUserFailure(integerBaseResponse.getErrorMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.insertRecordOfUserFailure("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
