package com.app.shanghai.metro.ui.suggestions;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.shanghai.library.imagepicker.bean.ImageItem;
import com.app.shanghai.metro.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片的网格；不满 maxImgCount 张时末尾有一个添加格，点它回调位置 -1
 */
public class ImagePickerAdapter extends RecyclerView.Adapter<ImagePickerAdapter.ViewHolder> {
    private final Context mContext;
    private final int mMaxImgCount;
    private ArrayList<ImageItem> mImages;
    private OnRecyclerViewItemClickListener mListener;

    public ImagePickerAdapter(Context context, List<ImageItem> images, int maxImgCount) {
        mContext = context;
        mMaxImgCount = maxImgCount;
        setImages(images);
    }

    public void setImages(List<ImageItem> images) {
        mImages = new ArrayList<>(images);
        notifyDataSetChanged();
    }

    public List<ImageItem> getImages() {
        return mImages;
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemCount() {
        return mImages.size() < mMaxImgCount ? mImages.size() + 1 : mImages.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.image_picker_adapter_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final boolean isAdd = position == mImages.size();
        if (isAdd) {
            Glide.clear(holder.mImage);
            holder.mImage.setImageResource(R.drawable.image_picker_adapter_add);
        } else {
            Glide.with(mContext).load(mImages.get(position).path).into(holder.mImage);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(v, isAdd ? -1 : holder.getAdapterPosition());
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView mImage;

        ViewHolder(View itemView) {
            super(itemView);
            mImage = (ImageView) itemView.findViewById(R.id.image_picker_adapter_image);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
