package com.lorvania.app.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.lorvania.app.R;
import com.lorvania.app.base.BasePresenterImpl;
import com.lorvania.app.contacts.DiagnosisListContact;
import com.lorvania.app.entity.DiagnosisEntity;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * Loads the diagnosis list from a JSON file bundled as a raw resource rather than from the
 * network.
 */
public class DiagnosisListPresenter extends BasePresenterImpl implements DiagnosisListContact.Presenter {

    DiagnosisListContact.View view;
    private Context context;

    public DiagnosisListPresenter(DiagnosisListContact.View view, Context context) {
        super(view);
        this.view = view;
        this.context = context;
    }

    @Override
    public void loadList() {
        // Closing the reader at the end of the try also closes the stream.
        InputStream is = context.getResources().openRawResource(R.raw.data0);

        try (InputStreamReader reader = new InputStreamReader(is)) {
            // The Gson TypeToken only supplies the generic List type; fastjson does the parsing
            // straight from the stream, so the reader only serves to close it.
            List<DiagnosisEntity> dataList = JSON.parseObject(is, new TypeToken<List<DiagnosisEntity>>() {
            }.getType());

            // Runs on the calling thread, so calling from the main thread blocks it while the file
            // is parsed.
            view.loadListViewFinish(dataList);
        } catch (IOException e) {
            // On a read failure the view is never called back.
            e.printStackTrace();
        }

    }

}
