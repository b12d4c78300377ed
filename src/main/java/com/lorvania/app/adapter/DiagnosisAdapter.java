/*
 * Lists diagnosis entries; each row shows a title, a text line and two icons, and sends taps back
 * to the owning DiagnosisFragment. A tap on the first icon asks the fragment to show a picture for
 * the entry, while a tap on the text line or the second icon asks it to select one. Every row uses
 * one layout through a single view type, and only the first row shows its top-margin spacer.
 */
package com.lorvania.app.adapter;

import android.content.Context;
import android.view.View;

import com.lorvania.app.R;
import com.lorvania.app.entity.DiagnosisEntity;
import com.lorvania.app.fragment.DiagnosisFragment;

import java.util.List;

import org.byteam.superadapter.IMulItemViewType;
import org.byteam.superadapter.SimpleMulItemViewType;
import org.byteam.superadapter.SuperAdapter;
import org.byteam.superadapter.SuperViewHolder;

public class DiagnosisAdapter extends SuperAdapter<DiagnosisEntity> {
    /**
     * Receives the row taps; the click listeners created in onBind call into it.
     */
    private DiagnosisFragment fragment ;

    public DiagnosisAdapter(Context context, List<DiagnosisEntity> items, DiagnosisFragment diagnosisFragment) {
        // A null layout id leaves the choice of layout to offerMultiItemViewType.
        super(context, items, null);
        fragment = diagnosisFragment ;
    }



    @Override
    public void onBind(SuperViewHolder holder, int viewType, int layoutPosition, DiagnosisEntity item) {
        View fragment_diagnosis_item_layout_topMargin = holder.findViewById(R.id.fragment_diagnosis_item_layout_topMargin);
        // Rows are recycled, so the spacer has to be reset to GONE on the other positions;
        // otherwise a reused first-row view would keep it.
        if(layoutPosition==0){
            fragment_diagnosis_item_layout_topMargin.setVisibility(android.view.View.VISIBLE);
        }else{
            fragment_diagnosis_item_layout_topMargin.setVisibility(android.view.View.GONE);
        }
        // A non-empty secondary title is appended in parentheses: title 'A' with title2 'B' shows
        // 'A(B)', and a null or empty title2 shows just 'A'.
        holder.setText(R.id.fragment_diagnosis_item_layout_title, (item.getTitle2() == null || "".equals(item.getTitle2()) ? item.getTitle() : item.getTitle() + "(" + item.getTitle2() + ")"));
        holder.setText(R.id.fragment_diagnosis_item_layout_txt1, item.getTxt1());
        holder.setImageResource(R.id.fragment_diagnosis_item_layout_icon1, R.mipmap.diagnosis_icon1);
        holder.setImageResource(R.id.fragment_diagnosis_item_layout_icon2, R.mipmap.diagnosis_icon2);
        holder.setOnClickListener(R.id.fragment_diagnosis_item_layout_icon1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.showPicture(item);
            }
        });
        holder.setOnClickListener(R.id.fragment_diagnosis_item_layout_txt1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.selectPicture(item);
            }
        });
        holder.setOnClickListener(R.id.fragment_diagnosis_item_layout_icon2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                fragment.selectPicture(item);
            }
        });
    }

    @Override
    protected IMulItemViewType<DiagnosisEntity> offerMultiItemViewType() {
        return new SimpleMulItemViewType<DiagnosisEntity>() {
            @Override
            public int getItemViewType(int i, DiagnosisEntity item) {
                // Every entry maps to type 0, so all rows share the one layout returned below.
                return 0;
            }

            @Override
            public int getLayoutId(int type) {

                    return R.layout.fragment_diagnosis_item_layout;

            }
        };
    }
}
