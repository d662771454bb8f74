/*
 * Binds GameNews items to one of three layouts chosen by item type. Title, date and source are
 * filled for every type, then the type's own description or pictures. A tap opens a detail screen
 * through NewsItemClickListener, which reads the game and fromPosition kept here; fromPosition
 * stays 0 until setFromPosition is called.
 */
package com.telribex.gamers.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telribex.gamers.R;
import com.telribex.gamers.model.Game;
import com.telribex.gamers.model.GameNews;
import com.telribex.gamers.util.ImageLoaderUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NewsAdapter extends BaseMultiItemQuickAdapter<GameNews, BaseViewHolder> {

    int fromPosition;

    public void setFromPosition(int fromPosition) {
        this.fromPosition = fromPosition;
    }

    Game game;

    public NewsAdapter(List<GameNews> data, Game game) {
        super(data);
        this.game = game;
        // Each news type maps to its own layout, and convert switches on the holder's view type to
        // fill only the views that layout has.
        addItemType(GameNews.NEWS_TYPE_1, R.layout.item_news_type1);
        addItemType(GameNews.NEWS_TYPE_2, R.layout.item_news_type2);
        addItemType(GameNews.NEWS_TYPE_3, R.layout.item_news_type3);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameNews item) {
        // aTime is taken as epoch milliseconds and shown as year/month/day in the default locale
        // and time zone.
        DateFormat format = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        helper.setText(R.id.txt_news_title, item.getNewsTitle())
                .setText(R.id.txt_news_time, format.format(new Date(item.getaTime())))
                .setText(R.id.txt_news_source, String.format(mContext.getString(R.string.sorce_from), item.getNewsFrom()));
        helper.getView(R.id.item_main).setOnClickListener(new NewsItemClickListener(this, item));
        switch (helper.getItemViewType()) {
            case GameNews.NEWS_TYPE_1:
                helper.setText(R.id.txt_news_desc, item.getNewsDesc());
                break;
            case GameNews.NEWS_TYPE_2:
                ImageView mImageViewType2 = helper.getView(R.id.img_news_pic);
                // Type 2 needs at least one picture URL and type 3 at least three; a shorter
                // newsPics list makes get throw IndexOutOfBoundsException. img_default_bg is
                // passed as the placeholder.
                ImageLoaderUtils.displayImageWithPlaceholder(item.getNewsPics().get(0), mImageViewType2,
                        R.drawable.img_default_bg);
                break;
            case GameNews.NEWS_TYPE_3:
                ImageView mImageViewType3_1 = helper.getView(R.id.img_news_pic1);
                ImageView mImageViewType3_2 = helper.getView(R.id.img_news_pic2);
                ImageView mImageViewType3_3 = helper.getView(R.id.img_news_pic3);
                ImageLoaderUtils.displayImageWithPlaceholder(item.getNewsPics().get(0), mImageViewType3_1,
                        R.drawable.img_default_bg);
                ImageLoaderUtils.displayImageWithPlaceholder(item.getNewsPics().get(1), mImageViewType3_2,
                        R.drawable.img_default_bg);
                ImageLoaderUtils.displayImageWithPlaceholder(item.getNewsPics().get(2), mImageViewType3_3,
                        R.drawable.img_default_bg);
                break;
        }
    }
}
