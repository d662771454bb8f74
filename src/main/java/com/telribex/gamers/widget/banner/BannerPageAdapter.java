/*
 * Builds each page view when the ViewPager asks for it and removes it when the pager drops it. The
 * key returned for a page is the page view itself, which is why isViewFromObject compares
 * identity. ConvenientBanner creates it in setPages and passes its click listener on.
 */
package com.telribex.gamers.widget.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.telribex.gamers.widget.banner.creator.BannerViewCreator;
import com.telribex.gamers.widget.banner.creator.ItemCreator;

import java.util.List;

/**
 * One page per data item; each page's view comes from a fresh ItemCreator and reports taps with
 * its position.
 */
public class BannerPageAdapter<T> extends PagerAdapter {
    private final BannerViewCreator creator;
    private final List<T> datas;
    private OnItemClickListener onItemClickListener;

    public BannerPageAdapter(BannerViewCreator creator, List<T> datas) {
        this.creator = creator;
        this.datas = datas;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so instantiateItem is never called to index into it.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ItemCreator<T> holder = creator.createHolder();
        View view = holder.createView(container.getContext());
        holder.bindView(container.getContext(), position, datas.get(position));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after the page was built still gets
                // the tap; position is the index fixed when the page was built.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
