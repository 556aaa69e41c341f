/*
 * Draws a horizontal step bar in a RecyclerView: each row shows a step's icon, its name and the
 * connector lines on either side, styled by the row's position relative to mCurrPosition.
 * setCurrPosition moves the current step and rebinds every row.
 */
package com.app.shanghai.metro.ui.ticket.open;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanghai.library.R;
import com.app.shanghai.metro.bean.StepIndicatorBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;

/**
 * 描    述：步骤栏
 */
public class StepIndicatorAdapter extends BaseQuickAdapter<StepIndicatorBean, BaseViewHolder> {


  /**
   * Index of the current step; a negative value marks no step as reached, not even the first.
   */
  private int mCurrPosition;
  public StepIndicatorAdapter(@Nullable ArrayList<StepIndicatorBean> data, int position) {
    super(R.layout.common_step_layout, data);
    this.mCurrPosition = position;
  }

  public void setCurrPosition(int position) {
    this.mCurrPosition = position;
    notifyDataSetChanged();
  }

  @Override
  protected void convert(BaseViewHolder helper, StepIndicatorBean item) {
    TextView tvLeftLine = helper.getView(R.id.tv_left_line);
    TextView tvRightLine = helper.getView(R.id.tv_right_line);
    TextView tvStepName = helper.getView(R.id.tv_step_name);
    ImageView stepImage = helper.getView(R.id.iv_step_img);
    tvStepName.setText(item.getStepName());
    // Every row is first reset to the completed look because row views are recycled, and the
    // branches below then override it.
    stepImage.setImageResource(item.getCompletedIcon());
    tvStepName.setTextColor(mContext.getResources().getColor(R.color.global_color));
    tvLeftLine.setBackgroundColor(mContext.getResources().getColor(R.color.white_0));
    tvRightLine.setBackgroundColor(mContext.getResources().getColor(R.color.white_0));
    int position = helper.getLayoutPosition();
    // Row 0 keeps the completed look for any mCurrPosition of zero or more, so it never shows the
    // handing icon. Example with four steps and mCurrPosition 2: rows 0 and 1 are completed, row 2
    // gets the handing icon, and row 3 gets the default look with its right line hidden.
    if(position == 0) {
      tvLeftLine.setVisibility(View.GONE);
      if(mCurrPosition < 0) {
        stepImage.setImageResource(item.getDefaultIcon());
        tvStepName.setTextColor(mContext.getResources().getColor(R.color.font_gray_8));
        tvRightLine.setBackgroundColor(mContext.getResources().getColor(R.color.div_line));
      }
    } else {
      if(position > mCurrPosition) {
        stepImage.setImageResource(item.getDefaultIcon());
        tvStepName.setTextColor(mContext.getResources().getColor(R.color.font_gray_8));
        tvLeftLine.setBackgroundColor(mContext.getResources().getColor(R.color.div_line));
        tvRightLine.setBackgroundColor(mContext.getResources().getColor(R.color.div_line));
        if(position == mData.size() -1) {
          tvRightLine.setVisibility(View.GONE);
        }
      } else if(position == mCurrPosition) {
        stepImage.setImageResource(item.getHandingIcon());
      }
    }
  }
}
