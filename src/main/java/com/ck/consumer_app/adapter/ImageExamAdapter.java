/*
 * Backs a grid of damage photos that shows the chosen pictures and, while fewer than the maximum
 * are chosen, an extra "+" cell at the end. Callers pass images in through setImages and read them
 * back through getImages, which leaves out the "+" cell. Taps go to the listener with the
 * picture's position, or -1 for the "+" cell.
 */
package com.ck.consumer_app.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ck.consumer_app.R;
import com.ck.consumer_app.entity.RspExamCarBean;
import com.lzy.imagepicker.ImagePicker;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择适配器
 */

public class ImageExamAdapter extends RecyclerView.Adapter<ImageExamAdapter.SelectedPicViewHolder> {

    /**
     * Pictures, followed by one empty bean standing for the "+" cell whenever isAdded is true.
     */
    private List<RspExamCarBean.BrokenImgsBean> mData;
    private LayoutInflater mInflater;
    private OnRecyclerViewItemClickListener listener;
    private Context mContext;
    private boolean isAdded;
    private int maxImgCount;//图片最大选择数

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the given list, so later changes to the caller's list do not reach the grid; a null
     * list throws.
     */
    public void setImages(List<RspExamCarBean.BrokenImgsBean> data) {
        this.mData = new ArrayList<>(data);
        // getItemCount here is the size of the copy before any placeholder: with maxImgCount 9,
        // three pictures give four items ending in the "+" cell, while nine pictures give nine
        // items and no cell.
        if (getItemCount() < maxImgCount) {// 不足最大张数
            mData.add(new RspExamCarBean.BrokenImgsBean());//添加默认+号图片
            isAdded = true;
        } else {//已达最大张数
            isAdded = false;
        }
        notifyDataSetChanged();
    }

    public List<RspExamCarBean.BrokenImgsBean> getImages() {
        // Returns a new list without the trailing placeholder; when there is none, the backing
        // list itself is returned.
        return isAdded ? new ArrayList<>(mData.subList(0, mData.size() - 1)) : mData;
    }

    public ImageExamAdapter(Context mContext, List<RspExamCarBean.BrokenImgsBean> data, int maxImgCount) {
        this.mContext = mContext;
        // maxImgCount must be set before setImages runs, or the limit would still be zero and no
        // "+" cell would be added.
        this.maxImgCount = maxImgCount;
        mInflater = LayoutInflater.from(mContext);
        setImages(data);
    }

    @Override
    public SelectedPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(mInflater.inflate(R.layout.list_item_image, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iv_img;
        private int clickPosition;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);

            iv_img = itemView.findViewById(R.id.iv_img);
        }

        public void bind(int position) {
            itemView.setOnClickListener(this);

            RspExamCarBean.BrokenImgsBean brokenImgsBean = mData.get(position);
            // The last position holds the placeholder only when isAdded, so it shows the add icon
            // and reports -1 on click.
            if (isAdded && position == getItemCount() - 1) {
                iv_img.setImageResource(R.drawable.ic_pic);
                clickPosition = -1;
            } else {
                // Real pictures go through ImagePicker's configured image loader, which takes an
                // Activity, so the cast fails for any other context.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) mContext, brokenImgsBean.getUrl(), iv_img, 0, 0);
                clickPosition = position;
            }

        }

        @Override
        public void onClick(View v) {
            if (listener != null) listener.onItemClick(v, clickPosition);
        }
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }

}
