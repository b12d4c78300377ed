/*
 * Shows the pictures of one archive type in a nine-place grid. onCreate reads the title and type
 * extras, sets the title and back button, then requests the archive list off the main thread and
 * handles the response on the main thread. onNext picks the archive groups whose type matches and
 * gives their picture URLs to the grid. The subscription is kept so onDestroy can dispose it, and
 * this screen has no presenter.
 */
package com.lorvania.app.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvania.app.R;
import com.lorvania.app.adapter.PicturesGirdAdapter;
import com.lorvania.app.api.RetrofitFactory;
import com.lorvania.app.base.IBasePresenter;
import com.lorvania.app.bean.BaseResponse;
import com.lorvania.app.bean.PictureGirdResponse;
import com.lorvania.app.base.BaseActivity;
import com.lorvania.app.utils.ToastUtil;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.tikeyc.tnineplacegridviewlibrary.TNinePlaceGridView.TNinePlaceGridView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PicturesGirdActivity extends BaseActivity {

    @BindView(R.id.ninePlaceGridView)
    TNinePlaceGridView tNinePlaceGridView;

    @BindView(R.id.topbar)
    QMUITopBar mTopBar;

    private PicturesGirdAdapter adapter;
    /**
     * The archive type compared with each group's archivesType in onNext.
     */
    private String type;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pictures_gird);
        ButterKnife.bind(this);

        adapter = new PicturesGirdAdapter(this);

        String title = getIntent().getStringExtra("title");
        type = getIntent().getStringExtra("type");
        mTopBar.setTitle(title);
        mTopBar.addLeftImageButton(R.mipmap.back_arrow, R.id.naviback)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
        RetrofitFactory.getInstance().getArchivesListForAPP()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<PictureGirdResponse>>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so onDestroy can dispose it and stop later callbacks from touching
                        // this screen's views.
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse<List<PictureGirdResponse>> listBaseResponse) {
                        // Every matching group replaces the grid's images, so if groups A and B
                        // both match, only B's pictures remain.
                        for (PictureGirdResponse data: listBaseResponse.getData()){
                            if (type.equals(data.getArchivesType())){
                                List<PictureGirdResponse.PictureArchiveData> list = data.getArchivesList();
                                // Holds only the URL strings, one per archive in the group, in
                                // response order.
                                List<Object> imageList = new ArrayList<>();
                                for (PictureGirdResponse.PictureArchiveData archive : list){
                                    imageList.add(archive.getPicUrl());
                                }
                                tNinePlaceGridView.setImageNames(imageList);
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Every error shows the same network toast and leaves the grid empty.
                        ToastUtil.showShortToast("网络异常");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private void aa() {
    }

    @Override
    public IBasePresenter onBindPresenter() {
        // Returns null because this screen makes its request directly rather than through a
        // presenter.
        return null;
    }
}
