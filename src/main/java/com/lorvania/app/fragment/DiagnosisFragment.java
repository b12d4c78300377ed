/*
 * Shows the diagnosis archive categories in a list and uploads gallery images into a chosen
 * category. onViewCreated builds the presenter, an adapter over an empty list and the top-bar
 * buttons. onActivityCreated then asks the presenter to load, and loadListViewFinish replaces the
 * adapter contents with the result. selectPicture opens an image-only gallery and hands the picks
 * to upload. upload Base64-encodes each image into its own insertArchives request and runs them
 * all together behind a loading dialog. showPicture instead opens the picture grid for one
 * category.
 */
package com.lorvania.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.lorvania.app.R;
import com.lorvania.app.activity.MainTabsFragmentActivity;
import com.lorvania.app.activity.PicturesGirdActivity;
import com.lorvania.app.activity.YuJingConfigActivity;
import com.lorvania.app.adapter.DiagnosisAdapter;
import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.base.fragment.BaseFragment;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.request.InsertArchivesRequest;
import com.lorvania.app.contacts.DiagnosisListContact;
import com.lorvania.app.entity.DiagnosisEntity;
import com.lorvania.app.presenter.DiagnosisListPresenter;
import com.lorvania.app.utils.ImageBase64Utils;
import com.lorvania.app.utils.PictureSelectorGlideEngine;
import com.lorvania.app.utils.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 诊断档案
 */
public class DiagnosisFragment extends BaseFragment implements DiagnosisListContact.View {

    /**
     * Created in onViewCreated rather than by onBindPresenter, so it already exists when
     * onActivityCreated calls loadList.
     */
    DiagnosisListPresenter mPresenter;
    @BindView(R.id.topbar)
    QMUITopBar mTopBar;
    @BindView(R.id.fragment_dongtai_refreshlayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.fragment_dongtai_recyclerView)
    RecyclerView recyclerView;

    /**
     * Handed to the adapter at creation; later results reach the screen through the adapter's
     * replaceAll, not by reassigning this field.
     */
    private ArrayList<DiagnosisEntity> dataList;
    private DiagnosisAdapter adapter;

    /**
     * Holds the ButterKnife binding made in onCreateView so onDestroyView can clear the bound view
     * fields.
     */
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.fragment_diagnosis, null);
        // Fills mTopBar, refreshLayout and recyclerView from the inflated layout; onViewCreated
        // uses them, so this binding must come first.
        unbinder = ButterKnife.bind(this, linearLayout);

        return linearLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = new DiagnosisListPresenter(this, getActivity());

        dataList = new ArrayList<>();
        // The adapter also receives this fragment, giving it a reference through which the public
        // selectPicture and showPicture can be reached.
        adapter = new DiagnosisAdapter(getActivity(), dataList, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        mTopBar.setTitle("诊察档案");
        // The cast assumes the host is MainTabsFragmentActivity; the button opens that activity's
        // drawer.
        mTopBar.addLeftImageButton(R.mipmap.home_fragment_topleft_btn, R.id.home_fragment_topleft_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainTabsFragmentActivity) getActivity()).openDrawerLayout();
            }
        });
        mTopBar.addRightImageButton(R.mipmap.home_fragment_topright_btn2, R.id.home_fragment_topright_btn2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getActivity(), YuJingConfigActivity.class);
                startActivity(i);
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so mPresenter is already set when the first load is requested.
        mPresenter.loadList();
    }

    private void upload(List<LocalMedia> result, DiagnosisEntity type) {
        final QMUITipDialog qmuiTipDialog = new QMUITipDialog.Builder(getContext())
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord("正在上传中")
                .create();
        // Only the inner observer's onComplete or onError, or the outer onError, dismisses this
        // dialog, so it stays up until every request has finished or one has failed.
        qmuiTipDialog.show();
        
        
        final int size = result.size();
        // subscribeOn moves reading and Base64-encoding every image off the thread that called
        // upload; the finished request list is delivered on the main thread.
        io.reactivex.Observable.create(new ObservableOnSubscribe<List<io.reactivex.Observable<BaseResponse<Integer>>>>() {
            @Override
            public void subscribe(ObservableEmitter<List<io.reactivex.Observable<BaseResponse<Integer>>>> emitter) throws Exception {
                List<io.reactivex.Observable<BaseResponse<Integer>>> list = new ArrayList<io.reactivex.Observable<BaseResponse<Integer>>>();
                for (LocalMedia media : result) {
                    String base64 = ImageBase64Utils.imageToBase64(media.getRealPath());
                    // One request per picked image, all filed under the same category id; three
                    // picks give three requests.
                    InsertArchivesRequest item = new InsertArchivesRequest(type.getId(), base64);
                    list.add(RetrofitFactory.getInstance().insertArchives(item));

                }
                emitter.onNext(list);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<io.reactivex.Observable<BaseResponse<Integer>>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<io.reactivex.Observable<BaseResponse<Integer>>> observables) {
                        // mergeArray subscribes to every request at once and completes only after
                        // all of them have completed; the first error ends the whole merge. An
                        // empty pick list gives an empty array, which completes at once, so the
                        // dialog is dismissed and the toast still shows.
                        io.reactivex.Observable.mergeArray(observables.toArray(new io.reactivex.Observable[observables.size()]))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Observer<BaseResponse<Integer>>() {

                                    private int count = 0;

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        Log.e("LLLL", "onSubscribe");
                                    }

                                    @Override
                                    public void onNext(BaseResponse<Integer> integerBaseResponse) {
                                        // Counts accepted responses; with three images that each
                                        // are stored, it reaches 3.
                                        if ("200".equals(integerBaseResponse.getErrorCode())) {
                                            count++;
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.printStackTrace();
                                        // On failure the dialog is dismissed with a toast, and
                                        // requests that had already finished stay as they are.
                                        qmuiTipDialog.dismiss();
                                        ToastUtil.showShortToastCenter("上传失败");
                                    }

                                    @Override
                                    public void onComplete() {
                                        qmuiTipDialog.dismiss();
                                        ToastUtil.showShortToastCenter(count == size ? "上传完成" : "上传失败");
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        qmuiTipDialog.dismiss();
                        ToastUtil.showShortToastCenter("上传失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Opens a gallery limited to images, with thumbnails loaded through the Glide engine. A
     * cancelled pick does nothing, so no dialog appears and nothing is uploaded.
     */
    public void selectPicture(final DiagnosisEntity type) {
        PictureSelector.create(DiagnosisFragment.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        upload(result, type);
                    }

                    @Override
                    public void onCancel() {

                    }
                });

    }

    /**
     * Sends the category title and its id under the extras title and type, and starts the grid
     * from the host activity.
     */
    public void showPicture(DiagnosisEntity type) {
        Intent i = new Intent(getActivity(), PicturesGirdActivity.class);
        i.putExtra("title", type.getTitle());
        i.putExtra("type", type.getId());
        getActivity().startActivity(i);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone.
        unbinder.unbind();
    }

    @Override
    public void loadListViewFinish(List<DiagnosisEntity> list) {
        // Swaps in the whole list rather than appending, so each load shows only the latest
        // result.
        adapter.replaceAll(list);
    }

    @Override
    public DiagnosisListContact.Presenter onBindPresenter() {
        // Returns null; the presenter is built directly in onViewCreated instead.
        return null;
    }
}
